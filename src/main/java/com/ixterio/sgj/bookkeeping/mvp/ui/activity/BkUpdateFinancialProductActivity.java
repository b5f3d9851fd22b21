/*
 * Opens the edit screen for one fixed financial product within an account. start passes two ids,
 * "bk_account_id" and "bk_fixed_product_id", and initData reads them back. Unless both are
 * positive the screen closes; otherwise BkUpdateFinancialProductFragment is created with the pair.
 * The toolbar and status bar are colored C30.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkUpdateFinancialProductFragment;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;

@Route(path = "/bookkeeping/financial/product/edit")
public class BkUpdateFinancialProductActivity extends BaseActivity {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.bk_default_fragment_container_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        final long accountId = getIntent().getLongExtra("bk_account_id", 0);
        final long fixedProductId = getIntent().getLongExtra("bk_fixed_product_id", 0);
        // Both ids must be positive, and a missing extra reads as 0. For example, account id 5
        // with no product id still closes the screen.
        if (accountId <= 0 || fixedProductId <= 0) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            // Only on first creation; after recreation the FragmentManager restores the fragment
            // with both ids.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, BkUpdateFinancialProductFragment.newInstance(accountId, fixedProductId))
                    .commit();
        }
    }

    @Override
    protected void processImmersionBar() {
        // keyboardEnable has ImmersionBar adjust the layout when the soft keyboard opens.
        mImmersionBar.titleBar(mToolbar)
                .keyboardEnable(true)
                .fitsSystemWindows(false)
                .statusBarColor(com.ixterio.sgj.libbese.R.color.C30)
                .init();
        // Runs after init so the toolbar matches the C30 status bar, using libbese's R.
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, com.ixterio.sgj.libbese.R.color.C30));

    }

    /**
     * Both keys must match initData's, and both ids must be positive, or the screen closes at
     * once.
     */
    public static void start(Context context, long accountId, long fixedProductId) {
        ARouter.getInstance()
                .build("/bookkeeping/financial/product/edit")
                .withLong("bk_account_id", accountId)
                .withLong("bk_fixed_product_id", fixedProductId)
                .navigation(context);
    }
}
