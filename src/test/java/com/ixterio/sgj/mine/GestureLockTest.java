/*
 * Draws patterns on the lock view with real touch events to check the gesture lock through its
 * screens: creating it, the app lock on launch, counting wrong tries, changing it and the
 * forgotten-gesture path. Each test logs in its own user on the test server, and the expected
 * stored value is computed here from the cells and compared with the bytes saved on that user's
 * local record. Some tests store a pattern directly through GesturePwdHelper and then launch the
 * app so the lock screen appears. The router is reset before each test and the main looper drained
 * after it.
 */
package com.ixterio.sgj.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;
import com.ixterio.sgj.libbese.view.lockpattern.LockPatternView;
import com.ixterio.sgj.mine.manager.GesturePwdHelper;
import com.ixterio.sgj.mine.mvp.model.UserModel;
import com.ixterio.sgj.mine.mvp.ui.activity.AccountSafeActivity;
import com.ixterio.sgj.mine.mvp.ui.activity.CreateGestureActivity;
import com.ixterio.sgj.mine.mvp.ui.activity.GestureManagerActivity;
import com.ixterio.sgj.mine.mvp.ui.activity.GestureVerificationActivity;
import com.ixterio.sgj.mine.mvp.ui.activity.LoginOldActivity;
import com.ixterio.sgj.mine.mvp.ui.activity.SettingActivity;
import com.ixterio.sgj.mine.mvp.ui.fragment.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.security.MessageDigest;

import server.AccountEndpoints;
import server.FinanceServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gesture lock: creating it, managing it, and verifying it (app lock and before a change). */
@RunWith(RobolectricTestRunner.class)
public class GestureLockTest {

    /** Cells are numbered 0-8, row by row; the app stores the SHA-1 of their 1-based numbers. */
    private static final int[] PATTERN = {0, 3, 6, 7};
    /**
     * A four-cell pattern long enough to be accepted but different from PATTERN, used for every
     * wrong or mismatched draw.
     */
    private static final int[] OTHER = {0, 1, 2, 5};

    @Before
    public void setUp() {
        // Each test starts from a fresh router state, as the gesture screens are reached through
        // routes.
        Screen.restartRouter();
    }

