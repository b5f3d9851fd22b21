/*
 * Static log helpers: buildMessage gives e.g. "[Net] ok" for tag Net and message ok.
 */
package unnamed;

import android.util.Log;

/**
 * Log lines of the share platforms.
 */
public class LogUtils {

    public static String buildMessage(String tag, String message) {
        return "[" + tag + "] " + message;
    }

    public static void logError(String tag, String message) {
        // A null message is logged as the text null.
        Log.e(tag, String.valueOf(message));
    }
}
