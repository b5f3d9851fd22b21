/*
 * Connects ProductIntroBaseView's bound fields to child views found by id in source, and releases
 * them on unbind. Eight fields receive single views. periodNameList, periodProgressImgList and
 * periodDateList each receive a four-element array built from ids numbered 1 to 4 in that order,
 * which is the index order setPeriodInfo relies on. Every lookup is required, so a layout that
 * lacks an id or holds a view of another type fails at bind time rather than later.
 */
package com.ixterio.sgj.investment.mvp.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixterio.sgj.investment.R;

public class ProductIntroBaseView_ViewBinding implements Unbinder {
  private ProductIntroBaseView target;

  @UiThread
  public ProductIntroBaseView_ViewBinding(ProductIntroBaseView target, View source) {
    this.target = target;

    target.introNameTv = Utils.findRequiredViewAsType(source, R.id.intro_name_tv, "field 'introNameTv'", TextView.class);
    target.feeTv = Utils.findRequiredViewAsType(source, R.id.fee_tv, "field 'feeTv'", TextView.class);
    target.raiseAmountTv = Utils.findRequiredViewAsType(source, R.id.raise_amount_tv, "field 'raiseAmountTv'", TextView.class);
    target.paymentWayTv = Utils.findRequiredViewAsType(source, R.id.payment_way_tv, "field 'paymentWayTv'", TextView.class);
    target.introContentTv = Utils.findRequiredViewAsType(source, R.id.intro_content_tv, "field 'introContentTv'", TextView.class);
    // Only the ProgressBar type is checked here; initView separately needs this view's parent to
    // be a RelativeLayout for its layout-params cast.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.introLl = Utils.findRequiredViewAsType(source, R.id.intro_ll, "field 'introLl'", LinearLayout.class);
    target.periodLl = Utils.findRequiredViewAsType(source, R.id.period_ll, "field 'periodLl'", LinearLayout.class);
    // Element 0 comes from period_name_tv1 and element 3 from period_name_tv4; reordering these
    // lookups would change which stage each view shows.
    target.periodNameList = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.period_name_tv1, "field 'periodNameList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.period_name_tv2, "field 'periodNameList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.period_name_tv3, "field 'periodNameList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.period_name_tv4, "field 'periodNameList'", TextView.class));
    target.periodProgressImgList = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.period_progress_img1, "field 'periodProgressImgList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.period_progress_img2, "field 'periodProgressImgList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.period_progress_img3, "field 'periodProgressImgList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.period_progress_img4, "field 'periodProgressImgList'", ImageView.class));
    target.periodDateList = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.period_date_tv1, "field 'periodDateList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.period_date_tv2, "field 'periodDateList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.period_date_tv3, "field 'periodDateList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.period_date_tv4, "field 'periodDateList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The binding holds one target. After unbind clears it, a second call throws instead of
    // nulling the fields twice.
    ProductIntroBaseView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field, arrays included, is nulled, so the view's methods that touch these fields
    // cannot run after this.
    target.introNameTv = null;
    target.feeTv = null;
    target.raiseAmountTv = null;
    target.paymentWayTv = null;
    target.introContentTv = null;
    target.progressBar = null;
    target.introLl = null;
    target.periodLl = null;
    target.periodNameList = null;
    target.periodProgressImgList = null;
    target.periodDateList = null;
  }
}
