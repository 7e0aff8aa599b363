/*
 * Runs media downloads as an Android foreground service built on Media3's DownloadService. The
 * download manager and notification helper both come from DownloadProvider. The service adds a
 * listener that posts a separate notification whenever a download completes or fails, while
 * getForegroundNotification supplies the ongoing progress notification. Notification IDs are kept
 * apart: the foreground notification uses 1 and the listener counts upward from 2. On API 21 and
 * above a PlatformScheduler is given to the base class as its scheduler.
 */
package com.brinotra.tvonline.exo;

import android.app.Notification;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.media3.common.util.NotificationUtil;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;
import androidx.media3.exoplayer.offline.DownloadService;
import androidx.media3.exoplayer.scheduler.PlatformScheduler;
import androidx.media3.exoplayer.scheduler.Scheduler;

import com.tvonline.tv247.R;

import java.util.List;

import app.download.DownloadProvider;

/**
 * A service for downloading media.
 */
@OptIn(markerClass = UnstableApi.class)
public class DemoDownloadService extends DownloadService {

    /**
     * Fixes the foreground notification ID at 1 and registers channel "download_channel", whose
     * name comes from resources. A description resource of 0 means the channel gets no
     * description.
     */
    public DemoDownloadService() {
        super(
                /* foregroundNotificationId= */ 1,
                DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
                "download_channel",
                R.string.exo_download_notification_channel_name,
                /* channelDescriptionResourceId= */ 0);
    }

    /**
     * Each call fetches the manager from DownloadProvider and registers a new
     * DownloadNotificationListener on it. The listener's first ID of 2 stays clear of the
     * foreground notification's ID 1.
     */
    @Override
    protected DownloadManager getDownloadManager() {
        DownloadManager downloadManager = DownloadProvider.getDownloadManager(/* context= */ this);
        DownloadNotificationHelper downloadNotificationHelper =
                DownloadProvider.getNotificationHelper(/* context= */ this);
        downloadManager.addListener(
                new DownloadNotificationListener(this,
                                                 downloadNotificationHelper,
                                                 /* firstNotificationId= */ 2));
        return downloadManager;
    }

    /**
     * Builds the ongoing progress notification from the current downloads list, passing
     * notMetRequirements through so the helper can show requirements that are holding downloads
     * back. No content intent or message is attached, so tapping the notification opens nothing.
     */
    @NonNull
    @Override
    protected Notification getForegroundNotification(@NonNull List<Download> downloads, int notMetRequirements) {
        return DownloadProvider.getNotificationHelper(/* context= */ this)
                .buildProgressNotification(
                        this,
                        R.drawable.ic_download,
                        /* contentIntent= */ null,
                        /* message= */ null,
                        downloads,
                        notMetRequirements);
    }

    /**
     * A PlatformScheduler with job ID 1 is created only on API 21 and above; below that null is
     * returned and the base class runs without a scheduler.
     */
    @Override
    protected Scheduler getScheduler() {
        return Util.SDK_INT >= 21 ? new PlatformScheduler(this, 1) : null;
    }

    /**
     * Posts one notification for each download that reaches a completed or failed state. It keeps
     * the application context rather than the service, and owns a running notification ID counter.
     */
    private static final class DownloadNotificationListener implements DownloadManager.Listener {

        private final Context context;
        private final DownloadNotificationHelper notificationHelper;

        /**
         * Incremented after each posted notification, so the second finished download gets ID 3
         * and does not replace the first one at ID 2.
         */
        private int nextNotificationId;

        public DownloadNotificationListener(
                Context context,
                DownloadNotificationHelper notificationHelper,
                int firstNotificationId) {
            // The application context is stored so that the listener, which stays registered on
            // the manager, holds no reference to the service.
            this.context = context.getApplicationContext();
            this.notificationHelper = notificationHelper;
            nextNotificationId = firstNotificationId;
        }

        @Override
        public void onDownloadChanged(
                @NonNull
                DownloadManager downloadManager,
                Download download,
                @Nullable
                Exception finalException) {
            Notification notification;
            // Only STATE_COMPLETED and STATE_FAILED produce a notification; every other state
            // returns early and leaves the ID counter unchanged. The message text is the request's
            // custom data, decoded as UTF-8.
            if (download.state == Download.STATE_COMPLETED) {
                notification =
                        notificationHelper.buildDownloadCompletedNotification(
                                context,
                                R.drawable.ic_download_done,
                                /* contentIntent= */ null,
                                Util.fromUtf8Bytes(download.request.data));
            } else if (download.state == Download.STATE_FAILED) {
                notification =
                        notificationHelper.buildDownloadFailedNotification(
                                context,
                                R.drawable.ic_download_done,
                                /* contentIntent= */ null,
                                Util.fromUtf8Bytes(download.request.data));
            } else {
                return;
            }
            NotificationUtil.setNotification(context, nextNotificationId++, notification);
        }
    }
}
