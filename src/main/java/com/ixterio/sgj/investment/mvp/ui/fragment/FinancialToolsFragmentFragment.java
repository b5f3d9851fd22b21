/*
 * A lazily loaded fragment with no content: createView returns null, so it supplies no view of its
 * own.
 */
package com.ixterio.sgj.investment.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixterio.sgj.libbese.base.BaseLazyFragment;

public class FinancialToolsFragmentFragment extends BaseLazyFragment {
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }
}
