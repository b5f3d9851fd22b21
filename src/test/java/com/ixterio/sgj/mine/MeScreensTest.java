/*
 * Opens each screen behind the me tab from its row, against a fresh FinanceServer, and checks what
 * the screen shows and where its controls lead. Screen.restartRouter runs before each test.
 * Screen.next and Screen.nextScreen then return the intent or class name that the last click
 * started, so targets in other modules are matched by class-name string. The helpers open a screen
 * from a me-tab row, publish a newer release on a given server, and read the resolved theme color,
 * the clipboard text or a tool row's title.
 */
package com.ixterio.sgj.mine;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;
import com.ixterio.sgj.libbese.theme.ThemeUtils;
import com.ixterio.sgj.libbese.utils.ACache;
import com.ixterio.sgj.mine.mvp.model.UserModel;
import com.ixterio.sgj.mine.mvp.ui.activity.AboutActivity;
import com.ixterio.sgj.mine.mvp.ui.activity.AccountSafeActivity;
import com.ixterio.sgj.mine.mvp.ui.activity.ChangeSkinActivity;
import com.ixterio.sgj.mine.mvp.ui.activity.LaboratoryActivity;
import com.ixterio.sgj.mine.mvp.ui.activity.LoginOldActivity;
import com.ixterio.sgj.mine.mvp.ui.activity.MyServiceActivity;
import com.ixterio.sgj.mine.mvp.ui.activity.SettingActivity;
import com.ixterio.sgj.mine.mvp.ui.activity.ToolsActivity;
import com.ixterio.sgj.mine.mvp.ui.fragment.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.AccountEndpoints;
import server.CoreEndpoints;
import server.FinanceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The me tab's settings, skin, about, customer service, info pages, tools and the laboratory. */
@RunWith(RobolectricTestRunner.class)
public class MeScreensTest {

    /**
     * A fresh server is set for each test in setUp and read by the tests and by newerVersion.
     */
    private FinanceServer server;

    @Before
    public void setUp() throws Exception {
        Screen.restartRouter();
        server = TestApp.useServer();
    }

    /** Lets the screens' posted work run (ButterKnife re-enables clicks by a post after each click). */
    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void settingsKeepTheVoiceSwitchOnTheUserAndLeadToBackupRecoverySafetyAndSkin() throws Exception {
        // The voice switch is stored on the logged-in user, so this test logs one in first.
        Mine.loggedIn(server, AccountEndpoints.addUser(server, "13800000031", "secret1"));
        SettingActivity setting = openFromMeTab(R.id.setting_ll, SettingActivity.class);

        Mine.click(setting, R.id.voice_switchview);
        // One click turns voice on, which is read back from the user stored under the phone
        // number.
        assertTrue(UserModel.loadUser("13800000031", TestApp.app()).isOpenVoice());
        Mine.click(setting, R.id.ll_backup);
        // Backup and recovery belong to the bookkeeping module and are matched by the class name
        // of the screen that was started.
        assertEquals("com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkBackupActivityActivity", Screen.nextScreen());
        Mine.click(setting, R.id.ll_recovery);
        assertEquals("com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkRecoveryActivity", Screen.nextScreen());
        Mine.click(setting, R.id.safe_ll);
        assertEquals("com.ixterio.sgj.mine.mvp.ui.activity.AccountSafeActivity", Screen.nextScreen());
        Mine.click(setting, R.id.ll_change_skin);
        assertEquals(ChangeSkinActivity.class.getName(), Screen.nextScreen());
    }

