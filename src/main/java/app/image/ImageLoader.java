/*
 * Each load names the image by a string plus an ImageListener, is made on the main thread and
 * returns a non-null ImageLoadTask; bitmap loads and byte loads each come with and without a
 * circle-crop size.
 */
package app.image;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

/**
 * Loads images and image bytes and reports them to an {@link ImageListener}.
 */
public interface ImageLoader {

    @MainThread
    @NonNull
    ImageLoadTask loadImage(@NonNull String image,
                            @NonNull ImageListener listener,
                            int circleCropSize);

    @MainThread
    @NonNull
    ImageLoadTask loadImage(@NonNull String image,
                            @NonNull ImageListener listener);

    /**
     * Returns a boxed Boolean, and unlike the load methods it carries no non-null annotation.
     */
    Boolean hasSvgSupport();

    @MainThread
    @NonNull
    ImageLoadTask loadImageBytes(@NonNull String image,
                                 @NonNull ImageListener listener,
                                 int circleCropSize);

    @MainThread
    @NonNull
    ImageLoadTask loadImageBytes(@NonNull String image,
                                 @NonNull ImageListener listener);
}
