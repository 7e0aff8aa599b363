/*
 * Runs a real download through DemoDownloadService, then plays the same URL in
 * VideoScheduleActivity under Robolectric. The server answers live.wav only once and returns 404
 * for later or unknown paths, so a failing download and any fetch by the player both show.
 * DownloadExample.start sets up the network and starts the service with the "live" request, a
 * second start command adds "missing", and the test waits until both are finished. It then checks
 * states and bytes in the download index and the completed and failed notices. Finally the player
 * must read the item's duration while the server still counts only one live.wav request.
 */
package com.brinotra.tvonline.exo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadRequest;
import androidx.media3.exoplayer.offline.DownloadService;

import com.brinotra.tvonline.activity.VideoScheduleActivity;
import com.brinotra.tvonline.model.ChannelLink;
import com.brinotra.tvonline.model.TiviChannel;
import com.tvonline.tv247.R;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import ads.TestSupport;
import app.download.DownloadProvider;
import host.DownloadExample;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class DemoDownloadServiceTest {
    @Test
    public void downloadsIntoTheCacheThatThePlayerReadsAndPostsTheNotices() throws Exception {
        // Read relative to the working directory; its length is the byte count that the completed
        // download must report.
        byte[] wav = Files.readAllBytes(Paths.get("../stubs/server/live.wav"));
        AtomicInteger wavRequests = new AtomicInteger();
        MockWebServer server = new MockWebServer();
        // live.wav answers once, for the download; live.txt names it for the player
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // getAndIncrement() lets only the first live.wav request get the file; later ones
                // fall through to 404, so the player fetching it from the network would fail.
                if (request.getPath().equals("/live.wav") && wavRequests.getAndIncrement() == 0) {
                    return new MockResponse().setBody(new Buffer().write(wav));
                }
                if (request.getPath().equals("/live.txt")) {
                    // The body is the bare live.wav URL, which the api link below resolves to.
                    return new MockResponse().setBody(server.url("/live.wav").toString());
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        TestSupport.useServer(server);
        Context context = RuntimeEnvironment.getApplication();
        // The request data, "Live" here and "Missing" for the second, is the text the finished
        // notices show after their title.
        ServiceController<DemoDownloadService> service = DownloadExample.start(context,
                new DownloadRequest.Builder("live", Uri.parse(server.url("/live.wav").toString()))
                        .setData("Live".getBytes()).build());
        Intent missing = DownloadService.buildAddDownloadIntent(context, DemoDownloadService.class,
                new DownloadRequest.Builder("missing", Uri.parse(server.url("/missing.wav").toString()))
                        .setData("Missing".getBytes()).build(), false);
        // Start id 2 follows the id 1 used inside DownloadExample.start, as the system numbers the
        // start commands of a running service.
        service.withIntent(missing).startCommand(0, 2);
        // media3 retries the missing one for about 15 s before it fails
        TestSupport.settleUntil(() -> {
            try {
                return DownloadExample.finished(context, "live", "missing");
            } catch (Exception e) {
                // finished() declares IOException, which the lambda cannot throw, so it is
                // rethrown as an AssertionError that fails the wait.
                throw new AssertionError(e);
            }
        });

        DownloadManager manager = DownloadProvider.getDownloadManager(context);
        assertEquals(Download.STATE_COMPLETED, manager.getDownloadIndex().getDownload("live").state);
        assertEquals(wav.length, manager.getDownloadIndex().getDownload("live").getBytesDownloaded());
        assertEquals(Download.STATE_FAILED, manager.getDownloadIndex().getDownload("missing").state);
        List<String> notices = new ArrayList<>();
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notice : shadowOf(notifications).getAllNotifications()) {
            // Each notice becomes "title: big text", the form matched below; a notice without a
            // title, such as the foreground progress notice, reads "null: ..." through string
            // concatenation.
            notices.add(notice.extras.getCharSequence(Notification.EXTRA_TITLE) + ": "
                    + notice.extras.getCharSequence(Notification.EXTRA_BIG_TEXT));
        }
        assertTrue(notices.toString(), notices.contains("Download completed: Live"));
        assertTrue(notices.toString(), notices.contains("Download failed: Missing"));

        // the player plays the downloaded item from the cache: the server has no more of it
        ChannelLink link = new ChannelLink();
        // An api link to live.txt makes the player resolve the very live.wav URL that the download
        // stored under "live".
        link.type = "api";
        link.data = server.url("/live.txt").toString();
        TiviChannel channel = new TiviChannel();
        channel.id = "live";
        channel.links.add(link);
        Player player = ((PlayerView) Robolectric.buildActivity(VideoScheduleActivity.class,
                new Intent(context, VideoScheduleActivity.class).putExtra("channel", channel)).setup().get()
                .findViewById(R.id.playerView)).getPlayer();
        // the player has read the item's length (1 s) from it
        TestSupport.settleUntil(() -> player.getDuration() != C.TIME_UNSET || player.getPlayerError() != null);
        assertEquals(null, player.getPlayerError());
        assertEquals(1000, player.getDuration());
        // Still one live.wav request: the player took the item's bytes from the download cache,
        // since any network fetch would have been counted here.
        assertEquals(1, wavRequests.get());
        server.shutdown();
    }
}
