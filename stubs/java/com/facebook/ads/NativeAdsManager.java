/* Stand-in for the Facebook Audience Network SDK (not served here): only the members this app calls. It loads no ad (no fill) unless a test sets one loaded, and shows nothing. */
package com.facebook.ads;

import android.content.Context;

public class NativeAdsManager {
    private static int testFill = 0;

    private final int count;
    private Listener listener;
    private int loaded = 0;

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError error);
    }

    /** For tests only: the next loads each fill this many ads. */
    public static void setTestFill(int ads) {
        testFill = ads;
    }

    public NativeAdsManager(Context context, String placementId, int count) {
        this.count = count;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        // With count 5 and testFill 2, loaded is 2. The listener runs at once on the caller's
        // thread, where the SDK calls it later.
        loaded = Math.min(count, testFill);
        if (loaded > 0) {
            listener.onAdsLoaded();
        } else {
            listener.onAdError(AdError.NO_FILL);
        }
    }

    public boolean isLoaded() {
        return loaded > 0;
    }

    public NativeAd nextNativeAd() {
        return loaded > 0 ? new NativeAd() : null;
    }
}
