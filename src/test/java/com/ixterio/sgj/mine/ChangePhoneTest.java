/*
 * Replaces a logged-in user's phone through the profile screens against the test server. The flow
 * runs a code check on the bound phone, a new number that must not belong to another user, and a
 * code sent to that new number. A wrong code and a taken number are each tried first and must be
 * refused. At the end the new number must appear on the server record, in the stored current
 * account and in the in-memory user.
 */
package com.ixterio.sgj.mine;

import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.mine.mvp.model.UserModel;
import com.ixterio.sgj.mine.mvp.ui.activity.BindNewPhoneActivity;
import com.ixterio.sgj.mine.mvp.ui.activity.BindNewPhoneSendSmsActivity;
import com.ixterio.sgj.mine.mvp.ui.activity.ModifyPhoneActivity;
import com.ixterio.sgj.mine.mvp.ui.activity.UserInfoActivity;
import com.ixterio.sgj.mine.mvp.ui.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AccountEndpoints;
import server.FinanceServer;

import static org.junit.Assert.assertEquals;

/**
 * Changing the phone from the profile: a code to the bound phone (a wrong one refused),
 * then a new phone (a taken one refused) and the code sent to it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {

    @Test
    public void replacesThePhone() throws Exception {
        FinanceServer server = TestApp.useServer();
        // A second user holds this number, so the later attempt to bind it has a taken number to
        // be refused.
        AccountEndpoints.addUser(server, "13800000092", "secret9");
        AccountEndpoints.User hank = AccountEndpoints.addUser(server, "13800000091", "secret1");
        Mine.loggedIn(server, hank);
        MainActivity main = Mine.launchToMeTab();
        Drive.fragment(main, MineFragment.class).getView().findViewById(R.id.person_info_rl).performClick();
        UserInfoActivity profile = Drive.open(UserInfoActivity.class);
        Mine.click(profile, R.id.ll_phone);
        ModifyPhoneActivity modify = Drive.open(ModifyPhoneActivity.class);
        // The code to the bound phone is sent when the screen opens, so the test waits until the
        // server has recorded it under the "bound" purpose.
        Drive.until(() -> AccountEndpoints.smsCode(server, "bound", "13800000091") != null);
        String oldCode = AccountEndpoints.smsCode(server, "bound", "13800000091");
        // Mine.wrong gives a code other than the real one, for the refusal check.
        Mine.type(modify, R.id.code_edit, Mine.wrong(oldCode));
        Mine.click(modify, R.id.btn_submit);
        Mine.toast("验证码错误");
        Mine.type(modify, R.id.code_edit, oldCode);
        Mine.click(modify, R.id.btn_submit);

        BindNewPhoneActivity newPhone = Drive.open(BindNewPhoneActivity.class);
        Mine.type(newPhone, R.id.et_phone, "13800000092");
        Mine.click(newPhone, R.id.btn_submit);
        Mine.toast("该手机号已注册");
        Mine.type(newPhone, R.id.et_phone, "13800000093");
        Mine.click(newPhone, R.id.btn_submit);
        BindNewPhoneSendSmsActivity sms = Drive.open(BindNewPhoneSendSmsActivity.class);
        // The code for the new number is stored under the "bind" purpose, apart from the first
        // code.
        Mine.type(sms, R.id.code_edit, AccountEndpoints.smsCode(server, "bind", "13800000093"));
        Mine.click(sms, R.id.btn_submit);

        // Returning to the profile screen marks the end of the flow before the checks.
        Drive.open(UserInfoActivity.class);
        // All three stores must agree: the server record, the saved current account and the
        // session's user.
        assertEquals("13800000093", hank.phone);
        assertEquals("13800000093", UserModel.getCurrentUserAccount(TestApp.app()));
        assertEquals("13800000093", UserApp.getInstance().getUser(false).getPhone());
    }
}
