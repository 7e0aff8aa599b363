/*
 * Static hook that DownloadProvider calls before building its HttpEngine.
 */
package app.download;

public final class SdkCompat {
    public static void ensureSupported() {
    }
}
