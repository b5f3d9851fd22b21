package unnamed;

import android.view.View;

import com.zenlanix.myfinance.base.BaseWebContainerActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Pull-to-refresh of a web screen: allowed while the page is scrolled to its top, and reloads the
 * current page. The web view ends the refresh when the page has loaded.
 */
public class WebRefreshHandler implements PtrHandler {

    private final BaseWebContainerActivity activity;

    public WebRefreshHandler(BaseWebContainerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.webView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if (activity.currentUrl == null) {
            frame.refreshComplete();
        } else {
            activity.loadUrl(activity.currentUrl);
        }
    }
}
