package unnamed;

/**
 * Keeps the gesture password (the pattern string) in the application settings.
 */
public class PatternStore {

    private static final String KEY_PATTERN = "gesture_pattern";

    /**
     * The stored pattern, or null when none is set.
     */
    public static String getPattern() {
        return AppSettings.prefs().getString(KEY_PATTERN, null);
    }

    public static void savePattern(String pattern) {
        if (!AppSettings.prefs().edit().putString(KEY_PATTERN, pattern).commit()) {
            throw new IllegalStateException("pattern not saved");
        }
    }

    public static void clearPattern() {
        AppSettings.prefs().edit().remove(KEY_PATTERN).apply();
    }
}
