/* Stand-in for the TradPlus SDK (not served here): only the members this app calls. */
package com.tradplus.ads.base.bean;

public class TPBaseAd {
}
