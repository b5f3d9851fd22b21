/*
 * Drives UpdateChecker.checkVersion against a server whose LATEST_VERSION entry sets the version
 * code and update type, and reads the VersionCheckDialog it shows. The fromMain flag chooses
 * between the main-screen path and the about-page path. Each test grants storage permission and
 * starts a fresh MainActivity, then clears the activities started during setup. ACache values
 * carry state between checks: the don't-remind version, the tomorrow time and the downloaded
 * file's path.
 */
package com.ixterio.sgj.modulecore;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;
import com.ixterio.sgj.libbese.utils.ACache;
import com.ixterio.sgj.libbese.view.dialog.VersionCheckDialog;
import com.ixterio.sgj.modulecore.modules.update_version.UpdateChecker;
import com.ixterio.sgj.modulecore.modules.update_version.UpdateService;
import com.zenlanix.myfinance.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.CoreEndpoints;
import server.FinanceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Which answers of the version check show which dialog, from the main screen and from the about page. */
@RunWith(RobolectricTestRunner.class)
public class UpdateBranchesTest {

    private FinanceServer server;
    private MainActivity screen;

    @Before
    public void setUp() throws Exception {
        server = TestApp.useServer();
        shadowOf(TestApp.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clearing these means the next started activity can only be one started by the update
        // flow, such as the installer in the download test.
        shadowOf(TestApp.app()).clearNextStartedActivities();
    }

    /**
     * Sets the answer of the next version check. In these tests type 2 is the forced update, 1 is
     * offered from the main screen and 0 is offered only from the about page.
     */
    private void latest(int code, int type) {
        CoreEndpoints.Version latest = new CoreEndpoints.Version();
        latest.code = code;
        latest.updateType = type;
        server.state.put(CoreEndpoints.LATEST_VERSION, latest);
    }

    /**
     * Idles 1500 ms for the server's answer. getLatestDialog can still return an older dialog, so
     * null is returned unless the latest dialog is a VersionCheckDialog that is showing.
     */
    private Dialog check(boolean fromMain) throws Exception {
        UpdateChecker.checkVersion(screen, fromMain, null);
        Drive.idle(1500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof VersionCheckDialog && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void forcedUpdateIsOfferedEvenAfterDontRemindAndCannotBeDismissed() throws Exception {
        latest(9, 2);
        // Version 9 is stored as the version not to remind about, but because the type is forced
        // the offer must still appear.
        ACache.get(TestApp.app()).put("key_service_version_code", "9");
        Dialog forced = check(true);
        assertEquals(View.GONE, forced.findViewById(R.id.cancel).getVisibility());
        // Back on the forced dialog must leave it open, and it has no cancel button.
        forced.onBackPressed();
        assertTrue(forced.isShowing());
    }

    @Test
    public void silentUpdateIsOfferedOnlyFromTheAboutPage() throws Exception {
        latest(5, 0);
        // Type 0 shows nothing on the main screen, while the about page must offer it with a
        // cancel button.
        assertNull(check(true));
        Dialog offer = check(false);
        assertEquals("取消", ((TextView) offer.findViewById(R.id.cancel)).getText().toString());
    }

    @Test
    public void backOnTheOfferWaitsUntilTomorrow() throws Exception {
        latest(6, 1);
        check(true).onBackPressed();
        // Back stores a time later than now under key_tomorrow_millis, so the next main-screen
        // check stays silent.
        assertTrue(Long.parseLong(ACache.get(TestApp.app()).getAsString("key_tomorrow_millis")) > System.currentTimeMillis());
        assertNull(check(true));
    }

    @Test
    public void upgradeDownloadsTheApkAndHandsTheFinishedFileToTheInstaller() throws Exception {
        latest(8, 1);
        check(true).findViewById(R.id.confirm).performClick();
        Intent download = shadowOf(TestApp.app()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
        // The download url is built from the server url plus static/app.apk, with the channel as a
        // query parameter.
        assertEquals(server.url() + "static/app.apk?channel=official", download.getStringExtra(UpdateService.URL_PARAM));

        Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1);
        // The test writes the file itself, as an empty official.apk in the public Downloads
        // folder, where the finished download is expected.
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "official.apk");
        apk.getParentFile().mkdirs();
        // as on a device, the public Downloads folder lies inside the external storage root
        ShadowEnvironment.setExternalStorageDirectory(apk.getParentFile().getParentFile().toPath());
        new FileOutputStream(apk).close();
        // The completion broadcast must make the app store the file's path under key_down_file and
        // start the installer's view intent.
        TestApp.app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        Drive.idle(300);
        Intent install = shadowOf(TestApp.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getAbsolutePath(), ACache.get(TestApp.app()).getAsString("key_down_file"));
    }

    @Test
    public void aForcedDownloadStopsFollowingItsProgressWhenItsServiceEnds() throws Exception {
        latest(9, 2);
        check(true).findViewById(R.id.confirm).performClick();
        ServiceController<UpdateService> download = Robolectric.buildService(UpdateService.class,
                shadowOf(TestApp.app()).getNextStartedService()).create().startCommand(0, 1);
        // The download provider's progress URI. A forced download registers exactly one observer
        // on it, and destroying the service must remove that observer.
        Uri progress = Uri.parse("content://downloads/my_downloads");
        assertEquals(1, shadowOf(TestApp.app().getContentResolver()).getContentObservers(progress).size());
        // the download fails, or is stopped, before it reaches 100%
        download.destroy();
        assertEquals(0, shadowOf(TestApp.app().getContentResolver()).getContentObservers(progress).size());
    }

    @Test
    public void noNewerVersionIsToldOnlyOnTheAboutPage() throws Exception {
        // With no latest version held, the server has nothing newer to offer.
        server.state.remove(CoreEndpoints.LATEST_VERSION);
        assertNull(check(true));
        // The main screen must say nothing, while the about page must show only a toast and no
        // dialog.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(check(false));
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }
}
