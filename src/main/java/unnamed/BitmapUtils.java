package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Bitmaps for shares: encoded to bytes, or loaded from a URL.
 */
public class BitmapUtils {

    /**
     * The bitmap as PNG bytes, or null when it has been reclaimed.
     */
    public static byte[] toByteArray(SoftReference<Bitmap> bitmapReference) {
        Bitmap bitmap = bitmapReference.get();
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Downloads and decodes the image; null when it cannot be decoded.
     */
    public static Bitmap loadFromUrl(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            InputStream in = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }
}
