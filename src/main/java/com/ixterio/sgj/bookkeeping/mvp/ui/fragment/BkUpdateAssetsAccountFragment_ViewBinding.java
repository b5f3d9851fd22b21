/*
 * Binds the update fragment's three edit fields to views in an inflated layout and clears them on
 * unbind(). The constructor throws if any of the three ids is missing or not an EditText, and a
 * second unbind() throws IllegalStateException because target is already null.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixterio.sgj.bookkeeping.R;

public class BkUpdateAssetsAccountFragment_ViewBinding implements Unbinder {
    private BkUpdateAssetsAccountFragment target;

    @UiThread
    public BkUpdateAssetsAccountFragment_ViewBinding(BkUpdateAssetsAccountFragment target, View source) {
        this.target = target;

        target.mAmountEt = Utils.findRequiredViewAsType(source, R.id.account_amount, "field 'mAmountEt'", EditText.class);
        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'mNameEt'", EditText.class);
        target.mMemoEt = Utils.findRequiredViewAsType(source, R.id.account_memo, "field 'mMemoEt'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BkUpdateAssetsAccountFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fragment fields are cleared; this binding attached no listeners, so nothing
        // else needs detaching.
        target.mAmountEt = null;
        target.mNameEt = null;
        target.mMemoEt = null;
    }
}
