package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts a screen's delayed work to the main thread.
 */
public class ActivityHelper extends Handler {

    public ActivityHelper() {
        super(Looper.getMainLooper());
    }
}