    @Test
    public void chosenSkinIsAppliedToTheOpenScreensAndShownChecked() throws Exception {
        MainActivity main = Mine.launchToMeTab();
        Drive.fragment(main, MineFragment.class).getView().findViewById(R.id.setting_ll).performClick();
        Mine.click(Drive.open(SettingActivity.class), R.id.ll_change_skin);
        ChangeSkinActivity skin = Drive.open(ChangeSkinActivity.class);
        // The red row's check is visible before any choice, so red is the default skin.
        assertEquals(View.VISIBLE, skin.findViewById(R.id.red_select).getVisibility());

        Mine.click(skin, R.id.blue);
        assertEquals(View.VISIBLE, skin.findViewById(R.id.blue_select).getVisibility());
        assertEquals(View.GONE, skin.findViewById(R.id.red_select).getVisibility());
        // The launcher was opened before the choice and is still alive, so its resolved background
        // color shows that the new skin reached screens that were already open.
        assertEquals(0xFF3A7BF0, themeColor(main));
        // A freshly built chooser also shows blue checked, so the choice is stored and not only
        // held by the first instance.
        ChangeSkinActivity again = Robolectric.buildActivity(ChangeSkinActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.blue_select).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.red_select).getVisibility());
    }

    @Test
    public void eachSkinRowSetsItsOwnThemeType() throws Exception {
        ChangeSkinActivity skin = Robolectric.buildActivity(ChangeSkinActivity.class).setup().get();
        Mine.click(skin, R.id.dark);
        // Each row stores its own theme type: dark gives 1 here, blue gives 3 and red gives 4
        // below.
        assertEquals(1, ThemeUtils.getThemeType(skin));
        // A chooser built after the dark choice resolves the dark background color, showing that
        // new screens take the stored theme.
        assertEquals(0xFF2C2F38, themeColor(Robolectric.buildActivity(ChangeSkinActivity.class).setup().get()));
        // Idling between clicks lets the posted click re-enable run; otherwise the next click on
        // the same screen could be ignored.
        Drive.idle(100);
        Mine.click(skin, R.id.blue);
        assertEquals(3, ThemeUtils.getThemeType(skin));
        Drive.idle(100);
        Mine.click(skin, R.id.red);
        assertEquals(4, ThemeUtils.getThemeType(skin));
        // After red is chosen, only red keeps its check; the dark and blue checks are gone.
        assertEquals(View.GONE, skin.findViewById(R.id.dark_select).getVisibility());
        assertEquals(View.GONE, skin.findViewById(R.id.blue_select).getVisibility());
    }

    @Test
    public void aboutShowsTheVersionOpensTheInfoPagesAndChecksForAnUpdate() throws Exception {
        AboutActivity about = openFromMeTab(R.id.about_ll, AboutActivity.class);
        String versionName = TestApp.app().getPackageManager().getPackageInfo(TestApp.app().getPackageName(), 0).versionName;
        // When the package has no versionName, the screen is expected to show an empty string
        // rather than null.
        assertEquals(versionName == null ? "" : versionName, Mine.text(about, R.id.ver_name_tv));

        Mine.click(about, R.id.platform_intro_ll);
        // Info pages go to a web screen whose url extra is the server's base url plus
        // static/page.html, with the page's title key as the query.
        assertEquals(server.url() + "static/page.html?title=PLATFORM_INTRO", Screen.next().getStringExtra("url"));
        Drive.idle(100);
        Mine.click(about, R.id.news_ll);
        assertEquals(server.url() + "static/page.html?title=NEWS", Screen.next().getStringExtra("url"));

        // The release is published before the click so that the check request finds it.
        newerVersion(server, "修复了已知问题");
        Drive.idle(100);
        Mine.click(about, R.id.lly_check_update);
        // The update check answers asynchronously, so the test polls until a dialog is showing.
        Drive.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The dialog's content text must be the release's updateLog.
        assertEquals("修复了已知问题", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_text)).getText().toString());
    }

    @Test
    public void serviceCopiesTheContactsAndOpensDialerFaqAndFeedback() throws Exception {
        MyServiceActivity service = openFromMeTab(R.id.service_ll, MyServiceActivity.class);

        // Long presses copy the contact: the head row copies the support account and the qq row
        // copies the number.
        service.findViewById(R.id.head_ll).performLongClick();
        assertEquals("example_support", clipboard());
        service.findViewById(R.id.qq_ll).performLongClick();
        assertEquals("4001234567", clipboard());
        Mine.click(service, R.id.hot_line_ll);
        Intent dial = Screen.next();
        // The hotline row uses ACTION_DIAL, which opens the dialer with the number filled in
        // rather than placing a call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getData().toString());
        Drive.idle(100);
        Mine.click(service, R.id.FAQ_tv);
        assertEquals(server.url() + "static/page.html?title=FAQ", Screen.next().getStringExtra("url"));
        Drive.idle(100);
        Mine.click(service, R.id.feedback_tv);
        assertEquals(server.url() + "static/page.html?title=FEEDBACK", Screen.next().getStringExtra("url"));
    }

    @Test
    public void forgotPasswordAndRiskEvaluationOpenPagesTheServerServes() throws Exception {
        AccountEndpoints.addUser(server, "13800000033", "secret1");
        // With a last account on record, the person row leads to the returning-user login,
        // LoginOldActivity.
        UserModel.setLastUserAccount(TestApp.app(), "13800000033");
        LoginOldActivity login = openFromMeTab(R.id.person_info_rl, LoginOldActivity.class);
        Mine.click(login, R.id.tv_forget_pwd);
        // The forgot-password url must lead to a page the server serves with the FORGOT_PWD
        // heading.
        assertTrue(TestApp.page(Screen.next().getStringExtra("url")).contains("<h1>FORGOT_PWD</h1>"));

        Mine.type(login, R.id.pwd_edit, "secret1");
        Mine.click(login, R.id.btn_submit);
        Drive.until(login::isFinishing);
        // Once logged in, the guarded account-safety route opens directly, and its risk-assessment
        // row leads to another served page.
        ARouter.getInstance().build("/mine/account/safe").navigation();
        Mine.click(Drive.open(AccountSafeActivity.class), R.id.ll_risk_assess);
        assertTrue(TestApp.page(Screen.next().getStringExtra("url")).contains("<h1>RISK_EVALUATION</h1>"));
    }

    @Test
    public void toolsListTheThreeCalculatorsAndOpenThem() throws Exception {
        ToolsActivity tools = openFromMeTab(R.id.tools_ll, ToolsActivity.class);
        // The RecyclerView creates its row views only on layout, so without this call the child
        // count would be 0.
        Screen.layOut(tools);
        RecyclerView list = tools.findViewById(R.id.rv_tools);
        // Exactly three calculators are listed, in the order checked below.
        assertEquals(3, list.getChildCount());
        assertEquals("复利计算器", rowTitle(list, 0));
        assertEquals("房贷计算器", rowTitle(list, 1));
        assertEquals("互金收益计算器", rowTitle(list, 2));

        // Children 1 and 2 are clicked; child 0, the compound calculator, is only checked by its
        // title.
        list.getChildAt(1).performClick();
        assertEquals("com.ixterio.sgj.bookkeeping.mvp.ui.activity.HouseLoanRateActivity", Screen.nextScreen());
        Drive.idle(100);
        list.getChildAt(2).performClick();
        assertEquals("com.ixterio.sgj.bookkeeping.mvp.ui.activity.InternetFinanceCalActivity", Screen.nextScreen());
    }

    @Test
    public void laboratoryPointsTheAppAtAnotherServer() throws Exception {
        // A second server runs alongside the first and is stopped in finally, even when an
        // assertion fails.
        FinanceServer other = FinanceServer.create().start();
        try {
            // Only the second server has the release, so the update log in the dialog shows which
            // server answered.
            newerVersion(other, "来自另一台服务器");
            LaboratoryActivity lab = openFromMeTab(R.id.http_change_ll, LaboratoryActivity.class);
            // The address field starts filled with the server the app is currently using.
            assertEquals(server.url(), Mine.text(lab, R.id.et_http));

            // not a URL: refused, and the address the next start reads stays
            Mine.type(lab, R.id.et_http, "server two");
            Mine.click(lab, R.id.btn_submit);
            Mine.toast("请输入以 http:// 或 https:// 开头的地址");
            assertFalse(lab.isFinishing());
            assertEquals(server.url(), ACache.get(TestApp.app()).getString("KEY_HTTP", ""));

            Mine.type(lab, R.id.et_http, other.url());
            Mine.click(lab, R.id.btn_submit);
            // A valid address finishes the screen within the click itself, so the test needs no
            // polling here.
            assertTrue(lab.isFinishing());
            assertEquals(other.url(), ACache.get(TestApp.app()).getString("KEY_HTTP", ""));

            // A new About screen's update check must reach the second server, whose release log
            // then shows in the dialog.
            AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
            Mine.click(about, R.id.lly_check_update);
            Drive.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            assertEquals("来自另一台服务器", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_text)).getText().toString());
        } finally {
            // The second server must be stopped even if the test fails, so this runs in finally.
            other.stop();
        }
    }

    /** The launcher, the me tab, then the row with this id. */
    private static <T extends Activity> T openFromMeTab(int row, Class<T> screen) throws Exception {
        // The launcher is started on the me tab; clicking the given row must start the given
        // screen, which is returned.
        MainActivity main = Mine.launchToMeTab();
        Drive.fragment(main, MineFragment.class).getView().findViewById(row).performClick();
        return Drive.open(screen);
    }

    /** A release newer than the app on the server; downloading it needs storage, which the user granted. */
    private static void newerVersion(FinanceServer s, String log) {
        CoreEndpoints.Version version = new CoreEndpoints.Version();
        // The code Integer.MAX_VALUE cannot be lower than the app's own version code, so the app
        // always sees this release as newer.
        version.code = Integer.MAX_VALUE;
        version.updateType = 1;
        version.updateLog = log;
        s.state.put(CoreEndpoints.LATEST_VERSION, version);
        // The storage permission is granted up front so that the update path does not stop at a
        // permission request.
        shadowOf(TestApp.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static int themeColor(Activity activity) {
        TypedValue value = new TypedValue();
        // Passing true follows attribute references, so value.data holds the final color int for
        // the current theme.
        activity.getTheme().resolveAttribute(R.attr.steward_background_color, value, true);
        return value.data;
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) TestApp.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the text of the first item of the primary clip, which holds the most recently
        // copied text.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static String rowTitle(RecyclerView list, int row) {
        // Row indexes are the RecyclerView's child positions; the title is read from each row's
        // tv_title.
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_title)).getText().toString();
    }
}
