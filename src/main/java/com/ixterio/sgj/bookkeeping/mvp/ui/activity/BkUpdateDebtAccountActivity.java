/*
 * Opens the edit screen for one debt account by id. start passes the id under "bk_account_id", and
 * initData reads it back. A non-positive id closes the screen; otherwise
 * BkUpdateDebtAccountFragment is added for that id. The status bar and toolbar both use C30.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkUpdateDebtAccountFragment;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;

@Route(path = "/bookkeeping/debt/edit")
public class BkUpdateDebtAccountActivity extends BaseActivity {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.bk_default_fragment_container_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra reads as 0, so an absent id and any id of 0 or below both end the
        // activity before a fragment is made.
        final long accountId = getIntent().getLongExtra("bk_account_id", 0);
        if (accountId <= 0) {
            finish();
            return;
        }
        // Skipped on recreation, because the FragmentManager already restores the fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, BkUpdateDebtAccountFragment.newInstance(accountId))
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
        // Set after init so the toolbar matches the C30 status bar. Both colors come from
        // libbese's R.
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, com.ixterio.sgj.libbese.R.color.C30));

    }

    /**
     * Key shared with initData. An id of 0 or below closes the screen immediately.
     */
    public static void start(Context context, long accountId) {
        ARouter.getInstance()
                .build("/bookkeeping/debt/edit")
                .withLong("bk_account_id", accountId)
                .navigation(context);
    }
}
