/*
 * Drives a WeChat sign-in from start to finish against the in-process test server. The Me tab
 * opens the login screen, the login screen takes the auth code that WeChat delivers, and it then
 * starts the phone-binding screen for a result. The test builds that binding screen itself from
 * the captured intent and drives it. It reads the server's state to check that no user exists
 * after the wrong code and that the bound user has the open id and password after the right one.
 * The binding result is then passed back to the login screen, which must finish.
 */
package com.ixterio.sgj.mine;

import android.content.Intent;
import android.view.View;

import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.mine.mvp.ui.activity.LoginNewActivity;
import com.ixterio.sgj.mine.mvp.ui.activity.WxPhonebindingActivity;
import com.ixterio.sgj.mine.mvp.ui.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AccountEndpoints;
import server.FinanceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * WeChat sign-in of a WeChat user the server does not know: WeChat's code reaches the
 * app's callback, then the user binds a phone (a wrong SMS code refused) and sets a password.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatSignInTest {

    @Test
    public void newWechatUserBindsPhone() throws Exception {
        FinanceServer server = TestApp.useServer();
        MainActivity main = Mine.launchToMeTab();
        Drive.fragment(main, MineFragment.class).getView().findViewById(R.id.person_info_rl).performClick();
        LoginNewActivity login = Drive.open(LoginNewActivity.class);
        Mine.click(login, R.id.tv_wechat);
        // The server issues the code for "openid-ivy", so it can link the new user back to that
        // open id when the phone is bound.
        Mine.wechatDelivers(AccountEndpoints.wechatAuthCode(server, "openid-ivy"));

        // Robolectric does not launch activities started for a result, so the captured intent is
        // used here to build the binding screen and again later to route its result back.
        Intent binding = Mine.startedForResult(login);
        WxPhonebindingActivity bind = Robolectric.buildActivity(WxPhonebindingActivity.class, binding).setup().get();
        Mine.type(bind, R.id.phone_edit, "13800000101");
        Mine.click(bind, R.id.btn_submit);
        // The code row becomes visible only after the first submit has requested an SMS code, so
        // the code is read from the server only after this wait.
        Drive.until(() -> bind.findViewById(R.id.get_code_rl).getVisibility() == View.VISIBLE);
        String code = AccountEndpoints.smsCode(server, "bind", "13800000101");
        Mine.type(bind, R.id.code_edit, Mine.wrong(code));
        Mine.type(bind, R.id.pwd_edit, "secret1");
        Mine.click(bind, R.id.btn_submit);
        Mine.toast("验证码错误");
        assertNull(AccountEndpoints.findUser(server, "13800000101"));
        Mine.type(bind, R.id.code_edit, code);
        Mine.click(bind, R.id.btn_submit);
        Drive.until(bind::isFinishing);

        AccountEndpoints.User ivy = AccountEndpoints.findUser(server, "13800000101");
        assertEquals("openid-ivy", ivy.wechatOpenId);
        assertEquals("secret1", ivy.password);
        assertEquals(ivy.id, UserApp.getInstance().getUser(false).getSid());
        // The binding screen's own result code is passed to the login screen, which must react by
        // finishing.
        shadowOf(login).receiveResult(binding, shadowOf(bind).getResultCode(), null);
        Drive.until(login::isFinishing);
    }
}
