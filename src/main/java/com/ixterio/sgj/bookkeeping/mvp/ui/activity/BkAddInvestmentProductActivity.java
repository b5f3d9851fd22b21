/*
 * Hosts the add-investment-product screen for one existing account as a single fragment in the
 * shared container layout. launchForAccount passes the account id in the bk_account_id long extra.
 * initData closes the screen when the id is missing, and otherwise passes the id to the fragment
 * factory. Toolbar and status bar are both coloured C30.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkAddInvestmentProductFragment;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;

@Route(path = "/bookkeeping/investment/product/add")
public class BkAddInvestmentProductActivity extends BaseActivity {
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.bk_default_fragment_container_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads 0 when the extra is absent, which the check below treats as no account.
        long accId = getIntent().getLongExtra("bk_account_id", 0);
        if (accId == 0) {
            // With no account id, for example a plain route navigation, the screen closes and no
            // fragment is created.
            finish();
        } else {
            // The fragment is added only on a fresh start, because on recreation the restored
            // fragment already carries its account id.
            if (savedInstanceState == null)
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fragment_container, BkAddInvestmentProductFragment.newInstance(accId))
                        .commit();

        }
    }

    @Override
    protected void processImmersionBar() {
        mImmersionBar.titleBar(mToolbar).keyboardEnable(true).fitsSystemWindows(false).statusBarColor(com.ixterio.sgj.libbese.R.color.C30).init();
        // Sets the toolbar background to the status bar colour.
        mToolbar.setBackgroundColor(ContextCompat.getColor(this,com.ixterio.sgj.libbese.R.color.C30));
    }

    public static void launchForAccount(Context context, long accoundId) {
        // The id should be non-zero, since 0 makes initData finish at once.
        ARouter.getInstance().build("/bookkeeping/investment/product/add")
                .withLong("bk_account_id", accoundId)
                .navigation(context);
    }
}
