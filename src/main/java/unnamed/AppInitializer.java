package unnamed;

import android.webkit.CookieManager;

/**
 * Process-wide set-up run once from the Application: the web pages keep the user's session in
 * cookies, so the web views must accept them.
 */
public class AppInitializer {

    private static final AppInitializer INSTANCE = new AppInitializer();

    private AppInitializer() {
    }

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    public void initialize() {
        CookieManager.getInstance().setAcceptCookie(true);
    }
}
