package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Page statistics. The analytics service these went to is not part of this app, so the page
 * events are written to the log under the app key.
 */
public class StatisticsHelper {

    private static final String TAG = "StatisticsHelper";
    private static String appKey;
    private static String currentPage;

    public static void init(Context context, String key) {
        appKey = key;
    }

    public static void onStart(Activity activity) {
        currentPage = activity.getClass().getSimpleName();
        Log.d(TAG, appKey + " start " + currentPage);
    }

    public static void onStop(Activity activity) {
        Log.d(TAG, appKey + " stop " + activity.getClass().getSimpleName());
    }

    /**
     * Marks the start of the page of the activity started last.
     */
    public static void onPageStart() {
        Log.d(TAG, appKey + " page " + currentPage);
    }
}
