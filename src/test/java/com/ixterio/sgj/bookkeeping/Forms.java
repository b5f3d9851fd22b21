package com.ixterio.sgj.bookkeeping;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkAddOrganizationListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkSecondLevelSubjectListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.ChooseBkTypeActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.AllAssetFragment;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkMainFragmentV1Fragment;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.simple.eventbus.EventBus;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Test support for the steward tab's add and edit forms: the way in from the launcher, typing, pickers, saving. */
final class Forms {

    private Forms() {
    }

    /** The launcher as a user taps it, signed in, with the steward tab's page ready. */
    static MainActivity launch(String phone) throws Exception {
        return Bk.launchToStewardTab(phone);
    }

    /** The steward tab's "+", then the kind of account with this title on the list it opens. */
    static BkSecondLevelSubjectListActivity addKind(MainActivity main, String title) throws Exception {
        Drive.fragment(main, BkMainFragmentV1Fragment.class).getView().findViewById(R.id.iv_add).performClick();
        BkSecondLevelSubjectListActivity kinds = open(BkSecondLevelSubjectListActivity.class);
        RecyclerView list = kinds.findViewById(R.id.recycler_view);
        Drive.until(() -> row(list, title) != null);
        row(list, title).performClick();
        return kinds;
    }

    /** Accounts were written behind the app's back (through the DAO): the steward tab reloads as after a save. */
    static void reload() {
        EventBus.getDefault().post(new BookkeepingEvent(8, "1"));
    }

