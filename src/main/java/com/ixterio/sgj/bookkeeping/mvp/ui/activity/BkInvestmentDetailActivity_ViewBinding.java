/*
 * Connects BkInvestmentDetailActivity's layout to its fields. The constructor finds the toolbar,
 * the amount and ratio labels, the pie view, the list, the refresh layout, the product labels, the
 * add button and the invalid-account layout. It also wires six item containers so that a tap on
 * any of them calls onItemClick with the tapped view. unbind reverses every assignment and
 * listener. The source view must come from a layout holding all these ids, and unbind works only
 * once.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.utils.ChangeTextView;
import com.ixterio.sgj.bookkeeping.utils.InvestmentPieView;
import com.ixterio.sgj.libbese.view.CommonToolbar;

public class BkInvestmentDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind clears it first; its null value
   * is how a repeated unbind is detected.
   */
  private BkInvestmentDetailActivity target;

  /**
   * Each viewItemInvest field keeps its clickable item, so that unbind can still remove the
   * listener after the activity's own field has been cleared.
   */
  private View viewItemInvest1;

  private View viewItemInvest2;

  private View viewItemInvest3;

  private View viewItemInvest4;

  private View viewItemInvest5;

  private View viewItemInvest6;

  /**
   * The binding touches views, so it must be created on the main thread.
   */
  @UiThread
  public BkInvestmentDetailActivity_ViewBinding(final BkInvestmentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the requested class. A layout
    // change that drops or retypes one of these views therefore fails when the screen is bound,
    // not later.
    target.mCommonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mCommonToolbar'", CommonToolbar.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", ChangeTextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvRatio = Utils.findRequiredViewAsType(source, R.id.tv_ratio, "field 'mTvRatio'", ChangeTextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mPieView = Utils.findRequiredViewAsType(source, R.id.ipv_pie, "field 'mPieView'", InvestmentPieView.class);
    target.mLlyRatio = Utils.findRequiredViewAsType(source, R.id.lly_ratio, "field 'mLlyRatio'", LinearLayout.class);
    // Item views are cast only to ViewGroup, so any container type works in the layout. The
    // description string names both the field and the click method for error messages.
    view = Utils.findRequiredView(source, R.id.item_invest1, "field 'mItemInvest1' and method 'onItemClick'");
    target.mItemInvest1 = Utils.castView(view, R.id.item_invest1, "field 'mItemInvest1'", ViewGroup.class);
    viewItemInvest1 = view;
    // All six items share one handler, so onItemClick receives the tapped view itself to tell
    // which item was pressed. The debouncing listener filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_invest2, "field 'mItemInvest2' and method 'onItemClick'");
    target.mItemInvest2 = Utils.castView(view, R.id.item_invest2, "field 'mItemInvest2'", ViewGroup.class);
    viewItemInvest2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_invest3, "field 'mItemInvest3' and method 'onItemClick'");
    target.mItemInvest3 = Utils.castView(view, R.id.item_invest3, "field 'mItemInvest3'", ViewGroup.class);
    viewItemInvest3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_invest4, "field 'mItemInvest4' and method 'onItemClick'");
    target.mItemInvest4 = Utils.castView(view, R.id.item_invest4, "field 'mItemInvest4'", ViewGroup.class);
    viewItemInvest4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_invest5, "field 'mItemInvest5' and method 'onItemClick'");
    target.mItemInvest5 = Utils.castView(view, R.id.item_invest5, "field 'mItemInvest5'", ViewGroup.class);
    viewItemInvest5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_invest6, "field 'mItemInvest6' and method 'onItemClick'");
    target.mItemInvest6 = Utils.castView(view, R.id.item_invest6, "field 'mItemInvest6'", ViewGroup.class);
    viewItemInvest6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(clicked);
      }
    });
    // The remaining views have no listeners, so they need no kept reference for unbind.
    target.mLlyItem = Utils.findRequiredViewAsType(source, R.id.lly_item, "field 'mLlyItem'", LinearLayout.class);
    target.mFlAdd = Utils.findRequiredViewAsType(source, R.id.fl_add, "field 'mFlAdd'", FrameLayout.class);
    target.mBtnAddView = Utils.findRequiredViewAsType(source, R.id.btn_add_view, "field 'mBtnAddView'", ImageButton.class);
    target.mLayoutInvalidAccount = Utils.findRequiredViewAsType(source, R.id.layout_invalid_account, "field 'mLayoutInvalidAccount'", ConstraintLayout.class);
    target.mTvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'mTvPercent'", TextView.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before nulling the field lets the rest of the method still reach
    // the activity's view fields.
    BkInvestmentDetailActivity target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means the activity no longer holds views from this layout after unbind.
    target.mCommonToolbar = null;
    target.mTvMoney = null;
    target.mIvIcon = null;
    target.mTvRatio = null;
    target.mRvList = null;
    target.mSrlRefresh = null;
    target.mPieView = null;
    target.mLlyRatio = null;
    target.mItemInvest1 = null;
    target.mItemInvest2 = null;
    target.mItemInvest3 = null;
    target.mItemInvest4 = null;
    target.mItemInvest5 = null;
    target.mItemInvest6 = null;
    target.mLlyItem = null;
    target.mFlAdd = null;
    target.mBtnAddView = null;
    target.mLayoutInvalidAccount = null;
    target.mTvPercent = null;
    target.mTvProductName = null;

    // Listeners are removed from the kept item views because their anonymous listeners hold the
    // activity; nulling the references afterwards releases the views themselves.
    viewItemInvest1.setOnClickListener(null);
    viewItemInvest1 = null;
    viewItemInvest2.setOnClickListener(null);
    viewItemInvest2 = null;
    viewItemInvest3.setOnClickListener(null);
    viewItemInvest3 = null;
    viewItemInvest4.setOnClickListener(null);
    viewItemInvest4 = null;
    viewItemInvest5.setOnClickListener(null);
    viewItemInvest5 = null;
    viewItemInvest6.setOnClickListener(null);
    viewItemInvest6 = null;
  }
}
