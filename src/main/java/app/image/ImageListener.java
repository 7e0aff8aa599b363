package app.image;

import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

/**
 * Every callback defaults to a no-op, so subclasses override only the events they handle.
 */
public class ImageListener {

    @UiThread
    public void onSvgLoaded(@NonNull PictureDrawable image){
        // Empty implementation, it is the responsability of the sub classes to override this method
    }

    @UiThread
    public void onImageLoaded(@NonNull  ImageResult result){
        // Empty implementation, it is the responsability of the sub classes to override this method
    }

    @UiThread
    public void onLoadStarted() {// Empty implementation, it is the responsability of the sub classes to override this method
    }
}
