/*
 * Hosts the add-investment-account screen as one fragment inside the shared container layout,
 * opened through the router path declared on the class. The screen takes no extras. initData adds
 * the fragment only on a fresh start, and the toolbar and status bar are coloured C30.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkAddInvestmentAccountFragment;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;

@Route(path = "/bookkeeping/investment/add")
public class BkAddInvestmentAccountActivity extends BaseActivity {
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // This layout supplies R.id.fragment_container, the view that initData fills.
        return R.layout.bk_default_fragment_container_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // After recreation the fragment manager restores the fragment, so it is added only when
        // savedInstanceState is null.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, BkAddInvestmentAccountFragment.newInstance())
                    .commit();
    }

    @Override
    protected void processImmersionBar() {
        mImmersionBar.titleBar(mToolbar).keyboardEnable(true).fitsSystemWindows(false).statusBarColor(com.ixterio.sgj.libbese.R.color.C30).init();
        // The toolbar background uses the same C30 as the status bar set above.
        mToolbar.setBackgroundColor(ContextCompat.getColor(this,com.ixterio.sgj.libbese.R.color.C30));
    }

    public static void launch(Context context) {
        // The route carries no extras, because the fragment factory takes no arguments.
        ARouter.getInstance().build("/bookkeeping/investment/add").navigation(context);
    }
}
