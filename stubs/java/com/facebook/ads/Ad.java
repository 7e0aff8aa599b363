/* Stand-in for the Facebook Audience Network SDK (not served here): only the members this app calls. */
package com.facebook.ads;

/**
 * Declares none of the SDK's Ad methods, such as destroy.
 */
public interface Ad {
}
