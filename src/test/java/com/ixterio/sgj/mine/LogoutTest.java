/*
 * Builds a logged-in session carrying each piece of state that logout must clear: an entrance row
 * on the me tab, a cookie in ACache and an IncomePlan badge. It then logs out from account and
 * security through the confirm dialog and checks every piece. It also checks the me tab view that
 * was fetched before logout, which must switch to its logged-out look in place. The last account
 * must survive logout, while the current account, the token and the sid are cleared.
 */
package com.ixterio.sgj.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.libbese.http.retofit.GlobalToken;
import com.ixterio.sgj.libbese.utils.ACache;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.mine.mvp.model.UserModel;
import com.ixterio.sgj.mine.mvp.ui.activity.AccountSafeActivity;
import com.ixterio.sgj.mine.mvp.ui.fragment.MineFragment;
import com.ixterio.sgj.modulecore.modules.badgemanager.BadgeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.AccountEndpoints;
import server.FinanceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Account and security shows the gesture row's state; logging out there clears the token,
 * the cookies, the user and the badges, keeps the last account for the next login, and leaves the
 * me tab logged out.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    @SuppressWarnings("unchecked")
    public void logoutClearsTheLogin() throws Exception {
        FinanceServer server = TestApp.useServer();
        AccountEndpoints.User erin = AccountEndpoints.addUser(server, "13800000061", "secret1");
        // An entrance row on the server makes the me tab show lly_add_view, which gives logout a
        // visible row to hide.
        Map<String, String> row = new HashMap<>();
        row.put("title", "理财团");
        ((List<Map<String, String>>) server.state.get(AccountEndpoints.ENTRANCES)).add(row);
        Mine.loggedIn(server, erin);
        View me = Drive.fragment(Mine.launchToMeTab(), MineFragment.class).getView();
        // Entrances load asynchronously, so the test polls until the container is visible before
        // going on.
        Drive.until(() -> me.findViewById(R.id.lly_add_view).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, me.findViewById(R.id.phone_tv).getVisibility());
        // A cookie is planted so that logout has one to clear.
        ACache.get(TestApp.app()).put("COOKIE", "SESSION=abc");
        BadgeManager.getInstance().updateBadge("IncomePlan", 3);
        // The IncomePlan badge counts toward the IncomeAndExpense page total, which goes from 3
        // here to 0 after logout.
        assertEquals(3, BadgeManager.getInstance().getPageBadges("IncomeAndExpense").getTotal());

        ARouter.getInstance().build("/mine/account/safe").navigation();
        AccountSafeActivity safe = Drive.open(AccountSafeActivity.class);
        // The gesture row's label is checked while still logged in, before the logout is
        // triggered.
        assertEquals("未开启", Mine.text(safe, R.id.tv_finger_pwd));
        Mine.click(safe, R.id.tv_logout);
        // The logout row only opens a dialog; the logout itself happens when its confirm button is
        // clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Drive.until(safe::isFinishing);

        assertFalse(UserApp.getInstance().getUser(false).isLogin());
        assertTrue(TextUtils.isEmpty(GlobalToken.getInstance(TestApp.app()).getToken().getToken()));
        assertEquals("", ACache.get(TestApp.app()).getString("COOKIE", "x"));
        assertEquals(0, BadgeManager.getInstance().getPageBadges("IncomeAndExpense").getTotal());
        assertEquals("", UserModel.getCurrentUserAccount(TestApp.app()));
        // The current account is emptied, but the last account stays so that the next login can
        // offer it.
        assertEquals("13800000061", UserModel.getLastUserAccount(TestApp.app()));
        assertTrue(UserApp.getInstance().getUser(true).getSid() == null);

        // The view fetched before logout is checked again, so the fragment must update in place
        // without being relaunched.
        assertEquals("请登录", ((TextView) me.findViewById(R.id.name_tv)).getText().toString());
        assertEquals(View.GONE, me.findViewById(R.id.phone_tv).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.lly_add_view).getVisibility());
    }
}
