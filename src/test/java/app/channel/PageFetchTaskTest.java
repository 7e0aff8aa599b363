/*
 * Runs PageFetchTask against a page served by MockWebServer and checks two things: the value it
 * extracts, and the headers it sends. Per-host headers are stored encrypted under webAuthen in
 * crawledTokenPref before the task starts, so the request to localhost carries the configured
 * Referer. The listener captures the value handed to onPageLoaded into a one-element array.
 */
package app.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.brinotra.tvonline.App;

import java.util.HashMap;
import java.util.Map;

import ads.ApiEndpoints;
import ads.TestSupport;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageFetchTaskTest {
    @Test
    public void readsThePageValueWithItsHostsHeaders() throws Exception {
        Map<String, String> bodies = new HashMap<>();
        // The attribute value holds an escaped ampersand and a "$" prefix; the expected result
        // shows both undone, the "$" resolving against the served host.
        bodies.put("/page", "<video data-src=\"$live.m3u8?a=1&amp;b=2\"></video>");
        MockWebServer server = TestSupport.serve(bodies);
        // One host entry for localhost whose webHeader list supplies the Referer that the request
        // must carry.
        String hosts = "[{\"host\":\"localhost\",\"webHeader\":[{\"name\":\"Referer\",\"value\":\"http://site/\"}]}]";
        App.getInstance().getSharedPreferences("crawledTokenPref", 0).edit()
                .putString("webAuthen", ApiEndpoints.encrypt(hosts, ApiEndpoints.getPackageKey())).commit();
        String[] result = new String[1];
        String page = server.url("/page").toString();
        // the task holds its listener weakly, as the player that implements it is held elsewhere
        PageFetchTask.PageFetchListener listener = new PageFetchTask.PageFetchListener() {
            @Override
            public void onLoadStarted(String url) {
            }

            @Override
            public void onPageLoaded(String s, String url) {
                result[0] = s;
            }
        };
        // The third argument, "data-src=;>", tells the task which attribute value to cut out of
        // the page.
        PageFetchTask task = new PageFetchTask(App.getInstance(), page, "data-src=;>", listener);
        task.execute();
        TestSupport.await(task);
        // Keeps the listener strongly reachable until the task has finished, so the weak reference
        // the task holds cannot be cleared early.
        assertNotNull(listener);
        assertEquals(server.url("/live.m3u8?a=1&b=2").toString(), result[0]);
        // Takes the one recorded request to check the header the task sent with it.
        RecordedRequest request = server.takeRequest();
        assertEquals("http://site/", request.getHeader("Referer"));
        server.shutdown();
    }
}
