/*
 * Checks that ImageLoadHelper passes each image or byte load to the ImageLoader the caller
 * supplies, choosing the overload by crop size, and returns the loader's own task. RecordingLoader
 * records each call as a string and always returns one shared task, so assertSame can prove that
 * the helper neither wraps nor replaces it.
 */
package app.image;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ImageLoadHelperTest {
    /** The loader a caller hands in: it records the loads it is asked for. */
    private static class RecordingLoader implements ImageLoader {
        /**
         * Entries read "image" or "bytes", then the URL, and the crop size only when the
         * three-argument overload was called.
         */
        final List<String> loads = new ArrayList<>();
        /**
         * One instance returned by every load, which is what the assertSame checks compare
         * against.
         */
        final ImageLoadTask task = new ImageLoadTask() {
        };

        @Override
        public ImageLoadTask loadImage(String image, ImageListener listener, int circleCropSize) {
            loads.add("image " + image + " " + circleCropSize);
            return task;
        }

        @Override
        public ImageLoadTask loadImage(String image, ImageListener listener) {
            loads.add("image " + image);
            return task;
        }

        @Override
        public Boolean hasSvgSupport() {
            return true;
        }

        @Override
        public ImageLoadTask loadImageBytes(String image, ImageListener listener, int circleCropSize) {
            loads.add("bytes " + image + " " + circleCropSize);
            return task;
        }

        @Override
        public ImageLoadTask loadImageBytes(String image, ImageListener listener) {
            loads.add("bytes " + image);
            return task;
        }
    }

    @Test
    public void handsTheLoadToTheCallersLoaderWithItsCropSize() {
        RecordingLoader loader = new RecordingLoader();
        ImageListener listener = new ImageListener();
        assertSame(loader.task, ImageLoadHelper.loadImage(loader, "http://h/a.png", listener, 48));
        assertSame(loader.task, ImageLoadHelper.loadImageBytes(loader, "http://h/b.png", listener, 48));
        // no crop without a size
        ImageLoadHelper.loadImage(loader, "http://h/c.png", listener, 0);
        // The order matters: the two sized loads come first, then the size-0 load, recorded with
        // no size.
        org.junit.Assert.assertEquals(List.of("image http://h/a.png 48", "bytes http://h/b.png 48", "image http://h/c.png"), loader.loads);
        assertFalse(ImageLoadHelper.isSvgSupported(loader));
    }
}
