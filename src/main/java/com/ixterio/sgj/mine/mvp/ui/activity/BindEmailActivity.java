/*
 * Screen for entering an email address to bind. The submit button is enabled only while the field
 * holds text. A click strips spaces from the input, checks it with Utils.isEmail, writes the
 * cleaned text back into the field and asks the presenter to send a bind code. When the presenter
 * reports the code was sent, onEmailBindCodeSent stores the address on the cached user, saves that
 * user and closes the screen. BindAccountActivity's onStart then shows the new address.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.ITextWatcher;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.ixterio.sgj.libbese.view.CommonToolbar;
import com.ixterio.sgj.libbese.view.SubmitButton;
import com.ixterio.sgj.mine.R;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.mine.di.component.DaggerBindEmailComponent;
import com.ixterio.sgj.mine.di.module.BindEmailModule;
import com.ixterio.sgj.mine.mvp.contract.BindEmailContract;
import com.ixterio.sgj.mine.mvp.model.UserModel;
import com.ixterio.sgj.mine.mvp.model.entities.User;
import com.ixterio.sgj.mine.mvp.presenter.BindEmailPresenter;
import com.ixterio.sgj.modulecore.utils.Utils;

/**
 * 点击绑定邮箱进入的页面
 *
 */

public class BindEmailActivity extends BaseActivity<BindEmailPresenter> implements BindEmailContract.View {
    @BindView(2131492944) SubmitButton mBtnSubmit;
    @BindView(2131493194) RelativeLayout mPhoneRl;
    @BindView(2131492963) CommonToolbar mCommonToolbar;
    @BindView(2131493000) EditText mEtEmail;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBindEmailComponent
                .builder()
                .appComponent(appComponent)
                .bindEmailModule(new BindEmailModule(this, getDialog()))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.minemodule_activity_bind_email;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The button state follows only whether the field is empty; the format is checked at click
        // time.
        mEtEmail.addTextChangedListener(new ITextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text of only spaces still counts as non-empty and enables the button; the click
                // check then rejects it.
                if (s.length() != 0) {
                    mBtnSubmit.setEnableStatus(true);
                } else {
                    mBtnSubmit.setEnableStatus(false);
                }
            }
        });
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mEtEmail.getText().toString().replace(" ", "");
                if (!Utils.isEmail(content)) {
                    ToastUtils.showToast(BindEmailActivity.this, "请输入正确的邮箱");
                } else {
                    // The cleaned address is written back because onEmailBindCodeSent reads it
                    // from the field rather than from this local value.
                    mEtEmail.setText(content);
                    mPresenter.sendEmailBindCode(content);
                }
            }
        });
    }

    @Override
    public void onEmailBindCodeSent() {
        // Reads the address from the field, which holds the space-stripped text set at submit, and
        // stores it both as the current email and on the cached user.
        UserModel.setCurrentUserEmail(this, mEtEmail.getText().toString());
        User user = UserApp.getInstance().getUser(false);
        user.setEmail(mEtEmail.getText().toString());
        // The user is saved before closing, so BindAccountActivity's onStart reads the new address
        // from the cached user.
        UserModel.saveUser(user, this);
        closePage();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void closePage() {
        finish();
    }
}