    /** Lets the screens' posted work run (ButterKnife re-enables clicks by a post after each click). */
    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void gestureIsCreatedFromAccountSafetyOnceDrawnTwiceAlike() throws Exception {
        // Each test uses its own phone, since the user records outlive a test.
        loggedIn("13800000022");
        MainActivity main = Mine.launchToMeTab();
        Drive.fragment(main, MineFragment.class).getView().findViewById(R.id.setting_ll).performClick();
        Mine.click(Drive.open(SettingActivity.class), R.id.safe_ll);
        Mine.click(Drive.open(AccountSafeActivity.class), R.id.ll_finger_pwd);
        GestureManagerActivity manager = Drive.open(GestureManagerActivity.class);
        // Turning the switch on with no gesture stored opens the create screen; Drive.show returns
        // its controller so its intent can be handed back later.
        Mine.click(manager, R.id.gesture_switch_view);
        ActivityController<CreateGestureActivity> controller = Drive.show(CreateGestureActivity.class);
        CreateGestureActivity create = controller.get();

        // Three cells are too few, so the message is the short-pattern error and nothing is kept
        // as a first draw.
        draw(create, 0, 1, 2);
        assertEquals(create.getString(R.string.minemodule_create_gesture_less_error), Mine.text(create, R.id.message_tv));
        // The first valid draw is taken and the screen asks for it again.
        draw(create, PATTERN);
        assertEquals(create.getString(R.string.minemodule_create_gesture_correct), Mine.text(create, R.id.message_tv));
        // A different second draw is refused, and nothing is stored yet.
        draw(create, OTHER);
        assertEquals(create.getString(R.string.minemodule_create_gesture_confirm_error), Mine.text(create, R.id.message_tv));
        assertFalse(GesturePwdHelper.getInstance().isGestureEnabled());
        // A matching second draw stores the pattern and finishes the screen with RESULT_OK.
        draw(create, PATTERN);

        assertTrue(create.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        // The stored value is the SHA-1 of the bytes 1, 4, 7 and 8, the 1-based numbers of
        // PATTERN's cells.
        assertArrayEquals(hash(PATTERN), storedPattern());
        // The create screen's result is handed to the manager by hand, and the manager is expected
        // to set RESULT_OK as its own result.
        shadowOf(manager).receiveResult(controller.getIntent(), Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(manager).getResultCode());
    }

    @Test
    public void appLockRefusesAWrongGestureAndOpensOnTheRightOne() throws Exception {
        loggedIn("13800000023");
        // The pattern is saved directly, so the test starts at the lock screen rather than the
        // create flow.
        GesturePwdHelper.getInstance().savePattern(hash(PATTERN));
        // With a gesture stored, launching the app opens the verification screen.
        Drive.launch(new Intent(Intent.ACTION_MAIN));
        GestureVerificationActivity lock = Drive.open(GestureVerificationActivity.class);
        // The secondary link's text shows which entry opened the screen: the app lock offers
        // another way to verify, while the change flow offers a forgotten-gesture link.
        assertEquals(lock.getString(R.string.minemodule_change_veritfy), Mine.text(lock, R.id.other_type_tv));

        draw(lock, OTHER);
        // The first wrong draw leaves 4 tries, the number filled into the error string.
        assertEquals(lock.getString(R.string.minemodule_gesture_error, 4), Mine.text(lock, R.id.message_tv));
        assertFalse(lock.isFinishing());
        draw(lock, PATTERN);
        assertTrue(lock.isFinishing());
        assertArrayEquals(hash(PATTERN), storedPattern());
    }

    @Test
    public void shortPatternsCostNoTryAndTheFifthWrongOneClearsTheGestureAndLeadsToLogin() throws Exception {
        loggedIn("13800000024");
        GesturePwdHelper.getInstance().savePattern(hash(PATTERN));
        Drive.launch(new Intent(Intent.ACTION_MAIN));
        GestureVerificationActivity lock = Drive.open(GestureVerificationActivity.class);

        // A short draw shows the short-pattern error and costs no try: four wrong draws after it
        // leave 1 try, as five tries minus four.
        draw(lock, 0, 1, 2);
        assertEquals(lock.getString(R.string.minemodule_create_gesture_less_error), Mine.text(lock, R.id.message_tv));
        for (int i = 0; i < 4; i++) draw(lock, OTHER);
        assertEquals(lock.getString(R.string.minemodule_gesture_error, 1), Mine.text(lock, R.id.message_tv));
        assertArrayEquals(hash(PATTERN), storedPattern());
        // The fifth wrong draw clears the stored pattern and shows a dialog that leads to login.
        draw(lock, OTHER);

        assertNull(storedPattern());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's confirm opens login marked as coming from the gesture, with the user's
        // phone prefilled.
        dialog.findViewById(R.id.tv_ok).performClick();
        Intent login = Drive.show(LoginOldActivity.class).getIntent();
        assertTrue(login.getBooleanExtra("fromGesture", false));
        assertEquals("13800000024", login.getStringExtra("account"));
    }

    @Test
    public void changingTheGestureAsksForTheOldOneFirst() throws Exception {
        loggedIn("13800000025");
        GesturePwdHelper.getInstance().savePattern(hash(PATTERN));
        MainActivity main = Mine.launchToMeTab();
        // Opening the Me tab with a gesture stored shows the lock first, so the right pattern is
        // drawn to get past it.
        draw(Drive.open(GestureVerificationActivity.class), PATTERN);
        Drive.fragment(main, MineFragment.class).getView().findViewById(R.id.setting_ll).performClick();
        Mine.click(Drive.open(SettingActivity.class), R.id.safe_ll);
        Mine.click(Drive.open(AccountSafeActivity.class), R.id.ll_finger_pwd);
        GestureManagerActivity manager = Drive.open(GestureManagerActivity.class);
        // Changing the gesture opens verification of the old one before the create screen.
        Mine.click(manager, R.id.update_gesture_ll);
        GestureVerificationActivity verify = Drive.open(GestureVerificationActivity.class);
        assertEquals(verify.getString(R.string.minemodule_forget_gesture_password), Mine.text(verify, R.id.other_type_tv));

        // A wrong old pattern keeps the verification screen open.
        draw(verify, OTHER);
        assertFalse(verify.isFinishing());
        draw(verify, PATTERN);
        assertTrue(verify.isFinishing());
        // The right old pattern closes verification and opens the create screen.
        Drive.open(CreateGestureActivity.class);

        // Turning the switch off clears the stored pattern.
        Mine.click(manager, R.id.gesture_switch_view);
        assertNull(storedPattern());
    }

    @Test
    public void forgottenGestureLeadsToLogin() throws Exception {
        loggedIn("13800000026");
        GesturePwdHelper.getInstance().savePattern(hash(PATTERN));
        Drive.launch(new Intent(Intent.ACTION_MAIN));
        GestureVerificationActivity lock = Drive.open(GestureVerificationActivity.class);
        // On the app lock, the secondary link leads to login marked as coming from the gesture.
        Mine.click(lock, R.id.other_type_tv);
        assertTrue(Drive.show(LoginOldActivity.class).getIntent().getBooleanExtra("fromGesture", false));
    }

    /** A user logged in on this device; each test has its own phone (the user database outlives a test). */
    private static void loggedIn(String phone) throws Exception {
        FinanceServer server = TestApp.useServer();
        Mine.loggedIn(server, AccountEndpoints.addUser(server, phone, "secret1"));
    }

    private static byte[] storedPattern() {
        // Reads the bytes from the saved record of the current account; null once the gesture is
        // cleared.
        return UserModel.loadUser(UserModel.getCurrentUserAccount(TestApp.app()), TestApp.app()).getGesturePassword();
    }

    /**
     * Example: cells {0, 3, 6, 7} become the bytes {1, 4, 7, 8}, whose 20-byte SHA-1 is what the
     * app stores.
     */
    private static byte[] hash(int... cells) throws Exception {
        byte[] numbers = new byte[cells.length];
        for (int i = 0; i < cells.length; i++) numbers[i] = (byte) (cells[i] + 1);
        return MessageDigest.getInstance("SHA-1").digest(numbers);
    }

    /** Draws the cells on the screen's pattern view with one finger, as a user does. */
    static void draw(Activity activity, int... cells) {
        // The view must be laid out first; with a width of 0 every touch would land at the origin.
        Screen.layOut(activity);
        LockPatternView view = activity.findViewById(R.id.lock_pattern_view);
        // One cell is a third of the width, and the same size is used for both axes, so the view
        // is taken to be square.
        float cell = view.getWidth() / 3f;
        long start = SystemClock.uptimeMillis();
        float x = 0, y = 0;
        for (int i = 0; i < cells.length; i++) {
            // Each touch hits a cell's centre; cell 7 is column 1, row 2, so it is touched at
            // (1.5, 2.5) cell sizes.
            x = (cells[i] % 3 + 0.5f) * cell;
            y = (cells[i] / 3 + 0.5f) * cell;
            // The first cell starts the gesture with ACTION_DOWN and the rest follow as
            // ACTION_MOVE, all sharing one down time with event times 1 ms apart.
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // ACTION_UP at the last point ends the pattern, and idling the looper then runs the work
        // it posts before the caller checks the screen.
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + cells.length, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }
}
