/* Stand-in for the AppLovin MAX SDK (not served here): only the members this app calls. Initialising does nothing. */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static final AppLovinSdk INSTANCE = new AppLovinSdk();

    public interface SdkInitializationListener {
        void onSdkInitialized(Object configuration);
    }

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    public void setMediationProvider(String provider) {
    }

    public void initializeSdk(SdkInitializationListener listener) {
        // Reports success at once, with a null configuration, where the SDK passes a real
        // configuration when its setup finishes.
        listener.onSdkInitialized(null);
    }
}
