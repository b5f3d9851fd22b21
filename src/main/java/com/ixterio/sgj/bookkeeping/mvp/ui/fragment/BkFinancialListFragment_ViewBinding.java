/*
 * Binds the fragment's five view fields to views found by id under a given root view, and clears
 * them again on unbind. The constructor looks up each id with findRequiredViewAsType, which throws
 * if the view is missing or has another type, and the quoted field name goes into that error
 * message. The fragment is kept so that unbind can null the same fields. Each binding can be
 * unbound only once: a second call finds target already null and throws IllegalStateException.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.libbese.view.textview.MoneyAnimationTextView;

public class BkFinancialListFragment_ViewBinding implements Unbinder {
    private BkFinancialListFragment target;

    @UiThread
    public BkFinancialListFragment_ViewBinding(BkFinancialListFragment target, View source) {
        this.target = target;

        target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SmartRefreshLayout.class);
        target.mTotalAmountTv = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'mTotalAmountTv'", MoneyAnimationTextView.class);
        target.mYesterdayProfitTv = Utils.findRequiredViewAsType(source, R.id.yesterday_profit, "field 'mYesterdayProfitTv'", TextView.class);
        target.mLlyBottomTxt = Utils.findRequiredViewAsType(source, R.id.lly_bottom_txt, "field 'mLlyBottomTxt'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BkFinancialListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeContainer = null;
        target.mTotalAmountTv = null;
        target.mYesterdayProfitTv = null;
        target.mLlyBottomTxt = null;
        target.mRecyclerView = null;
    }
}
