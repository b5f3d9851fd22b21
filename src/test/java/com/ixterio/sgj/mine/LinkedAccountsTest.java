/*
 * Checks the linked-accounts screen reached from the profile. It binds an email after one
 * malformed attempt, then links WeChat by handing the app an auth code that the fake server minted
 * for an open id. Each success is checked on the server's user record; the email is also checked
 * on the user cached in UserApp, and the WeChat row's label must change to the nickname.
 */
package com.ixterio.sgj.mine;

import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.mine.mvp.ui.activity.BindAccountActivity;
import com.ixterio.sgj.mine.mvp.ui.activity.BindEmailActivity;
import com.ixterio.sgj.mine.mvp.ui.activity.UserInfoActivity;
import com.ixterio.sgj.mine.mvp.ui.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AccountEndpoints;
import server.FinanceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The linked accounts of the profile: an email bound (a malformed one refused), and a
 * WeChat account linked through the code WeChat hands to the app's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkedAccountsTest {

    @Test
    public void bindsEmailAndLinksWechat() throws Exception {
        FinanceServer server = TestApp.useServer();
        AccountEndpoints.User gina = AccountEndpoints.addUser(server, "13800000081", "secret1");
        Mine.loggedIn(server, gina);
        MainActivity main = Mine.launchToMeTab();
        Drive.fragment(main, MineFragment.class).getView().findViewById(R.id.person_info_rl).performClick();
        UserInfoActivity profile = Drive.open(UserInfoActivity.class);
        Mine.click(profile, R.id.ll_bind_account);
        BindAccountActivity accounts = Drive.open(BindAccountActivity.class);
        // The WeChat row must show the unbound label first, proving the screen has loaded the
        // account state before anything is clicked.
        Drive.until(() -> "去绑定".equals(Mine.text(accounts, R.id.tv_wx)));

        Mine.click(accounts, R.id.lly_email);
        BindEmailActivity bind = Drive.open(BindEmailActivity.class);
        Mine.type(bind, R.id.et_email, "gina@mail");
        Mine.click(bind, R.id.btn_submit);
        // The address without a domain suffix is refused with a toast, and the server record's
        // email stays null.
        Mine.toast("请输入正确的邮箱");
        assertNull(gina.email);
        Mine.type(bind, R.id.et_email, "gina@mail.example");
        Mine.click(bind, R.id.btn_submit);
        // The bind screen finishes on success; waiting for that lets the server and the cache be
        // checked afterwards.
        Drive.until(bind::isFinishing);
        assertEquals("gina@mail.example", gina.email);
        assertEquals("gina@mail.example", UserApp.getInstance().getUser(true).getEmail());

        Mine.click(accounts, R.id.lly_wx);
        // The code is minted on the server for this open id and delivered as if from WeChat's
        // callback; success shows as the open id appearing on the server's user record.
        Mine.wechatDelivers(AccountEndpoints.wechatAuthCode(server, "openid-gina"));
        Drive.until(() -> "openid-gina".equals(gina.wechatOpenId));
        // The row switches from the unbound label to the nickname the server holds for the linked
        // account.
        Drive.until(() -> gina.wechatNickname.equals(Mine.text(accounts, R.id.tv_wx)));
    }
}
