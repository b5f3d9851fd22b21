/*
 * Opens the edit screen for one asset account by id. start puts the id under "bk_account_id", and
 * initData reads it back. If the id is not positive the screen closes; otherwise initData adds
 * BkUpdateAssetsAccountFragment for that id. The status bar and toolbar both take the C30 color.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkUpdateAssetsAccountFragment;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;

@Route(path = "/bookkeeping/assets/edit")
public class BkUpdateAssetsAccountActivity extends BaseActivity {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.bk_default_fragment_container_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra reads as 0. So an absent id and any id of 0 or below both finish the
        // activity before a fragment is made.
        final long accountId = getIntent().getLongExtra("bk_account_id", 0);
        if (accountId <= 0) {
            finish();
            return;
        }
        // On recreation the FragmentManager already restores the fragment, and adding it again
        // would place a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, BkUpdateAssetsAccountFragment.newInstance(accountId))
                    .commit();
        }
    }

    @Override
    protected void processImmersionBar() {
        // keyboardEnable lets ImmersionBar adjust the layout when the soft keyboard opens.
        mImmersionBar.titleBar(mToolbar)
                .keyboardEnable(true)
                .fitsSystemWindows(false)
                .statusBarColor(com.ixterio.sgj.libbese.R.color.C30)
                .init();
        // Set after init so the toolbar matches the C30 status bar. Both use the libbese resource,
        // not this module's R.
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, com.ixterio.sgj.libbese.R.color.C30));

    }

    /**
     * The key must match the one initData reads. An id of 0 or below makes the screen close at
     * once.
     */
    public static void start(Context context, long accountId) {
        ARouter.getInstance()
                .build("/bookkeeping/assets/edit")
                .withLong("bk_account_id", accountId)
                .navigation(context);
    }
}
