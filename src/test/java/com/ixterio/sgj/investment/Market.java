package com.ixterio.sgj.investment;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;
import com.ixterio.sgj.investment.mvp.ui.fragment.InvestmentFragment;
import com.ixterio.sgj.libbese.http.retofit.GlobalToken;
import com.ixterio.sgj.libbese.http.retofit.entities.TokenBean;

import org.robolectric.android.controller.ActivityController;

import java.util.Map;
import java.util.concurrent.Callable;

import server.CoreEndpoints;
import server.FinanceServer;

import static org.robolectric.Shadows.shadowOf;

/** Test support for the market tab's jobs. */
final class Market {

    private Market() {
    }

    /**
     * ARouter keeps the Application of the first test of a class; in debug mode it can be dropped
     * so the delayed init starts it again on this test's Application.
     */
    static void restartRouter() {
        try {
            ARouter.getInstance().destroy();
        } catch (RuntimeException notStartedYet) {
            // first test of the class: nothing to drop
        }
    }

    /** The launcher as a user taps it, then the market tab of the bottom bar. */
    static ActivityController<MainActivity> launchToMarketTab() throws Exception {
        ActivityController<MainActivity> main = Drive.launch(new Intent(Intent.ACTION_MAIN));
        main.get().findViewById(com.zenlanix.myfinance.R.id.ll_bar_home).performClick();
        Drive.until(() -> Drive.fragment(main.get(), InvestmentFragment.class) != null
                && Drive.fragment(main.get(), InvestmentFragment.class).getView() != null);
        return main;
    }

    /** What a finished login leaves for the app's requests: a token the server issued. */
    static void signIn(FinanceServer server) {
        Map<String, Object> pair = CoreEndpoints.issue(server, "investor");
        TokenBean token = new TokenBean();
        token.setToken((String) pair.get("token"));
        GlobalToken.getInstance(TestApp.app()).setToken(token);
    }

    /** The next screen the app started. */
    static Intent nextScreen() {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(TestApp.app()).getNextStartedActivity()) != null);
        return next[0];
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        until(() -> true);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void until(Callable<Boolean> condition) {
        try {
            Drive.until(condition);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
