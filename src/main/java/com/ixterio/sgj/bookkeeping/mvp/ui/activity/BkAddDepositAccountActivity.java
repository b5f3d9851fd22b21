/*
 * Hosts the add-deposit-account screen as one fragment inside the shared container layout, opened
 * through the router path declared on the class. Instead of reading the Intent directly, the
 * screen gets its bookeeping_open flag through ARouter injection in setupActivityComponent.
 * initData then passes that flag to the fragment factory. launchWithOpenFlag sets the flag and
 * launch leaves it at its default of false. Toolbar and status bar are both coloured C30.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkAddDepositAccountFragment;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;

@Route(path = "/bookkeeping/deposit/add")
public class BkAddDepositAccountActivity extends BaseActivity{
    /**
     * Filled from the extra of the same name by ARouter.inject. It stays false when the extra is
     * absent.
     */
    @Autowired
    boolean bookeeping_open;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // initData reads bookeeping_open, so it sees the extra's value only if this injection has
        // already run.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.bk_default_fragment_container_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only a fresh start adds the fragment. After recreation the restored fragment keeps the
        // arguments it was given.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, BkAddDepositAccountFragment.newInstance(bookeeping_open))
                    .commit();
    }

    @Override
    protected void processImmersionBar() {
        mImmersionBar.titleBar(mToolbar).keyboardEnable(true).fitsSystemWindows(false).statusBarColor(com.ixterio.sgj.libbese.R.color.C30).init();

        // Matches the toolbar background to the C30 status bar colour set just above.
        mToolbar.setBackgroundColor(ContextCompat.getColor(this,com.ixterio.sgj.libbese.R.color.C30));
    }

    public static void launch(Context context) {
        ARouter.getInstance().build("/bookkeeping/deposit/add").navigation(context);
    }

    public static void launchWithOpenFlag(Context context, boolean isOpeningBook) {
        // The key must match the injected field name, bookeeping_open, for the value to reach the
        // activity.
        ARouter.getInstance().build("/bookkeeping/deposit/add").withBoolean("bookeeping_open", isOpeningBook).navigation(context);
    }
}