    /**
     * Waits until the steward tab's all-assets list shows the account named {@code shown} and not the one
     * named {@code gone} (may be null), tapping "展开/收起" as needed: the list reloads collapsed.
     */
    static RecyclerView untilListed(MainActivity main, String shown, String gone) throws Exception {
        RecyclerView list = Drive.fragment(main, AllAssetFragment.class).getView().findViewById(R.id.recycler);
        Drive.until(() -> list.findViewById(R.id.expand_and_pick_up) != null);
        int[] polls = {0};
        Drive.until(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (row(list, shown) != null) return gone == null || row(list, gone) == null;
            if (polls[0]++ % 10 == 0) list.findViewById(R.id.expand_and_pick_up).performClick();
            return false;
        });
        return list;
    }

    /** On the steward tab's all-assets list, taps the account showing this name. */
    static void tapAccount(MainActivity main, String name) throws Exception {
        row(untilListed(main, name, null), name).performClick();
    }

    /** Touches the amount field and types the digits on the app's number keyboard that opens. */
    static void keyIn(Activity activity, int id, String digits) throws Exception {
        keyIn(activity, (TextView) activity.findViewById(id), digits);
    }

    /** Touches the field, deletes what it shows and types the digits, key by key on the app's number keyboard. */
    static void keyIn(Activity activity, TextView field, String digits) throws Exception {
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        View root = activity.getWindow().getDecorView();
        Drive.until(() -> find(root, TextView.class, "完成") != null);
        View keyboard = (View) find(root, TextView.class, "完成").getParent();
        for (int i = field.length(); i > 0; i--) {
            find(keyboard, TextView.class, "⌫").performClick();
        }
        for (char c : digits.toCharArray()) {
            find(keyboard, TextView.class, String.valueOf(c)).performClick();
        }
        find(keyboard, TextView.class, "完成").performClick();
    }

    static Intent lastIntent;

    /** The screen the app started next (skipping ones started before it), built and shown. */
    static <T extends Activity> T open(Class<T> type) throws Exception {
        Application app = TestApp.app();
        Drive.until(() -> {
            Intent next;
            while ((next = shadowOf(app).peekNextStartedActivity()) != null) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) return true;
                shadowOf(app).getNextStartedActivity();
            }
            return false;
        });
        lastIntent = shadowOf(app).getNextStartedActivity();
        return Drive.start(type, lastIntent).get();
    }

    /** The row of a list showing this text on screen. */
    static View row(View list, String text) {
        ViewGroup g = (ViewGroup) list;
        for (int i = 0; i < g.getChildCount(); i++) {
            View row = g.getChildAt(i);
            // a row the list folds to no height keeps the texts of the account it showed before
            if (row.getHeight() > 0 && Bk.texts(row).contains(text)) return row;
        }
        return null;
    }

    /** Taps the view, or the nearest enclosing view that reacts to taps. */
    static void tap(View v) {
        View target = v;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
        target.performClick();
    }

    static void type(Activity activity, int id, String text) {
        View v = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), v);
        ((TextView) v).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The toolbar's OK (save) item. */
    static void ok(Activity activity) {
        shadowOf(activity).clickMenuItem(R.id.menu_ok);
    }

    /** Taps the view, then turns the picker it shows to the entry with this label and confirms. */
    static NumberPicker pick(Activity activity, int tapId, String label) throws Exception {
        activity.findViewById(tapId).performClick();
        // some forms open their picker 100 ms after the tap
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        View root = activity.getWindow().getDecorView();
        Drive.until(() -> find(root, NumberPicker.class, null) != null);
        NumberPicker wheel = find(root, NumberPicker.class, null);
        String[] labels = wheel.getDisplayedValues();
        int index = -1;
        for (int i = 0; labels != null && i < labels.length; i++) if (labels[i].equals(label)) index = i;
        if (index < 0) fail("no " + label + " on the picker");
        wheel.setValue(index);
        find(root, Button.class, "确定").performClick();
        return wheel;
    }

    @SuppressWarnings("unchecked")
    static <V extends View> V find(View v, Class<V> type, String text) {
        if (type.isInstance(v) && v.isShown()
                && (text == null || text.equals(((TextView) v).getText().toString()))) return (V) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the form's organization field, picks the bank on the list it opens and hands the choice back. */
    static void organization(Activity form, String bank) throws Exception {
        form.findViewById(R.id.tv_organization).performClick();
        BkAddOrganizationListActivity list = open(BkAddOrganizationListActivity.class);
        Intent request = lastIntent;
        RecyclerView rows = list.findViewById(R.id.rlv_organization_list);
        Drive.until(() -> row(rows, bank) != null);
        row(rows, bank).findViewById(R.id.rly_content).performClick();
        ok(list);
        ShadowActivity shadow = shadowOf(list);
        Drive.until(list::isFinishing);
        shadowOf(form).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
        Drive.until(() -> bank.equals(text(form, R.id.tv_organization)));
    }

    /**
     * Opens the manual add row of the platform chooser that "+" leads to for 理财/证券 when signed in.
     * The chooser is started through ARouter without a context, on the application ARouter was set up
     * with: the first test's of a JVM, so a test class holds one test that comes this way.
     */
    static void addManually(MainActivity main, String kind) throws Exception {
        addKind(main, kind);
        ChooseBkTypeActivity choose = open(ChooseBkTypeActivity.class);
        RecyclerView list = choose.findViewById(R.id.list);
        Drive.until(() -> find(list, TextView.class, "手动添加") != null);
        tap(find(list, TextView.class, "手动添加"));
    }


    /** An account written through the app's DAO, with its bank (or lender) and card number. */
    static Account account(String subject, String name, double amount, String agencyName, String agencyAccount) {
        Account account = new Account();
        account.setSubject(subject);
        account.setName(name);
        account.setAmount(amount);
        account.setAgencyName(agencyName);
        account.setAgencyAccount(agencyAccount);
        account.setCreatedTime(new Date());
        account.setModifiedTime(new Date());
        account.setId(Bk.db().getAccountDao().insert(account));
        return account;
    }

    /** The edit screen's delete, confirmed on the dialog it asks with. */
    static void delete(Activity edit) {
        edit.findViewById(R.id.tv_delete).performClick();
        Dialog tips = ShadowDialog.getLatestDialog();
        tips.findViewById(R.id.confirm).performClick();
    }
}
