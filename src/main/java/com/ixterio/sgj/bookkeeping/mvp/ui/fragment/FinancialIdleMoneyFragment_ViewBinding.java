/*
 * Finds and assigns FinancialIdleMoneyFragment's ten bound views from the inflated layout, and
 * unbind sets them all back to null. Unlike the user header binding, no click listeners are
 * attached here; the fragment wires its own in setupListeners, so unbind has none to remove.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixterio.sgj.bookkeeping.R;

public class FinancialIdleMoneyFragment_ViewBinding implements Unbinder {
  private FinancialIdleMoneyFragment target;

  @UiThread
  public FinancialIdleMoneyFragment_ViewBinding(FinancialIdleMoneyFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field, so a
    // layout change shows up at bind time rather than as a later null.
    target.mTvIdleMoney = Utils.findRequiredViewAsType(source, R.id.tv_idle_money, "field 'mTvIdleMoney'", TextView.class);
    target.mTvIdleMoneyTip = Utils.findRequiredViewAsType(source, R.id.tv_idle_money_tip, "field 'mTvIdleMoneyTip'", TextView.class);
    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.mTvIdleTxt = Utils.findRequiredViewAsType(source, R.id.tv_idle_txt, "field 'mTvIdleTxt'", TextView.class);
    target.mTvIdleDetail = Utils.findRequiredViewAsType(source, R.id.tv_idle_detail, "field 'mTvIdleDetail'", TextView.class);
    target.mLlyBottomTxt = Utils.findRequiredViewAsType(source, R.id.lly_bottom_txt, "field 'mLlyBottomTxt'", LinearLayout.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mBtnAddView = Utils.findRequiredViewAsType(source, R.id.btn_add_view, "field 'mBtnAddView'", ImageButton.class);
    target.mFlAdd = Utils.findRequiredViewAsType(source, R.id.fl_add, "field 'mFlAdd'", FrameLayout.class);
    target.mIvQuestion = Utils.findRequiredViewAsType(source, R.id.iv_question, "field 'mIvQuestion'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialIdleMoneyFragment target = this.target;
    // Calling unbind twice throws because target is cleared on the first call; after unbind, any
    // fragment code touching these fields sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvIdleMoney = null;
    target.mTvIdleMoneyTip = null;
    target.mIvPicture = null;
    target.mTvIdleTxt = null;
    target.mTvIdleDetail = null;
    target.mLlyBottomTxt = null;
    target.mSrlRefresh = null;
    target.mBtnAddView = null;
    target.mFlAdd = null;
    target.mIvQuestion = null;
  }
}
