/*
 * Binds the fragment's RecyclerView field from its inflated layout and clears it again on unbind.
 * The lookup throws, naming the field, if the layout lacks recycler_view. A second unbind throws,
 * since target is cleared on the first.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixterio.sgj.bookkeeping.R;

public class IncomeAndExpenseFragment_ViewBinding implements Unbinder {

    private IncomeAndExpenseFragment target;

    @UiThread
    public IncomeAndExpenseFragment_ViewBinding(IncomeAndExpenseFragment incomeAndExpenseFragment, View view) {
        this.target = incomeAndExpenseFragment;
        incomeAndExpenseFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IncomeAndExpenseFragment incomeAndExpenseFragment = this.target;
        // A null target marks this binding as already released.
        if (incomeAndExpenseFragment != null) {
            this.target = null;
            incomeAndExpenseFragment.recyclerView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
