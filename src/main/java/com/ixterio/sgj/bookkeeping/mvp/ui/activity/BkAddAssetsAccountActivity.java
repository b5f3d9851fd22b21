/*
 * Hosts BkAddAssetsAccountFragment in a generic fragment-container layout, behind the ARouter path
 * /bookkeeping/assets/add that start() navigates to. Dependency injection is skipped, and the
 * status bar and toolbar are both tinted with colour C30.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkAddAssetsAccountFragment;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;

@Route(path = "/bookkeeping/assets/add")
public class BkAddAssetsAccountActivity extends BaseActivity {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.bk_default_fragment_container_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Adds the fragment only on first creation. After a recreation the fragment manager
        // restores the existing fragment, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, BkAddAssetsAccountFragment.newInstance())
                    .commit();
        }
    }

    @Override
    protected void processImmersionBar() {
        // keyboardEnable lets the layout adjust for the soft keyboard, and the toolbar gets the
        // same C30 colour as the status bar so that the two match.
        mImmersionBar.titleBar(mToolbar)
                .keyboardEnable(true).fitsSystemWindows(false)
                .statusBarColor(com.ixterio.sgj.libbese.R.color.C30)
                .init();
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, com.ixterio.sgj.libbese.R.color.C30));
    }

    public static void start(Context context) {
        ARouter.getInstance().build("/bookkeeping/assets/add").navigation(context);
    }
}
