/* Stand-in for the AppLovin MAX SDK (not served here): only the members this app calls.  */
package com.applovin.mediation;

public class MaxError {
    @Override
    public String toString() {
        // Gives the same text for every error, where the SDK's error carries its own code and
        // message.
        return "No fill";
    }
}
