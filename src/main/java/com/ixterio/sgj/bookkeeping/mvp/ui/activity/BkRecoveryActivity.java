/*
 * Lets the user restore bookkeeping data from a cloud backup. Dagger injects BkRecoveryPresenter
 * with this activity as its view and a loading dialog. initData asks the presenter to load backup
 * info, and showBackupPath and closePage are the contract methods through which the view receives
 * results. Tapping the recovery button opens a confirmation dialog, and confirming hands off to
 * restoreFromCloud.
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
import com.ixterio.sgj.bookkeeping.di.component.DaggerBkRecoveryComponent;
import com.ixterio.sgj.bookkeeping.di.module.BkRecoveryModule;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkRecoveryContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkRecoveryPresenter;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.view.dialog.LoadingProgressDialog;
import com.ixterio.sgj.libbese.view.dialog.TipsDialog;

@Route(path = "/bookkeeping/cloud/recovery", extras = 1)
public class BkRecoveryActivity extends BaseActivity<BkRecoveryPresenter> implements BkRecoveryContract.View {

    @BindView(R.id.tv_last_backup_time)
    TextView tvLastBackupTime;
    @BindView(R.id.btn_recovery)
    TextView btnRecovery;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // mPresenter stays null until inject runs, and initData and the click path both
        // dereference it. The module receives this view and a new LoadingProgressDialog.
        DaggerBkRecoveryComponent
                .builder()
                .appComponent(appComponent)
                .bkRecoveryModule(new BkRecoveryModule(this,new LoadingProgressDialog(this)))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_bk_recovery;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Starts loading the backup info; the last backup time reaches the screen only through
        // showBackupPath.
        mPresenter.loadBackupInfo();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Contract callback that ends the screen.
     */
    @Override
    public void closePage() {
        finish();
    }

    @OnClick(R.id.btn_recovery)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_recovery) {
            showRecoveryTip();
        }
    }

    private void showRecoveryTip() {
        // With no cloud backup the tap does nothing: no dialog and no message appear.
        if(mPresenter.hasCloudBackup()){
            final TipsDialog dialog = new TipsDialog(this);
            dialog.setContent(getString(R.string.bookkeeping_recovery_tip1));
            dialog.setCancelOnTouchOutside(true);
            dialog.setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The restore is requested before dismiss, so the dialog closes only
                            // after the presenter has been called.
                            mPresenter.restoreFromCloud();
                            dialog.dismiss();
                        }
                    });
            dialog.show();
        }
    }

    @Override
    public void showBackupPath(String lastBackupTime) {
        // A null or empty time leaves whatever text the layout already shows.
        if (!TextUtils.isEmpty(lastBackupTime)) {
            tvLastBackupTime.setText(lastBackupTime);
        }
    }

}
