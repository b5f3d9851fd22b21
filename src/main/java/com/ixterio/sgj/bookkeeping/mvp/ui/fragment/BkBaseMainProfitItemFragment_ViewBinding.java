/*
 * Attaches the profit text, title and show/hide icon views to the fragment's fields and routes
 * taps on the icon to onClickProfitShow. unbind removes the listener and nulls each bound field.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.libbese.view.textview.MoneyAnimationTextView;

public class BkBaseMainProfitItemFragment_ViewBinding implements Unbinder {
  private BkBaseMainProfitItemFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View profitShowView;

  @UiThread
  public BkBaseMainProfitItemFragment_ViewBinding(final BkBaseMainProfitItemFragment target, View source) {
    this.target = target;

    target.mProfitTv = Utils.findRequiredViewAsType(source, R.id.profit_tv, "field 'mProfitTv'", MoneyAnimationTextView.class);
    target.mProfitTitleTv = Utils.findRequiredViewAsType(source, R.id.profit_title, "field 'mProfitTitleTv'", TextView.class);
    View view;
    // The icon is looked up once and serves both the field and the click handler, so a missing id
    // fails with a message naming both.
    view = Utils.findRequiredView(source, R.id.profit_show, "field 'mProfitShowIv' and method 'onClickProfitShow'");
    target.mProfitShowIv = Utils.castView(view, R.id.profit_show, "field 'mProfitShowIv'", ImageView.class);
    profitShowView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap posts one toggle event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickProfitShow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BkBaseMainProfitItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfitTv = null;
    target.mProfitTitleTv = null;
    target.mProfitShowIv = null;

    // Clearing the listener drops the anonymous class's reference to the fragment.
    profitShowView.setOnClickListener(null);
    profitShowView = null;
  }
}
