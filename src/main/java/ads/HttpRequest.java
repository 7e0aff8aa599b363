/*
 * Downloads a page as text and extracts the value between two marker strings. request first tries
 * OkHttp with the extras' headers. On any Throwable it repeats the request once through
 * HttpURLConnection, which uses its own TLSv1.2 context for https links. fetchValue runs request
 * and then parseFirstValue, and tidies the match. parseValues yields at most one entry, so
 * parseFirstValue returns that entry or null.
 */
package ads;

import android.text.TextUtils;

import source.ChannelExtras;

import com.brinotra.tvonline.model.NameValue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpRequest {
    /**
     * Returns null when the body is null or empty or no value is found. A match of  "abc"  is
     * trimmed to "abc", its quotes are stripped, and it is trimmed again to abc.
     */
    public static String fetchValue(String link, ChannelExtras extras,
                                    String before, String after) throws IOException, KeyManagementException, NoSuchAlgorithmException {
        String body = request(link, extras);
        if (body != null && body.length() >= 1) {
            String value = parseFirstValue(body, before, after);
            if (value != null) {
                value = value.trim();
                // Each end is handled on its own, so an unbalanced "abc also becomes abc.
                if (value.startsWith("\""))
                    value = value.substring(1);
                if (value.endsWith("\""))
                    value = value.substring(0, value.length() - 1);
                return value.trim();
            }
        }

        return null;
    }

    public static String request(String url, ChannelExtras extras) throws IOException, NoSuchAlgorithmException, KeyManagementException {
        try {
            // A new client with 30-second connect, read and write timeouts is built on every call,
            // so calls share no connection pool.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true).build();
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            if (extras != null && extras.headers != null && extras.headers.size() > 0) {
                for (NameValue nv : extras.headers) {
                    builder.addHeader(nv.name, nv.value);
                }
            }
            Request request = builder.build();
            // The body is read into a string before try-with-resources closes the response. OkHttp
            // returns the body even for a non-2xx status, so error pages reach the caller as text.
            try (Response response = client.newCall(request).execute()) {
                return response.body().string();
            }
        } catch (Throwable throwable) {
            // Any failure, including timeouts and unchecked exceptions, is logged and gets one
            // fallback attempt. Exceptions from that attempt propagate to the caller.
            throwable.printStackTrace();
            // Fall back to HttpURLConnection when the client request fails
            return requestViaUrlConnection(url, extras);
        }
    }

    private static String requestViaUrlConnection(String url, ChannelExtras extras) throws IOException, NoSuchAlgorithmException, KeyManagementException {
        HttpURLConnection urlConnection = null;
        if (url.startsWith("https://")) {
            urlConnection = createHttpsConnection(url);
        } else {
            URL u = new URL(url);
            urlConnection = (HttpURLConnection) u.openConnection();
        }

        // Request properties must be set before connect(), since they cannot change once the
        // connection is open.
        if (extras != null && extras.headers != null && extras.headers.size() > 0) {
            for (NameValue nv : extras.headers) {
                urlConnection.setRequestProperty(nv.name, nv.value);
            }
        }

        urlConnection.connect();
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            InputStream is = urlConnection.getInputStream();
            int len = 0;
            byte[] buffer = new byte[2048];
            // Copies in 2048-byte chunks until read returns -1 at end of stream.
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            os.flush();
            is.close();
            os.close();
        } finally {
            // also on an error status or a failed read
            urlConnection.disconnect();
        }
        // The whole body is decoded as UTF-8, whatever charset the server declares.
        String result = new String(os.toString("utf-8"));
        return result;
    }

    private static HttpsURLConnection createHttpsConnection(String u) throws IOException, KeyManagementException, NoSuchAlgorithmException {
        // Passing nulls to init selects the default key managers, trust managers and random
        // source. The 20-second timeouts below apply only to https links; plain http keeps the
        // platform defaults.
        SSLContext context = SSLContext.getInstance("TLSv1.2");
        context.init(null, null, null);

        URL url = new URL(u);
        HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
        urlConnection.setSSLSocketFactory(context.getSocketFactory());
        urlConnection.setReadTimeout(20 * 1000);
        urlConnection.setConnectTimeout(20 * 1000);
        return urlConnection;
    }

    /**
     * The list holds at most one entry, the single substringBetween result. That result is dropped
     * when TextUtils.isEmpty reports it null or empty.
     */
    public static List<String> parseValues(String html, String before, String after) {
        List<String> result = new ArrayList<>();
        String value = StringUtils.substringBetween(html, before, after);
        if (!TextUtils.isEmpty(value)) {
            result.add(value);
        }
        return result;
    }

    public static String parseFirstValue(String html, String before, String after) {
        List<String> values = parseValues(html, before, after);
        if (values.size() > 0) {
            return values.get(0);
        } else {
            return null;
        }
    }
}
