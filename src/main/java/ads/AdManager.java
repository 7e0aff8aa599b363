/*
 * Loads and shows interstitial and native ads from several ad networks, and picks the network from
 * App's ad type each time a load is requested. Interstitial results go to one AdStateListener. A
 * load failure on any network falls through to a Unity load, and showInterstitial takes the first
 * ready instance in a fixed order. Native results are kept in one of three places: the Facebook
 * NativeAdsManager held by App, the single maxNativeAd, or the TradPlus lists, which channel
 * metadata caps. Most public entry points do nothing, or report failure, until App has channel
 * metadata and ChannelLoader has its channel cache. Callbacks read the listener fields when they
 * fire, so set the listeners before loading.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdsManager;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.mgr.nativead.TPCustomNativeAd;
import com.tradplus.ads.open.TradPlusSdk;
import com.tradplus.ads.open.interstitial.TPInterstitial;
import com.tradplus.ads.open.nativead.TPNative;
import com.brinotra.tvonline.App;
import com.brinotra.tvonline.model.ChannelMetadata;
import com.tvonline.tv247.R;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.channel.ChannelLoader;
import app.log.EventLogger;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Manages interstitial and native ads across AppLovin MAX, Facebook, IronSource, Unity Ads and TradPlus.
 */
public class AdManager {
    /**
     * Tag passed to every EventLogger call in this class.
     */
    private static final String TAG = "AdManager";

    /**
     * Serves as the context for every SDK call, and as the host activity when TradPlus and Unity
     * show ads.
     */
    private final Activity activity;
    /**
     * Each load method replaces this interstitial field with a new instance, and showInterstitial
     * tests these fields for readiness.
     */
    private MaxInterstitialAd maxInterstitial;
    private InterstitialAd facebookInterstitial;
    private TPInterstitial tradPlusInterstitial;
    private MaxNativeAdLoader maxNativeLoader;

    // Callbacks - always null-checked before use
    private AdStateListener interstitialListener;
    /**
     * Set through setNativeAdStateListener and read at callback time, so a listener set after a
     * load starts still gets that load's result.
     */
    private NativeAdStateListener nativeAdStateListener;

    /**
     * At most one MAX native ad is kept. A new load destroys the previous ad through
     * maxNativeLoader before storing the new one.
     */
    private MaxAd maxNativeAd;
    /**
     * Set by setCloseHandled. When true, every close callback and the TradPlus show path skip
     * App.onInterstitialShown.
     */
    private boolean closeHandled = false;

    // Loaded TradPlus native ads
    private final ArrayList<TPCustomNativeAd> customNativeAds = new ArrayList<>();
    /**
     * customNativeAds and tpNativeAds are appended together on each TradPlus native load that
     * returns a non-null ad. The size of tpNativeAds is what counts against the nativeAdCount cap.
     */
    private final ArrayList<TPNative> tpNativeAds = new ArrayList<>();
    /**
     * Maps each rendered TradPlus ad back to the loader that produced it, so removeNativeAd can
     * find that loader.
     */
    private final HashMap<TPCustomNativeAd, TPNative> nativeAdMap = new HashMap<>();

    private final SharedPreferences prefs;
    /**
     * Allows only one TradPlus native load at a time. Both TradPlus native listeners clear it in
     * their loaded and failed callbacks.
     */
    private boolean nativeLoading = false;
    /**
     * Bound to the activity's main looper, so the delayed TradPlus retry runs on the main thread.
     */
    private final Handler mainHandler;
    private Runnable retryRunnable; // delayed retry of the TradPlus native load

    /**
     * Callbacks for interstitial ad state changes.
     */
    public interface AdStateListener {
        /**
         * Called when no interstitial could load: the Unity fallback failed, Unity is disabled, or
         * channel data is missing.
         */
        void onAdFailed();
        /**
         * Called by whichever network's load succeeds, including the Unity fallback.
         */
        void onAdReady();
        /**
         * Called after an interstitial is dismissed, and also when a show fails, so callers can
         * carry on in either case.
         */
        void onAdClosed();
    }

