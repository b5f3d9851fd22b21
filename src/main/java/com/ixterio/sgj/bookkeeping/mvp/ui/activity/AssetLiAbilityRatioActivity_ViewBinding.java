/*
 * Connects AssetLiAbilityRatioActivity's fields and click handler to an inflated view tree. The
 * constructor looks up each required view by id and stores it in the target's matching field. It
 * also attaches debouncing click listeners to the question icon and the add button, both of which
 * forward to onViewClicked. unbind() undoes all of this, and calling it a second time throws.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.libbese.view.DashboardView;
import com.ixterio.sgj.libbese.view.ScanAnimView;
import com.ixterio.sgj.libbese.view.textview.MoneyAnimationTextView;

public class AssetLiAbilityRatioActivity_ViewBinding implements Unbinder {
  private AssetLiAbilityRatioActivity target;

  /**
   * Kept only so that unbind() can detach the listener; the activity has no field for this button.
   */
  private View viewBtnAddView;

  /**
   * A separate reference to the question icon's view, so that unbind() can remove the listener
   * after the target's field has been set to null.
   */
  private View viewIvQuestion;

  @UiThread
  public AssetLiAbilityRatioActivity_ViewBinding(final AssetLiAbilityRatioActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name appears in that error message.
    target.dashboard = Utils.findRequiredViewAsType(source, R.id.dashboard, "field 'dashboard'", DashboardView.class);
    target.viewScan = Utils.findRequiredViewAsType(source, R.id.view_scan, "field 'viewScan'", ScanAnimView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", MoneyAnimationTextView.class);
    target.totalDebt = Utils.findRequiredViewAsType(source, R.id.total_debt, "field 'totalDebt'", MoneyAnimationTextView.class);
    target.assetValue = Utils.findRequiredViewAsType(source, R.id.asset_value, "field 'assetValue'", TextView.class);
    target.assetDetail = Utils.findRequiredViewAsType(source, R.id.asset_detail, "field 'assetDetail'", TextView.class);
    target.assetDetail1 = Utils.findRequiredViewAsType(source, R.id.asset_label1, "field 'assetDetail1'", TextView.class);
    target.layoutValidAccount = Utils.findRequiredViewAsType(source, R.id.layout_valid_account, "field 'layoutValidAccount'", ConstraintLayout.class);
    target.flAdd = Utils.findRequiredViewAsType(source, R.id.fl_add, "field 'flAdd'", FrameLayout.class);
    target.layoutInvalidAccount = Utils.findRequiredViewAsType(source, R.id.layout_invalid_account, "field 'layoutInvalidAccount'", ConstraintLayout.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SmartRefreshLayout.class);
    // This id is both a field and a click target, so it is looked up once and then cast, rather
    // than looked up twice.
    view = Utils.findRequiredView(source, R.id.iv_question, "field 'mIvQuestion' and method 'onViewClicked'");
    target.mIvQuestion = Utils.castView(view, R.id.iv_question, "field 'mIvQuestion'", ImageView.class);
    viewIvQuestion = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_view, "method 'onViewClicked'");
    viewBtnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetLiAbilityRatioActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind() fails loudly
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dashboard = null;
    target.viewScan = null;
    target.totalAmount = null;
    target.totalDebt = null;
    target.assetValue = null;
    target.assetDetail = null;
    target.assetDetail1 = null;
    target.layoutValidAccount = null;
    target.flAdd = null;
    target.layoutInvalidAccount = null;
    target.swipeContainer = null;
    target.mIvQuestion = null;

    // Listeners are removed so that the views no longer hold on to this binding or the activity.
    viewIvQuestion.setOnClickListener(null);
    viewIvQuestion = null;
    viewBtnAddView.setOnClickListener(null);
    viewBtnAddView = null;
  }
}
