/* Stand-in for the platform's HttpEngine (Cronet), which the host (Robolectric) cannot build: real
 * HTTP over java.net.HttpURLConnection, with only the members that media3's HttpEngineDataSource
 * calls. Each step runs on the engine's own thread and ends in its callback on the request's
 * executor, as Cronet's do. host.ShadowHttpEngineBuilder builds it. */
package android.net.http;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandlerFactory;
import java.nio.ByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each request opens a java.net.HttpURLConnection and reads from it on a pool of daemon threads,
 * then posts every callback to the request's executor. Unlike the platform engine, the members it
 * does not model throw UnsupportedOperationException instead of working.
 */
public class PlainHttpEngine extends HttpEngine {
    private final String userAgent;
    private final ExecutorService network = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "PlainHttpEngine");
        thread.setDaemon(true);
        return thread;
    });

    public PlainHttpEngine(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public UrlRequest.Builder newUrlRequestBuilder(String url, Executor executor, UrlRequest.Callback callback) {
        return new RequestBuilder(url, executor, callback);
    }

    @Override
    public void shutdown() {
        // Interrupts any running request and returns, where the platform engine throws
        // IllegalStateException while requests are still running.
        network.shutdownNow();
    }

    @Override
    public URLConnection openConnection(URL url) {
        throw new UnsupportedOperationException();
    }

    @Override
    public URLStreamHandlerFactory createUrlStreamHandlerFactory() {
        throw new UnsupportedOperationException();
    }

    @Override
    public BidirectionalStream.Builder newBidirectionalStreamBuilder(String url, Executor executor,
            BidirectionalStream.Callback callback) {
        throw new UnsupportedOperationException();
    }

    private final class RequestBuilder extends UrlRequest.Builder {
        private final String url;
        private final Executor executor;
        private final UrlRequest.Callback callback;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private String method = "GET";

        RequestBuilder(String url, Executor executor, UrlRequest.Callback callback) {
            this.url = url;
            this.executor = executor;
            this.callback = callback;
        }

        @Override
        public UrlRequest.Builder setHttpMethod(String method) {
            this.method = method;
            return this;
        }

        @Override
        public UrlRequest.Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        @Override
        public UrlRequest.Builder setPriority(int priority) {
            // The priority is ignored here, where the platform engine hands it to its network
            // stack.
            return this;
        }

        @Override
        public UrlRequest.Builder setDirectExecutorAllowed(boolean allowed) {
            // Ignored: every callback here still goes through the given executor, and no check is
            // made on that executor.
            return this;
        }

        @Override
        public UrlRequest.Builder setCacheDisabled(boolean disabled) {
            throw new UnsupportedOperationException();
        }

        @Override
        public UrlRequest.Builder setUploadDataProvider(UploadDataProvider provider, Executor executor) {
            throw new UnsupportedOperationException();
        }

        @Override
        public UrlRequest.Builder bindToNetwork(android.net.Network network) {
            throw new UnsupportedOperationException();
        }

        @Override
        public UrlRequest.Builder setTrafficStatsTag(int tag) {
            throw new UnsupportedOperationException();
        }

        @Override
        public UrlRequest.Builder setTrafficStatsUid(int uid) {
            throw new UnsupportedOperationException();
        }

        @Override
        public UrlRequest build() {
            return new Request(this);
        }
    }

    private final class Request extends UrlRequest {
        private final RequestBuilder builder;
        private String url;
        private volatile HttpURLConnection connection;
        private volatile InputStream body;
        private volatile Response response;
        private volatile boolean done;
        private volatile boolean canceled;

        Request(RequestBuilder builder) {
            this.builder = builder;
            this.url = builder.url;
        }

        @Override
        public void start() {
            network.execute(this::connect);
        }

        @Override
        public void followRedirect() {
            // No check that a redirect is pending, where the platform engine throws
            // IllegalStateException; here a fresh connection simply opens to the URL saved from
            // Location.
            network.execute(this::connect);
        }

        /** Sends the request; a redirect stops at onRedirectReceived, anything else starts the body. */
        private void connect() {
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setInstanceFollowRedirects(false);
                connection.setRequestMethod(builder.method);
                if (userAgent != null) {
                    connection.setRequestProperty("User-Agent", userAgent);
                }
                for (Map.Entry<String, String> header : builder.headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                int code = connection.getResponseCode();
                response = new Response(url, code, connection.getResponseMessage(), connection.getHeaderFields());
                String location = connection.getHeaderField("Location");
                if (code >= 300 && code < 400 && location != null) {
                    connection.disconnect();
                    url = new URL(new URL(url), location).toString();
                    post(() -> builder.callback.onRedirectReceived(this, response, url));
                    return;
                }
                body = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
                post(() -> builder.callback.onResponseStarted(this, response));
            } catch (IOException e) {
                fail(e);
            }
        }

        @Override
        public void read(ByteBuffer buffer) {
            // No state or buffer check is made, where the platform engine throws for a read out of
            // turn, a full buffer or a buffer that is not direct; here a full buffer comes back as
            // a zero-byte onReadCompleted.
            network.execute(() -> {
                try {
                    byte[] bytes = new byte[buffer.remaining()];
                    int count = body == null ? -1 : body.read(bytes);
                    if (count < 0) {
                        done = true;
                        connection.disconnect();
                        post(() -> builder.callback.onSucceeded(this, response));
                    } else {
                        buffer.put(bytes, 0, count);
                        post(() -> builder.callback.onReadCompleted(this, response, buffer));
                    }
                } catch (IOException e) {
                    fail(e);
                }
            });
        }

        @Override
        public void cancel() {
            if (done) {
                return;
            }
            done = true;
            canceled = true;
            if (connection != null) {
                connection.disconnect();
            }
            builder.executor.execute(() -> builder.callback.onCanceled(this, response));
        }

        @Override
        public boolean isDone() {
            return done;
        }

        @Override
        public void getStatus(UrlRequest.StatusListener listener) {
            // Only these three states are reported, where the platform engine reports finer stages
            // of the connection.
            int status = done ? Status.INVALID : body != null ? Status.READING_RESPONSE : Status.CONNECTING;
            builder.executor.execute(() -> listener.onStatus(status));
        }

        private void fail(IOException e) {
            if (done) {
                return;
            }
            done = true;
            builder.executor.execute(() -> builder.callback.onFailed(this, response, new HttpException(e.toString(), e)));
        }

        /** Runs a callback step on the request's executor, unless the request has ended. */
        private void post(Step step) {
            builder.executor.execute(() -> {
                if (canceled) {
                    return;
                }
                try {
                    step.run();
                } catch (Exception e) {
                    fail(new IOException(e));
                }
            });
        }

        @Override
        public String getHttpMethod() {
            throw new UnsupportedOperationException();
        }

        @Override
        public HeaderBlock getHeaders() {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean isCacheDisabled() {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean isDirectExecutorAllowed() {
            throw new UnsupportedOperationException();
        }

        @Override
        public int getPriority() {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean hasTrafficStatsTag() {
            throw new UnsupportedOperationException();
        }

        @Override
        public int getTrafficStatsTag() {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean hasTrafficStatsUid() {
            throw new UnsupportedOperationException();
        }

        @Override
        public int getTrafficStatsUid() {
            throw new UnsupportedOperationException();
        }
    }

    private interface Step {
        void run() throws Exception;
    }

    private static final class Response extends UrlResponseInfo {
        private final String url;
        private final int code;
        private final String text;
        private final Headers headers;

        Response(String url, int code, String text, Map<String, List<String>> fields) {
            this.url = url;
            this.code = code;
            this.text = text;
            this.headers = new Headers(fields);
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public int getHttpStatusCode() {
            return code;
        }

        @Override
        public String getHttpStatusText() {
            return text;
        }

        @Override
        public HeaderBlock getHeaders() {
            return headers;
        }

        @Override
        public List<String> getUrlChain() {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean wasCached() {
            throw new UnsupportedOperationException();
        }

        @Override
        public String getNegotiatedProtocol() {
            throw new UnsupportedOperationException();
        }

        @Override
        public long getReceivedByteCount() {
            throw new UnsupportedOperationException();
        }
    }

    /** The response's headers; names are looked up whatever their case, as HTTP has it. */
    private static final class Headers extends HeaderBlock {
        private final Map<String, List<String>> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        private final List<Map.Entry<String, String>> list = new ArrayList<>();

        Headers(Map<String, List<String>> fields) {
            for (Map.Entry<String, List<String>> field : fields.entrySet()) {
                if (field.getKey() != null) {
                    map.put(field.getKey(), field.getValue());
                    for (String value : field.getValue()) {
                        list.add(new AbstractMap.SimpleImmutableEntry<>(field.getKey(), value));
                    }
                }
            }
        }

        @Override
        public List<Map.Entry<String, String>> getAsList() {
            return list;
        }

        @Override
        public Map<String, List<String>> getAsMap() {
            return map;
        }
    }
}
