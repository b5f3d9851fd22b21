// Stand-in for the Getui push SDK (com.getui:sdk), written for this project.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Base of the app's push service. The stand-in keeps no push connection, so it does nothing. */
public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
