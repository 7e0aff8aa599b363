/* Stand-in for the TradPlus SDK (not served here): only the members this app calls. It loads no ad (no fill) unless a test sets one loaded, and shows nothing. */
package com.tradplus.ads.open.interstitial;

import android.app.Activity;
import android.content.Context;

import com.tradplus.ads.base.bean.TPAdError;

public class TPInterstitial {
    private InterstitialAdListener listener;

    public TPInterstitial(Context context, String unitId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Fails at once on the caller's thread, where the SDK reports later.
        listener.onAdFailed(new TPAdError());
    }

    public boolean isReady() {
        return false;
    }

    public void showAd(Activity activity, String sceneId) {
    }

    public void onDestroy() {
    }
}
