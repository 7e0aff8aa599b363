package ads;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import android.os.Looper;

import com.brinotra.tvonline.App;

import java.util.Base64;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Helpers for the tests: the server setting, AsyncTask completion and test-side encryption. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * A content server answering each path of the map with its body (where "$" stands for the
     * server's own address), and 404 elsewhere; the app's setting points at it.
     */
    public static MockWebServer serve(Map<String, String> bodies) throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = bodies.get(request.getRequestUrl().encodedPath());
                return body == null ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setBody(body.replace("$", server.url("/").toString()));
            }
        });
        server.start();
        useServer(server);
        return server;
    }

    /** The platform's part that Robolectric leaves out: it creates the manifest's content providers at start. */
    public static void createProviders() {
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class,
                "com.tvonline.tv247.com.squareup.picasso");
    }

    /** Points the app's content server setting at a mock server. */
    public static void useServer(MockWebServer server) {
        App.getInstance().getSharedPreferences("settings", 0).edit()
                .putString("serverUrl", server.url("/").toString()).commit();
    }

    /** Lets the app's background work and main looper run for a while. */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Lets the app run until the condition holds (at most a minute), then a little more. */
    public static void settleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            settle(20);
        }
        settle(200);
    }

    /** Runs the main looper until the task has delivered its result (tasks run one at a time). */
    public static void await(AsyncTask<?, ?, ?> task) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (task.getStatus() != AsyncTask.Status.FINISHED && System.currentTimeMillis() < end) {
            settle(20);
        }
        settle(20);
    }

    /** The view with the id in the list's row at the position. */
    public static TextView childText(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is laid out", holder);
        return holder.itemView.findViewById(id);
    }

    /** AES-CBC with the given key bytes and iv, base64: how the servers encrypt their values. */
    public static String encrypt(String plain, byte[] key, byte[] iv, String padding) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/" + padding);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes("UTF-8")));
    }
}
