/*
 * Static helpers that pick the ImageLoader overload by crop size: a positive size goes to the
 * three-argument call, and zero or a negative size goes to the two-argument one. For example, 48
 * is cropped and 0 is not.
 */
package app.image;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

public final class ImageLoadHelper {

    /**
     * Returns Boolean.FALSE for any loader passed in.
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
        // A positive size asks for the circle crop.
        return circleCropSize > 0 ? imageLoader.loadImage(url, listener, circleCropSize) : imageLoader.loadImage(url, listener);
    }

    /**
     * As with loadImage, a positive crop size goes to the three-argument overload.
     */
    @MainThread
    @NonNull
    public static ImageLoadTask loadImageBytes(ImageLoader imageLoader,
                                               @NonNull String url,
                                               @NonNull ImageListener listener,
                                               int circleCropSize) {
        return circleCropSize > 0 ? imageLoader.loadImageBytes(url, listener, circleCropSize) : imageLoader.loadImageBytes(url, listener);
    }
}
