/*
 * Drives the app in Robolectric through a cloud backup and restore against an in-process
 * FinanceServer. It seeds two local accounts, backs up from the settings screen, adds a third
 * account, then restores. The server's backup list is checked by both halves: the backup step
 * waits for it to hold one entry, and the restore screen must show that entry's time before
 * restoring. The final query across three subjects shows the restore replaced the local database
 * rather than merging into it.
 */
package com.ixterio.sgj.bookkeeping;

import android.app.Dialog;

import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkBackupActivityActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkRecoveryActivity;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;
import com.ixterio.sgj.libbese.view.dialog.TipsDialog;
import com.ixterio.sgj.mine.mvp.ui.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.AccountEndpoints;
import server.BookkeepingEndpoints;
import server.FinanceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Backing the steward's database up to the cloud and restoring it, from the me tab's settings. */
@RunWith(RobolectricTestRunner.class)
public class CloudBackupTest {

    @Test
    public void backupThenRestoreBringsTheBackedUpAccountsBack() throws Exception {
        FinanceServer server = TestApp.useServer();
        AccountEndpoints.User user = Steward.signIn(server, "13800000161");
        MainActivity main = Steward.launch();
        Bk.account("101", "钱包", 100);
        Bk.account("102", "工资卡", 300);

        main.findViewById(R.id.ll_bar_me).performClick();
        // The settings entry may be null until the me tab's page is built and shown, so the click
        // waits for both.
        Drive.until(() -> main.findViewById(R.id.setting_ll) != null && main.findViewById(R.id.setting_ll).isShown());
        main.findViewById(R.id.setting_ll).performClick();
        SettingActivity settings = Drive.open(SettingActivity.class);
        settings.findViewById(R.id.ll_backup).performClick();
        BkBackupActivityActivity backup = Drive.open(BkBackupActivityActivity.class);
        backup.findViewById(R.id.btn_backup).performClick();
        // Backup runs asynchronously, so the test polls the server's list. Waiting for exactly one
        // entry also checks that one tap makes one backup.
        Drive.until(() -> BookkeepingEndpoints.backups(server, user).size() == 1);
        String time = BookkeepingEndpoints.backups(server, user).get(0).createTimeFormat;
        // Matching the server's own formatted time shows the screen re-read the backup it just
        // made.
        Drive.until(() -> time.equals(Steward.text(backup, R.id.tv_last_backup_time)));
        assertEquals("备份成功", ShadowToast.getTextOfLatestToast());
        assertEquals("3", BookkeepingEndpoints.backups(server, user).get(0).dbVersion);

        // after the backup the user adds a debt, then restores the backup
        Bk.account("909", "借款", 50);
        settings.findViewById(R.id.ll_recovery).performClick();
        BkRecoveryActivity recovery = Drive.open(BkRecoveryActivity.class);
        Drive.until(() -> time.equals(Steward.text(recovery, R.id.tv_last_backup_time)));
        recovery.findViewById(R.id.btn_recovery).performClick();
        // Restore asks first, and nothing is restored until the dialog's confirm button is
        // pressed.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof TipsDialog);
        tip.findViewById(R.id.confirm).performClick();
        Drive.until(() -> "恢复成功".equals(ShadowToast.getTextOfLatestToast()));

        // the restored database is the one backed up: the debt added since is gone
        assertEquals(Arrays.asList("钱包", "工资卡"), names("101", "102", "909"));
    }

    /**
     * Collects names subject by subject in the given order, so the expected list is ordered. A
     * subject with no rows adds nothing, which is how the missing debt shows up.
     */
    private static List<String> names(String... subjects) {
        List<String> names = new ArrayList<>();
        for (String subject : subjects) {
            for (Account account : Bk.db().getAccountDao().getAccountsBySubject(subject)) names.add(account.getName());
        }
        return names;
    }
}
