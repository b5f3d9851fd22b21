/*
 * Opens the edit screen for one cash account by id. start passes the id as "bk_account_id", and
 * initData reads it back. A non-positive id closes the screen; otherwise
 * BkUpdateCashAccountFragment is added for that id. The toolbar and status bar share the C30
 * color.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkUpdateCashAccountFragment;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;

@Route(path = "/bookkeeping/cash/edit")
public class BkUpdateCashAccountActivity extends BaseActivity {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.bk_default_fragment_container_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // An absent extra yields 0. For example, a caller that forgets the id gets 0, and the
        // screen finishes without creating a fragment.
        final long accountId = getIntent().getLongExtra("bk_account_id", 0);
        if (accountId <= 0) {
            finish();
            return;
        }
        // Skipped on recreation, because the restored fragment is already in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, BkUpdateCashAccountFragment.newInstance(accountId))
                    .commit();
        }
    }

    @Override
    protected void processImmersionBar() {
        // keyboardEnable makes ImmersionBar adjust the layout for the soft keyboard.
        mImmersionBar.titleBar(mToolbar)
                .keyboardEnable(true)
                .fitsSystemWindows(false)
                .statusBarColor(com.ixterio.sgj.libbese.R.color.C30)
                .init();
        // Runs after init so the toolbar background matches the C30 status bar. Both colors come
        // from libbese's R.
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, com.ixterio.sgj.libbese.R.color.C30));

    }

    /**
     * Key shared with initData. An id of 0 or below closes the screen immediately.
     */
    public static void start(Context context, long accountId) {
        ARouter.getInstance()
                .build("/bookkeeping/cash/edit")
                .withLong("bk_account_id", accountId)
                .navigation(context);
    }
}
