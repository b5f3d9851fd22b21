/*
 * Walks a logged-in user through the password change screen against the test server. It checks
 * that a too-short password and a mismatched confirmation are both refused before any request
 * changes the server's record. It then checks that a valid change updates the server and logs the
 * user out, and that logging in with the new password restores the same user.
 */
package com.ixterio.sgj.mine;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.mine.mvp.ui.activity.AccountSafeActivity;
import com.ixterio.sgj.mine.mvp.ui.activity.ChangePwdActivity;
import com.ixterio.sgj.mine.mvp.ui.activity.LoginOldActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.AccountEndpoints;
import server.FinanceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Changing the password from account and security: two fields of at least 6 characters
 * that must match (a short one and a mismatch refused), then a new login with the last account.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    @Test
    public void changesPasswordThenLogsInAgain() throws Exception {
        FinanceServer server = TestApp.useServer();
        // The returned record is the server's own, so its password field shows whether a change
        // reached the server.
        AccountEndpoints.User frank = AccountEndpoints.addUser(server, "13800000071", "secret1");
        Mine.loggedIn(server, frank);
        Mine.launchToMeTab();
        // The account and security screen is opened by its route path rather than through the Me
        // tab's menu.
        ARouter.getInstance().build("/mine/account/safe").navigation();
        AccountSafeActivity safe = Drive.open(AccountSafeActivity.class);
        Mine.click(safe, R.id.ll_login_pwd);
        ChangePwdActivity change = Drive.open(ChangePwdActivity.class);

        // "abc12" has five characters and is refused; "abc123" has six and passes the length rule.
        Mine.type(change, R.id.pwd_edit, "abc12");
        Mine.type(change, R.id.pwd_edit_confirm, "abc12");
        Mine.click(change, R.id.btn_submit);
        Mine.toast("请输入大于6位数密码");
        Mine.type(change, R.id.pwd_edit, "abc123");
        Mine.type(change, R.id.pwd_edit_confirm, "abc124");
        Mine.click(change, R.id.btn_submit);
        Mine.toast("密码不一致");
        // Neither refusal sent anything to the server, so the old password is still in place.
        assertEquals("secret1", frank.password);

        Mine.type(change, R.id.pwd_edit_confirm, "abc123");
        Mine.click(change, R.id.btn_submit);
        // The change is asynchronous; the test waits for the server record before looking for the
        // dialog.
        Drive.until(() -> "abc123".equals(frank.password));
        // the dialog asking to log in again
        Drive.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();

        // Confirming the dialog logs the user out locally before the login screen opens.
        assertFalse(UserApp.getInstance().getUser(false).isLogin());
        LoginOldActivity login = Drive.open(LoginOldActivity.class);
        // The last account's phone is shown masked, keeping the first three and last four digits.
        assertEquals("138****0071", Mine.text(login, R.id.phone_tv));
        Mine.type(login, R.id.pwd_edit, "abc123");
        Mine.click(login, R.id.btn_submit);
        // The login screen closes itself on success, and the session's sid then matches the server
        // user's id.
        Drive.until(login::isFinishing);
        assertEquals(frank.id, UserApp.getInstance().getUser(false).getSid());
    }
}
