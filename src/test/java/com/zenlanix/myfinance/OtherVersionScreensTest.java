/*
 * Exercises the screens under com.zenlanix.myfinance.widget with Robolectric. It covers the splash
 * delay, the main tabs and their web pages, the settings row that guards gesture setup with the
 * login password, pattern setup, and the lock shown on return from the background. Time is
 * advanced with ShadowLooper rather than waited for. Started activities are read from the shadows,
 * and the next screen is built from those intents. The private helpers at the end click, read
 * text, read a WebView's last URL and draw lock patterns with synthetic touch events on a 3x3
 * grid.
 */
package com.zenlanix.myfinance;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.mine.Mine;
import com.zenlanix.myfinance.widget.activity.MainActivity;
import com.zenlanix.myfinance.widget.activity.SplashScreenActivity;
import com.zenlanix.myfinance.widget.activity.WebActivity;
import com.zenlanix.myfinance.widget.activity.setting.AppSettingActivity;
import com.zenlanix.myfinance.widget.activity.setting.SecurityActivity;
import com.zenlanix.myfinance.widget.activity.setting.SettingLockPatternActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import server.AccountEndpoints;
import server.FinanceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens of the other version (com.zenlanix.myfinance.widget), each opened the way its own
 * code opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionScreensTest {

    /**
     * Base of the page URLs the tabs and the more page load; for example, the first tab loads
     * PAGES + "index.html".
     */
    private static final String PAGES = "https://finance.example/res/";

    @Test
    public void splashOpensTheMainScreenAfterTwoSeconds() {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Idling one second at a time brackets the delay: nothing has started after 1 s, and the
        // main screen has started after 2 s.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainTabsShowTheirPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs pending main-thread work so the first tab has loaded before its WebView's URL is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals(PAGES + "index.html", lastUrl(main.recommendFragment.getView()));

        click(main, R.id.market_tab);
        assertEquals("市场", text(main, R.id.custom_toolbar_title));
        assertEquals(PAGES + "market.html", lastUrl(main.marketFragment.getView()));
        // The previous tab's fragment is hidden once another tab is chosen.
        assertTrue(main.recommendFragment.isHidden());

        click(main, R.id.assets_tab);
        assertEquals("资产", text(main, R.id.custom_toolbar_title));
        assertEquals(PAGES + "assets.html", lastUrl(main.assetsFragment.getView()));

        click(main, R.id.more_tab);
        assertEquals("发现", text(main, R.id.custom_toolbar_title));
        assertEquals(PAGES + "article/article-list.html", lastUrl(main.moreFragment.getView()));
        assertTrue(main.marketFragment.isHidden() && main.assetsFragment.isHidden());
    }

    @Test
    public void firstTabLeftButtonOpensTheMorePage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On the first tab the toolbar's left container starts a WebActivity, which is then built
        // from that intent so its title and URL can be checked.
        click(main, R.id.custom_toolbar_back_container);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());

        WebActivity web = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        assertEquals("我的", text(web, R.id.custom_toolbar_title));
        assertEquals(PAGES + "more.html", lastUrl(web.webView));
    }

    @Test
    public void gestureRowChecksTheLoginPasswordThenOpensPatternSetup() throws Exception {
        FinanceServer server = TestApp.useServer();
        TestApp.delayedInit();
        // The account is registered on the fake server with password secret88 and logged in before
        // settings opens, so the dialog has an account to check against.
        Mine.loggedIn(server, AccountEndpoints.addUser(server, "13800138000", "secret88"));

        AppSettingActivity settings = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.settings_app_gesture_change).getVisibility());
        click(settings, R.id.settings_app_gesture);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText password = (EditText) dialog.findViewById(R.id.et_loginPW);
        // secret89 differs from secret88 in its last character; the wrong password must keep the
        // dialog open and show the error toast.
        password.setText("secret89");
        dialog.findViewById(R.id.btn_confirm).performClick();
        Drive.until(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());

        password.setText("secret88");
        dialog.findViewById(R.id.btn_confirm).performClick();
        // The correct password is checked later, so the test waits until a start-for-result is
        // queued, using peek so the next line can still take it.
        Drive.until(() -> shadowOf(settings).peekNextStartedActivityForResult() != null);
        assertEquals(SettingLockPatternActivity.class.getName(),
                shadowOf(settings).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void patternSetupSavesAPatternDrawnTwice() {
        SettingLockPatternActivity setup = Robolectric.buildActivity(SettingLockPatternActivity.class).setup().get();
        // Three cells are fewer than the four the tip asks for, so this first drawing is rejected.
        draw(setup, R.id.lockPattern, 1, 2, 3);
        assertEquals("至少连接4个点，请重新绘制", text(setup, R.id.tips));
        draw(setup, R.id.lockPattern, 1, 2, 3, 6);
        assertEquals("请再次绘制手势密码", text(setup, R.id.tips));
        // The second drawing must match the first cell for cell; 1-2-3-5 differs from 1-2-3-6 in
        // its last cell.
        draw(setup, R.id.lockPattern, 1, 2, 3, 5);
        assertEquals("与上次绘制不一致，请重新绘制", text(setup, R.id.tips));
        draw(setup, R.id.lockPattern, 1, 2, 3, 6);
        // A matching second drawing ends setup with RESULT_OK and finishes the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(setup).getResultCode());
        assertTrue(setup.isFinishing());
    }

    @Test
    public void returnFromBackgroundWithAPatternOpensTheLockWhichThePatternOpens() {
        ActivityController<SettingLockPatternActivity> setup = Robolectric.buildActivity(SettingLockPatternActivity.class).setup();
        // Drawing 7-5-3-6 twice completes setup as in the test above; the setup screen is then
        // destroyed, and the lock screen below accepts this pattern.
        draw(setup.get(), R.id.lockPattern, 7, 5, 3, 6);
        draw(setup.get(), R.id.lockPattern, 7, 5, 3, 6);
        setup.pause().stop().destroy();

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Clears whatever the main screen started during its own setup, so the next started
        // activity is the one caused by coming back.
        shadowOf(main.get()).clearNextStartedActivities();
        // Pausing, stopping and then restarting the main screen is how the test takes it to the
        // background and back.
        main.pause().stop();
        main.restart().start().resume();
        Intent lock = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SecurityActivity.class.getName(), lock.getComponent().getClassName());

        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class, lock).setup().get();
        draw(security, R.id.lock_pattern, 1, 2, 3, 6);
        // A wrong pattern keeps the lock open and counts down the tries left, 4 after the first
        // miss.
        assertEquals("密码错误，还可以再输入4次", text(security, R.id.tips));
        // The pattern drawn during setup opens the lock, which finishes it.
        draw(security, R.id.lock_pattern, 7, 5, 3, 6);
        assertTrue(security.isFinishing());
    }


    /** Draws a pattern through the cells numbered 1 to 9, left to right and top to bottom. */
    private static void draw(Activity activity, int viewId, int... cells) {
        // Runs pending layout work first so the view has a measured width before cell sizes are
        // taken from it.
        ShadowLooper.idleMainLooper();
        View view = activity.findViewById(viewId);
        // The view is treated as square: one third of its width serves as both the width and the
        // height of a cell.
        float cell = view.getWidth() / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // Cells are numbered from 1. Cell 6 gives column (6-1)%3 = 2 and row (6-1)/3 = 1, so
            // in a 300-pixel view the touch lands at (250, 150), the centre of that cell.
            float x = cell * ((cells[i] - 1) % 3) + cell / 2;
            float y = cell * ((cells[i] - 1) / 3) + cell / 2;
            // The first cell is a press and every later one a move, so the whole pattern is one
            // gesture; event times step by 1 ms from t.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, x, y, 0));
            // The gesture ends with an up event at the last cell's centre, 1 ms after its move.
            if (i == cells.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + i + 1, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        // Idles again so that any work the pattern view posted (tips, results, finishing) has run
        // before the caller checks.
        ShadowLooper.idleMainLooper();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Clicks can post work to the main looper, so it is drained before the caller reads the
        // outcome.
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String lastUrl(View webView) {
        // The cast throws unless the view is a WebView, so a fragment's root view can be passed
        // only when that root is the WebView itself.
        return shadowOf((android.webkit.WebView) webView).getLastLoadedUrl();
    }
}
