/*
 * Hosts the investment-product edit screen in the same way as the account edit activity. launch
 * passes an account id and a fixed-product id through ARouter. initData hands both ids to
 * BkUpdateInvestmentProductFragment inside the shared container layout. If either id is absent or
 * non-positive the activity finishes, and the toolbar and status bar share one color.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkUpdateInvestmentProductFragment;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;

@Route(path = "/bookkeeping/investment/product/edit")
public class BkUpdateInvestmentProductActivity extends BaseActivity {
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.bk_default_fragment_container_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        long accountId = getIntent().getLongExtra("bk_account_id", 0l);
        long productId = getIntent().getLongExtra("bk_fixed_product_id", 0l);
        // Both ids are required: for example, accountId 5 with no product extra gives productId 0
        // and still finishes.
        if (accountId <= 0 || productId <= 0) {
            finish();
        } else if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, BkUpdateInvestmentProductFragment.newInstance(accountId, productId))
                    .commit();
        }
    }

    @Override
    protected void processImmersionBar() {
        mImmersionBar.titleBar(mToolbar)
                .keyboardEnable(true)
                .fitsSystemWindows(false)
                .statusBarColor(com.ixterio.sgj.libbese.R.color.C30)
                .init();
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, com.ixterio.sgj.libbese.R.color.C30));
    }

    /**
     * The keys must match the two getLongExtra calls in initData, or that method sees 0 and closes
     * the page.
     */
    public static void launch(Context context, long accountId, long fixedProductId) {
        ARouter.getInstance().build("/bookkeeping/investment/product/edit")
                .withLong("bk_account_id", accountId)
                .withLong("bk_fixed_product_id", fixedProductId)
                .navigation(context);
    }
}
