/*
 * Connects MainActivity's annotated fields and its bottom bar click handler to the views of its
 * layout. The constructor finds each required view by id, checks its type and stores it into the
 * activity; a missing or mistyped view fails with an exception naming the field or method. The
 * three bar containers get debouncing click listeners that all call onViewClicked. The containers
 * are kept so unbind can detach those listeners, and unbind clears every field and listener and
 * may run only once.
 */
package com.ixterio.sgj.home.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlanix.myfinance.R;
import com.ixterio.sgj.libbese.view.viewpager.NoScrollableViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;
    private View llBarHomeView;
    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class, so a layout mismatch shows up at bind time.
        target.viewPagerMain = Utils.findRequiredViewAsType(source, R.id.viewpager_main, "field 'viewPagerMain'", NoScrollableViewPager.class);
        target.footLl = Utils.findRequiredViewAsType(source, R.id.foot_ll, "field 'footLl'", LinearLayout.class);
        // Looked up without a cast because the field is a plain View.
        target.footShadowView = Utils.findRequiredView(source, R.id.foot_shadow_view, "field 'footShadowView'");
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.imgBarHome = Utils.findRequiredViewAsType(source, R.id.img_bar_home, "field 'imgBarHome'", ImageView.class);
        target.imgBarSteward = Utils.findRequiredViewAsType(source, R.id.img_bar_steward, "field 'imgBarSteward'", ImageView.class);
        target.imgBarMe = Utils.findRequiredViewAsType(source, R.id.img_bar_me, "field 'imgBarMe'", ImageView.class);
        target.tvBarHome = Utils.findRequiredViewAsType(source, R.id.tv_bar_home, "field 'tvBarHome'", TextView.class);
        target.tvBarSteward = Utils.findRequiredViewAsType(source, R.id.tv_bar_steward, "field 'tvBarSteward'", TextView.class);
        target.tvBarMe = Utils.findRequiredViewAsType(source, R.id.tv_bar_me, "field 'tvBarMe'", TextView.class);
        View view;
        // All three containers share one handler, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.ll_bar_home, "method 'onViewClicked'");
        llBarHomeView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap triggers one page change.
        view.setOnClickListener(new DebouncingOnClickListener() {
                                            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        view = Utils.findRequiredView(source, R.id.ll_bar_steward, "method 'onViewClicked'");
        llBarStewardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        view = Utils.findRequiredView(source, R.id.ll_bar_me, "method 'onViewClicked'");
        llBarMeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
    }
    /**
     * Kept so unbind can remove the listeners.
     */
    private View llBarStewardView;
    private View llBarMeView;
    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPagerMain = null;
        target.footLl = null;
        target.footShadowView = null;
        target.rlBottom = null;
        target.imgBarHome = null;
        target.imgBarSteward = null;
        target.imgBarMe = null;
        target.tvBarHome = null;
        target.tvBarSteward = null;
        target.tvBarMe = null;

        // Removing the listeners drops their references to the activity.
        llBarHomeView.setOnClickListener(null);
        llBarHomeView = null;
        llBarStewardView.setOnClickListener(null);
        llBarStewardView = null;
        llBarMeView.setOnClickListener(null);
        llBarMeView = null;
    }
}
