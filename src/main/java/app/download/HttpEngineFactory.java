/*
 * Returns a new, unconfigured HttpEngine.Builder bound to the given context.
 */
package app.download;

import android.content.Context;
import android.net.http.HttpEngine;

public final class HttpEngineFactory {
    public static HttpEngine.Builder newBuilder(Context context) {
        return new HttpEngine.Builder(context);
    }
}
