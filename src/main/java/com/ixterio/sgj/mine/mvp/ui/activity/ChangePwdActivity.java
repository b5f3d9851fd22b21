/*
 * Screen for setting a new password, reachable through ARouter at /mine/account/changePwd. The
 * submit button checks that the first field has at least six characters and matches the
 * confirmation field, then passes the text to the presenter's changePassword. When the presenter
 * reports success, a single-button dialog asks the user to log in again. OK logs out and routes to
 * /mine/login/old with the last account, while Back sends the app to the home screen instead.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.ixterio.sgj.libbese.view.ClearEditText;
import com.ixterio.sgj.libbese.view.SubmitButton;
import com.ixterio.sgj.libbese.view.dialog.LoadingProgressDialog;
import com.ixterio.sgj.libbese.view.dialog.MessageDialog;
import com.ixterio.sgj.mine.R;
import com.ixterio.sgj.mine.app.UserUtils;
import com.ixterio.sgj.mine.di.component.DaggerChangePwdComponent;
import com.ixterio.sgj.mine.di.module.ChangePwdModule;
import com.ixterio.sgj.mine.mvp.contract.ChangePwdContract;
import com.ixterio.sgj.mine.mvp.model.UserModel;
import com.ixterio.sgj.mine.mvp.presenter.ChangePwdPresenter;

@Route(
        path = "/mine/account/changePwd", extras = 1
)
public class ChangePwdActivity extends BaseActivity<ChangePwdPresenter> implements ChangePwdContract.View {
    @BindView(R.id.pwd_edit)
    ClearEditText pwdEdit;
    @BindView(R.id.pwd_edit_confirm)
    ClearEditText pwdEditConfirm;
    @BindView(R.id.btn_submit)
    SubmitButton btnSubmit;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The module is built from this view and a fresh LoadingProgressDialog.
        DaggerChangePwdComponent.builder()
                .appComponent(appComponent)
                .changePwdModule(new ChangePwdModule(this, new LoadingProgressDialog(this)))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.minemodule_activity_change_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Submit is enabled from the start because all validation happens in the click handler
        // below.
        this.btnSubmit.setEnableStatus(true);
        this.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Length is checked first, so a five-character entry gets the length toast even
                // when both fields match.
                if (ChangePwdActivity.this.pwdEdit.getText().length() < 6) {
                    ToastUtils.showToast(ChangePwdActivity.this, "请输入大于6位数密码");
                } else {
                    if (TextUtils.isEmpty(ChangePwdActivity.this.pwdEdit.getText())) {
                        ToastUtils.showToast(ChangePwdActivity.this, "请输入新密码");
                    } else if (!TextUtils.equals(ChangePwdActivity.this.pwdEdit.getText(), ChangePwdActivity.this.pwdEditConfirm.getText())) {
                        ToastUtils.showToast(ChangePwdActivity.this, "密码不一致");
                    } else {
                        ChangePwdActivity.this.mPresenter.changePassword(ChangePwdActivity.this.pwdEdit.getText().toString());
                    }
                }

            }
        });
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void closePage() {
        this.finish();
    }

    public static void navigateToChangePwd() {
        ARouter.getInstance().build("/mine/account/changePwd").navigation();
    }


    @Override
    public void onChangePasswordSuccess() {
        final MessageDialog dialog = new MessageDialog(this);
        dialog.setMessage(this.getString(R.string.minemodule_relogin));
        dialog.setOkText("重新登录");
        dialog.setSingleButton();
        dialog.setOkClickListener(new MessageDialog.MessageOkClickListener() {
            @Override
            public void onOkClick() {
                // Logs out through the app manager, then opens the old-login route with the last
                // stored account under the key account.
                UserUtils.logout(LibBaseUtils.getAppComponent(ChangePwdActivity.this).appManager());
                ARouter.getInstance().build("/mine/login/old").withString("account", UserModel.getLastUserAccount(ChangePwdActivity.this)).navigation();
            }
        });
        dialog.setBackPressedListener(new MessageDialog.BackPressedListener() {
            @Override
            public boolean onBackPressed() {
                // Pressing Back leads to the home screen instead of the login route.
                ChangePwdActivity.this.goToHome();
                return true;
            }
        });
        dialog.show();
    }

    private void goToHome() {
        // ACTION_MAIN with CATEGORY_HOME starts the launcher; FLAG_ACTIVITY_NEW_TASK is needed to
        // start it in its own task rather than on this app's stack.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        this.startActivity(intent);
    }
}
