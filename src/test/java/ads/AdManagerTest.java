package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinotra.tvonline.App;
import com.brinotra.tvonline.activity.MainActivity;
import com.brinotra.tvonline.activity.MainActivityTest;
import com.facebook.ads.NativeAdsManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tvonline.tv247.R;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        NativeAdsManager.setTestFill(0);
        UnityAds.setTestFill(false);
        server.shutdown();
    }

    private MainActivity start(String metadataExtra) throws Exception {
        TestSupport.createProviders();
        Map<String, String> content = MainActivityTest.content();
        // ten of the test's match, "Home 1" to "Home 10"
        String one = content.get("/soccer.json");
        String match = one.substring("{\"channels\":[".length(), one.length() - "]}".length());
        StringBuilder matches = new StringBuilder("{\"channels\":[");
        for (int i = 1; i <= 10; i++) {
            matches.append(i > 1 ? "," : "").append(match.replace("\"m1\"", "\"m" + i + "\"").replace("Home FC", "Home " + i));
        }
        content.put("/soccer.json", matches.append("]}").toString());
        content.put("/metadata.json", content.get("/metadata.json").replace("}", "," + metadataExtra + "}"));
        server = TestSupport.serve(content);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settleUntil(() -> MainActivityTest.loaded(activity));
        return activity;
    }

    @Test
    public void facebookNativeAdsFillTheGridHeadersAndTheFootballList() throws Exception {
        NativeAdsManager.setTestFill(2);
        MainActivity activity = start("\"homeAdType\":0");
        RecyclerView grid = activity.findViewById(R.id.channelGrid);
        grid.getAdapter().notifyDataSetChanged();
        TestSupport.settle(100);
        // the last category's header: no other header follows within nine rows
        View header = grid.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(View.VISIBLE, header.findViewById(R.id.adLayout).getVisibility());
        assertEquals("Advertiser", ((TextView) header.findViewById(R.id.native_ad_title)).getText().toString());

        RecyclerView matches = activity.findViewById(R.id.matchList);
        assertEquals("Advertiser", TestSupport.childText(matches, 0, R.id.native_ad_title).getText().toString());
        // ten matches: an ad's slot before the first and one before the tenth, which is last
        assertEquals(12, matches.getAdapter().getItemCount());
        matches.scrollToPosition(11);
        TestSupport.settle(100);
        assertEquals("Home 10", TestSupport.childText(matches, 11, R.id.team1View).getText().toString());
    }

    @Test
    public void interstitialFallsBackToUnityAndShowsOncePerPeriod() throws Exception {
        UnityAds.setTestFill(true);
        MainActivity activity = start("\"homeAdType\":1");
        assertTrue(App.getInstance().canShowInterstitial());
        RecyclerView grid = activity.findViewById(R.id.channelGrid);
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.channelLayout).performClick();
        // shown: the next one waits for the metadata's period
        assertFalse(App.getInstance().canShowInterstitial());
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
        assertTrue(analytics.getLoggedEvents().contains("select_channel"));
    }

    @Test
    public void nothingLoadsOrShowsWithoutChannelMetadata() {
        TestSupport.createProviders();
        server = new MockWebServer();
        List<String> events = new ArrayList<>();
        AdManager manager = new AdManager(Robolectric.buildActivity(MainActivity.class).get());
        manager.setInterstitialListener(new AdManager.AdStateListener() {
            @Override
            public void onAdFailed() {
                events.add("failed");
            }

            @Override
            public void onAdReady() {
                events.add("ready");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        });
        UnityAds.setTestFill(true);
        manager.loadAdByType();
        assertFalse(manager.showInterstitial());
        assertFalse(manager.loadNativeAd());
        assertEquals(List.of("failed"), events);
    }
}
