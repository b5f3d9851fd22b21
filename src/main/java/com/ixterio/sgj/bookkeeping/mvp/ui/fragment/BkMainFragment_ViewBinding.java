/*
 * Connects a BkMainFragment to views inside an inflated layout and routes their clicks to it. The
 * constructor looks up each required view by id and stores it in a fragment field. It also wires
 * five clickable views to the fragment's onClickAddView through debouncing listeners and keeps
 * those five views in its own fields. unbind() reverses this: it nulls the fragment fields,
 * detaches the listeners and drops its own references, so it can run only once per binding.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.libbese.view.reveal.ViewRevealAnimator;
import com.tmall.ultraviewpager.UltraViewPager;

public class BkMainFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by the first unbind(); a null value is how a second
     * unbind() is detected.
     */
    private BkMainFragment target;

    /**
     * This and the next four fields keep the views that got click listeners, because unbind()
     * needs them to detach those listeners; the fragment keeps no field of its own for three of
     * them.
     */
    private View viewHeadPortrait;

    private View viewAdd;

    private View viewAddButton;

    private View viewAvatar;

    private View viewLogin;

    @UiThread
    public BkMainFragment_ViewBinding(final BkMainFragment target, View source) {
        this.target = target;

        // Each findRequired lookup throws during construction if source lacks the id, so the
        // layout must contain every id used here; the quoted text names the field in that failure
        // message.
        target.mAddView = Utils.findRequiredView(source, R.id.fl_add, "field 'mAddView'");
        target.mAddLayout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'mAddLayout'", ConstraintLayout.class);
        target.viewAnchor = Utils.findRequiredView(source, R.id.view_anchor, "field 'viewAnchor'");
        target.revealAnimator = Utils.findRequiredViewAsType(source, R.id.reveal_animator, "field 'revealAnimator'", ViewRevealAnimator.class);

        target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SmartRefreshLayout.class);

        View view;

        // The head portrait is both stored in a field and made clickable, so it is fetched once as
        // a plain View, then cast for the field, while the plain view gets the listener.
        view = Utils.findRequiredView(source, R.id.iv_head_portrait, "field 'ivHeadProtrait' and method 'onClickAddView'");
        target.ivHeadProtrait = Utils.castView(view, R.id.iv_head_portrait, "field 'ivHeadProtrait'", ImageView.class);
        viewHeadPortrait = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself by posting
        // to the main thread, so rapid taps reach onClickAddView once; the handler receives the
        // clicked View as its argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAddView(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_add, "field 'mAddImgView' and method 'onClickAddView'");
        target.mAddImgView = Utils.castView(view, R.id.iv_add, "field 'mAddImgView'", ImageView.class);
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAddView(v);
            }
        });

        target.mLoggedLayout = Utils.findRequiredViewAsType(source, R.id.Logged_layout, "field 'mLoggedLayout'", FrameLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.main_appbar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mHeaderLayout'", ConstraintLayout.class);

        target.mUnLoggedLayout = Utils.findRequiredViewAsType(source, R.id.unLogged_layout, "field 'mUnLoggedLayout'", ConstraintLayout.class);
        target.mUnLoggedRecycleView = Utils.findRequiredViewAsType(source, R.id.unLogged_recycle_list, "field 'mUnLoggedRecycleView'", RecyclerView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", UltraViewPager.class);
        target.mUserAllAccountsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mUserAllAccountsRecyclerView'", RecyclerView.class);

        // These three views are only click targets with no fragment field, so the binding's own
        // fields are the only references kept to them.
        view = Utils.findRequiredView(source, R.id.btn_add_view, "method 'onClickAddView'");
        viewAddButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAddView(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.avatar_iv, "method 'onClickAddView'");
        viewAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAddView(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.login_tv, "method 'onClickAddView'");
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAddView(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BkMainFragment target = this.target;
        // This check, together with nulling target on the next line, makes unbind() single-use: a
        // second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields stops the fragment from holding views past the lifetime of the
        // layout they came from.
        target.mAddView = null;
        target.mAddLayout = null;
        target.viewAnchor = null;
        target.revealAnimator = null;

        target.swipeContainer = null;
        target.ivHeadProtrait = null;
        target.mAddImgView = null;

        target.mLoggedLayout = null;
        target.mAppBarLayout = null;
        target.mHeaderLayout = null;

        target.mUnLoggedLayout = null;
        target.mUnLoggedRecycleView = null;
        target.mViewPager = null;
        target.mUserAllAccountsRecyclerView = null;

        // Each anonymous listener holds the target, so listeners are removed before the references
        // are dropped; a listener left attached would keep the fragment reachable from its view.
        viewHeadPortrait.setOnClickListener(null);
        viewHeadPortrait = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
        viewAddButton.setOnClickListener(null);
        viewAddButton = null;
        viewAvatar.setOnClickListener(null);
        viewAvatar = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
    }
}
