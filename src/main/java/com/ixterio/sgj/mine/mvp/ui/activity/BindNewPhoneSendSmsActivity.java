/*
 * Second step of a phone change or phone login: a code field, a resend link with a countdown and a
 * submit button. The new number and an optional old-phone value arrive as intent extras under
 * NEW_PHONE and OLD_PHONE_SMS, which BindNewPhoneActivity fills. Submitting calls bindNewPhone
 * when the old-phone value is present and loginWithPhoneCode otherwise. Resend calls
 * sendPhoneCode, and the presenter drives the countdown back through onCountdownTick and
 * onCountdownFinished. On bind success the stored account and the cached user get the new number,
 * and the user info screen opens.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.ITextWatcher;
import com.ixterio.sgj.libbese.view.ClearEditText;
import com.ixterio.sgj.libbese.view.CommonToolbar;
import com.ixterio.sgj.libbese.view.SubmitButton;
import com.ixterio.sgj.mine.R;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.mine.di.component.DaggerBindNewPhoneComponent;
import com.ixterio.sgj.mine.di.module.BindNewPhoneModule;
import com.ixterio.sgj.mine.mvp.contract.BindNewPhoneContract;
import com.ixterio.sgj.mine.mvp.model.UserModel;
import com.ixterio.sgj.mine.mvp.model.entities.User;
import com.ixterio.sgj.mine.mvp.presenter.BindNewPhonePresenter;
import com.ixterio.sgj.modulecore.event.RefreshHeadEvent;

import org.simple.eventbus.EventBus;

public class BindNewPhoneSendSmsActivity extends BaseActivity<BindNewPhonePresenter> implements BindNewPhoneContract.View {
    @BindView(R.id.common_toolbar)
    CommonToolbar mCommonToolbar;
    @BindView(R.id.get_code_tv)
    TextView mGetCodeTv;
    @BindView(R.id.code_edit)
    ClearEditText mCodeEdit;
    @BindView(R.id.get_code_rl)
    RelativeLayout mGetCodeRl;
    @BindView(R.id.btn_submit)
    SubmitButton mBtnSubmit;


    private String newPhone;
    private String oldPhoneSms;

    /**
     * Intent extra keys shared with BindNewPhoneActivity, which writes both when it starts this
     * screen.
     */
    public static final String OLD_PHONE_SMS = "old_phone_sms";
    public static final String NEW_PHONE = "new_phone";


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBindNewPhoneComponent.builder().appComponent(appComponent)
                .bindNewPhoneModule(new BindNewPhoneModule(this, getDialog()))
                .build().injectBindNewPhoneSendSmsActivity(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.minemodule_activity_bind_newphone_send_sms;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mCommonToolbar.setTitleText("短信验证");
        oldPhoneSms = getIntent().getStringExtra(OLD_PHONE_SMS);
        newPhone = getIntent().getStringExtra(NEW_PHONE);
        bindListeners();
        // BindNewPhoneActivity opens this screen from onSmsCodeSent, after a code was sent, so the
        // resend countdown starts at once.
        mPresenter.startCountdown();
    }

    private void bindListeners() {
        this.mCodeEdit.addTextChangedListener(new ITextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Six or more characters enable submit; the content itself is not checked here.
                if (s.length() > 5) {
                    BindNewPhoneSendSmsActivity.this.mBtnSubmit.setEnableStatus(true);
                } else {
                    BindNewPhoneSendSmsActivity.this.mBtnSubmit.setEnableStatus(false);
                }
            }
        });
        this.mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or absent old-phone value selects the login path instead of binding.
                if (!TextUtils.isEmpty(oldPhoneSms)) {
                    mPresenter.bindNewPhone(newPhone, oldPhoneSms, mCodeEdit.getText().toString());
                } else {
                    mPresenter.loginWithPhoneCode(newPhone, mCodeEdit.getText().toString());
                }
            }
        });
        this.mGetCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.sendPhoneCode(newPhone);
            }
        });
    }

    @Override
    public void onSmsCodeSent() {
        // Each successful resend restarts the countdown, which disables the resend link again
        // through onCountdownTick.
        mPresenter.startCountdown();
    }

    @Override
    public void onBindPhoneSuccess() {
        // The last-used account is replaced only when one was already stored, while the current
        // account is always set to the new number.
        if (!TextUtils.isEmpty(UserModel.getLastUserAccount(this))) {
            UserModel.setLastUserAccount(this, this.newPhone);
        }
        UserModel.setCurrentUserAccount(this, this.newPhone);
        EventBus.getDefault().post(new RefreshHeadEvent());
        // The cached user is updated and saved so that later reads see the new phone.
        User user = UserApp.getInstance().getUser(false);
        user.setPhone(newPhone);
        UserModel.saveUser(user, this);
        startActivity(new Intent(this, UserInfoActivity.class));
    }

    @Override
    public void onCountdownTick(int sec) {
        this.mGetCodeTv.setEnabled(false);
        this.mGetCodeTv.setText(sec + "s后重发");
    }

    @Override
    public void onCountdownFinished() {
        this.mGetCodeTv.setEnabled(true);
        this.mGetCodeTv.setText("重发验证码");
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void closePage() {

    }
}
