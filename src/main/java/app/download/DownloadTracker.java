/*
 * Mirrors the DownloadManager's download index in memory as a map from request URI to Download and
 * notifies registered ChangeListeners when it changes. The constructor subscribes to the manager
 * and then fills the map from the persisted index. After that, each change or removal reported by
 * the manager updates the map and calls every listener.
 */
package app.download;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadCursor;
import androidx.media3.exoplayer.offline.DownloadIndex;
import androidx.media3.exoplayer.offline.DownloadManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

@OptIn(markerClass = UnstableApi.class)
public class DownloadTracker {

    /**
     * Listens for changes in the tracked downloads.
     */
    public interface ChangeListener {

        /**
         * Called when the tracked downloads changed.
         */
        void onDownloadsChanged();
    }

    private final Context context;
    private final DataSource.Factory dataSourceFactory;
    /**
     * Copy-on-write, so listeners can be added or removed while a notification loop is running;
     * adding the same listener twice keeps only one copy.
     */
    private final CopyOnWriteArraySet<ChangeListener> listeners;
    /**
     * Keyed by request URI: a download for a URI that is already present replaces the earlier
     * entry.
     */
    private final HashMap<Uri, Download> downloads;
    private final DownloadIndex downloadIndex;

    public DownloadTracker(
            Context context,
            DataSource.Factory dataSourceFactory,
            DownloadManager downloadManager) {
        this.context = context.getApplicationContext();
        this.dataSourceFactory = dataSourceFactory;
        listeners = new CopyOnWriteArraySet<>();
        downloads = new HashMap<>();
        downloadIndex = downloadManager.getDownloadIndex();
        downloadManager.addListener(new ManagerListener());
        loadDownloads();
    }

    private void loadDownloads() {
        // try-with-resources closes the cursor even on failure; if the query throws, entries read
        // before the error stay in the map.
        try (DownloadCursor loadedDownloads = downloadIndex.getDownloads()) {
            while (loadedDownloads.moveToNext()) {
                Download download = loadedDownloads.getDownload();
                downloads.put(download.request.uri, download);
            }
        } catch (IOException e) {
            Log.w("DownloadTracker", "Failed to query downloads", e);
        }
    }

    private class ManagerListener implements DownloadManager.Listener {
        @Override
        public void onDownloadChanged(
                @NonNull DownloadManager downloadManager,@NonNull Download download, @Nullable Exception finalException) {
            // put adds new downloads and also overwrites the entry for a known URI with its latest
            // state.
            downloads.put(download.request.uri, download);
            for (ChangeListener listener : listeners) {
                listener.onDownloadsChanged();
            }
        }

        @Override
        public void onDownloadRemoved(
                @NonNull DownloadManager downloadManager,@NonNull Download download) {
            downloads.remove(download.request.uri);
            for (ChangeListener listener : listeners) {
                listener.onDownloadsChanged();
            }
        }
    }
}
