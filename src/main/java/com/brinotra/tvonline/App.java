/*
 * Holds state that the loaders and screens share in memory, plus helpers for ad pacing and for the
 * content server's addresses. The instance is published in onCreate and read through getInstance.
 * Channel metadata drives the ad type, the interstitial period and whether the fallback network is
 * off, with fixed defaults while it is null. Only the server address is read from storage, so
 * every other field starts empty in each process.
 */
package com.brinotra.tvonline;

import android.app.Application;

import com.brinotra.tvonline.model.ChannelMetadata;
import com.facebook.ads.NativeAdsManager;
import com.brinotra.tvonline.model.TiviChannel;
import com.tvonline.tv247.R;

import java.util.List;

import model.TokenInfo;

/**
 * The application: the state that the loaders share, and the content server's addresses, which
 * come from the "serverUrl" setting (prefs "settings"), by default R.string.server_url.
 */
public class App extends Application {
    /**
     * Set in onCreate, so getInstance returns null before the Application is created.
     */
    private static App instance;

    private final Config config = new Config();
    private TokenInfo tvToken;
    private ChannelMetadata channelMetadata;
    private String baseUrl;
    private String iconsDomain;
    private List<TiviChannel> channels;
    private NativeAdsManager nativeAdsManager;
    /**
     * Zero lets the first canShowInterstitial call pass, since the current time is far past the
     * epoch.
     */
    private long lastInterstitialShown = 0;

    public static class Config {
        public boolean cacheEnabled = true;
    }

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public Config getConfig() {
        return config;
    }

    public TokenInfo getTvToken() {
        return tvToken;
    }

    public void setTvToken(TokenInfo tvToken) {
        this.tvToken = tvToken;
    }

    public ChannelMetadata getChannelMetadata() {
        return channelMetadata;
    }

    public void setChannelMetadata(ChannelMetadata channelMetadata) {
        this.channelMetadata = channelMetadata;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getIconsDomain() {
        return iconsDomain;
    }

    public void setIconsDomain(String iconsDomain) {
        this.iconsDomain = iconsDomain;
    }

    public List<TiviChannel> getChannels() {
        return channels;
    }

    public void setChannels(List<TiviChannel> channels) {
        this.channels = channels;
    }

    /**
     * The network the metadata's homeAdType names (0 Facebook, 1 IronSource, 2 MAX, 3 Unity,
     * 4 TradPlus).
     */
    public int getAdType() {
        // Without metadata the type is 0.
        return channelMetadata != null ? channelMetadata.homeAdType : 0;
    }

    public NativeAdsManager getNativeAdsManager() {
        return nativeAdsManager;
    }

    public void setNativeAdsManager(NativeAdsManager nativeAdsManager) {
        this.nativeAdsManager = nativeAdsManager;
    }

    /**
     * An interstitial shows at most once per the metadata's facebookAdPeriod, in minutes.
     */
    public boolean canShowInterstitial() {
        // Ten minutes without metadata; a period of 10 needs 600000 ms since the last show, and
        // the long multiplier keeps large periods from overflowing int.
        int period = channelMetadata != null ? channelMetadata.facebookAdPeriod : 10;
        return System.currentTimeMillis() - lastInterstitialShown >= period * 60000L;
    }

    public void onInterstitialShown() {
        // Callers must record each show here, or canShowInterstitial keeps allowing them.
        lastInterstitialShown = System.currentTimeMillis();
    }

    /**
     * The metadata's disableOtherAds turns off the Unity Ads fallback.
     */
    public boolean isUnityAdsDisabled() {
        return channelMetadata != null && channelMetadata.disableOtherAds;
    }

    public String getServerUrl() {
        // Read on every call, so a changed setting applies to the next address built.
        return getSharedPreferences("settings", MODE_PRIVATE).getString("serverUrl", getString(R.string.server_url));
    }

    public String getChannelMetadataUrl() {
        // The file names are appended directly, so the stored address must end with a path
        // separator for them to form paths.
        return getServerUrl() + "metadata.json";
    }

    public String getTokenUrl() {
        return getServerUrl() + "token.json";
    }

    public String getApiBaseUrl() {
        return getServerUrl() + "api";
    }

    public String getFileListUrl() {
        return getServerUrl() + "files.json";
    }

    public String getFirstExtraUrl() {
        return getServerUrl() + "extra1.json";
    }

    public String getSecondExtraUrl() {
        return getServerUrl() + "extra2.json";
    }

    public String getThirdExtraUrl() {
        return getServerUrl() + "extra3.json";
    }

    public String getFourthExtraUrl() {
        return getServerUrl() + "extra4.json";
    }
}
