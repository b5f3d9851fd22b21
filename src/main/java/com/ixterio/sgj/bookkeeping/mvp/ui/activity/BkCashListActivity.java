/*
 * Hosts the cash account list as a single BkCashListFragment inside the shared floating container
 * layout, with a transparent toolbar and status bar. It has no presenter, so its component setup
 * is empty. launch opens it by its router path.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkCashListFragment;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;

/**
 * 现金账户容器活动
 */
@Route(path = "/bookkeeping/cash/list", extras = 1)
public class BkCashListActivity extends BaseActivity {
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
      mToolbar.setTitleTextColor(ContextCompat.getColor(BkCashListActivity.this, R.color.C30));
      mToolbar.setLeftBtnColor(ContextCompat.getColor(BkCashListActivity.this, R.color.C30));
    }
    // The fragment is added only on a fresh start; after recreation the fragment manager restores
    // the first copy itself, so adding again would stack a second list.
    if(null == savedInstanceState){
      getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, BkCashListFragment.newInstance()).commit();
    }
  }


  @Override
  protected void processImmersionBar(){
    // The status bar is transparent with light icons and the content does not fit system windows;
    // passing the toolbar as title bar lets the library offset it below the status bar.
    mImmersionBar.titleBar(mToolbar)
      .statusBarColor(R.color.transparent)
      .fitsSystemWindows(false)
      .statusBarDarkFont(false, 0f)
      .init();
  }


  public static void launch(Context context){
    ARouter.getInstance().build("/bookkeeping/cash/list").navigation(context);
  }
}
