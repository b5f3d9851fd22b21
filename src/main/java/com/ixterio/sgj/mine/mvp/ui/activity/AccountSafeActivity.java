/*
 * Account security screen with four actions: change the login password, manage the gesture
 * password, open risk evaluation, and log out. Dagger injects the presenter in
 * setupActivityComponent. The presenter reports the gesture state back through updateGestureState.
 * That state is asked for again when an InvalidateGesturePwd event arrives or when an OK result
 * comes back for request code 1. Logout needs confirmation in a dialog before the presenter is
 * called.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.view.CommonToolbar;
import com.ixterio.sgj.libbese.view.dialog.TipsDialog;
import com.ixterio.sgj.mine.R;
import com.ixterio.sgj.mine.di.component.DaggerAccountSafeCompoment;
import com.ixterio.sgj.mine.di.module.AccountSafeModule;
import com.ixterio.sgj.mine.event.InvalidateGesturePwd;
import com.ixterio.sgj.mine.mvp.contract.AccountSafeContract;
import com.ixterio.sgj.mine.mvp.presenter.AccountSafePresenter;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/mine/account/safe", extras = 1)
public class AccountSafeActivity extends BaseActivity<AccountSafePresenter> implements AccountSafeContract.View {
    @BindView(2131492963) CommonToolbar commonToolbar;
    @BindView(2131493362) TextView tvFingerPwd;

    /**
     * Created on the first logout click and reused for every later one.
     */
    private TipsDialog logoutDialog;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The module receives this activity as the view plus the base dialog, and mPresenter is
        // usable only after inject runs.
        DaggerAccountSafeCompoment.builder()
                .appComponent(appComponent)
                .accountSafeModule(new AccountSafeModule(this, getDialog()))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.minemodule_activity_account_safe;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(InvalidateGesturePwd event) {
        // The refreshed state comes back through updateGestureState, which only rewrites the row
        // text.
        mPresenter.showGestureState();
    }

    @Override
    public void updateGestureState(boolean isOpen) {
        if (isOpen) {
            tvFingerPwd.setText(getString(R.string.minemodule_account_safe_finger_pwd_open));
        } else {
            tvFingerPwd.setText(getString(R.string.minemodule_account_safe_finger_pwd_close));
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void closePage() {
        finish();
    }

    @OnClick({2131493368, 2131493127, 2131493124, 2131493132})
    public void onViewClick(View view) {
        if (view.getId() == R.id.ll_login_pwd) {
            ChangePwdActivity.navigateToChangePwd();
        } else if (view.getId() == R.id.ll_finger_pwd) {
            mPresenter.openGestureManager();
        } else if (view.getId() == R.id.ll_risk_assess) {//风险评测
            mPresenter.openRiskEvaluation();
        } else if (view.getId() == R.id.tv_logout) {
            // The same dialog is reused, so its content and confirm listener are set again on each
            // click and replace the earlier ones.
            if (null == logoutDialog) {
                logoutDialog = new TipsDialog(this);
            }
            logoutDialog.setContent("是否退出当前账号？");
            logoutDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before logout, so it is not left showing if the
                    // presenter then closes the page.
                    logoutDialog.dismiss();
                    mPresenter.logout();
                }
            });
            logoutDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1 refreshes the state; cancelled results and other
        // request codes leave the text unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            mPresenter.showGestureState();
        }
    }
}
