/*
 * Runs the profile's invite-code flow end to end against a local FinanceServer: a user logs in,
 * opens the profile from the me tab, submits an unknown code and then the inviter's real one.
 * After the successful submit, three places must agree: the server's user record, the user cached
 * in UserApp and the profile screen that is still open. The refused attempt must leave the server
 * record untouched.
 */
package com.ixterio.sgj.mine;

import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.mine.mvp.ui.activity.InputInviteCodeActivity;
import com.ixterio.sgj.mine.mvp.ui.activity.UserInfoActivity;
import com.ixterio.sgj.mine.mvp.ui.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AccountEndpoints;
import server.FinanceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Entering the code of the user who invited this one, from the profile; an unknown code is refused. */
@RunWith(RobolectricTestRunner.class)
public class InviteCodeTest {

    @Test
    public void bindsTheInvitersCode() throws Exception {
        // The server is taken first so that the users added next live on the server the app talks
        // to.
        FinanceServer server = TestApp.useServer();
        AccountEndpoints.User inviter = AccountEndpoints.addUser(server, "13800000051", "secret1");
        AccountEndpoints.User dave = AccountEndpoints.addUser(server, "13800000052", "secret2");
        Mine.loggedIn(server, dave);
        MainActivity main = Mine.launchToMeTab();
        Drive.fragment(main, MineFragment.class).getView().findViewById(R.id.person_info_rl).performClick();
        UserInfoActivity profile = Drive.open(UserInfoActivity.class);
        // Waiting for the degree to read "1" makes sure the profile has loaded before the invite
        // row is clicked; binding an inviter is later expected to raise it to "2".
        Drive.until(() -> "1".equals(Mine.text(profile, R.id.tv_degree)));

        Mine.click(profile, R.id.ll_invited_code);
        InputInviteCodeActivity input = Drive.open(InputInviteCodeActivity.class);
        Mine.type(input, R.id.et_invite_code, "ZZZZZZ");
        Mine.click(input, R.id.btn_submit);
        // An unknown code is refused with a toast, and nothing is written to the server.
        Mine.toast("邀请码不存在");
        assertNull(dave.degreeCode);

        Mine.type(input, R.id.et_invite_code, inviter.inviteCode);
        Mine.click(input, R.id.btn_submit);
        // The input screen finishes itself on success, so the assertions below run only after the
        // submit has completed.
        Drive.until(input::isFinishing);
        assertEquals(inviter.inviteCode, dave.degreeCode);
        assertEquals(inviter.inviteCode, UserApp.getInstance().getUser(true).getInvitedCode());
        // The profile stays open under the input screen and must refresh its invited-code row and
        // degree without being reopened.
        assertEquals(inviter.inviteCode, Mine.text(profile, R.id.tv_invited_code));
        assertEquals("2", Mine.text(profile, R.id.tv_degree));
    }
}
