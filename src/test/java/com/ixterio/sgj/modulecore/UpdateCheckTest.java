/*
 * Checks the update offer on the main screen. The fake server is given a newer version with an
 * update log, and the main screen, once launched, shows that log in a VersionCheckDialog. Pressing
 * the dialog's cancel button, labelled "don't remind", closes it and stores that version's code in
 * ACache. A later check then opens no new dialog.
 */
package com.ixterio.sgj.modulecore;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;
import com.ixterio.sgj.libbese.utils.ACache;
import com.ixterio.sgj.libbese.view.dialog.VersionCheckDialog;
import com.ixterio.sgj.modulecore.modules.update_version.UpdateChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.CoreEndpoints;
import server.FinanceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen offers a newer version; "don't remind" keeps that version from being offered again. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @Test
    public void newerVersionIsOfferedAfterStartUntilTheUserSaysDontRemind() throws Exception {
        // The Version put under LATEST_VERSION in the server's state is what the app's check
        // receives, as the dialog text asserted below shows.
        FinanceServer server = TestApp.useServer();
        CoreEndpoints.Version latest = new CoreEndpoints.Version();
        // Code 7 is the value that "don't remind" later stores as the string "7" under
        // key_service_version_code.
        latest.code = 7;
        latest.updateType = 1;
        latest.updateLog = "修复已知问题";
        server.state.put(CoreEndpoints.LATEST_VERSION, latest);
        shadowOf(TestApp.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        MainActivity main = Drive.launch(new Intent(Intent.ACTION_MAIN)).get();
        // The check runs after launch rather than at once, so the test steps the app until the
        // newest dialog is a VersionCheckDialog before asserting on it.
        Drive.until(() -> ShadowDialog.getLatestDialog() instanceof VersionCheckDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("修复已知问题", ((TextView) offer.findViewById(com.zenlanix.myfinance.R.id.content_text)).getText().toString());
        TextView dontRemind = offer.findViewById(com.zenlanix.myfinance.R.id.cancel);
        assertEquals("不再提示", dontRemind.getText().toString());
        dontRemind.performClick();
        assertFalse(offer.isShowing());
        // This stored code is what lets the next check skip the same version.
        assertEquals("7", ACache.get(TestApp.app()).getAsString("key_service_version_code"));

        // the next start checks again: the same version is not offered
        UpdateChecker.checkVersion(main, true, null);
        // The check runs again and the app is idled for 1500 ms to give any new dialog time to
        // appear.
        Drive.idle(1500);
        // assertSame compares identity, so any newly created dialog, even another
        // VersionCheckDialog, fails here.
        assertSame(offer, ShadowDialog.getLatestDialog());
    }
}
