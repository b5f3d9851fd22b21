package com.ixterio.sgj.bookkeeping;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.AllAssetFragment;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkMainFragmentV1Fragment;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.InvestAssetFragment;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;
import com.ixterio.sgj.libbese.http.retofit.GlobalToken;
import com.ixterio.sgj.libbese.http.retofit.entities.TokenBean;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.mine.mvp.model.UserModel;
import com.ixterio.sgj.mine.mvp.model.entities.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.AccountEndpoints;
import server.CoreEndpoints;
import server.FinanceServer;

/**
 * Test support for the steward tab's tools, analysis, backup and linked platforms: a user signed in
 * with a token the stand-in server issued, the launched app on its steward tab, taps on views by text.
 */
final class Steward {

    private Steward() {
    }

    /**
     * A user the server knows (level "B1", above the 1000 that linking platforms needs), signed in on
     * the device as a finished login leaves it.
     */
    static AccountEndpoints.User signIn(FinanceServer server, String phone) {
        if (UserApp.getApplication() == null) {
            UserApp.getInstance().onCreate(TestApp.app());
        }
        AccountEndpoints.User account = AccountEndpoints.addUser(server, phone, "pass1234");
        account.degree = "B1";
        account.lid = "uid" + phone;
        Map<String, Object> pair = CoreEndpoints.issue(server, account.id);
        TokenBean token = new TokenBean();
        token.setToken((String) pair.get("token"));
        token.setRefreshToken((String) pair.get("refreshToken"));
        GlobalToken.getInstance(TestApp.app()).setToken(token);
        User user = new User();
        user.setSid(account.id);
        user.setLid(account.lid);
        user.setPhone(phone);
        user.setLoginAccount(phone);
        user.setDegree(account.degree);
        user.setAccessToken(token.getToken());
        UserModel.saveUser(user, TestApp.app());
        UserModel.setCurrentUserAccount(TestApp.app(), phone);
        UserModel.setLastUserAccount(TestApp.app(), phone);
        UserApp.getInstance().getUser(true);
        return account;
    }

    /** The launcher as a user taps it, up to the steward tab's all-assets page. */
    static MainActivity launch() throws Exception {
        MainActivity main = Drive.launch(new Intent(Intent.ACTION_MAIN)).get();
        main.findViewById(R.id.ll_bar_steward).performClick();
        Drive.until(() -> Drive.fragment(main, AllAssetFragment.class) != null
                && Drive.fragment(main, AllAssetFragment.class).getView() != null);
        return main;
    }

    /** The steward tab's second page, the investment assets, with its list shown. */
    static InvestAssetFragment investTab(MainActivity main) throws Exception {
        View tabs = Drive.fragment(main, BkMainFragmentV1Fragment.class).getView().findViewById(R.id.tab_main);
        click(tabs, main.getString(R.string.bookkeeping_invest_asset));
        Drive.until(() -> Drive.fragment(main, InvestAssetFragment.class) != null
                && Drive.fragment(main, InvestAssetFragment.class).getView() != null);
        return Drive.fragment(main, InvestAssetFragment.class);
    }

    /**
     * Taps the view with this id in a list until it opens a screen: the list rebinds its rows while
     * its data loads, and a tap on a row that is being replaced goes nowhere.
     */
    static void tapUntilOpened(View list, int id) throws Exception {
        Drive.until(() -> {
            View view = list.findViewById(id);
            if (view != null) view.performClick();
            return org.robolectric.Shadows.shadowOf(TestApp.app()).peekNextStartedActivity() != null;
        });
    }

    /** Scrolls the list to the row showing this text and taps it. */
    static void clickRow(android.support.v7.widget.RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            View row = withText(list, text);
            if (row != null) {
                while (row.getParent() != list) row = (View) row.getParent();
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row shows '" + text + "'");
    }

    /** Taps the shown view with this text under root. */
    static void click(View root, String text) {
        View view = withText(root, text);
        if (view == null) throw new AssertionError("no view shows '" + text + "' in " + Bk.texts(root));
        view.performClick();
    }

    static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view with this id in the list's row that shows this text, scrolling the list to it. */
    static View inRow(android.support.v7.widget.RecyclerView list, String text, int id) {
        return row(list, text).findViewById(id);
    }

    /** The list's row that shows this text, scrolling the list to it. */
    static View row(android.support.v7.widget.RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            for (int c = 0; c < list.getChildCount(); c++) {
                if (Bk.texts(list.getChildAt(c)).contains(text)) return list.getChildAt(c);
            }
        }
        throw new AssertionError("no row shows '" + text + "'");
    }

    /** The texts of all the list's rows, scrolling through it. */
    static List<String> rows(android.support.v7.widget.RecyclerView list) {
        java.util.LinkedHashSet<String> out = new java.util.LinkedHashSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            out.addAll(Bk.texts(list));
        }
        return new ArrayList<>(out);
    }

    /** Types into an input board under root as a user does: key by key on the app's number keyboard. */
    static void type(Activity activity, View root, int id, String keys) throws Exception {
        Forms.keyIn(activity, ((com.ixterio.sgj.bookkeeping.mvp.ui.widget.FinanceInputBoard) root.findViewById(id)).getEdit(), keys);
    }

    static void type(Activity activity, int id, String keys) throws Exception {
        type(activity, activity.getWindow().getDecorView(), id, keys);
    }

    static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
