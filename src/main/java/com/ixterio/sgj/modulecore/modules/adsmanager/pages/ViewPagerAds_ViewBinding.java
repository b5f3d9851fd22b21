/*
 * Fills ViewPagerAds' four view fields from its layout and routes clicks on the close icon and the
 * root layout to its onClick. It keeps both clickable views so that unbind can detach their
 * listeners. It must be built after the layout is set, and unbind clears everything and may run
 * only once.
 */
package com.ixterio.sgj.modulecore.modules.adsmanager.pages;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixterio.sgj.modulecore.R;
import com.ixterio.sgj.modulecore.modules.adsmanager.view.AdsIndicatorBanner;

public class ViewPagerAds_ViewBinding implements Unbinder {
  private ViewPagerAds target;

  private View view2131493050;

  private View view2131493120;

  @UiThread
  public ViewPagerAds_ViewBinding(ViewPagerAds target) {
    // Searches the window's decor view, so the ids are looked up in the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewPagerAds_ViewBinding(final ViewPagerAds target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", AdsIndicatorBanner.class);
    // findRequiredView throws when the id is missing, so a layout without any bound id fails here
    // rather than later.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131493050 = view;
    // The debouncing listener ignores rapid repeat clicks before passing a click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot' and method 'onClick'");
    target.rlRoot = Utils.castView(view, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    view2131493120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewPagerAds target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.ivClose = null;
    target.rlRoot = null;
    target.flRoot = null;

    // Removing the listeners drops their references to the activity.
    view2131493050.setOnClickListener(null);
    view2131493050 = null;
    view2131493120.setOnClickListener(null);
    view2131493120 = null;
  }
}
