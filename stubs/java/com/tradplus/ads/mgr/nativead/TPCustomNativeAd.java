/* Stand-in for the TradPlus SDK (not served here): only the members this app calls. */
package com.tradplus.ads.mgr.nativead;

public class TPCustomNativeAd {
    public Object getCustomNetworkObj() {
        // Always null here.
        return null;
    }
}
