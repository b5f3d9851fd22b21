/*
 * Logs in a phone that is already registered on the fake server, through the two-step login
 * screen. The screen first takes the phone and then shows a password row. A wrong password gives a
 * toast and keeps the screen open with no login. The right password, typed into the same field,
 * finishes the screen and stores the server's user id.
 */
package com.ixterio.sgj.mine;

import android.view.View;

import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.mine.mvp.ui.activity.LoginNewActivity;
import com.ixterio.sgj.mine.mvp.ui.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AccountEndpoints;
import server.FinanceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A registered phone logs in by password on the login screen; a wrong password is refused. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    @Test
    public void knownPhoneLogsInByPasswordAfterWrongOneIsRefused() throws Exception {
        FinanceServer server = TestApp.useServer();
        AccountEndpoints.addUser(server, "13800000002", "secret2");
        MainActivity main = Mine.launchToMeTab();
        Drive.fragment(main, MineFragment.class).getView().findViewById(R.id.person_info_rl).performClick();
        LoginNewActivity login = Drive.open(LoginNewActivity.class);

        // Submitting only a registered phone should make the screen reveal the password row rather
        // than the SMS-code row used for new phones.
        Mine.type(login, R.id.phone_edit, "13800000002");
        Mine.click(login, R.id.btn_submit);
        Drive.until(() -> login.findViewById(R.id.pwd_rl).getVisibility() == View.VISIBLE);
        // "secret9" differs from the "secret2" the account was created with, so the server refuses
        // it.
        Mine.type(login, R.id.pwd_edit, "secret9");
        Mine.click(login, R.id.btn_submit);
        Mine.toast("账号或密码错误");
        // Both checks matter: the screen must stay open for the retry, and no user may be marked
        // as logged in.
        assertTrue(!login.isFinishing() && !UserApp.getInstance().getUser(false).isLogin());

        // The password field is overwritten in place; the phone step is not repeated.
        Mine.type(login, R.id.pwd_edit, "secret2");
        Mine.click(login, R.id.btn_submit);
        Drive.until(login::isFinishing);
        assertEquals(AccountEndpoints.findUser(server, "13800000002").id, UserApp.getInstance().getUser(false).getSid());
    }
}
