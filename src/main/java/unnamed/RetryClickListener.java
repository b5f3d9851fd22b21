package unnamed;

import android.view.View;
import android.widget.Toast;

import com.ixterio.sgj.libbese.utils.DeviceUtils;
import com.zenlanix.myfinance.base.BaseWebContainerActivity;

/**
 * Retry on a web screen's overlay: with a connection, takes the overlay off and loads the current
 * page again.
 */
public class RetryClickListener implements View.OnClickListener {

    private final BaseWebContainerActivity activity;

    public RetryClickListener(BaseWebContainerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (DeviceUtils.isNetworkConnected(activity)) {
            activity.hideLoadingOverlay();
            activity.loadUrl(activity.currentUrl);
        } else {
            Toast.makeText(activity, "网络未连接，请先连接网络。", Toast.LENGTH_SHORT).show();
        }
    }
}
