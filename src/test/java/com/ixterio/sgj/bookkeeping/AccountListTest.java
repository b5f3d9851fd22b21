/*
 * Writes two accounts straight through Bk and checks the total on the steward tab's group row. It
 * then opens the cash list from that group and deletes one account with its row's delete action,
 * checking both the screen and the database.
 */
package com.ixterio.sgj.bookkeeping;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkCashListActivity;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;

import java.util.Arrays;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** A subject's account list (cash), reached by tapping its group on the steward tab; swipe-delete removes the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountListTest {

    @Test
    public void cashGroupOpensTheListWhoseDeleteRemovesTheAccount() throws Exception {
        MainActivity main = Bk.launchToStewardTab("13800000002");
        Account wallet = Bk.account("101", "钱包", 100);
        Bk.account("102", "工行卡", 300);
        EventBus.getDefault().post(new BookkeepingEvent(8, "1"));
        View assets = Bk.allAssets(main);
        // The group row must show the sum of the two seeded accounts: 100 + 300 = 400.00.
        Bk.until(() -> Bk.allRows(assets).containsAll(Arrays.asList("现金和银行卡", "400.00")));

        Bk.row(assets, "现金和银行卡").performClick();
        AppCompatActivity list = Drive.open(BkCashListActivity.class);
        View content = list.findViewById(R.id.fragment_container);
        Bk.until(() -> Bk.texts(content).containsAll(Arrays.asList("400.00", "钱包", "100.00", "工行卡", "300.00")));

        Bk.row(content.findViewById(R.id.recycler_view), "钱包").findViewById(R.id.action_delete).performClick();
        // After 钱包 is deleted only 工行卡's 300.00 is left. The list must lose the old 400.00 total
        // as well as the row, and the account id must be gone from the DAO.
        Bk.until(() -> !Bk.texts(content).contains("钱包") && Bk.texts(content).contains("300.00"));
        assertNull(Bk.db().getAccountDao().getAccountById(wallet.getId()));
        assertFalse(Bk.texts(content).contains("400.00"));
    }
}
