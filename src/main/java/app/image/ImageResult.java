/*
 * Immutable holder for a finished load as passed to ImageListener.onImageLoaded: a non-null bitmap
 * and request, plus an optional byte array and Uri.
 */
package app.image;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImageResult {
    @NonNull
    private final Bitmap bitmap;
    @Nullable
    private final byte[] bytes;
    @Nullable
    private final Uri uri;
    @NonNull
    private final ImageRequest request;

    public ImageResult(@NonNull Bitmap bitmap,
                       @Nullable Uri uri,
                       @NonNull ImageRequest request){
        // Delegates to the full constructor with bytes set to null.
        this(bitmap, null, uri,request);
    }

    public ImageResult(@NonNull Bitmap bitmap,
                       @Nullable byte[] bytes,
                       @Nullable Uri uri,
                       @NonNull ImageRequest request){
        this.bitmap = bitmap;
        this.uri = uri;
        this.bytes = bytes;
        this.request = request;
    }

    @NonNull
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Nullable
    public byte[] getBytes() {
        return bytes;
    }

    @Nullable
    public Uri getUri() {
        return uri;
    }

    @NonNull
    public ImageRequest getRequest() {
        return request;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ImageResult result = (ImageResult) o;

        // Equality uses only bitmap, request and uri; bytes take no part, so results that differ
        // only in their bytes are equal.
        if (!bitmap.equals(result.getBitmap())) return false;
        // The request is compared by reference, so two results built from equal but distinct
        // ImageRequest objects are not equal.
        if (request != result.getRequest()) return false;
        return uri != null ? uri.equals(result.getUri()) : result.getUri() == null;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields with the usual multiplier of 31, and a null uri adds 0.
        // Identical requests always hash alike, which keeps hashCode consistent with equals.
        int result = bitmap.hashCode();
        result = 31 * result + request.hashCode();
        result = 31 * result + (uri != null ? uri.hashCode() : 0);
        return result;
    }
}
