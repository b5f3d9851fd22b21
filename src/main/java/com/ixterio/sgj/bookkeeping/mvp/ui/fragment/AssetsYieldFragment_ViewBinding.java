/*
 * Wires the fourteen view fields of an AssetsYieldFragment to views in its layout through
 * ButterKnife, and undoes this on unbind. The constructor must run after the layout is inflated
 * and before the fragment touches any of these fields, since this is the only place they are
 * filled. After unbind every field is null again and the binding cannot be reused.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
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
import com.ixterio.sgj.libbese.view.ScanAnimView;
import com.ixterio.sgj.libbese.view.SgjRulerScrollView;
import com.ixterio.sgj.libbese.view.textview.YieldRateTextView;

public class AssetsYieldFragment_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; null marks a binding that has already been
     * released.
     */
    private AssetsYieldFragment target;

    @UiThread
    public AssetsYieldFragment_ViewBinding(AssetsYieldFragment target, View source) {
        this.target = target;

        target.mTvYield = Utils.findRequiredViewAsType(source, R.id.tv_yield, "field 'mTvYield'", YieldRateTextView.class);
        target.mTvYieldTip = Utils.findRequiredViewAsType(source, R.id.tv_yield_tip, "field 'mTvYieldTip'", TextView.class);
        target.mSsvYieldPicture = Utils.findRequiredViewAsType(source, R.id.ssv_yield_picture, "field 'mSsvYieldPicture'", SgjRulerScrollView.class);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
        target.mTvYieldTxt = Utils.findRequiredViewAsType(source, R.id.tv_yield_txt, "field 'mTvYieldTxt'", TextView.class);
        target.mTvYieldDetail = Utils.findRequiredViewAsType(source, R.id.tv_yield_detail, "field 'mTvYieldDetail'", TextView.class);
        target.mTvYieldPercent = Utils.findRequiredViewAsType(source, R.id.tv_yield_percent, "field 'mTvYieldPercent'", TextView.class);
        target.mLlyBottomTxt = Utils.findRequiredViewAsType(source, R.id.lly_bottom_txt, "field 'mLlyBottomTxt'", LinearLayout.class);
        target.mViewScan = Utils.findRequiredViewAsType(source, R.id.view_scan, "field 'mViewScan'", ScanAnimView.class);
        target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
        target.mFlAdd = Utils.findRequiredViewAsType(source, R.id.fl_add, "field 'mFlAdd'", FrameLayout.class);
        target.mBtnAddView = Utils.findRequiredViewAsType(source, R.id.btn_add_view, "field 'mBtnAddView'", ImageButton.class);
        target.mLayoutInvalidAccount = Utils.findRequiredViewAsType(source, R.id.layout_invalid_account, "field 'mLayoutInvalidAccount'", ConstraintLayout.class);
        target.mIvQuestion = Utils.findRequiredViewAsType(source, R.id.iv_question, "field 'mIvQuestion'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field cleared before the views are nulled, so a
        // second call hits the null check and throws instead of clearing twice.
        AssetsYieldFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvYield = null;
        target.mTvYieldTip = null;
        target.mSsvYieldPicture = null;
        target.mIcon = null;
        target.mTvYieldTxt = null;
        target.mTvYieldDetail = null;
        target.mTvYieldPercent = null;
        target.mLlyBottomTxt = null;
        target.mViewScan = null;
        target.mSrlRefresh = null;
        target.mFlAdd = null;
        target.mBtnAddView = null;
        target.mLayoutInvalidAccount = null;
        target.mIvQuestion = null;
    }
}
