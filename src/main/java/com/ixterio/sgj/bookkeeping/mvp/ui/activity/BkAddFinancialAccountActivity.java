/*
 * Hosts the add-financial-account screen as one fragment inside the shared container layout,
 * opened through the router path declared on the class. launchFromPlan sets the
 * is_from_income_expense_plan boolean extra, while launch omits it. initData reads the extra,
 * defaulting to false, and passes it to the fragment factory. The fragment is added only on a
 * fresh start, and the toolbar and status bar share the C30 colour.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkAddFinancialAccountFragment;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;

@Route(path = "/bookkeeping/financial/add")
public class BkAddFinancialAccountActivity extends BaseActivity {
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout must contain R.id.fragment_container, the target of the transaction in
        // initData.
        return R.layout.bk_default_fragment_container_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        boolean isFromPlanList = getIntent().getBooleanExtra("is_from_income_expense_plan", false);
        // Skipped when state is restored, because the fragment manager re-creates the earlier
        // fragment itself.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, BkAddFinancialAccountFragment.newInstance(isFromPlanList))
                    .commit();
    }

    @Override
    protected void processImmersionBar() {
        mImmersionBar.titleBar(mToolbar).keyboardEnable(true).fitsSystemWindows(false).statusBarColor(com.ixterio.sgj.libbese.R.color.C30).init();
        // The toolbar background uses the same C30 as the status bar.
        mToolbar.setBackgroundColor(ContextCompat.getColor(this,com.ixterio.sgj.libbese.R.color.C30));
    }

    public static void launch(Context context) {
        // The plan flag is not set here, so initData passes false.
        ARouter.getInstance().build("/bookkeeping/financial/add").navigation(context);
    }

    public static void launchFromPlan(Context context,boolean isFromPlan) {
        ARouter.getInstance().build("/bookkeeping/financial/add")
                .withBoolean("is_from_income_expense_plan", isFromPlan)
                .navigation(context);
    }
}
