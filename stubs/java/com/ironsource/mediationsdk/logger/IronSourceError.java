/* Stand-in for the IronSource 7.x SDK (not served here): only the members this app calls. */
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    @Override
    public String toString() {
        // Same text for every error.
        return "No fill";
    }
}
