package com.ixterio.sgj.mine;

import android.view.View;
import android.widget.TextView;

import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.libbese.http.retofit.GlobalToken;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.mine.mvp.ui.activity.LoginOldActivity;
import com.ixterio.sgj.mine.mvp.ui.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import server.AccountEndpoints;
import server.CoreEndpoints;
import server.FinanceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * An expired login. When the server no longer holds the access token, the app refreshes it
 * with the refresh token and repeats the request; when it holds neither, the app logs out and
 * opens the returning-user login.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {

    @Test
    @SuppressWarnings("unchecked")
    public void expiredTokenIsRefreshedAndALostRefreshTokenLeadsToLogin() throws Exception {
        FinanceServer server = TestApp.useServer();
        AccountEndpoints.User dora = AccountEndpoints.addUser(server, "13800000071", "secret1");
        dora.nickName = "Dora";
        Mine.loggedIn(server, dora);
        Map<String, String> tokens = (Map<String, String>) server.state.get(CoreEndpoints.TOKENS);
        Map<String, String> refreshTokens = (Map<String, String>) server.state.get(CoreEndpoints.REFRESH_TOKENS);
        String expired = GlobalToken.getInstance(TestApp.app()).getToken().getToken();
        tokens.remove(expired);

        View me = Drive.fragment(Mine.launchToMeTab(), MineFragment.class).getView();
        TextView name = me.findViewById(R.id.name_tv);
        Drive.until(() -> "Dora".equals(name.getText().toString()));
        String current = GlobalToken.getInstance(TestApp.app()).getToken().getToken();
        assertFalse(expired.equals(current));
        assertEquals(dora.id, tokens.get(current));

        tokens.clear();
        refreshTokens.clear();
        Mine.pullDown(me.findViewById(R.id.srl_refresh));
        LoginOldActivity login = Drive.open(LoginOldActivity.class);
        assertEquals("138****0071", Mine.text(login, R.id.phone_tv));
        assertFalse(UserApp.getInstance().getUser(false).isLogin());

        // signed in again, a lost access token is refreshed as before, with no second logout
        Mine.loggedIn(server, dora);
        String again = GlobalToken.getInstance(TestApp.app()).getToken().getToken();
        tokens.remove(again);
        // the failed refresh's closing animation ends first
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Mine.pullDown(me.findViewById(R.id.srl_refresh));
        Drive.until(() -> !again.equals(GlobalToken.getInstance(TestApp.app()).getToken().getToken()));
        Drive.until(() -> "Dora".equals(name.getText().toString()));
        assertTrue(UserApp.getInstance().getUser(false).isLogin());
    }
}
