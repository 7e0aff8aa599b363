/* Stand-in for the TradPlus SDK (not served here): only the members this app calls. */
package com.tradplus.ads.open;

import android.content.Context;

public class TradPlusSdk {
    private static boolean init = false;

    public static void initSdk(Context context, String appId) {
        // Marks the SDK ready at once and ignores the app id.
        init = true;
    }

    public static boolean getIsInit() {
        return init;
    }
}
