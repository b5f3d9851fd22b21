/*
 * Registers a new phone through the login screen reached from the me tab. The phone step refuses a
 * 10-digit number. The SMS step reads the code the server sent and first enters a changed copy,
 * which keeps the password row hidden. The password step refuses five characters and creates no
 * account. Success is checked four ways: on the server, in the stored user, as the last account,
 * and as the masked phone shown on the me tab.
 */
package com.ixterio.sgj.mine;

import android.view.View;
import android.widget.TextView;

import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.mine.mvp.model.UserModel;
import com.ixterio.sgj.mine.mvp.ui.activity.LoginNewActivity;
import com.ixterio.sgj.mine.mvp.ui.fragment.MineFragment;
import com.ixterio.sgj.ui.view.VerifyCodeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AccountEndpoints;
import server.FinanceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * A new phone registers on the login screen, reached from the me tab: the phone (a malformed
 * one refused), the SMS code (a wrong one refused), then a password of at least 6 characters.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterByPhoneTest {

    @Test
    public void newPhoneRegistersWithSmsCodeAndPassword() throws Exception {
        FinanceServer server = TestApp.useServer();
        MainActivity main = Mine.launchToMeTab();
        MineFragment me = Drive.fragment(main, MineFragment.class);
        me.getView().findViewById(R.id.person_info_rl).performClick();
        LoginNewActivity login = Drive.open(LoginNewActivity.class);

        // Ten digits, one short of a phone number, so the toast asks for a valid phone.
        Mine.type(login, R.id.phone_edit, "1380000000");
        Mine.click(login, R.id.btn_submit);
        Mine.toast("请输入正确的手机号");
        Mine.type(login, R.id.phone_edit, "13800000001");
        Mine.click(login, R.id.btn_submit);
        // An unknown phone leads to the SMS-code row instead of the password row shown to
        // registered phones.
        Drive.until(() -> login.findViewById(R.id.get_code_rl).getVisibility() == View.VISIBLE);
        // Reads the code the server generated for the "register" purpose and this phone, as the
        // SMS would deliver it.
        String code = AccountEndpoints.smsCode(server, "register", "13800000001");
        VerifyCodeView codeView = login.findViewById(R.id.code_edit_register);
        // Mine.wrong changes only the first digit, "123456" becoming "223456", and the code view
        // checks it as soon as the text is set, with no submit.
        codeView.getEditText().setText(Mine.wrong(code));
        Mine.toast("验证码错误");
        // A refused code must keep the password row hidden.
        assertEquals(View.GONE, login.findViewById(R.id.pwd_rl).getVisibility());
        codeView.getEditText().setText(code);
        Drive.until(() -> login.findViewById(R.id.pwd_rl).getVisibility() == View.VISIBLE);

        // Five characters is below the 6 minimum, so the account is still not created on the
        // server.
        Mine.type(login, R.id.pwd_edit, "12345");
        Mine.click(login, R.id.btn_submit);
        Mine.toast("请输入6-16位密码");
        assertNull(AccountEndpoints.findUser(server, "13800000001"));
        Mine.type(login, R.id.pwd_edit, "secret1");
        Mine.click(login, R.id.btn_submit);
        Drive.until(login::isFinishing);

        AccountEndpoints.User user = AccountEndpoints.findUser(server, "13800000001");
        assertEquals("secret1", user.password);
        assertEquals(user.id, UserApp.getInstance().getUser(false).getSid());
        // Registration also records the phone as the last account used.
        assertEquals("13800000001", UserModel.getLastUserAccount(TestApp.app()));
        TextView account = me.getView().findViewById(R.id.phone_tv);
        // The me tab shows the phone with its middle four digits masked, so 13800000001 appears as
        // 138****0001.
        Drive.until(() -> "138****0001".equals(account.getText().toString()));
    }
}