    /**
     * Callbacks for native ad state changes.
     */
    public interface NativeAdStateListener {
        /**
         * Called when a native load fails, and by loadNativeAd when channel data is missing.
         */
        void onNativeAdFailed();
        /**
         * Fired by the first-load paths: loadFacebookNativeAds, loadMaxNative and
         * loadTradPlusNative.
         */
        void onNativeAdLoaded();
        /**
         * Fired only when a load started by loadMoreTradPlusNative succeeds.
         */
        void onMoreNativeAdLoaded();
    }

    /**
     * Starts every ad SDK in its own try/catch block, so a Throwable from one SDK is printed and
     * the others still start.
     */
    public AdManager(Activity activity) {
        this.activity = activity;
        mainHandler = new Handler(activity.getMainLooper());
        // These prefs supply the Facebook placement ids, and a built-in id is used when one is
        // missing or empty.
        prefs = activity.getSharedPreferences("channelPref", Context.MODE_PRIVATE);

        // Initialize MAX SDK safely
        try {
            // The mediation provider is set on the shared SDK instance before initializeSdk runs.
            AppLovinSdk.getInstance(activity).setMediationProvider("max");
            AppLovinSdk.getInstance(activity).initializeSdk(config -> {
                // No action needed after initialization
                });
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Initialize IronSource SDK safely
        try {
            IronSource.init(activity, "YOUR_IRONSOURCE_APP_KEY");
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Initialize UnityAds SDK safely
        try {
            UnityAds.initialize(activity, "YOUR_UNITY_GAME_ID", new IUnityAdsInitializationListener() {
                @Override
                public void onInitializationComplete() {
                    
                }

                @Override
                public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                    
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Initialize TradPlus if not already
        try {
            // TradPlus is set up only when it isn't already initialised, so building a second
            // AdManager doesn't initialise it again.
            if (!TradPlusSdk.getIsInit()) {
                TradPlusSdk.initSdk(activity, "YOUR_TRADPLUS_APP_ID");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    // ==================== MAX INTERSTITIAL ====================

    private void loadMaxInterstitial() {
        // Each call builds a new MaxInterstitialAd and attaches a new listener to it, then starts
        // loading at the end of this method.
        maxInterstitial = new MaxInterstitialAd("YOUR_MAX_INTERSTITIAL_AD_UNIT_ID", activity);
        MaxAdListener listener = new MaxAdListener() {
            public void onAdLoaded(MaxAd ad) {
                if (interstitialListener != null) interstitialListener.onAdReady();
            }

            public void onAdDisplayed(MaxAd ad) {
            }

            public void onAdHidden(MaxAd ad) {
                // When closeHandled is true, the app-level shown record is skipped, but the
                // listener still gets onAdClosed.
                if (!closeHandled) App.getInstance().onInterstitialShown();
                if (interstitialListener != null) interstitialListener.onAdClosed();
            }

            public void onAdClicked(MaxAd ad) {
            }

            public void onAdLoadFailed(String adUnitId, MaxError error) {
                EventLogger.logWarning(TAG, "MAX error: " + error + ", unit=" + adUnitId);
                // Every interstitial network falls back to Unity on a load failure. The listener
                // gets onAdFailed only once that fallback also fails or is disabled.
                loadUnityInterstitial();
            }

            // A display failure starts a reload on the same instance and reports onAdClosed, so
            // the caller continues as if the ad had been closed.
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                maxInterstitial.loadAd();
                if (interstitialListener != null) interstitialListener.onAdClosed();
            }
        };
        maxInterstitial.setListener(listener);
        maxInterstitial.loadAd();
    }

    // ==================== FACEBOOK INTERSTITIAL ====================

    private void loadFacebookInterstitial() {
        // The placement id is read again on every load, so a changed preference takes effect on
        // the next call.
        String adUnitId = prefs.getString("facebookPopupAdId", null);
        if (adUnitId == null || adUnitId.isEmpty()) {
            adUnitId = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
        }
        facebookInterstitial = new InterstitialAd(activity, adUnitId);
        InterstitialAdListener listener = new InterstitialAdListener() {
            public void onInterstitialDisplayed(Ad ad) {
            }

            public void onInterstitialDismissed(Ad ad) {
                if (!closeHandled) App.getInstance().onInterstitialShown();
                if (interstitialListener != null) interstitialListener.onAdClosed();
            }

            public void onError(Ad ad, AdError error) {
                EventLogger.logWarning(TAG, "Interstitial ad failed to load: " + error.getErrorMessage());
                loadUnityInterstitial();
            }

            public void onAdLoaded(Ad ad) {
                if (interstitialListener != null) interstitialListener.onAdReady();
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        };
        // The listener is attached through the load config, not set on the ad itself.
        InterstitialAd.InterstitialLoadAdConfig config = facebookInterstitial.buildLoadAdConfig().withAdListener(listener).build();
        facebookInterstitial.loadAd(config);
    }

    // ==================== FACEBOOK NATIVE ADS ====================

    private boolean loadFacebookNativeAds() {
        // The manager is kept in App and shared across AdManager instances. Whichever method
        // creates it first fixes its listener.
        NativeAdsManager mgr = App.getInstance().getNativeAdsManager();
        if (mgr == null) {
            String nativeAdId = prefs.getString("facebookNativeAdId", null);
            if (nativeAdId == null || nativeAdId.isEmpty()) {
                nativeAdId = "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";
            }
            // Asks for up to 4 ads in each load.
            mgr = new NativeAdsManager(activity, nativeAdId, 4);
            mgr.setListener(new NativeAdsManager.Listener() {
                public void onAdsLoaded() {
                    EventLogger.logError(TAG, "mNativeAdsManager, onAdsLoaded");
                    if (nativeAdStateListener != null) nativeAdStateListener.onNativeAdLoaded();
                }

                public void onAdError(AdError error) {
                    EventLogger.logError(TAG, "mNativeAdsManager, onAdError, code=" + error.getErrorCode() + ", errMsg=" + error.getErrorMessage());
                    if (nativeAdStateListener != null) nativeAdStateListener.onNativeAdFailed();
                }
            });
            App.getInstance().setNativeAdsManager(mgr);
        }
        // Returns true only when a load actually starts. If the ads are already loaded, it returns
        // false and calls no listener.
        if (!mgr.isLoaded()) {
            mgr.loadAds();
            return true;
        }
        return false;
    }

    /**
     * IronSource keeps one global interstitial listener, so each call replaces the listener
     * installed by any earlier call.
     */
    private void loadIronSourceInterstitial() {
        IronSource.setInterstitialListener(new InterstitialListener() {
            public void onInterstitialAdReady() {
                if (interstitialListener != null) interstitialListener.onAdReady();
            }

            public void onInterstitialAdLoadFailed(IronSourceError error) {
                EventLogger.logWarning(TAG, "Load iron failed: " + error);
                loadUnityInterstitial();
            }

            public void onInterstitialAdOpened() {
            }

            public void onInterstitialAdClosed() {
                // Removes the global listener on close, so the next load installs a new one.
                IronSource.removeInterstitialListener();
                if (!closeHandled) App.getInstance().onInterstitialShown();
                if (interstitialListener != null) interstitialListener.onAdClosed();
            }

            public void onInterstitialAdShowSucceeded() {
            }

            // A show failure is reported as a close, as the MAX and Unity paths do.
            public void onInterstitialAdShowFailed(IronSourceError error) {
                if (interstitialListener != null) interstitialListener.onAdClosed();
            }

            public void onInterstitialAdClicked() {
            }
        });
        IronSource.loadInterstitial();
    }

    // ==================== MAX NATIVE ====================

    private void loadMaxNative() {
        // Builds a new loader on every call. loadMaxNativeIfNeeded reuses this loader if one
        // exists.
        maxNativeLoader = new MaxNativeAdLoader("YOUR_MAX_NATIVE_AD_UNIT_ID", activity);
        MaxNativeAdListener listener = new MaxNativeAdListener() {
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                // Destroys the ad held before so only one MAX native ad stays alive, as in
                // loadMaxNativeIfNeeded.
                if (maxNativeAd != null) maxNativeLoader.destroy(maxNativeAd);
                maxNativeAd = ad;
                if (nativeAdStateListener != null) nativeAdStateListener.onNativeAdLoaded();
            }

            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                if (nativeAdStateListener != null) nativeAdStateListener.onNativeAdFailed();
            }

            public void onNativeAdClicked(MaxAd ad) {
            }
        };
        maxNativeLoader.setNativeAdListener(listener);
        maxNativeLoader.loadAd();
    }

    // ==================== TRADPLUS INTERSTITIAL ====================

    private void loadTradPlusInterstitial() {
        // Returns without calling any listener when TradPlus isn't initialised, so the caller gets
        // no callback for this request.
        if (!TradPlusSdk.getIsInit()) {
            EventLogger.logWarning(TAG, "--Tivi.loadTradPlusInterstitialAd: TradPlusSdk is not init");
            return;
        }
        tradPlusInterstitial = new TPInterstitial(activity, "YOUR_TRADPLUS_INTERSTITIAL_UNIT_ID");
        com.tradplus.ads.open.interstitial.InterstitialAdListener listener = new com.tradplus.ads.open.interstitial.InterstitialAdListener() {
            public void onAdLoaded(TPAdInfo adInfo) {
                if (interstitialListener != null) interstitialListener.onAdReady();
            }

            public void onAdFailed(TPAdError error) {
                EventLogger.logWarning(TAG, "--Tivi.loadTradPlusInterstitialAd.onAdFailed: " + error.getErrorMsg());
                loadUnityInterstitial();
            }

            public void onAdImpression(TPAdInfo adInfo) {
            }

            public void onAdClicked(TPAdInfo adInfo) {
            }

            public void onAdVideoStart(TPAdInfo adInfo) {
            }

            public void onAdVideoError(TPAdInfo adInfo, TPAdError error) {
            }

            public void onAdVideoEnd(TPAdInfo adInfo) {
            }

            public void onAdClosed(TPAdInfo adInfo) {
                if (!closeHandled) App.getInstance().onInterstitialShown();
                if (interstitialListener != null) interstitialListener.onAdClosed();
            }
        };
        tradPlusInterstitial.setAdListener(listener);
        tradPlusInterstitial.loadAd();
    }

    // ==================== TRADPLUS NATIVE ====================

    private void loadTradPlusNative() {
        if (!TradPlusSdk.getIsInit()) {
            EventLogger.logWarning(TAG, "--Tivi.loadTradPlusNativeAd: TradPlusSdk is not init");
            return;
        }
        // When a TradPlus native load is already running, this returns at once, and again no
        // listener is called.
        if (nativeLoading) return;
        nativeLoading = true;
        // Each load uses a new TPNative. The listener captures it as a final variable, so
        // getNativeAd reads from the instance that loaded.
        final TPNative tpNative = new TPNative(activity, "YOUR_TRADPLUS_NATIVE_UNIT_ID");
        com.tradplus.ads.open.nativead.NativeAdListener listener = new com.tradplus.ads.open.nativead.NativeAdListener() {
            public void onAdLoaded(TPAdInfo info, TPBaseAd baseAd) {
                EventLogger.logError(TAG, "--Tivi.loadTradPlusNativeAd.onAdLoaded: " + info.adSourceName + "加载成功");
                // Any success cancels a pending delayed retry.
                if (retryRunnable != null) mainHandler.removeCallbacks(retryRunnable);
                TPCustomNativeAd customNativeAd = tpNative.getNativeAd();
                // When getNativeAd returns null, nothing is stored, but the listener is still told
                // a native ad loaded.
                if (customNativeAd != null) {
                    customNativeAds.add(customNativeAd);
                    tpNativeAds.add(tpNative);
                    nativeAdMap.put(customNativeAd, tpNative);
                }
                if (nativeAdStateListener != null) nativeAdStateListener.onNativeAdLoaded();
                // The flag is cleared only after the listener runs, so a loadMoreTradPlusNative
                // call made from inside onNativeAdLoaded returns early because the flag is still
                // set.
                nativeLoading = false;
            }

            public void onAdLoadFailed(TPAdError error) {
                EventLogger.logWarning(TAG, "--Tivi.loadTradPlusNativeAd.onAdLoadFailed: 加载失败 , code : " + error.getErrorCode() + ", msg :" + error.getErrorMsg());
                if (nativeAdStateListener != null) nativeAdStateListener.onNativeAdFailed();
                nativeLoading = false;
                // A retry is posted only while no TradPlus ad is held. retryRunnable is assigned
                // only here, so at most one delayed retry is posted for each AdManager.
                if (tpNativeAds.isEmpty() && retryRunnable == null) {
                    // Retry after a delay while no native ad is loaded
                    retryRunnable = () -> retryLoad();
                    // The delay is 10000 ms, which is 10 seconds.
                    mainHandler.postDelayed(retryRunnable, 10000);
                }
            }

            private void retryLoad() {
                EventLogger.logError(TAG, "--Tivi.loadTradPlusNativeAd. postDelayed");
                // Check again, because an ad may have arrived during the 10 s wait. Going through
                // loadMoreTradPlusNative also applies the SDK-init check, the in-flight flag and
                // the nativeAdCount cap.
                if (tpNativeAds.isEmpty()) loadMoreTradPlusNative();
            }

            public void onAdClicked(TPAdInfo adInfo) {
                EventLogger.logError(TAG, "onAdClicked: " + adInfo.adSourceName + "被点击");
            }

            public void onAdImpression(TPAdInfo adInfo) {
                EventLogger.logError(TAG, "onAdImpression: " + adInfo.adSourceName + "展示");
            }

            public void onAdClosed(TPAdInfo adInfo) {
                EventLogger.logError(TAG, "onAdClosed: " + adInfo.adSourceName + "广告关闭");
            }

            public void onAdShowFailed(TPAdError error, TPAdInfo adInfo) {
                EventLogger.logError(TAG, "loadTradPlusNativeAd.onAdShowFailed: " + adInfo.adSourceName + "展示失败, err Msg" + error.getErrorMsg());
            }
        };
        tpNative.setAdListener(listener);
        tpNative.loadAd();
    }

    /**
     * Serves two cases: the ad type 3 path, and the fallback from every other network's load
     * failure. Its result is the last word the interstitial listener gets for that load.
     */
    private void loadUnityInterstitial() {
        try {
            if (App.getInstance().isUnityAdsDisabled()) {
                // Unity Ads not used - report failure to the listener
                if (interstitialListener != null) interstitialListener.onAdFailed();
                return;
            }
            // Loads the same "video" placement that showInterstitial later shows.
            UnityAds.load("video", new IUnityAdsLoadListener() {
                public void onUnityAdsAdLoaded(String s) {
                    EventLogger.logError(TAG, "UnityAds.onUnityAdsAdLoaded: " + s);
                    if (interstitialListener != null) interstitialListener.onAdReady();
                }

                public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError err, String s2) {
                    EventLogger.logError(TAG, "UnityAds.onUnityAdsFailedToLoad: " + s + ", err=" + err);
                    if (interstitialListener != null) interstitialListener.onAdFailed();
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // ==================== PUBLIC API ====================

    public static NativeAdsManager getFacebookNativeAdsManager() {
        // Static helper that returns null until channel data and the channel cache are both
        // present. After that it returns App's shared manager, which may itself be null.
        if (App.getInstance().getChannelMetadata() == null || ChannelLoader.isChannelCacheMissing()) return null;
        return App.getInstance().getNativeAdsManager();
    }

    private boolean shouldLoadMaxNative() {
        // True only when channel data is present and no MAX native ad is held yet.
        return App.getInstance().getChannelMetadata() != null && !ChannelLoader.isChannelCacheMissing() && maxNativeAd == null;
    }

    /**
     * Used only by loadMoreTradPlusNative. loadTradPlusNative doesn't apply this cap.
     */
    private boolean canLoadMoreTradPlusNative() {
        ChannelMetadata metadata = App.getInstance().getChannelMetadata();
        // metadata.nativeAdCount caps how many TradPlus native ads are held. For example, with a
        // count of 3 and three held, no further load starts; a count of 0 or less blocks every
        // load.
        return metadata != null && !ChannelLoader.isChannelCacheMissing() && tpNativeAds.size() < metadata.nativeAdCount;
    }

    /**
     * Maps the ad type to a network: 0 Facebook, 1 IronSource, 2 MAX, 3 Unity, 4 TradPlus. Any
     * other value starts nothing and calls no listener. Missing channel data reports onAdFailed
     * instead.
     */
    public void loadAdByType() {
        if (App.getInstance().getChannelMetadata() != null && !ChannelLoader.isChannelCacheMissing()) {
            int adType = App.getInstance().getAdType();
            if (adType == 0) loadFacebookInterstitial();
            else if (adType == 2) loadMaxInterstitial();
            else if (adType == 1) loadIronSourceInterstitial();
            else if (adType == 3) loadUnityInterstitial();
            else if (adType == 4) loadTradPlusInterstitial();
            return;
        }
        if (interstitialListener != null) interstitialListener.onAdFailed();
    }

    /**
     * Unlike loadFacebookNativeAds, this calls loadAds even when ads are already loaded. Its
     * listener only logs, so a manager created here never notifies nativeAdStateListener.
     */
    public void loadMoreFacebookNative() {
        EventLogger.logError(TAG, "loadMoreFacebookNativeAd");
        NativeAdsManager mgr = App.getInstance().getNativeAdsManager();
        if (mgr == null) {
            String nativeAdId = prefs.getString("facebookNativeAdId", null);
            // A length below 1 means the preference is empty, so the built-in id is used.
            if (nativeAdId == null || nativeAdId.length() < 1) {
                nativeAdId = "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";
            }
            mgr = new NativeAdsManager(activity, nativeAdId, 4);
            mgr.setListener(new NativeAdsManager.Listener() {
                
                public void onAdsLoaded() {
                    EventLogger.logError(TAG, "mNativeAdsManager, onAdsLoaded");
                }

                public void onAdError(AdError error) {
                    EventLogger.logError(TAG, "mNativeAdsManager, onAdError, code=" + error.getErrorCode() + ", errMsg=" + error.getErrorMessage());
                }
            });
            App.getInstance().setNativeAdsManager(mgr);
        }
        mgr.loadAds();
    }

    /**
     * Reuses an existing loader. Its listener only stores the ad and notifies no one, and it
     * replaces any listener that loadMaxNative set on the same loader.
     */
    public void loadMaxNativeIfNeeded() {
        if (!shouldLoadMaxNative()) return;
        if (maxNativeLoader == null) maxNativeLoader = new MaxNativeAdLoader("YOUR_MAX_NATIVE_AD_UNIT_ID", activity);
        MaxNativeAdListener listener = new MaxNativeAdListener() {
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                if (maxNativeAd != null) maxNativeLoader.destroy(maxNativeAd);
                maxNativeAd = ad;
            }

            public void onNativeAdLoadFailed(String s, MaxError error) {
            }

            public void onNativeAdClicked(MaxAd ad) {
            }
        };
        maxNativeLoader.setNativeAdListener(listener);
        maxNativeLoader.loadAd();
    }

    /**
     * Adds the nativeAdCount cap to the TradPlus native load. A failure here neither notifies the
     * listener nor schedules a retry.
     */
    public void loadMoreTradPlusNative() {
        if (!TradPlusSdk.getIsInit()) {
            EventLogger.logWarning(TAG, "--Tivi.loadMoreTradPlusNativeAd: TradPlusSdk is not init");
            return;
        }
        if (nativeLoading || !canLoadMoreTradPlusNative()) return;
        nativeLoading = true;
        EventLogger.logError(TAG, "--Tivi.loadMoreTradPlusNativeAd");
        final TPNative nativeAd = new TPNative(activity, "YOUR_TRADPLUS_NATIVE_UNIT_ID");
        com.tradplus.ads.open.nativead.NativeAdListener listener = new com.tradplus.ads.open.nativead.NativeAdListener() {
            public void onAdLoaded(TPAdInfo info, TPBaseAd baseAd) {
                EventLogger.logError(TAG, "--Tivi.onAdLoaded: " + info.adSourceName + "加载成功");
                if (retryRunnable != null) mainHandler.removeCallbacks(retryRunnable);
                TPCustomNativeAd customNativeAd = nativeAd.getNativeAd();
                if (customNativeAd != null) {
                    customNativeAds.add(customNativeAd);
                    tpNativeAds.add(nativeAd);
                    nativeAdMap.put(customNativeAd, nativeAd);
                }
                // Reports onMoreNativeAdLoaded, so callers can tell extra ads apart from the first
                // load.
                if (nativeAdStateListener != null) nativeAdStateListener.onMoreNativeAdLoaded();
                nativeLoading = false;
            }

            public void onAdLoadFailed(TPAdError error) {
                EventLogger.logError(TAG, "--Tivi.onAdLoadFailed: 加载失败 , code : " + error.getErrorCode() + ", msg :" + error.getErrorMsg());
                nativeLoading = false;
            }

            public void onAdClicked(TPAdInfo adInfo) {
                EventLogger.logError(TAG, "onAdClicked: " + adInfo.adSourceName + "被点击");
            }

            public void onAdImpression(TPAdInfo adInfo) {
                EventLogger.logError(TAG, "onAdImpression: " + adInfo.adSourceName + "展示");
            }

            public void onAdClosed(TPAdInfo adInfo) {
                EventLogger.logError(TAG, "onAdClosed: " + adInfo.adSourceName + "广告关闭");
            }

            public void onAdShowFailed(TPAdError error, TPAdInfo adInfo) {
                EventLogger.logError(TAG, "loadTradPlusNativeAd.onAdShowFailed: " + adInfo.adSourceName + "展示失败, err Msg" + error.getErrorMsg());
            }
        };
        nativeAd.setAdListener(listener);
        nativeAd.loadAd();
    }

    /**
     * Load native ad based on current ad type.
     * @return true if a new load was initiated
     */
    public boolean loadNativeAd() {
        // Returns true for ad types 4 and 2 even when loadTradPlusNative returns early, because of
        // the SDK check or the in-flight flag.
        if (App.getInstance().getChannelMetadata() == null || ChannelLoader.isChannelCacheMissing()) {
            if (nativeAdStateListener != null) nativeAdStateListener.onNativeAdFailed();
            return false;
        }
        int adType = App.getInstance().getAdType();
        if (adType == 4) {
            loadTradPlusNative();
            return true;
        }
        if (adType == 2) {
            loadMaxNative();
            return true;
        }
        // Every other ad type, including 0, 1 and 3, falls back to Facebook native ads. Here the
        // return value reflects whether a load started.
        return loadFacebookNativeAds();
    }

    /**
     * Passes the given activity's pause to IronSource.
     */
    public void pauseIronSource(Activity a) {
        IronSource.onPause(a);
    }

    /**
     * Passes the given activity's resume to IronSource.
     */
    public void resumeIronSource(Activity a) {
        IronSource.onResume(a);
    }

    /**
     * Controls whether a close or show records App.onInterstitialShown. It stays in effect until
     * it is set again.
     */
    public void setCloseHandled(boolean handled) {
        closeHandled = handled;
    }

    /**
     * Replaces the native listener. Passing null silences native callbacks, since every call site
     * checks for null.
     */
    public void setNativeAdStateListener(NativeAdStateListener listener) {
        nativeAdStateListener = listener;
    }

    /**
     * Replaces the interstitial listener used by every network's callbacks.
     */
    public void setInterstitialListener(AdStateListener listener) {
        interstitialListener = listener;
    }

    /**
     * Show interstitial if ready.
     * @return true if a Facebook, MAX, IronSource or Unity ad was shown
     */
    public boolean showInterstitial() {
        // Returns false without showing anything while channel data is missing, or while App's own
        // gate refuses a show.
        if (App.getInstance().getChannelMetadata() == null || ChannelLoader.isChannelCacheMissing()) return false;
        if (!App.getInstance().canShowInterstitial()) return false;
        try {
            // Try Facebook first
            if (facebookInterstitial != null && facebookInterstitial.isAdLoaded() && !facebookInterstitial.isAdInvalidated()) {
                facebookInterstitial.show();
                return true;
            }
            // Try TradPlus
            if (tradPlusInterstitial != null && tradPlusInterstitial.isReady()) {
                tradPlusInterstitial.showAd(activity, "");
                if (!closeHandled) App.getInstance().onInterstitialShown();
                return false;
            }
            // Try MAX
            if (maxInterstitial != null && maxInterstitial.isReady()) {
                maxInterstitial.showAd();
                return true;
            }
            // Try IronSource
            if (IronSource.isInterstitialReady()) {
                IronSource.showInterstitial();
                return true;
            }
            // Try UnityAds
            if (!App.getInstance().isUnityAdsDisabled()) {
                UnityAds.show(activity, "video", new IUnityAdsShowListener() {
                    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError showError, String s2) {
                        if (interstitialListener != null) interstitialListener.onAdClosed();
                    }

                    public void onUnityAdsShowStart(String s) {
                    }

                    public void onUnityAdsShowClick(String s) {
                    }

                    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState completionState) {
                        EventLogger.logError(TAG, "onUnityAdsShowComplete, s=" + s + ", state=" + completionState);
                        if (!closeHandled) App.getInstance().onInterstitialShown();
                        if (interstitialListener != null) interstitialListener.onAdClosed();
                    }
                });
                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Binds the held MAX ad to the custom layout and its view ids, then adds the new view to
     * viewGroup. Each call adds one more view.
     */
    public boolean renderMaxNativeAd(ViewGroup viewGroup) {
        if (maxNativeLoader == null || maxNativeAd == null) return false;
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.max_native_custom_ad_view).setTitleTextViewId(R.id.title_text_view).setBodyTextViewId(R.id.body_text_view).setAdvertiserTextViewId(R.id.advertiser_textView).setIconImageViewId(R.id.icon_image_view).setMediaContentViewGroupId(R.id.media_view_container).setOptionsContentViewGroupId(R.id.ad_options_view).setCallToActionButtonId(R.id.cta_button).build();
        MaxNativeAdView nativeAdView = new MaxNativeAdView(binder, activity);
        maxNativeLoader.render(nativeAdView, maxNativeAd);
        viewGroup.addView(nativeAdView);
        return true;
    }

    /**
     * Returns false when the ad isn't in nativeAdMap, for example after destroyNativeAds has
     * cleared the map.
     */
    public boolean removeNativeAd(TPCustomNativeAd customNativeAd) {
        TPNative tpNative = nativeAdMap.get(customNativeAd);
        if (tpNative != null) {
            // Only tpNativeAds shrinks, which frees a slot under the nativeAdCount cap in
            // canLoadMoreTradPlusNative.
            return tpNativeAds.remove(tpNative);
        }
        return false;
    }

    /**
     * Drops App's shared Facebook manager. The next Facebook native load then builds a new one
     * with the current preference id and its own listener.
     */
    public void clearNativeAdsManager() {
        App.getInstance().setNativeAdsManager(null);
    }

    /**
     * Destroys only the MAX and TradPlus interstitials. The Facebook and IronSource interstitials
     * are left as they are.
     */
    public void destroyInterstitials() {
        if (maxInterstitial != null) {
            maxInterstitial.destroy();
        }
        if (tradPlusInterstitial != null) {
            tradPlusInterstitial.onDestroy();
        }
    }

    /**
     * Destroys each held TradPlus loader and empties all three TradPlus collections. It then
     * destroys the held MAX ad before destroying the MAX loader itself.
     */
    public void destroyNativeAds() {
        for (TPNative nativeAd : tpNativeAds) {
            nativeAd.onDestroy();
        }
        customNativeAds.clear();
        tpNativeAds.clear();
        nativeAdMap.clear();

        if (maxNativeLoader != null) {
            if (maxNativeAd != null) {
                maxNativeLoader.destroy(maxNativeAd);
            }
            maxNativeLoader.destroy();
        }
    }

    /**
     * Returns the field itself, not a copy, so the caller sees later additions and the clear done
     * by destroyNativeAds.
     */
    public ArrayList<TPCustomNativeAd> getCustomNativeAds() {
        return customNativeAds;
    }

    public boolean hasMaxNativeAd() {
        return maxNativeAd != null;
    }

    /**
     * True when a TradPlus ad is held or App's Facebook manager has loaded. A held MAX ad doesn't
     * count here; hasMaxNativeAd reports that.
     */
    public boolean hasNativeAdReady() {
        if (!tpNativeAds.isEmpty()) return true;
        NativeAdsManager mgr = App.getInstance().getNativeAdsManager();
        return mgr != null && mgr.isLoaded();
    }
}
