/*
 * Connects ProductBuyView's three bound fields to the child views with matching ids inside source,
 * and clears them again on unbind. Each lookup requires the view to exist with the stated type;
 * the quoted field name is only used in the error message.
 */
package com.ixterio.sgj.investment.mvp.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixterio.sgj.investment.R;
import com.ixterio.sgj.libbese.view.RulerScrollView;

public class ProductBuyView_ViewBinding implements Unbinder {
  private ProductBuyView target;

  @UiThread
  public ProductBuyView_ViewBinding(ProductBuyView target, View source) {
    this.target = target;

    target.buyMoneyEdit = Utils.findRequiredViewAsType(source, R.id.buy_money_edit, "field 'buyMoneyEdit'", ProductMoneyEditView.class);
    target.rulerScrollView = Utils.findRequiredViewAsType(source, R.id.ruler_scroll_view, "field 'rulerScrollView'", RulerScrollView.class);
    target.earningsTv = Utils.findRequiredViewAsType(source, R.id.earnings_tv, "field 'earningsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductBuyView target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyMoneyEdit = null;
    target.rulerScrollView = null;
    target.earningsTv = null;
  }
}
