/*
 * A fragment that only inflates the platform layout; it injects nothing and loads no data, since
 * setupFragmentComponent and initData are empty. The layout is inflated without a parent, so the
 * root's layout parameters from the XML are not applied.
 */
package com.ixterio.sgj.investment.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixterio.sgj.investment.R;
import com.ixterio.sgj.libbese.base.BaseFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;

public class InvestPlatformFragment extends BaseFragment {


    @Override
    public void setupFragmentComponent(AppComponent component) {

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.investmentmodule_fragment_platform,null);
    }

    @Override
    public void initData(Bundle bundle) {

    }
}
