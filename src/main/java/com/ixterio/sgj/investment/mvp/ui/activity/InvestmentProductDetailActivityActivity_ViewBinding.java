/*
 * Butter Knife binding that looks up each annotated view of the product detail activity in the
 * given root, checks it against the field's type and stores it on the activity. Six views also get
 * a debouncing click listener that forwards to onViewClicked. The three protocol views are looked
 * up twice, once for their listeners and once to build protocolList. unbind reverses all of this,
 * so the activity must not touch its views afterward, and a second unbind throws.
 */
package com.ixterio.sgj.investment.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixterio.sgj.investment.R;
import com.ixterio.sgj.investment.mvp.ui.view.ProductBuyView;
import com.ixterio.sgj.investment.mvp.ui.view.ProductIntroBaseView;
import com.ixterio.sgj.investment.mvp.ui.view.ProductIntroView;
import com.ixterio.sgj.libbese.view.textview.FontTextView;

public class InvestmentProductDetailActivityActivity_ViewBinding implements Unbinder {
  private InvestmentProductDetailActivityActivity target;

  /**
   * Views that received click listeners, kept so unbind can detach them.
   */
  private View viewFAQTv;

  private View viewAgreementTv;

  private View viewSubmitLl;

  private View viewProtocolTv1;

  private View viewProtocolTv2;

  private View viewProtocolTv3;

  /**
   * Each required lookup throws with the quoted field description when the id is missing or has
   * the wrong type, so the layout and these ids must stay in step with the activity's annotations.
   */
  @UiThread
  public InvestmentProductDetailActivityActivity_ViewBinding(
      final InvestmentProductDetailActivityActivity target, View source) {
    this.target = target;

    View view;
    target.percentileTv = Utils.findRequiredViewAsType(source, R.id.percentile_tv, "field 'percentileTv'", FontTextView.class);
    target.percentileLl = Utils.findRequiredViewAsType(source, R.id.percentile_ll, "field 'percentileLl'", LinearLayout.class);
    target.labelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'labelTv'", TextView.class);
    target.surplusTitleTv = Utils.findRequiredViewAsType(source, R.id.surplus_title_tv, "field 'surplusTitleTv'", TextView.class);
    target.instrLl = Utils.findRequiredViewAsType(source, R.id.instr_ll, "field 'instrLl'", RelativeLayout.class);
    target.purchaseTv = Utils.findRequiredViewAsType(source, R.id.purchase_tv, "field 'purchaseTv'", FontTextView.class);
    target.purchaseUnitTv = Utils.findRequiredViewAsType(source, R.id.purchase_unit_tv, "field 'purchaseUnitTv'", TextView.class);
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'dayTv'", FontTextView.class);
    target.surplusTv = Utils.findRequiredViewAsType(source, R.id.surplus_tv, "field 'surplusTv'", FontTextView.class);
    target.surplusUnitTv = Utils.findRequiredViewAsType(source, R.id.surplus_unit_tv, "field 'surplusUnitTv'", TextView.class);
    target.orderStatusImg = Utils.findRequiredViewAsType(source, R.id.order_status_img, "field 'orderStatusImg'", ImageView.class);
    // Looked up as a plain View first so the same instance can be cast into the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.FAQ_tv, "field 'FAQTv' and method 'onViewClicked'");
    target.FAQTv = Utils.castView(view, R.id.FAQ_tv, "field 'FAQTv'", TextView.class);
    viewFAQTv = view;
    // DebouncingOnClickListener drops further clicks until a re-enable posted to the main thread
    // runs, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.observeScrollView = Utils.findRequiredViewAsType(source, R.id.observe_scroll_view, "field 'observeScrollView'", ScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.projectIntroTv = Utils.findRequiredViewAsType(source, R.id.project_intro_tv, "field 'projectIntroTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agreement_tv, "field 'agreementTv' and method 'onViewClicked'");
    target.agreementTv = Utils.castView(view, R.id.agreement_tv, "field 'agreementTv'", TextView.class);
    viewAgreementTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.protocolLl = Utils.findRequiredViewAsType(source, R.id.protocol_ll, "field 'protocolLl'", LinearLayout.class);
    target.submitNameTv = Utils.findRequiredViewAsType(source, R.id.submit_name_tv, "field 'submitNameTv'", TextView.class);
    target.countdownTv = Utils.findRequiredViewAsType(source, R.id.countdown_tv, "field 'countdownTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_ll, "field 'submitLl' and method 'onViewClicked'");
    target.submitLl = Utils.castView(view, R.id.submit_ll, "field 'submitLl'", LinearLayout.class);
    viewSubmitLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.submitParentRl = Utils.findRequiredViewAsType(source, R.id.submit_parent_rl, "field 'submitParentRl'", RelativeLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'viewStub'", ViewStub.class);
    target.footLl = Utils.findRequiredViewAsType(source, R.id.foot_ll, "field 'footLl'", LinearLayout.class);
    target.buyProductView = Utils.findRequiredViewAsType(source, R.id.buy_product_view, "field 'buyProductView'", ProductBuyView.class);
    target.projectIntroView = Utils.findRequiredViewAsType(source, R.id.project_intro_view, "field 'projectIntroView'", ProductIntroBaseView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.description_view, "field 'descriptionView'", ProductIntroView.class);
    target.safeIntroView = Utils.findRequiredViewAsType(source, R.id.safe_intro_view, "field 'safeIntroView'", ProductIntroView.class);
    // The protocol views have no single field of their own, so only the listener is attached here;
    // the activity reaches them through protocolList.
    view = Utils.findRequiredView(source, R.id.protocol_tv1, "method 'onViewClicked'");
    viewProtocolTv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol_tv2, "method 'onViewClicked'");
    viewProtocolTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol_tv3, "method 'onViewClicked'");
    viewProtocolTv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // arrayOf drops null entries. The required lookups throw before any null could
    // reach it, so protocolList always has exactly three entries, matching the three-entry limit
    // in showApplyInfo.
    target.protocolList = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.protocol_tv1, "field 'protocolList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.protocol_tv2, "field 'protocolList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.protocol_tv3, "field 'protocolList'", TextView.class));
  }

