/*
 * Connects the investment fragment's seven view fields to views found by id in its inflated
 * layout, and clears them on unbind. The constructor fails fast when a required view is missing or
 * has the wrong type. unbind drops the target first, so a second call throws
 * IllegalStateException, and then nulls every field so the fragment keeps no views after its
 * layout is gone.
 */
package com.ixterio.sgj.investment.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixterio.sgj.investment.R;
import com.ixterio.sgj.libbese.view.CommonToolbar;
import com.ixterio.sgj.libbese.view.ErrorView;
import com.ixterio.sgj.libbese.view.tablayout.CommonTabLayout;

public class InvestmentFragment_ViewBinding implements Unbinder {
  private InvestmentFragment target;

  @UiThread
  public InvestmentFragment_ViewBinding(InvestmentFragment target, View source) {
    this.target = target;

    target.tabMain = Utils.findRequiredViewAsType(source, R.id.tab_main, "field 'tabMain'", CommonTabLayout.class);
    target.pagerMain = Utils.findRequiredViewAsType(source, R.id.pager_main, "field 'pagerMain'", ViewPager.class);
    // statusBarView and redPointView are plain View fields, so these lookups need no type check.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'toolbar'", CommonToolbar.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ErrorView.class);
    target.enterAds = Utils.findRequiredViewAsType(source, R.id.enterAd, "field 'enterAds'", ImageView.class);
    target.redPointView = Utils.findRequiredView(source, R.id.red_point, "field 'redPointView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestmentFragment target = this.target;
    // Throws when bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMain = null;
    target.pagerMain = null;
    target.statusBarView = null;
    target.toolbar = null;
    target.errorView = null;
    target.enterAds = null;
    target.redPointView = null;
  }
}
