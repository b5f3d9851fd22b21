/*
 * Connects the fragment's view fields to the views found by id in its layout, and clears them
 * again on unbind. The constructor fills each field through Utils.findRequiredViewAsType, which
 * throws when the id is missing or the view has another type. It keeps the fragment so that unbind
 * can null the same fields later. After one unbind, a second call throws IllegalStateException.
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

public class BkInvestmentListFragment_ViewBinding implements Unbinder {

    /**
     * It is null once unbind has run, and that null is how a repeated unbind is detected.
     */
    private BkInvestmentListFragment fragment;

    @UiThread
    public BkInvestmentListFragment_ViewBinding(BkInvestmentListFragment fragment,
                                                View source) {
        this.fragment = fragment;

        // The quoted field name is used in the error message when the lookup fails.
        fragment.swipeContainer = Utils.findRequiredViewAsType(source,
                                                       R.id.swipe_container,
                                                       "field 'swipeContainer'",
                                                       SmartRefreshLayout.class);
        fragment.mTotalAmountTv = Utils.findRequiredViewAsType(source,
                                                               R.id.total_amount,
                                                               "field 'mTotalAmountTv'",
                                                               MoneyAnimationTextView.class);
        fragment.mTotalAmountTipTv = Utils.findRequiredViewAsType(source,
                                                                   R.id.total_amount_tip,
                                                                   "field 'mTotalAmountTipTv'",
                                                                   TextView.class);
        fragment.mProfitTipTv = Utils.findRequiredViewAsType(source,
                                                              R.id.profit_tip,
                                                              "field 'mProfitTipTv'",
                                                              TextView.class);
        fragment.mProfitTv = Utils.findRequiredViewAsType(source,
                                                          R.id.yesterday_profit,
                                                          "field 'mProfitTv'",
                                                          TextView.class);
        // The fragment's setupRecyclerView and onDestroyView rely on this field being filled
        // before initData runs.
        fragment.mRecyclerView = Utils.findRequiredViewAsType(source,
                                                         R.id.recycler_view,
                                                         "field 'mRecyclerView'",
                                                         RecyclerView.class);
        // It is required like the other views, and initData sets the bottom-bar click listener on
        // it.
        fragment.mLlyBottomTxt = Utils.findRequiredViewAsType(source,R.id.lly_bottom_txt
                ,"field 'mLlyBottomTxt'",LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        BkInvestmentListFragment fragment = this.fragment;
        // The check runs before anything is cleared, so a repeated call changes nothing and fails
        // loudly.
        if (fragment == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.fragment = null;

        // Once these fields are null, the fragment no longer holds the views after its view is
        // gone.
        fragment.swipeContainer = null;
        fragment.mTotalAmountTv = null;
        fragment.mTotalAmountTipTv = null;
        fragment.mProfitTipTv = null;
        fragment.mProfitTv = null;
        fragment.mRecyclerView = null;
        fragment.mLlyBottomTxt = null;

    }
}
