/*
 * Runs ChannelLoader against a MockWebServer that serves the same bodies as
 * MainActivityTest.content(), with only metadata.json replaced per test, and records each Callback
 * call in order. The loader is built, executed and awaited inside load(), so every assertion sees
 * the finished sequence of calls, the files it left in the app's files directory and the metadata
 * it stored on App. The tests cover these cases: a first load, a second load over the cache,
 * review mode, blocked links, and an unreachable server.
 */
package app.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brinotra.tvonline.App;
import com.brinotra.tvonline.activity.MainActivityTest;
import com.brinotra.tvonline.model.ChannelMetadata;
import com.brinotra.tvonline.model.TiviChannel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ads.TestSupport;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChannelLoaderTest {
    /**
     * Left without its closing brace: load() appends a tail that closes the object and can add
     * fields such as review or ignoreUrl first.
     */
    private static final String METADATA = "{\"channelUpdatedTime\":\"10:00 01/12/2026\",\"channelUrl\":\"$channels.json\"";
    private MockWebServer server;
    /**
     * Every callback appends here, so equality with a list checks both which calls came and their
     * order.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * The channels of the latest onChannelsLoaded, which may be a cached list or the server's
     * list.
     */
    private List<TiviChannel> result;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Shuts any server left by an earlier load in the same test, so a second load starts from a
     * fresh server while the files the first run wrote stay in place.
     */
    private void load(String metadataTail) throws Exception {
        if (server != null) {
            server.shutdown();
        }
        Map<String, String> content = MainActivityTest.content();
        content.put("/metadata.json", METADATA + metadataTail);
        server = TestSupport.serve(content);
        ChannelLoader loader = new ChannelLoader(App.getInstance(), callback);
        loader.execute();
        TestSupport.await(loader);
    }

    // the loader holds its callback weakly, as the launcher that implements it is held elsewhere
    private final ChannelLoader.Callback callback = new ChannelLoader.Callback() {
        @Override
        public void onLoadStart() {
            calls.add("start");
        }

        @Override
        public void onChannelsLoaded(ChannelMetadata signature, List<TiviChannel> channels, boolean finishLoad) {
            // Cached and fresh deliveries are told apart by finishLoad, e.g. "cached 2" then
            // "loaded 2"; a null list is recorded as "none".
            calls.add((finishLoad ? "loaded " : "cached ") + (channels == null ? "none" : channels.size()));
            result = channels;
        }
    };

    @Test
    public void showsTheCachedListFirstThenTheServersAndKeepsTheMetadata() throws Exception {
        // CHANNELS lists three channels, but the one whose link needs requiredVersion 99 is
        // dropped, so two arrive.
        load("}");
        assertEquals(List.of("start", "loaded 2"), calls);
        assertTrue(new File(App.getInstance().getFilesDir(), "channels.json").length() > 0);
        assertFalse(ChannelLoader.isChannelCacheMissing());
        assertEquals("10:00 01/12/2026", App.getInstance().getChannelMetadata().channelUpdatedTime);

        calls.clear();
        // The file written by the first run now exists, so the cached list is delivered before the
        // server's list.
        load("}");
        assertEquals(List.of("start", "cached 2", "loaded 2"), calls);
    }

    @Test
    public void reviewModeKeepsOnlyScheduledChannelsAndCachesNothing() throws Exception {
        // With review set only vtv1 comes back, and channels.json is neither written nor counted
        // as present.
        load(",\"review\":true}");
        assertEquals(1, result.size());
        assertEquals("vtv1", result.get(0).id);
        assertFalse(new File(App.getInstance().getFilesDir(), "channels.json").exists());
        assertTrue(ChannelLoader.isChannelCacheMissing());
    }

    @Test
    public void blockedEntriesDropTheirLinks() throws Exception {
        // The ignoreUrl entry hbo_0 leaves HBO with no links, while each other channel keeps its
        // single link.
        load(",\"ignoreUrl\":[\"hbo_0\"]}");
        for (TiviChannel channel : result) {
            assertEquals(channel.id.equals("hbo") ? 0 : 1, channel.links.size());
        }
    }

    @Test
    public void withoutTheServerTheFailureToastShows() throws Exception {
        // An unstarted server, created only so that tearDown has something to shut down.
        server = new MockWebServer();
        // Points serverUrl at a local port where no server in this test listens, so every request
        // fails.
        App.getInstance().getSharedPreferences("settings", 0).edit().putString("serverUrl", "http://127.0.0.1:9/").commit();
        ChannelLoader loader = new ChannelLoader(App.getInstance(), callback);
        loader.execute();
        TestSupport.await(loader);
        // On failure the callback receives an empty list, not null, a toast is shown, and no
        // metadata is stored.
        assertTrue(result.isEmpty());
        assertEquals(App.getInstance().getString(com.tvonline.tv247.R.string.update_channels_failed), ShadowToast.getTextOfLatestToast());
        assertNull(App.getInstance().getChannelMetadata());
    }
}
