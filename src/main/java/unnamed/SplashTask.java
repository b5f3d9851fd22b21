package unnamed;

import com.zenlanix.myfinance.widget.activity.SplashScreenActivity;

/**
 * Ends the splash screen: opens the main screen and closes the splash.
 */
public class SplashTask implements Runnable {

    private final SplashScreenActivity activity;

    public SplashTask(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.initToolbar();
        }
    }
}
