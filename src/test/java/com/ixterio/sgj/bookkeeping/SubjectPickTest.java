/*
 * Taps the steward tab's add button and waits for the kinds list to show all seven account kinds.
 * It then taps the cash kind's row and opens the add-cash screen it starts; reaching that screen
 * is the check.
 */
package com.ixterio.sgj.bookkeeping;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkAddCashAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkSecondLevelSubjectListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkMainFragmentV1Fragment;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The steward tab's add button lists every kind of account; picking one opens its add screen. */
@RunWith(RobolectricTestRunner.class)
public class SubjectPickTest {

    @Test
    public void addButtonListsAccountKindsAndOpensTheChosenForm() throws Exception {
        MainActivity main = Bk.launchToStewardTab("13800000005");
        Drive.fragment(main, BkMainFragmentV1Fragment.class).getView().findViewById(R.id.iv_add).performClick();

        AppCompatActivity kinds = Drive.open(BkSecondLevelSubjectListActivity.class);
        View list = kinds.findViewById(R.id.recycler_view);
        Bk.until(() -> Bk.allRows(list).containsAll(Arrays.asList("现金", "银行卡", "理财", "证券", "不动产", "贷款", "信用卡")));

        // The row is found by the cash kind's description text, which the same row shows alongside
        // its kind name.
        Bk.row(list, "钱包里的钱").performClick();
        Drive.open(BkAddCashAccountActivity.class);
    }
}
