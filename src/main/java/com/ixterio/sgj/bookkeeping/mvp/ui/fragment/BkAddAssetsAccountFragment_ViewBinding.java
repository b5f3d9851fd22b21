/*
 * Binds BkAddAssetsAccountFragment's views in the ButterKnife style. The constructor looks up the
 * valuation EditText and the type TextView by id, assigns them into the fragment's fields, and
 * sends clicks on the type layout to onClickAssetsType. unbind reverses this and may run only
 * once, because it clears the stored target and throws on a second call.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixterio.sgj.bookkeeping.R;

public class BkAddAssetsAccountFragment_ViewBinding implements Unbinder {
  private BkAddAssetsAccountFragment target;

  private View assetsTypeLayoutView;

  @UiThread
  public BkAddAssetsAccountFragment_ViewBinding(final BkAddAssetsAccountFragment target,
      View source) {
    this.target = target;

    View view;
    target.mAssetsValuationEt = Utils.findRequiredViewAsType(source, R.id.assets_valuation, "field 'mAssetsValuationEt'", EditText.class);
    target.mAssetsTypeTv = Utils.findRequiredViewAsType(source, R.id.assets_type, "field 'mAssetsTypeTv'", TextView.class);
    // The layout view is kept only so that unbind can detach its click listener. findRequiredView
    // fails when source does not contain this id.
    view = Utils.findRequiredView(source, R.id.assets_type_layout, "method 'onClickAssetsType'");
    assetsTypeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAssetsType();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BkAddAssetsAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAssetsValuationEt = null;
    target.mAssetsTypeTv = null;

    assetsTypeLayoutView.setOnClickListener(null);
    assetsTypeLayoutView = null;
  }
}
