/*
 * Opens the edit screen for one financial account by id. start sends the id as "bk_account_id" and
 * a flag as "bk_is_null_account". initData reads both, closes the screen if the id is not
 * positive, and otherwise passes id and flag to BkUpdateFinancialAccountFragment. The toolbar and
 * status bar share the C30 color.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkUpdateFinancialAccountFragment;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;

@Route(path = "/bookkeeping/financial/edit")
public class BkUpdateFinancialAccountActivity extends BaseActivity {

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
        // The flag defaults to false when absent. It is not checked here and only travels on to
        // the fragment.
        final boolean isNullAccount = getIntent().getBooleanExtra("bk_is_null_account", false);
        // Only the id decides whether the screen closes. A missing id reads as 0 and finishes the
        // activity whatever the flag holds.
        if (accountId <= 0) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            // Skipped on recreation, because the restored fragment already carries both values.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, BkUpdateFinancialAccountFragment.newInstance(accountId, isNullAccount))
                    .commit();
        }
    }

    @Override
    protected void processImmersionBar() {
        // keyboardEnable lets ImmersionBar adjust the layout for the soft keyboard.
        mImmersionBar.titleBar(mToolbar)
                .keyboardEnable(true)
                .fitsSystemWindows(false)
                .statusBarColor(com.ixterio.sgj.libbese.R.color.C30)
                .init();
        // Set after init so the toolbar matches the C30 status bar, using libbese's R.
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, com.ixterio.sgj.libbese.R.color.C30));

    }

    /**
     * Both keys must match those initData reads.
     */
    public static void start(Context context, long accountId, boolean isNullAccount) {
        ARouter.getInstance()
                .build("/bookkeeping/financial/edit")
                .withLong("bk_account_id", accountId)
                .withBoolean("bk_is_null_account", isNullAccount)
                .navigation(context);
    }
}
