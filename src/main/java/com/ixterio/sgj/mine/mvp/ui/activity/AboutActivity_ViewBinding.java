/*
 * Binds AboutActivity's version TextView and attaches a click listener to each of four rows. Every
 * listener forwards to onViewClicked, which tells the rows apart by id. The row views are kept in
 * fields so that unbind can detach their listeners later. unbind may run only once, and a second
 * call throws.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixterio.sgj.mine.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a null here also marks the binding as already released.
   */
  private AboutActivity target;

  private View platformIntroView;
  private View safeGuideView;
  private View newsView;
  private View checkUpdateView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // A required lookup throws with the field name in its message if the id is missing from the
    // layout.
    target.verNameTv = Utils.findRequiredViewAsType(source, R.id.ver_name_tv, "field 'verNameTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.platform_intro_ll, "method 'onViewClicked'");
    platformIntroView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the first one has been
    // handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_guide_ll, "method 'onViewClicked'");
    safeGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_ll, "method 'onViewClicked'");
    newsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_check_update, "method 'onViewClicked'");
    checkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // The field is copied and nulled first, so any later unbind call hits the null check and
    // throws.
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verNameTv = null;

    // The anonymous listeners capture target, so each one is removed before its view reference is
    // dropped.
    platformIntroView.setOnClickListener(null);
    platformIntroView = null;
    safeGuideView.setOnClickListener(null);
    safeGuideView = null;
    newsView.setOnClickListener(null);
    newsView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
  }
}
