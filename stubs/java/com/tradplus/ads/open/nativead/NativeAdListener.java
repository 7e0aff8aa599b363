/* Stand-in for the TradPlus SDK (not served here): only the members this app calls. */
package com.tradplus.ads.open.nativead;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;

public abstract class NativeAdListener {
    public void onAdLoaded(TPAdInfo info, TPBaseAd baseAd) {
    }

    public void onAdLoadFailed(TPAdError error) {
    }

    public void onAdClicked(TPAdInfo adInfo) {
    }

    public void onAdImpression(TPAdInfo adInfo) {
    }

    public void onAdClosed(TPAdInfo adInfo) {
    }

    public void onAdShowFailed(TPAdError error, TPAdInfo adInfo) {
    }
}
