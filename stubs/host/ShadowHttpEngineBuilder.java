/* Stand-in for the device's HttpEngine (Cronet), which the host (Robolectric) cannot build: a
 * shadow of HttpEngine.Builder whose build() gives android.net.http.PlainHttpEngine, with the user
 * agent that the app sets. src/test/resources/robolectric.properties registers it for every run. */
package host;

import android.net.http.HttpEngine;
import android.net.http.PlainHttpEngine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(HttpEngine.Builder.class)
public class ShadowHttpEngineBuilder {
    @RealObject
    private HttpEngine.Builder builder;
    private String userAgent;

    @Implementation
    protected HttpEngine.Builder setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return builder;
    }

    @Implementation
    protected HttpEngine build() {
        // Only the user agent is passed on; the real build() applies every builder setting.
        return new PlainHttpEngine(userAgent);
    }
}
