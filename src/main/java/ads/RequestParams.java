/*
 * Turns a channel source into the address to request, optionally tagging it with the network type.
 */
package ads;

import android.net.Uri;

import source.ChannelSourceRequest;

/**
 * Builds a stream request from a source address and the network type ("22" for wifi or 3G-class
 * data, "18" otherwise).
 */
public class RequestParams {
    public static String fromSource(ChannelSourceRequest request) {
        return request.link.data;
    }

    /**
     * The source address, with the network type as its "network" query parameter when withType.
     */
    public static String build(String networkType, boolean withType, String source) {
        if (source == null || !withType) {
            return source;
        }
        // Uri encodes the value and appends it after any existing query, so "x?a=1" becomes
        // "x?a=1&network=22".
        return Uri.parse(source).buildUpon().appendQueryParameter("network", networkType).build().toString();
    }
}
