/*
 * Logs a registered but logged-out phone in with an SMS code instead of its password. It checks
 * the phone field's input filter, switches from the password step to the code step, and fills in
 * the code the test server recorded. Success is seen as the login screen closing and the session
 * reporting a login.
 */
package com.ixterio.sgj.mine;

import android.view.View;

import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.mine.mvp.ui.activity.LoginNewActivity;
import com.ixterio.sgj.mine.mvp.ui.fragment.MineFragment;
import com.ixterio.sgj.ui.view.VerifyCodeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AccountEndpoints;
import server.FinanceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A registered phone logs in with a code sent by SMS instead of the password. */
@RunWith(RobolectricTestRunner.class)
public class CodeLoginTest {

    @Test
    public void knownPhoneLogsInWithCodeSentBySms() throws Exception {
        FinanceServer server = TestApp.useServer();
        // The user exists on the server but is not logged in on the device.
        AccountEndpoints.addUser(server, "13800000003", "secret3");
        MainActivity main = Mine.launchToMeTab();
        Drive.fragment(main, MineFragment.class).getView().findViewById(R.id.person_info_rl).performClick();
        LoginNewActivity login = Drive.open(LoginNewActivity.class);

        // a space alone is no digit and leaves the field empty
        Mine.type(login, R.id.phone_edit, " ");
        // The field keeps digits only, so a lone space leaves it empty.
        assertEquals("", Mine.text(login, R.id.phone_edit));
        Mine.type(login, R.id.phone_edit, "13800000003");
        Mine.click(login, R.id.btn_submit);
        // A known phone leads to the password step first; the code login link is reached from
        // there.
        Drive.until(() -> login.findViewById(R.id.pwd_rl).getVisibility() == View.VISIBLE);
        Mine.click(login, R.id.tv_verification_code_login);
        Drive.until(() -> login.findViewById(R.id.get_code_rl).getVisibility() == View.VISIBLE);
        ((VerifyCodeView) login.findViewById(R.id.code_edit_register)).getEditText()
                .setText(AccountEndpoints.smsCode(server, "login", "13800000003"));
        // No submit click follows: filling the code field completes the login by itself, and the
        // screen closes.
        Drive.until(login::isFinishing);
        assertTrue(UserApp.getInstance().getUser(false).isLogin());
    }
}
