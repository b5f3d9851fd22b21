/*
 * Shows the product details of one financial account. The Account arrives as the "bk_account"
 * parcelable extra; it supplies the title and is passed to a BkFinancialProductListFragment in the
 * floating container, whose mask view gets a C30 background. Without the extra the screen finishes
 * at once. launchWithAccount is the matching entry point.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkFinancialProductListFragment;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;

/**
 * 理财产品明细
 */
@Route(path = "/bookkeeping/financial/product/list")
public class BkFinancialProductListActivity extends BaseActivity {



  @Override
  public void setupActivityComponent(AppComponent appComponent) {

  }

  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.bk_default_float_fragment_container_layout;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    Account account = getIntent().getParcelableExtra("bk_account");
    // The extra key must match the one written by launchWithAccount. A missing account ends the
    // screen before any view is touched.
    if(account == null){
      finish();
    }else{
      findViewById(R.id.mask_view).setBackgroundColor(ContextCompat.getColor(BkFinancialProductListActivity.this, R.color.C30));
      setTitle(account.getName());
      if(null == savedInstanceState){
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, BkFinancialProductListFragment.newInstance(account)).commit();
      }
    }
  }


  @Override
  protected void processImmersionBar(){
    // Dark status-bar icons are requested here, unlike the light ones in the list containers.
    mImmersionBar.titleBar(mToolbar)
      .statusBarColor(R.color.transparent)
      .fitsSystemWindows(false)
      .statusBarDarkFont(true, 0.3f)
      .init();
  }


  public static void launchWithAccount(Context context, @NonNull Account account) {
    ARouter.getInstance().build("/bookkeeping/financial/product/list")
      .withParcelable("bk_account", account)
      .navigation(context);
  }


}
