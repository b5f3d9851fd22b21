package com.ixterio.sgj.bookkeeping;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.bookkeeping.app.BookkeepingApp;
import com.ixterio.sgj.bookkeeping.dao.BookkeepingDatabase;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.home.Drive;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Test support for the steward tab: the launch signed in, accounts written through the app's DAOs, view lookups. */
final class Bk {

    private Bk() {
    }

    /** Like Drive.until, but also moves the clock on, so that counting animations reach their end. */
    static void until(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) org.junit.Assert.fail("timed out");
            Thread.sleep(20);
        }
    }

    /** The launcher as a user taps it, for a user who is logged in, up to the steward tab's all-assets page. */
    static com.ixterio.sgj.home.mvp.ui.MainActivity launchToStewardTab(String phone) throws Exception {
        Steward.signIn(TestApp.useServer(), phone);
        return Steward.launch();
    }

    /** The all-assets list of the steward tab. */
    static View allAssets(FragmentActivity main) {
        return Drive.fragment(main, com.ixterio.sgj.bookkeeping.mvp.ui.fragment.AllAssetFragment.class).getView().findViewById(R.id.recycler);
    }

    /** The current user's bookkeeping database. */
    static BookkeepingDatabase db() {
        return BookkeepingApp.getInstance().getDatabase();
    }

    static Account account(String subject, String name, double amount) {
        Account account = new Account();
        account.setSubject(subject);
        account.setName(name);
        account.setAmount(amount);
        account.setCreatedTime(new Date());
        account.setModifiedTime(new Date());
        account.setId(db().getAccountDao().insert(account));
        return account;
    }

    static com.ixterio.sgj.bookkeeping.entity.FixedProduct fixedProduct(long accountId, String name, double amount, double todayProfit) {
        com.ixterio.sgj.bookkeeping.entity.FixedProduct p = new com.ixterio.sgj.bookkeeping.entity.FixedProduct();
        p.setAccountId(accountId);
        p.setName(name);
        p.setAmount(amount);
        p.setTodayProfit(todayProfit);
        p.setCreatedTime(new Date());
        p.setModifiedTime(new Date());
        p.setId(db().getFixedProductDao().insert(p));
        return p;
    }

    /** The texts of a list's rows, laid out tall enough that every row is bound and shown. */
    static List<String> allRows(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return texts(list);
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The row of a list that shows this text. */
    static View row(View list, String text) {
        allRows(list);
        ViewGroup g = (ViewGroup) list;
        for (int i = 0; i < g.getChildCount(); i++) {
            View row = g.getChildAt(i);
            if (texts(row).contains(text)) return row;
        }
        throw new AssertionError("no row shows " + text + ": " + texts(list));
    }
}
