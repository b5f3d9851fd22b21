/*
 * A BridgeWebView that reports every scroll offset change to one optional listener. The listener
 * gets the new and old horizontal and vertical offsets.
 */
package com.ixterio.sgj.modulecore.webview;

import android.content.Context;
import android.util.AttributeSet;

import com.ixterio.sgj.modulecore.webview.base.BridgeWebView;

/**
 * 添加滚动监听接口的webView
 */
public class ObserveWebView extends BridgeWebView {

    private ScrollListener scrollListener;

    public ObserveWebView(Context context) {
        super(context);
    }

    public ObserveWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObserveWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Passing null to setOnScrollListener stops the reports.
        if (scrollListener != null) {
            scrollListener.onScroll(l, t, oldl, oldt);
        }
    }

    public void setOnScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }


    public interface ScrollListener {
        void onScroll(int l, int t, int oldl, int oldt);
    }
}
