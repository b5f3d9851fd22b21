package com.ixterio.sgj.mine;

import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.mine.mvp.ui.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import server.AccountEndpoints;
import server.CoreEndpoints;
import server.FinanceServer;

import static org.junit.Assert.assertEquals;

/**
 * A token refresh that the server answers with no token in it. A case of its own beside
 * SessionExpiryTest, whose login screen is opened through ARouter on the first test's application.
 */
@RunWith(RobolectricTestRunner.class)
public class EmptyTokenRefreshTest {

    @Test
    @SuppressWarnings("unchecked")
    public void aRefreshThatBringsNoTokenEndsTheRequestsInsteadOfRepeatingThem() throws Exception {
        FinanceServer server = TestApp.useServer();
        AccountEndpoints.User eve = AccountEndpoints.addUser(server, "13800000072", "secret1");
        eve.nickName = "Eve";
        Mine.loggedIn(server, eve);
        View me = Drive.fragment(Mine.launchToMeTab(), MineFragment.class).getView();
        TextView name = me.findViewById(R.id.name_tv);
        Drive.until(() -> "Eve".equals(name.getText().toString()));

        // the access token is lost, and the refresh answers success with no token in it
        ((Map<String, String>) server.state.get(CoreEndpoints.TOKENS)).clear();
        AtomicInteger refreshes = new AtomicInteger();
        server.route("userws/ws/token/v1/refreshToken", request -> {
            refreshes.incrementAndGet();
            return null;
        });
        SmartRefreshLayout pull = me.findViewById(R.id.srl_refresh);
        Mine.pullDown(pull);
        Drive.until(() -> refreshes.get() > 0 && !pull.isRefreshing());
        int asked = refreshes.get();
        Drive.idle(2000);
        assertEquals(asked, refreshes.get());
    }
}
