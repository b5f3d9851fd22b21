/*
 * Reacts to connectivity broadcasts by working out whether any network is available. It posts that
 * answer as a NetworkChangedEvent on the default EventBus, where subscribers elsewhere pick it up.
 * Which system query it uses depends on the device API level.
 */
package com.ixterio.sgj.modulecore.modules.networkmonitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import com.ixterio.sgj.modulecore.event.NetworkChangedEvent;

import org.simple.eventbus.EventBus;

public class NetWorkStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("网络状态发生变化");
        boolean result;
        // Below API 21 only the per-type lookups are used: type 1 is Wi-Fi and type 0 is mobile,
        // and either one being connected counts as online.
        if (Build.VERSION.SDK_INT < 21) {
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mWifi = connMgr.getNetworkInfo(1);
            NetworkInfo mobClass = connMgr.getNetworkInfo(0);
            result = (mWifi != null && mWifi.isConnected()) || (mobClass != null && mobClass.isConnected());
            EventBus.getDefault().post(new NetworkChangedEvent(result));
        } else {
            System.out.println("API level 大于23");
            ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network[] networks = cm.getAllNetworks();
            // From API 21 on, the result is true as soon as getAllNetworks returns at least one
            // entry; the state of each network is not checked.
            result = networks.length > 0;
            EventBus.getDefault().post(new NetworkChangedEvent(result));
        }
    }
}
