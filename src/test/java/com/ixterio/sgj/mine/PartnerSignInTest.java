/*
 * Drives sign-in through an installed partner app. The login screen's partner button starts an
 * activity for a result, and the test answers it with an "auth" extra holding a JSON code. A code
 * the server never issued gives a toast and leaves the user logged out. A code the server issued
 * for the phone logs in that server user and closes the login screen. Both rounds reuse the same
 * login screen, so the refused attempt must leave it open and ready for a second request.
 */
package com.ixterio.sgj.mine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.mine.mvp.ui.activity.LoginNewActivity;
import com.ixterio.sgj.mine.mvp.ui.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AccountEndpoints;
import server.FinanceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in through the partner app: it answers the app's OAuth request with an "auth"
 * result, whose code the server exchanges for the user's login; a code it did not issue is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerSignInTest {

    @Test
    public void partnerAppCodeLogsIn() throws Exception {
        FinanceServer server = TestApp.useServer();
        AccountEndpoints.User jill = AccountEndpoints.addUser(server, "13800000111", "secret1");
        // Registers a package named com.beltezo with the shadow package manager, so the device
        // reports the partner app as installed before the login screen is opened.
        PackageInfo partner = new PackageInfo();
        partner.packageName = "com.beltezo";
        partner.versionCode = 1080000;
        partner.applicationInfo = new ApplicationInfo();
        partner.applicationInfo.packageName = "com.beltezo";
        shadowOf(TestApp.app().getPackageManager()).installPackage(partner);
        MainActivity main = Mine.launchToMeTab();
        Drive.fragment(main, MineFragment.class).getView().findViewById(R.id.person_info_rl).performClick();
        LoginNewActivity login = Drive.open(LoginNewActivity.class);

        // The first round uses a code the server never issued, so the result is delivered and
        // refused without any login.
        Mine.click(login, R.id.tv_ssj);
        Intent oauth = Mine.startedForResult(login);
        assertEquals("com.beltezo.account.biz.oauth.LOGIN", oauth.getAction());
        // Robolectric does not run the partner activity, so its answer is fed back as a RESULT_OK
        // result for the intent the login screen started.
        shadowOf(login).receiveResult(oauth, Activity.RESULT_OK, auth("oa-not-issued"));
        Mine.toast("授权码无效");
        assertFalse(UserApp.getInstance().getUser(false).isLogin());

        // The second request is a new started-for-result intent, taken fresh, since the first was
        // consumed by the earlier wait.
        Mine.click(login, R.id.tv_ssj);
        oauth = Mine.startedForResult(login);
        // partnerAuthCode asks the server for a code tied to this phone, so the exchange maps it
        // to this user's account.
        shadowOf(login).receiveResult(oauth, Activity.RESULT_OK, auth(AccountEndpoints.partnerAuthCode(server, "13800000111")));
        Drive.until(login::isFinishing);
        // Success is proven by the stored user's sid matching the server id of the account added
        // above.
        assertEquals(jill.id, UserApp.getInstance().getUser(false).getSid());
    }

    /**
     * Wraps the code in the JSON string carried by the "auth" extra, together with a fixed
     * redirect_uri; the code is inserted as-is between quotes.
     */
    private static Intent auth(String code) {
        return new Intent().putExtra("auth", "{\"code\":\"" + code + "\",\"redirect_uri\":\"sgj://oauth\"}");
    }
}
