package ads;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.brinotra.tvonline.App;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.MockWebServer;

/** Helpers for the tests: the server setting, AsyncTask completion and test-side encryption. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Points the app's content server setting at a mock server. */
    public static void useServer(MockWebServer server) {
        App.getInstance().getSharedPreferences("settings", 0).edit()
                .putString("serverUrl", server.url("/").toString()).commit();
    }

    /** Runs the main looper until the task has delivered its result. */
    public static void await(AsyncTask<?, ?, ?> task) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (task.getStatus() != AsyncTask.Status.FINISHED && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** AES-CBC with the given key bytes and iv, base64: how the servers encrypt their values. */
    public static String encrypt(String plain, byte[] key, byte[] iv, String padding) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/" + padding);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes("UTF-8")));
    }
}
