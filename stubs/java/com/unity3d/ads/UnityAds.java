/* Stand-in for the Unity Ads SDK (not served here): only the members this app calls. It loads no ad (no fill) unless a test sets one loaded, and shows nothing. */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

public class UnityAds {
    private static boolean testFill = false;

    public enum UnityAdsInitializationError { INTERNAL_ERROR }

    public enum UnityAdsLoadError { NO_FILL }

    public enum UnityAdsShowError { NOT_READY }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    /** For tests only: the next loads fill, and a show completes at once. */
    public static void setTestFill(boolean fill) {
        testFill = fill;
    }

    /**
     * Ignores context and game id; the SDK can report onInitializationFailed instead.
     */
    public static void initialize(Context context, String gameId, IUnityAdsInitializationListener listener) {
        listener.onInitializationComplete();
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        if (testFill) {
            listener.onUnityAdsAdLoaded(placementId);
        } else {
            listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill");
        }
    }

    /**
     * Never calls onUnityAdsShowStart, unlike the SDK.
     */
    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        if (testFill) {
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        } else {
            listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Not ready");
        }
    }
}
