package com.ixterio.sgj.mine;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.mine.mvp.model.UserModel;
import com.ixterio.sgj.mine.mvp.ui.activity.AccountSafeActivity;
import com.ixterio.sgj.mine.mvp.ui.activity.LoginNewActivity;
import com.ixterio.sgj.mine.mvp.ui.activity.LoginOldActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AccountEndpoints;
import server.FinanceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A route flagged as needing login leads to login first: the returning-user login
 * when an account logged in before, the new login otherwise; once logged in it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginGuardTest {

    @Test
    public void guardedRouteGoesToLoginFirst() throws Exception {
        FinanceServer server = TestApp.useServer();
        AccountEndpoints.addUser(server, "13800000021", "secret1");
        Mine.launchToMeTab();

        // nobody has logged in on this device yet
        ARouter.getInstance().build("/mine/account/safe").navigation();
        Drive.open(LoginNewActivity.class).finish();

        // an account logged in before: its login, with the account shown
        UserModel.setLastUserAccount(TestApp.app(), "13800000021");
        ARouter.getInstance().build("/mine/account/safe").navigation();
        LoginOldActivity login = Drive.open(LoginOldActivity.class);
        assertEquals("138****0021", Mine.text(login, R.id.phone_tv));

        Mine.type(login, R.id.pwd_edit, "secret2");
        Mine.click(login, R.id.btn_submit);
        Mine.toast("账号或密码错误");
        assertFalse(UserApp.getInstance().getUser(false).isLogin());
        Mine.type(login, R.id.pwd_edit, "secret1");
        Mine.click(login, R.id.btn_submit);
        Drive.until(login::isFinishing);
        assertTrue(UserApp.getInstance().getUser(false).isLogin());

        // logged in, the route opens
        ARouter.getInstance().build("/mine/account/safe").navigation();
        Drive.open(AccountSafeActivity.class);
    }
}
