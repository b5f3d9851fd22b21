package com.ixterio.sgj.mine;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.libbese.arouter.service.IUserService;
import com.ixterio.sgj.mine.app.UserApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AccountEndpoints;
import server.FinanceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The user service the other modules call (/mine/user), with the results they rely on:
 * getToken and getSid give the user's sid, getLastUserAccount the last account, isHideMoney
 * the "hide amounts" setting.
 */
@RunWith(RobolectricTestRunner.class)
public class UserServiceTest {

    @Test
    public void servesTheLoggedInUserToOtherModules() throws Exception {
        FinanceServer server = TestApp.useServer();
        AccountEndpoints.User bob = AccountEndpoints.addUser(server, "13800000031", "secret1");
        Mine.loggedIn(server, bob);
        Mine.launchToMeTab();

        IUserService users = (IUserService) ARouter.getInstance().build("/mine/user").navigation();
        assertTrue(users.isLoggedIn());
        assertEquals(bob.id, users.getToken());
        assertEquals(bob.id, users.getSid());
        assertEquals("13800000031", users.getLastUserAccount());

        users.setHideMoney(true);
        assertTrue(users.isHideMoney());
        assertTrue(UserApp.getInstance().getUser(true).isHideMoney());

        // what the network layer does when the token is no longer valid
        users.setUserInfo();
        assertFalse(users.isLoggedIn());
        assertEquals("13800000031", users.getLastUserAccount());
    }
}
