package app.image;

/**
 * The request behind an {@link ImageResult}; results compare it by identity.
 */
public final class ImageRequest {
}
