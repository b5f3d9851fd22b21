/*
 * Finds the service intent that the push SDK started during the delayed init and runs
 * GetuiIntentService with it. It then checks that the client id the service saves in ACache under
 * "GETUI_ID" matches the one stored in the SDK's preferences.
 */
package com.ixterio.sgj.modulecore;

import android.content.Intent;

import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.getuipush.GetuiIntentService;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.libbese.utils.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The push SDK started by the delayed init hands its client id to the app's intent service, which keeps it. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void intentServiceKeepsTheClientIdItIsGiven() throws Exception {
        TestApp.delayedInit();
        Intent handOver = null;
        // Drains every started service and keeps the last one aimed at GetuiIntentService;
        // getNextStartedService returns null once the queue is empty.
        for (Intent started; (started = shadowOf(TestApp.app()).getNextStartedService()) != null; ) {
            if (GetuiIntentService.class.getName().equals(started.getComponent().getClassName())) handOver = started;
        }
        assertNotNull(handOver);
        // Robolectric does not run started services on its own, so this one is built and started
        // by hand with the captured intent.
        Robolectric.buildService(GetuiIntentService.class, handOver).create().startCommand(0, 1);
        Drive.until(() -> ACache.get(TestApp.app()).getAsString("GETUI_ID") != null);
        // Read after the wait, when the service has saved its value.
        String clientId = TestApp.app().getSharedPreferences("getui_stand_in", 0).getString("client_id", null);
        assertEquals(clientId, ACache.get(TestApp.app()).getAsString("GETUI_ID"));
    }
}
