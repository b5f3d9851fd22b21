/*
 * Shows the cloud backup screen. It builds its presenter through a Dagger component that also gets
 * a loading dialog, asks the presenter for the backup list once data setup starts, and forwards
 * backup-button taps to the presenter. The presenter reports back through showBackupResult and
 * closePage, which the contract requires this view to provide.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.di.component.DaggerBkBackupActivityComponent;
import com.ixterio.sgj.bookkeeping.di.module.BkBackupActivityModule;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkBackupActivityContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkBackupActivityPresenter;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.view.dialog.LoadingProgressDialog;

@Route(path = "/bookkeeping/cloud/backup", extras = 1)
public class BkBackupActivityActivity extends BaseActivity<BkBackupActivityPresenter> implements BkBackupActivityContract.View {
  @BindView(R.id.tv_last_backup_time)
  TextView tvLastBackupTime;
  @BindView(R.id.btn_backup)
  TextView btnBackup;


  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    // The module receives this view and a new LoadingProgressDialog, so the injected presenter can
    // show progress against this activity. inject must run before initData uses mPresenter.
    DaggerBkBackupActivityComponent
      .builder()
      .appComponent(appComponent)
      .bkBackupActivityModule(new BkBackupActivityModule(this, new LoadingProgressDialog(this)))
      .build()
      .inject(this);
  }

  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.activity_bk_backup;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    mPresenter.loadBackupList();
  }



  @Override
  public Activity getActivity() {
    return this;
  }


  @Override
  public void closePage() {
    finish();
  }


  @OnClick(R.id.btn_backup)
  public void onViewClicked(View view) {
    if (view.getId() == R.id.btn_backup) {
      mPresenter.backupDatabase();
    }
  }

  @Override
  public void showBackupResult(String lastBackupTime) {
    // An empty or null time leaves the label as it was, so a blank result never clears a
    // previously shown backup time.
    if(!TextUtils.isEmpty(lastBackupTime)){
      tvLastBackupTime.setText(lastBackupTime);
    }
  }

}
