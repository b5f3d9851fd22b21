/*
 * Shows the investment list screen. It inflates the float container layout, makes the toolbar look
 * transparent, and adds BkInvestmentListFragment to fragment_container on first creation. Callers
 * open it through ARouter with start or startWithTransition, not with an explicit Intent.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkInvestmentListFragment;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;

/**
 * Hosts BkInvestmentListFragment in the float container layout. start and startWithTransition
 * both navigate by this path, so they must keep matching the annotation.
 */
@Route(path = "/bookkeeping/investment/list", extras = 1)
public class BkInvestmentListActivity extends BaseActivity {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.bk_default_float_fragment_container_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The null check keeps initData from failing when no toolbar is set. When there is one,
        // its background is cleared and its title and back button take the C30 color.
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(Color.TRANSPARENT);
            mToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.C30));
            mToolbar.setLeftBtnColor(ContextCompat.getColor(this, R.color.C30));
        }

        // Only on first creation. After a configuration change the FragmentManager restores the
        // fragment it already holds, so adding it again would stack a second copy in the
        // container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container,
                            BkInvestmentListFragment.newInstance())
                    .commit();
        }
    }

    @Override
    protected void processImmersionBar() {
        // Pairs with the transparent toolbar. The status bar is transparent, the content is not
        // padded for system windows, and light status icons are used with a 0f alpha.
        mImmersionBar
                .titleBar(mToolbar)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false, 0f)
                .init();
    }


    /**
     * Plain navigation with no extras and default transitions.
     */
    public static void start(Context context) {
        ARouter.getInstance().build("/bookkeeping/investment/list")
                .navigation(context);
    }

    /**
     * enterAnim and exitAnim are animation resource ids. They go to withTransition as the enter
     * and exit animations for this navigation.
     */
    public static void startWithTransition(Context context, int enterAnim, int exitAnim) {
        ARouter.getInstance().build("/bookkeeping/investment/list")
            .withTransition(enterAnim, exitAnim)
            .navigation(context);
    }
}
