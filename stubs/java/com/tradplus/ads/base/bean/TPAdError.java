/* Stand-in for the TradPlus SDK (not served here): only the members this app calls. */
package com.tradplus.ads.base.bean;

public class TPAdError {
    public int getErrorCode() {
        // Same code for every error.
        return 1001;
    }

    public String getErrorMsg() {
        return "No fill";
    }
}
