package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixterio.sgj.libbese.utils.DeviceUtils;

/**
 * On a connectivity change without a connection, posts the network-closed message to the
 * screens.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    private static final String NETWORK_CLOSE = "com.zenlanix.myfinance.network.close";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!DeviceUtils.isNetworkConnected(context)) {
            MessageCenter.getInstance().post(NETWORK_CLOSE);
        }
    }
}
