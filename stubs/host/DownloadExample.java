/* Stand-in for the device's part in a download (Robolectric is the host): the system, not the app,
 * sends DemoDownloadService its requests. With the network up as a device has it (connected and
 * validated), it starts the service with an add-download request for the "url" property (by
 * default the stand-in server's live.wav), lets it run, then prints each download's state and
 * bytes and the notices posted. */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;

import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadCursor;
import androidx.media3.exoplayer.offline.DownloadRequest;
import androidx.media3.exoplayer.offline.DownloadService;

import com.brinotra.tvonline.exo.DemoDownloadService;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.download.DownloadProvider;

@RunWith(RobolectricTestRunner.class)
public class DownloadExample {
    static final String URL = System.getProperty("url", "http://127.0.0.1:8080/live.wav");
    static final String[] STATES = {"queued", "stopped", "downloading", "completed", "failed", "removing", "", "restarting"};

    @Test
    public void download() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Uri uri = Uri.parse(URL);
        start(context, new DownloadRequest.Builder(URL, uri).setData(uri.getLastPathSegment().getBytes()).build());
        // Unlike a device, where the main looper runs by itself, Robolectric's paused main looper
        // here runs posted work only at each idle(), so the loop idles it until the download has
        // finished or 60 s have passed.
        long end = System.currentTimeMillis() + 60000;
        while (!finished(context, URL) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        try (DownloadCursor downloads = DownloadProvider.getDownloadManager(context).getDownloadIndex().getDownloads()) {
            while (downloads.moveToNext()) {
                Download download = downloads.getDownload();
                System.out.println(download.request.uri + ": " + STATES[download.state] + ", "
                        + download.getBytesDownloaded() + " bytes");
            }
        }
        NotificationManager notices = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notice : shadowOf(notices).getAllNotifications()) {
            // the progress notice of the foreground service has no title
            System.out.println("notice: " + notice.extras.getCharSequence(Notification.EXTRA_TITLE) + " "
                    + notice.extras.getCharSequence(Notification.EXTRA_BIG_TEXT));
        }
    }

    /** The network as a device has it, then the service created and started with the request. */
    public static ServiceController<DemoDownloadService> start(Context context, DownloadRequest request) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        return Robolectric.buildService(DemoDownloadService.class,
                DownloadService.buildAddDownloadIntent(context, DemoDownloadService.class, request, false))
                .create().startCommand(0, 1);
    }

    /** True once each of the downloads has completed or failed. */
    public static boolean finished(Context context, String... ids) throws IOException {
        for (String id : ids) {
            Download download = DownloadProvider.getDownloadManager(context).getDownloadIndex().getDownload(id);
            if (download == null || (download.state != Download.STATE_COMPLETED && download.state != Download.STATE_FAILED)) {
                return false;
            }
        }
        return true;
    }
}
