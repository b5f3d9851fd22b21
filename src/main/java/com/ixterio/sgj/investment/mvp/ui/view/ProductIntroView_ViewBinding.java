/*
 * Connects ProductIntroView's header and content fields to the views with matching ids in source,
 * and fails at bind time if either is missing or has another type. unbind nulls both fields and
 * throws IllegalStateException if called a second time.
 */
package com.ixterio.sgj.investment.mvp.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixterio.sgj.investment.R;

public class ProductIntroView_ViewBinding implements Unbinder {
  private ProductIntroView target;

  @UiThread
  public ProductIntroView_ViewBinding(ProductIntroView target, View source) {
    this.target = target;

    target.introNameTv = Utils.findRequiredViewAsType(source, R.id.intro_name_tv, "field 'introNameTv'", TextView.class);
    target.introContentTv = Utils.findRequiredViewAsType(source, R.id.intro_content_tv, "field 'introContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductIntroView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.introNameTv = null;
    target.introContentTv = null;
  }
}
