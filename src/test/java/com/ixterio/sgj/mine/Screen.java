package com.ixterio.sgj.mine;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.Drive;

import static org.robolectric.Shadows.shadowOf;

/** Test support for the me tab's other screens: a device's first layout pass (Robolectric leaves views unmeasured). */
final class Screen {

    private Screen() {
    }

    /**
     * ARouter keeps the Application of the first test of a class; in debug mode it is dropped and
     * the delayed init starts it again on this test's Application, before the main screen needs it.
     */
    static void restartRouter() {
        try {
            ARouter.getInstance().destroy();
        } catch (RuntimeException notStartedYet) {
            // first test of the class: nothing to drop
        }
        TestApp.delayedInit();
    }

    /** Lays the screen out at phone size. */
    static void layOut(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    /** The next screen the app started, as its Intent (for screens of other areas, which are not built here). */
    static Intent next() throws Exception {
        final Application app = TestApp.app();
        Drive.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** The class name of the next screen the app started. */
    static String nextScreen() throws Exception {
        return next().getComponent().getClassName();
    }
}
