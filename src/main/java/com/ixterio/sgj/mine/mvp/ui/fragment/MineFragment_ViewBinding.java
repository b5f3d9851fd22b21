/*
 * Looks up each view that MineFragment needs by resource id in the given root view, casts it and
 * stores it in the fragment's fields. Views bound to onViewClicked also get a debouncing click
 * listener and are kept in fields here, so unbind can detach those listeners later. unbind nulls
 * every fragment field and listener, after which this binding cannot be used again. The
 * constructor must run on the UI thread with the fragment's inflated layout as source.
 */
package com.ixterio.sgj.mine.mvp.ui.fragment;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixterio.sgj.libbese.view.textview.FontTextView;
import com.ixterio.sgj.mine.R;
import com.ixterio.sgj.ui.tips.badge.BadgeView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MineFragment target;

  /**
   * Each of these fields holds a clickable view so its listener can be removed in unbind; tools_ll
   * is kept here even though the fragment has no field for it.
   */
  private View personInfoRlView;

  private View serviceLlView;

  private View toolsLlView;

  private View settingLlView;

  private View aboutLlView;

  private View httpChangeLlView;

  private View messageCountLlView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, since each needs both a field cast and a listener.
    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a layout change that drops or retypes a view fails here at bind time.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", FontTextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.personInfoArrowImg = Utils.findRequiredViewAsType(source, R.id.person_info_arrow_img, "field 'personInfoArrowImg'", ImageView.class);
    // The description string names both the field and the method, and it appears in the error if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.person_info_rl, "field 'personInfoRl' and method 'onViewClicked'");
    target.personInfoRl = Utils.castView(view, R.id.person_info_rl, "field 'personInfoRl'", RelativeLayout.class);
    personInfoRlView = view;
    // DebouncingOnClickListener drops repeat clicks until the main thread runs its posted reset,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same method, which tells them apart by view id.
        target.onViewClicked(v);
      }
    });
    target.serviceTv = Utils.findRequiredViewAsType(source, R.id.service_tv, "field 'serviceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.service_ll, "field 'serviceLl' and method 'onViewClicked'");
    target.serviceLl = Utils.castView(view, R.id.service_ll, "field 'serviceLl'", LinearLayout.class);
    serviceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.messageCountTv = Utils.findRequiredViewAsType(source, R.id.message_count_tv, "field 'messageCountTv'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.message_count_ll, "field 'messageCountLl' and method 'onViewClicked'");
    target.messageCountLl = Utils.castView(view, R.id.message_count_ll, "field 'messageCountLl'", LinearLayout.class);
    messageCountLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.welfareCountTv = Utils.findRequiredViewAsType(source, R.id.welfare_count_tv, "field 'welfareCountTv'", FontTextView.class);
    // welfareCountLl and riskLl are bound as plain fields with no click handling.
    target.welfareCountLl = Utils.findRequiredViewAsType(source, R.id.welfare_count_ll, "field 'welfareCountLl'", LinearLayout.class);
    target.riskLl = Utils.findRequiredViewAsType(source, R.id.risk_ll, "field 'riskLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.setting_ll, "field 'settingLl' and method 'onViewClicked'");
    target.settingLl = Utils.castView(view, R.id.setting_ll, "field 'settingLl'", LinearLayout.class);
    settingLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.verNameTv = Utils.findRequiredViewAsType(source, R.id.ver_name_tv, "field 'verNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_ll, "field 'aboutLl' and method 'onViewClicked'");
    target.aboutLl = Utils.castView(view, R.id.about_ll, "field 'aboutLl'", LinearLayout.class);
    aboutLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.http_change_ll, "field 'httpChangeLl' and method 'onViewClicked'");
    target.httpChangeLl = Utils.castView(view, R.id.http_change_ll, "field 'httpChangeLl'", LinearLayout.class);
    httpChangeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The status bar spacer is taken as a plain View, with no cast.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.messageCenterBadge = Utils.findRequiredViewAsType(source, R.id.message_center_badge, "field 'messageCenterBadge'", BadgeView.class);
    target.mLlyAddView = Utils.findRequiredViewAsType(source, R.id.lly_add_view, "field 'mLlyAddView'", LinearLayout.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    // Only the click is bound for tools_ll; there is no fragment field to set.
    view = Utils.findRequiredView(source, R.id.tools_ll, "method 'onViewClicked'");
    toolsLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding counts as unbound from here on.
    this.target = null;

    // Nulling the fields lets the view tree be collected while the fragment instance lives on;
    // fragment code that runs after this sees null views.
    target.nameTv = null;
    target.phoneTv = null;
    target.headImg = null;
    target.personInfoArrowImg = null;
    target.personInfoRl = null;
    target.serviceTv = null;
    target.serviceLl = null;
    target.messageCountTv = null;
    target.messageCountLl = null;
    target.welfareCountTv = null;
    target.welfareCountLl = null;
    target.riskLl = null;
    target.settingLl = null;
    target.verNameTv = null;
    target.aboutLl = null;
    target.httpChangeLl = null;
    target.statusBarView = null;
    target.messageCenterBadge = null;
    target.mLlyAddView = null;
    target.mSrlRefresh = null;

    // Removing the listeners drops their hold on the fragment, which each one captured through the
    // final target parameter.
    personInfoRlView.setOnClickListener(null);
    personInfoRlView = null;
    serviceLlView.setOnClickListener(null);
    serviceLlView = null;
    messageCountLlView.setOnClickListener(null);
    messageCountLlView = null;
    settingLlView.setOnClickListener(null);
    settingLlView = null;
    aboutLlView.setOnClickListener(null);
    aboutLlView = null;
    httpChangeLlView.setOnClickListener(null);
    httpChangeLlView = null;
    toolsLlView.setOnClickListener(null);
    toolsLlView = null;
  }
}
