package unnamed;

import com.zenlanix.myfinance.base.BaseWebContainerActivity;

/**
 * When a web screen's overlay shows, a pull-to-refresh still running under it is ended.
 */
public class LoadingOverlayCallback {

    private final BaseWebContainerActivity activity;

    public LoadingOverlayCallback(BaseWebContainerActivity activity) {
        this.activity = activity;
    }

    public void onShown() {
        BaseWebContainerActivity.getRefreshLayout(activity).refreshComplete();
    }
}
