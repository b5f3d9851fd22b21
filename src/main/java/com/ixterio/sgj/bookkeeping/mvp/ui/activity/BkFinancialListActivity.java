/*
 * Hosts the financial account list as one BkFinancialListFragment in the shared floating
 * container, with a transparent toolbar whose title and back button use C30. Two router entry
 * points open it: launch uses the default transitions, and launchWithParams applies enter and exit
 * animations chosen by the caller. No presenter is used.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkFinancialListFragment;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;

/**
 * 理财账户容器活动
 */
@Route(path = "/bookkeeping/financial/list", extras = 1)
public class BkFinancialListActivity extends BaseActivity {
  @Override
  public void setupActivityComponent(AppComponent appComponent) {

  }

  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.bk_default_float_fragment_container_layout;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    if(null != mToolbar){
      // The transparent toolbar lets the content show through. The title and back button use
      // C30.
      mToolbar.setBackgroundColor(Color.TRANSPARENT);
      mToolbar.setTitleTextColor(ContextCompat.getColor(BkFinancialListActivity.this, R.color.C30));
      mToolbar.setLeftBtnColor(ContextCompat.getColor(BkFinancialListActivity.this, R.color.C30));
    }
    // Only a fresh start adds the fragment, because after recreation the fragment manager has
    // already restored it.
    if(null == savedInstanceState){
      getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, BkFinancialListFragment.newInstance()).commit();
    }
  }


  @Override
  protected void processImmersionBar(){
    // Makes the status bar transparent with light icons, offsets the toolbar as title bar, and
    // turns off system-window fitting, as in the other list containers.
    mImmersionBar.titleBar(mToolbar)
      .statusBarColor(R.color.transparent)
      .fitsSystemWindows(false)
      .statusBarDarkFont(false, 0f)
      .init();
  }


  public static void launch(Context context){
    ARouter.getInstance().build("/bookkeeping/financial/list").navigation(context);
  }

  /**
   * 进入理财列表
   */
  public static void launchWithParams(Activity context, int enterAnim, int exitAnim) {
    // The animation resource ids go to withTransition; passing an Activity as context lets the
    // router apply them when it starts the screen.
    ARouter.getInstance().build("/bookkeeping/financial/list")
        .withTransition(enterAnim, exitAnim)
        .navigation(context);
  }

}
