/*
 * Logs a user in on a local server, opens the me tab and waits for the nickname and the masked
 * phone to show. It then changes the nickname and adds an entrance row on the server, and pulls
 * the page down once. Both changes must appear after that single pull, so the refresh must reload
 * the user and the entrances together. Clicking the new row must open WebViewActivity carrying the
 * row's url.
 */
package com.ixterio.sgj.mine;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;
import com.ixterio.sgj.mine.mvp.ui.fragment.MineFragment;
import com.ixterio.sgj.modulecore.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.AccountEndpoints;
import server.FinanceServer;

import static org.junit.Assert.assertEquals;

/** The me tab shows the logged-in user; pulling it down reloads the user and the entrance rows. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @Test
    @SuppressWarnings("unchecked")
    public void showsUserAndPullReloadsInfoAndEntrances() throws Exception {
        FinanceServer server = TestApp.useServer();
        AccountEndpoints.User alice = AccountEndpoints.addUser(server, "13800000011", "secret1");
        alice.nickName = "Alice";
        Mine.loggedIn(server, alice);
        MainActivity main = Mine.launchToMeTab();
        MineFragment me = Drive.fragment(main, MineFragment.class);
        TextView name = me.getView().findViewById(R.id.name_tv);
        // The user loads asynchronously, so the test polls the name view until the nickname
        // arrives.
        Drive.until(() -> "Alice".equals(name.getText().toString()));
        // The phone number 13800000011 is shown as 138****0011: the first three and last four
        // digits are kept.
        assertEquals("138****0011", ((TextView) me.getView().findViewById(R.id.phone_tv)).getText().toString());

        // The server changes after the first load, so the new name and the row can only come from
        // the reload.
        alice.nickName = "Alice2";
        Map<String, String> row = new HashMap<>();
        row.put("title", "理财团");
        row.put("description", "新人专享");
        row.put("url", "https://pages.example/team.html");
        ((List<Map<String, String>>) server.state.get(AccountEndpoints.ENTRANCES)).add(row);
        Mine.pullDown(me.getView().findViewById(R.id.srl_refresh));
        ViewGroup entrances = me.getView().findViewById(R.id.lly_add_view);
        // Both conditions are waited on together, because the pull must refresh the user info and
        // the entrances.
        Drive.until(() -> "Alice2".equals(name.getText().toString()) && entrances.getChildCount() == 1);
        assertEquals("理财团", ((TextView) entrances.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        entrances.getChildAt(0).performClick();
        Intent page = Drive.open(WebViewActivity.class).getIntent();
        // The web screen receives the entrance row's url unchanged as its url extra.
        assertEquals("https://pages.example/team.html", page.getStringExtra("url"));
    }
}
