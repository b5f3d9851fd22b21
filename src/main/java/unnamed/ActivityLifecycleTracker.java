package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the started activities of the process, so a screen can tell on resume whether the app has
 * just come back from the background (every activity had been stopped before this one started).
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    private static boolean returnedFromBackground;
    private int startedCount;
    private boolean wentToBackground;

    /**
     * True from the start that brought the app back until the next pause.
     */
    public static boolean isReturnedFromBackground() {
        return returnedFromBackground;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedCount == 0 && wentToBackground) {
            returnedFromBackground = true;
        }
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        returnedFromBackground = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        if (startedCount == 0) {
            wentToBackground = !activity.isChangingConfigurations();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
