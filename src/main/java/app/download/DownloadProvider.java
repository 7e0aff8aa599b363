/*
 * Builds the app's Media3 download and playback pieces as lazily created, process-wide singletons:
 * a DownloadManager with its DownloadTracker, a SimpleCache in app storage, the database that
 * indexes both, an HTTP data source factory, and a cache-reading factory for playback. Every
 * getter is static synchronized on the class, so concurrent first calls create only one instance
 * of each, and nested getter calls re-enter the same lock. getDownloadManager starts the chain,
 * creating the database, directory, cache and HTTP factory on demand; later callers reuse them.
 */
package app.download;

import android.content.Context;
import android.net.http.HttpEngine;
import android.os.Build;

import androidx.annotation.OptIn;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.database.DatabaseProvider;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpEngineDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;

import java.io.File;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.Executors;

@OptIn(markerClass = UnstableApi.class)
public final class DownloadProvider {

    private static final String DOWNLOAD_CONTENT_DIRECTORY = "downloads";

    public static boolean useExtensionRenderers() {
        return false;
    }

    public static RenderersFactory createRenderersFactory(Context context, boolean preferExtensionDecoders) {
        // Because useExtensionRenderers returns false, the mode is EXTENSION_RENDERER_MODE_OFF;
        // preferExtensionDecoders only chooses between PREFER and ON when it returns true.
        @DefaultRenderersFactory.ExtensionRendererMode
        int extensionRendererMode = useExtensionRenderers()
                ? (preferExtensionDecoders ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
                : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF;
        return new DefaultRenderersFactory(context.getApplicationContext())
                .setExtensionRendererMode(extensionRendererMode);
    }

    /**
     * These are created once on first request and shared for the life of the process, and they are
     * only touched inside the class-locked static methods.
     */
    private static DownloadManager downloadManager;
    private static DownloadTracker downloadTracker;
    private static File downloadDirectory;
    private static DataSource.Factory dataSourceFactory;
    private static DataSource.Factory httpDataSourceFactory;
    private static DownloadNotificationHelper notificationHelper;
    private static DatabaseProvider databaseProvider;
    private static Cache downloadCache;

    /**
     * The null check on downloadManager makes repeat calls cheap, and the tracker is created in
     * the same block, so both exist together. Downloads run on a pool of six threads and fetch
     * through the HTTP factory, not the cache-reading one.
     */
    private static synchronized void initDownloads(Context context) {
        if (downloadManager == null) {
            downloadManager =
                    new DownloadManager(
                            context,
                            DownloadProvider.getDatabaseProvider(context),
                            getDownloadCache(context),
                            getHttpDataSourceFactory(context),
                            Executors.newFixedThreadPool(/* nThreads= */ 6));
            downloadTracker = new DownloadTracker(context, getHttpDataSourceFactory(context), downloadManager);
        }
    }

    // Static getters

    public static synchronized DownloadManager getDownloadManager(Context context) {
        DownloadProvider.initDownloads(context);
        return downloadManager;
    }

    public static synchronized DownloadNotificationHelper getNotificationHelper(Context context) {
        if (notificationHelper == null) {
            // The helper is created once with the notification channel id "download_channel" and
            // reused.
            notificationHelper = new DownloadNotificationHelper(context, "download_channel");
        }
        return notificationHelper;
    }

    private static synchronized DatabaseProvider getDatabaseProvider(Context context) {
        if (databaseProvider == null) {
            databaseProvider = new StandaloneDatabaseProvider(context);
        }
        return databaseProvider;
    }

    private static synchronized Cache getDownloadCache(Context context) {
        if (downloadCache == null) {
            File downloadContentDirectory = new File(getDownloadDirectory(context), DOWNLOAD_CONTENT_DIRECTORY);
            // NoOpCacheEvictor never evicts, so cached content is kept whatever its size. Only one
            // SimpleCache may use a folder at a time, which the lazy singleton guarantees within
            // this class.
            downloadCache = new SimpleCache(downloadContentDirectory, new NoOpCacheEvictor(), getDatabaseProvider(context));
        }
        return downloadCache;
    }

    private static synchronized File getDownloadDirectory(Context context) {
        if (downloadDirectory == null) {
            // External app-specific storage can be unavailable, and then getExternalFilesDir
            // returns null; internal files storage is used instead.
            downloadDirectory = context.getExternalFilesDir(null);
            if (downloadDirectory == null) {
                downloadDirectory = context.getFilesDir();
            }
        }
        return downloadDirectory;
    }

    public static synchronized DataSource.Factory getDataSourceFactory(Context context) {
        if (dataSourceFactory == null) {
            Context applicationContext = context.getApplicationContext();
            // DefaultDataSource sends http(s) URIs to the HTTP factory and serves local schemes
            // such as file, asset and content itself; the result is then read through the download
            // cache.
            DataSource.Factory upstreamFactory = new DefaultDataSource.Factory(applicationContext,
                            DownloadProvider.getHttpDataSourceFactory(applicationContext));
            dataSourceFactory = createCacheDataSourceFactory(upstreamFactory, DownloadProvider.getDownloadCache(applicationContext));
        }
        return dataSourceFactory;
    }

    @OptIn(markerClass = UnstableApi.class)
    public static synchronized DataSource.Factory getHttpDataSourceFactory(Context context) {
        if (httpDataSourceFactory != null) {
            return httpDataSourceFactory;
        }

        Context applicationContext = context.getApplicationContext();
        String userAgent = "Mozilla/5.0 (Windows NT 6.1; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/51.0.2704.106 Safari/537.36";

        // HttpEngine is a platform class from API 34, so newer devices use it, with its request
        // callbacks on one dedicated thread. Older devices use DefaultHttpDataSource with a cookie
        // manager. Both send the same fixed user agent.
        if (Build.VERSION.SDK_INT >= 34) {
            SdkCompat.ensureSupported();
            HttpEngine httpEngine = HttpEngineFactory.newBuilder(applicationContext)
                    .setUserAgent(userAgent)
                    .build();
            httpDataSourceFactory = new HttpEngineDataSource.Factory(httpEngine, Executors.newSingleThreadExecutor());
        } else {
            CookieManager cookieManager = new CookieManager();
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
            // Installed as the JVM-wide default, so every HttpURLConnection in the process,
            // including those behind DefaultHttpDataSource, keeps cookies only from the server it
            // contacted.
            CookieHandler.setDefault(cookieManager);
            httpDataSourceFactory = new DefaultHttpDataSource.Factory()
                            .setUserAgent(userAgent);
        }

        return httpDataSourceFactory;
    }

    private static CacheDataSource.Factory createCacheDataSourceFactory(DataSource.Factory upstreamFactory, Cache cache) {
        // A null write sink makes the cache read-only for playback: content that is already
        // downloaded comes from it, and anything else streams from upstream without being stored.
        // FLAG_IGNORE_CACHE_ON_ERROR sends reads upstream when the cache fails.
        return new CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(upstreamFactory)
                .setCacheWriteDataSinkFactory(null)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
    }
}