  /**
   * Reads and clears the target before anything else, so a second call finds null and throws.
   * Every view field is then nulled so the activity holds no views after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    InvestmentProductDetailActivityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.percentileTv = null;
    target.percentileLl = null;
    target.labelTv = null;
    target.surplusTitleTv = null;
    target.instrLl = null;
    target.purchaseTv = null;
    target.purchaseUnitTv = null;
    target.dayTv = null;
    target.surplusTv = null;
    target.surplusUnitTv = null;
    target.orderStatusImg = null;
    target.FAQTv = null;
    target.observeScrollView = null;
    target.refreshLayout = null;
    target.projectIntroTv = null;
    target.agreementTv = null;
    target.protocolLl = null;
    target.submitNameTv = null;
    target.countdownTv = null;
    target.submitLl = null;
    target.submitParentRl = null;
    target.viewStub = null;
    target.footLl = null;
    target.buyProductView = null;
    target.projectIntroView = null;
    target.descriptionView = null;
    target.safeIntroView = null;
    target.protocolList = null;

    // Removing the listeners lets go of the anonymous classes that hold the activity as target.
    viewFAQTv.setOnClickListener(null);
    viewFAQTv = null;
    viewAgreementTv.setOnClickListener(null);
    viewAgreementTv = null;
    viewSubmitLl.setOnClickListener(null);
    viewSubmitLl = null;
    viewProtocolTv1.setOnClickListener(null);
    viewProtocolTv1 = null;
    viewProtocolTv2.setOnClickListener(null);
    viewProtocolTv2 = null;
    viewProtocolTv3.setOnClickListener(null);
    viewProtocolTv3 = null;
  }
}
