/*
 * Opens the edit screen for one credit card account by id. start sends the id as "bk_account_id",
 * and initData reads it back. A non-positive id closes the screen; otherwise
 * BkUpdateCreditCardAccountFragment is added for that id. The status bar and toolbar are both
 * colored C30.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkUpdateCreditCardAccountFragment;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;

@Route(path = "/bookkeeping/credit_card/edit")
public class BkUpdateCreditCardAccountActivity extends BaseActivity {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.bk_default_fragment_container_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The extra defaults to 0 when absent, so a missing id and any value of 0 or less both
        // finish the activity before a fragment exists.
        final long accountId = getIntent().getLongExtra("bk_account_id", 0);
        if (accountId <= 0) {
            finish();
            return;
        }
        // Only on first creation; otherwise the FragmentManager's restored fragment would be
        // joined by a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, BkUpdateCreditCardAccountFragment.newInstance(accountId))
                    .commit();
        }
    }

    @Override
    protected void processImmersionBar() {
        // keyboardEnable lets ImmersionBar resize the layout when the soft keyboard appears.
        mImmersionBar.titleBar(mToolbar)
                .keyboardEnable(true)
                .fitsSystemWindows(false)
                .statusBarColor(com.ixterio.sgj.libbese.R.color.C30)
                .init();
        // Applied after init so the toolbar matches the C30 status bar. The color is taken from
        // libbese's R.
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, com.ixterio.sgj.libbese.R.color.C30));

    }

    /**
     * The key must match initData's; a non-positive id makes the screen finish at once.
     */
    public static void start(Context context, long accountId) {
        ARouter.getInstance()
                .build("/bookkeeping/credit_card/edit")
                .withLong("bk_account_id", accountId)
                .navigation(context);
    }
}
