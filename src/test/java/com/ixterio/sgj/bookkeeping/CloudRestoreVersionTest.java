/*
 * Checks the two ways restore refuses to run, against an in-process FinanceServer whose backup
 * list the test edits directly. With the list empty, the restore button shows a notice and opens
 * no confirm dialog. After a backup marked database version 4 is added, confirming shows a notice
 * asking the user to update the app. The last assertion shows the refused restore left the local
 * account as it was.
 */
package com.ixterio.sgj.bookkeeping;

import com.ixterio.sgj.TestApp;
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

import server.AccountEndpoints;
import server.BookkeepingEndpoints;
import server.FinanceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Restore's refusals: no backup in the cloud, and a backup from a newer database version. */
@RunWith(RobolectricTestRunner.class)
public class CloudRestoreVersionTest {

    @Test
    public void restoreNeedsABackupAndRefusesANewerDatabaseVersion() throws Exception {
        FinanceServer server = TestApp.useServer();
        AccountEndpoints.User user = Steward.signIn(server, "13800000171");
        MainActivity main = Steward.launch();
        Bk.account("101", "钱包", 100);
        main.findViewById(R.id.ll_bar_me).performClick();
        Drive.until(() -> main.findViewById(R.id.setting_ll) != null && main.findViewById(R.id.setting_ll).isShown());
        main.findViewById(R.id.setting_ll).performClick();
        SettingActivity settings = Drive.open(SettingActivity.class);

        // nothing backed up yet: no confirmation, only the notice
        settings.findViewById(R.id.ll_recovery).performClick();
        BkRecoveryActivity recovery = Drive.open(BkRecoveryActivity.class);
        // Runs the looper before tapping, so the screen's load of the empty backup list has
        // settled when the button is pressed.
        Drive.idle(300);
        recovery.findViewById(R.id.btn_recovery).performClick();
        assertEquals("云端没有备份", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof TipsDialog);
        // Closing this screen means the next tap on settings opens a new one, which reads the
        // edited server list.
        recovery.finish();

        // a backup made by a later app version (database version 4)
        BookkeepingEndpoints.Backup newer = new BookkeepingEndpoints.Backup();
        newer.data = "SQLite format 3".getBytes("UTF-8");
        // Only this version field is refused. The payload is never applied, since the local
        // account is unchanged at the end.
        newer.dbVersion = "4";
        newer.createTimeFormat = "2026-01-02 03:04:05";
        BookkeepingEndpoints.backups(server, user).add(newer);
        // ButterKnife's clicks are debounced until the main looper runs again
        Drive.idle(300);
        settings.findViewById(R.id.ll_recovery).performClick();
        BkRecoveryActivity again = Drive.open(BkRecoveryActivity.class);
        // Seeing the added backup's time shows the new screen has loaded it before restore is
        // tried.
        Drive.until(() -> "2026-01-02 03:04:05".equals(Steward.text(again, R.id.tv_last_backup_time)));
        again.findViewById(R.id.btn_recovery).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Drive.until(() -> "暂不支持恢复高版本数据库，请更新随管家APP到最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("钱包", Bk.db().getAccountDao().getAccountsBySubject("101").get(0).getName());
    }
}
