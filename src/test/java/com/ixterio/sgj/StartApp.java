/*
 * Starts the app the way a launcher would and records the screen it ends on. useServer points the
 * app at FinanceServer. The loop builds each activity that the package manager or an earlier
 * screen asked for, runs the main looper, and picks up the next start request. The last started
 * activity that is not finishing counts as the screen reached. It is drawn to a PNG, and dump
 * lists it one line per visible view.
 */
package com.ixterio.sgj;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): the stand-in server, then the manifest's Application and launcher
 * activity under Robolectric, following each screen that starts the next; the screen reached is
 * written to target/start-screen.png and its view tree to target/start-screen.txt. Not a test:
 * surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestApp.useServer();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        StringBuilder out = new StringBuilder("Application: " + app.getClass().getName() + "\n");
        java.util.List<Activity> started = new java.util.ArrayList<>();
        // the splash waits on real-time timers: keep the main looper running for a few seconds
        for (int i = 0; i < 40; i++) {
            // An iteration with a pending intent builds that activity at once. One without a
            // pending intent sleeps 200 ms, so the waiting adds up to at most 40 × 200 ms = 8 s.
            if (intent != null && intent.getComponent() != null) {
                out.append("Started: ").append(intent.getComponent().getClassName()).append('\n');
                // The component must name an Activity subclass, otherwise asSubclass throws and
                // the run stops.
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                started.add(Robolectric.buildActivity(type, intent).setup().get());
            } else {
                Thread.sleep(200);
            }
            ShadowLooper.idleMainLooper();
            // Takes the next start request the shadow application recorded. It is null when there
            // is none, and the next iteration then sleeps.
            intent = shadowOf(app).getNextStartedActivity();
        }
        Activity screen = null;
        // Later activities replace earlier ones, so a splash that has finished after starting the
        // next screen is passed over.
        for (Activity activity : started) {
            if (!activity.isFinishing()) screen = activity;
        }
        new File("target").mkdirs();
        if (screen != null) {
            View root = screen.getWindow().getDecorView();
            out.append("Screen reached: ").append(screen.getClass().getName()).append('\n');
            dump(root, "", out);
            // A decor view that was never laid out reports width 0; the bitmap then uses 1080 by
            // 1920 pixels instead.
            int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream("target/start-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
        } else {
            // Written whenever screen stayed null, which includes the case where every started
            // activity is finishing.
            out.append("No launcher activity in the manifest.\n");
        }
        try (PrintWriter txt = new PrintWriter("target/start-screen.txt", "UTF-8")) {
            txt.print(out);
        }
        System.out.print(out);
    }

    private static void dump(View v, String indent, StringBuilder out) {
        // GONE and INVISIBLE views are skipped together with all their children.
        if (v.getVisibility() != View.VISIBLE) return;
        out.append(indent).append(v.getClass().getSimpleName());
        if (v.getId() > 0) {
            // An id with no resource entry throws on lookup. The name is then left out and the
            // view's line is still written.
            try {
                out.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Exception ignored) {
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(" \"").append(((TextView) v).getText()).append('"');
        }
        out.append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
