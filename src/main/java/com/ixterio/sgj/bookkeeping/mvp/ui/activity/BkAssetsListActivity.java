/*
 * Hosts the assets-list fragment over a transparent toolbar and status bar, using the floating
 * container layout. initData recolours the toolbar before adding the fragment, which happens only
 * on a fresh start. processImmersionBar makes the status bar transparent with light icons. launch
 * opens the screen with no extras.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkAssetsListFragment;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;

@Route(path = "/bookkeeping/assets/list", extras = 1)

public class BkAssetsListActivity extends BaseActivity {
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // This layout must still provide R.id.fragment_container for the transaction in initData.
        return R.layout.bk_default_float_fragment_container_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The toolbar may be null, so it is only restyled when present.
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(Color.TRANSPARENT);

            // With a transparent background, the title and back button are tinted C30 so they stay
            // visible over the fragment's content.
            mToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.C30));
            mToolbar.setLeftBtnColor(ContextCompat.getColor(this, R.color.C30));
        }

        // A restored instance already holds its fragment, so it is added only when there is no
        // saved state.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, BkAssetsListFragment.newInstance())
                    .commit();
    }

    @Override
    protected void processImmersionBar() {
        // Unlike the add screens, the status bar here is transparent, and statusBarDarkFont(false,
        // 0f) keeps its icons light.
        mImmersionBar.titleBar(mToolbar).statusBarColor(R.color.transparent).fitsSystemWindows(false).statusBarDarkFont(false, 0f).init();
    }

    public static void launch(Context context) {
        ARouter.getInstance().build("/bookkeeping/assets/list").navigation(context);
    }

}
