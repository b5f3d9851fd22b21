package com.ixterio.sgj.home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.mvp.ui.LaunchActivity;
import com.ixterio.sgj.home.mvp.ui.MainActivity;
import com.ixterio.sgj.home.mvp.ui.WelcomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Test support for the start flow: the app's work runs on background threads and posts to the main looper. */
public final class Drive {

    private static final List<ActivityController<?>> started = new ArrayList<>();

    private Drive() {
    }

    /** Runs the main looper, letting background threads work, until the condition holds (fails after 30 s). */
    public static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(20);
        }
    }

    /** Lets the app work (main looper and background threads) for the given time. */
    public static void idle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** The next activity the app started, built and shown. */
    public static <T extends Activity> T open(Class<T> type) throws Exception {
        return show(type).get();
    }

    /** The next activity the app started, built and shown, with its controller. */
    public static <T extends Activity> ActivityController<T> show(Class<T> type) throws Exception {
        final Application app = TestApp.app();
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** The activity built and shown as the system starts it, kept for {@link #close}. */
    public static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller;
    }

    /**
     * Ends the screens the test started, newest first. A screen left open keeps its window: a layout that
     * its background work asks for after the test runs while Robolectric sets up the next test, before that
     * test has an application, and the steward header's MediaPlayer then fails to resolve its AttributionSource.
     */
    public static void close() {
        for (int i = started.size() - 1; i >= 0; i--) started.get(i).close();
        started.clear();
    }

    /** The launcher as a user taps it: launch screen, main screen, splash on top until the app is initialised. */
    public static ActivityController<MainActivity> launch(Intent launchIntent) throws Exception {
        start(LaunchActivity.class, launchIntent);
        ActivityController<MainActivity> main = show(MainActivity.class);
        final WelcomeActivity welcome = open(WelcomeActivity.class);
        until(welcome::isFinishing);
        return main;
    }

    /** The activity's fragment of this type, searching child fragments too; null if none. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return (T) find(activity.getSupportFragmentManager(), type);
    }

    private static Fragment find(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return f;
            Fragment inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }
}
