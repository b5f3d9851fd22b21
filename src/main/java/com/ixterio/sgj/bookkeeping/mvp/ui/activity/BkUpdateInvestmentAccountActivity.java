/*
 * Hosts the investment-account edit screen. launch routes here through ARouter, carrying an
 * account id and a null-account flag as extras. initData reads them back and adds a
 * BkUpdateInvestmentAccountFragment to the shared fragment container layout. A missing or
 * non-positive id closes the screen at once, and the toolbar and status bar are tinted with one
 * shared color.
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
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkUpdateInvestmentAccountFragment;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;

@Route(path = "/bookkeeping/investment/edit")
public class BkUpdateInvestmentAccountActivity extends BaseActivity {
    public static void launch(Context context, long accountId, boolean isNullAccount) {
        ARouter.getInstance().build("/bookkeeping/investment/edit")
                .withLong("bk_account_id", accountId)
                .withBoolean("bk_is_null_account", isNullAccount)
                .navigation(context);
    }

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
        boolean isNullAccount = getIntent().getBooleanExtra("bk_is_null_account", false);
        // An absent id reads as the default 0, so a launch without the extra lands here and
        // finishes without showing anything.
        if (accountId <= 0) {
            finish();
        } else if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, BkUpdateInvestmentAccountFragment.newInstance(accountId, isNullAccount))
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
}
