package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;

/**
 * A share image held as a bitmap, which the system may reclaim.
 */
public interface BitmapShareImage extends ShareImage {

    SoftReference<Bitmap> getBitmapReference();
}
