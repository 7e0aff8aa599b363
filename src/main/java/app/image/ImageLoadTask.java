package app.image;

/**
 * A load started by an {@link ImageLoader}; the loader decides what it holds.
 */
public interface ImageLoadTask {
}
