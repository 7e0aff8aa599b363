/* Stand-in for the TradPlus SDK (not served here): only the members this app calls. */
package com.tradplus.ads.open.interstitial;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public interface InterstitialAdListener {
    void onAdLoaded(TPAdInfo adInfo);

    void onAdFailed(TPAdError error);

    void onAdImpression(TPAdInfo adInfo);

    void onAdClicked(TPAdInfo adInfo);

    void onAdVideoStart(TPAdInfo adInfo);

    void onAdVideoError(TPAdInfo adInfo, TPAdError error);

    void onAdVideoEnd(TPAdInfo adInfo);

    void onAdClosed(TPAdInfo adInfo);
}
