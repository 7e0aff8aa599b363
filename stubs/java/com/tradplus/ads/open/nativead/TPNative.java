/* Stand-in for the TradPlus SDK (not served here): only the members this app calls. It loads no ad (no fill) unless a test sets one loaded, and shows nothing. */
package com.tradplus.ads.open.nativead;

import android.content.Context;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.mgr.nativead.TPCustomNativeAd;

public class TPNative {
    private NativeAdListener listener;

    public TPNative(Context context, String unitId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Fails at once on the caller's thread, where the SDK reports later.
        listener.onAdLoadFailed(new TPAdError());
    }

    public TPCustomNativeAd getNativeAd() {
        return null;
    }

    public void onDestroy() {
    }
}
