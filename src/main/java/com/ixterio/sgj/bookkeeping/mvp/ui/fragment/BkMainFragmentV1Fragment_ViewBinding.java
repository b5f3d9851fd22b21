/*
 * Binds the home fragment's view fields and its two click targets, and undoes both in unbind.
 * iv_add is both a field and a click target. iv_calendar is looked up only to attach a listener,
 * so its view is kept in ivCalendarView for later detaching. Clicks go through
 * DebouncingOnClickListener, which suppresses repeated clicks in quick succession, into
 * onViewClicked, which branches on the view id. A missing or mistyped id throws at construction.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.libbese.view.reveal.ViewRevealAnimator;
import com.ixterio.sgj.libbese.view.tablayout.CommonTabLayout;
import com.ixterio.sgj.ui.tips.badge.BadgeView;

public class BkMainFragmentV1Fragment_ViewBinding implements Unbinder {
  private BkMainFragmentV1Fragment target;

  /**
   * The views are kept so that unbind can remove their click listeners.
   */
  private View ivAddView;

  private View ivCalendarView;

  @UiThread
  public BkMainFragmentV1Fragment_ViewBinding(final BkMainFragmentV1Fragment target,
      View source) {
    this.target = target;

    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.layoutFunction = Utils.findRequiredViewAsType(source, R.id.layout_function, "field 'layoutFunction'", LinearLayout.class);
    target.tabMain = Utils.findRequiredViewAsType(source, R.id.tab_main, "field 'tabMain'", CommonTabLayout.class);
    // One lookup serves both the ivAdd field and the click listener; castView then checks that the
    // view is an ImageView.
    View view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flCalendar = Utils.findRequiredViewAsType(source, R.id.fl_calendar, "field 'flCalendar'", FrameLayout.class);
    target.badgeView = Utils.findRequiredViewAsType(source, R.id.badge_view, "field 'badgeView'", BadgeView.class);
    target.pagerMain = Utils.findRequiredViewAsType(source, R.id.pager_main, "field 'pagerMain'", ViewPager.class);
    target.revealAnimator = Utils.findRequiredViewAsType(source, R.id.reveal_animator, "field 'revealAnimator'", ViewRevealAnimator.class);
    // Looked up only for its listener; the click reaches the same onViewClicked as iv_add.
    view = Utils.findRequiredView(source, R.id.iv_calendar, "method 'onViewClicked'");
    ivCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BkMainFragmentV1Fragment target = this.target;
    // target is nulled first, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.mask = null;
    target.titleLayout = null;
    target.layoutFunction = null;
    target.tabMain = null;
    target.ivAdd = null;
    target.flCalendar = null;
    target.badgeView = null;
    target.pagerMain = null;
    target.revealAnimator = null;

    // Removing the listeners stops the views from reaching the fragment through the anonymous
    // listeners after unbinding.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivCalendarView.setOnClickListener(null);
    ivCalendarView = null;
  }
}
