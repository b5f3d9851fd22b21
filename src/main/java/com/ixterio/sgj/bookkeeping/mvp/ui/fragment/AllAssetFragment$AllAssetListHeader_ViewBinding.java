/*
 * Binds the fields of AllAssetFragment.AllAssetListHeader to views inside an inflated header
 * layout and sends taps on three of them to the header's onClick. The constructor finds each
 * required view by id in source, checks its type and assigns it to the matching field on target.
 * The login text, the header layout and the expand row also get click listeners. Those three views
 * are kept in fields of this class so that unbind can detach their listeners. unbind clears every
 * field and listener and works only once.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.ui.view.DashboardView1;

public class AllAssetFragment$AllAssetListHeader_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind sets it to null, and that null marks the
     * bindings as cleared.
     */
    private AllAssetFragment.AllAssetListHeader target;

    /**
     * These three views are held only so unbind can remove the click listeners set on them.
     */
    private View loginTvView;
    private View headerLayoutView;
    private View expandAndPickUpView;

    @UiThread
    public AllAssetFragment$AllAssetListHeader_ViewBinding(final AllAssetFragment.AllAssetListHeader target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source. The quoted description is
        // used in that error message, and castView throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'loginTv' and method 'onClick'");
        target.loginTv = Utils.castView(view, R.id.tv_login, "field 'loginTv'", TextView.class);
        loginTvView = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before calling
        // doClick. This way one tap reaches target.onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // split is bound as a plain View, so no type check or cast is done.
        target.split = Utils.findRequiredView(source, R.id.view_split, "field 'split'");
        target.loginLayout = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'loginLayout'", ConstraintLayout.class);
        target.headerRoot = Utils.findRequiredViewAsType(source, R.id.header_root, "field 'headerRoot'", FrameLayout.class);
        target.pureProfitLayout = Utils.findRequiredViewAsType(source, R.id.pure_profit_layout, "field 'pureProfitLayout'", FrameLayout.class);
        target.liabilityDashboard = Utils.findRequiredViewAsType(source, R.id.liability_dashboard, "field 'liabilityDashboard'", DashboardView1.class);
        // Same pattern as the login text: the header layout is both a bound field and a click
        // source that forwards to target.onClick.
        view = Utils.findRequiredView(source, R.id.header_layout, "field 'headerLayout' and method 'onClick'");
        target.headerLayout = Utils.castView(view, R.id.header_layout, "field 'headerLayout'", ConstraintLayout.class);
        headerLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        target.ivExpandAndCollapse = Utils.findRequiredViewAsType(source, R.id.iv_expand_and_coi, "field 'ivExpandAndCollapse'", ImageView.class);
        target.tvMonthOfDay = Utils.findRequiredViewAsType(source, R.id.tv_month_of_day, "field 'tvMonthOfDay'", TextView.class);
        target.tvGreetings = Utils.findRequiredViewAsType(source, R.id.tv_greetings, "field 'tvGreetings'", TextView.class);
        target.tvGoldenWords = Utils.findRequiredViewAsType(source, R.id.tv_golden_words, "field 'tvGoldenWords'", TextView.class);
        target.layoutMessage = Utils.findRequiredViewAsType(source, R.id.layout_message, "field 'layoutMessage'", RelativeLayout.class);
        target.tvExpandAndCollapse = Utils.findRequiredViewAsType(source, R.id.tv_expand_and_collapse, "field 'tvExpandAndCollapse'", TextView.class);
        // The expand row is the third click source. All three share target.onClick, which tells
        // them apart by view id.
        view = Utils.findRequiredView(source, R.id.expand_and_pick_up, "field 'expandAndPickUp' and method 'onClick'");
        target.expandAndPickUp = Utils.castView(view, R.id.expand_and_pick_up, "field 'expandAndPickUp'", LinearLayout.class);
        expandAndPickUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
        target.mLlyDot = Utils.findRequiredViewAsType(source, R.id.lly_dot, "field 'mLlyDot'", LinearLayout.class);
        target.mRlyMessage = Utils.findRequiredViewAsType(source, R.id.rly_message, "field 'mRlyMessage'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllAssetFragment.AllAssetListHeader target = this.target;
        // A second unbind throws here. AllAssetListHeader.release catches this
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked cleared before any field is touched, so any later unbind call hits
        // the guard above.
        this.target = null;

        target.loginTv = null;
        target.split = null;
        target.loginLayout = null;
        target.headerRoot = null;
        target.pureProfitLayout = null;
        target.liabilityDashboard = null;
        target.headerLayout = null;
        target.tvMonth = null;
        target.ivExpandAndCollapse = null;
        target.tvMonthOfDay = null;
        target.tvGreetings = null;
        target.tvGoldenWords = null;
        target.layoutMessage = null;
        target.tvExpandAndCollapse = null;
        target.expandAndPickUp = null;
        target.mIvClose = null;
        target.mVp = null;
        target.mLlyDot = null;
        target.mRlyMessage = null;

        // Removing the listeners drops the views' references to the anonymous listeners that
        // capture target.
        loginTvView.setOnClickListener(null);
        loginTvView = null;
        headerLayoutView.setOnClickListener(null);
        headerLayoutView = null;
        expandAndPickUpView.setOnClickListener(null);
        expandAndPickUpView = null;
    }
}
