/*
 * Loads the one URL its subclass passes in. onCreateView builds a new FinancesWebView and loads
 * that URL through loadUrl, which shows the loading dialog. The dialog closes when the page
 * reaches full progress or the view is destroyed.
 */
package unnamed;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ixterio.sgj.libbese.view.dialog.LoadingProgressDialog;
import com.zenlanix.myfinance.view.FinancesWebView;

/**
 * A tab of the main screen showing one web page, with a loading dialog until the page has
 * loaded.
 */
public abstract class WebTabFragment extends Fragment implements DismissableDialog {

    private final String pageUrl;
    private FinancesWebView webView;
    private LoadingProgressDialog loadingDialog;

    protected WebTabFragment(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new FinancesWebView(getActivity());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress arrives as values from 0 to 100, and only 100 closes the dialog, so a
                // partly loaded page keeps it showing.
                if (newProgress == 100) {
                    dismiss();
                }
            }
        });
        loadUrl(pageUrl);
        return webView;
    }

    /**
     * Needs the web view made in onCreateView; called before it, webView is still null. The dialog
     * is created once per fragment and shown again on every load.
     */
    public void loadUrl(String url) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingProgressDialog(getActivity());
        }
        loadingDialog.show();
        webView.loadUrl(url);
    }

    @Override
    public boolean isDismissed() {
        return loadingDialog == null || !loadingDialog.isShowing();
    }

    @Override
    public void dismiss() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Closes the dialog together with the view, so it is not left on screen over a page that
        // is gone.
        dismiss();
        super.onDestroyView();
    }
}
