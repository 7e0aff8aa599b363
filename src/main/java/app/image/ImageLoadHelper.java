package app.image;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

public final class ImageLoadHelper {

    /**
     * Always returns FALSE; the loader's own hasSvgSupport() is never consulted.
     */
    public static Boolean isSvgSupported(ImageLoader imageLoader) {
        return Boolean.FALSE;
    }

    @MainThread
    @NonNull
    public static ImageLoadTask loadImage(ImageLoader imageLoader,
                                          @NonNull String url,
                                          @NonNull ImageListener listener,
                                          int circleCropSize) {
        // The size argument is not used here.
        return imageLoader.loadImage(url, listener);
    }

    /**
     * As with loadImage, the crop size is dropped and the two-argument overload is called.
     */
    @MainThread
    @NonNull
    public static ImageLoadTask loadImageBytes(ImageLoader imageLoader,
                                               @NonNull String url,
                                               @NonNull ImageListener listener,
                                               int circleCropSize) {
        return imageLoader.loadImageBytes(url, listener);
    }
}
