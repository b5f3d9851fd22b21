/*
 * First step of changing the bound phone number. It shows the current number passed in the intent,
 * sends a verification code as soon as the page opens, and enables submit once six or more
 * characters are entered. The presenter verifies the code, then calls back onPhoneAvailable, which
 * opens BindNewPhoneActivity with the code and the old number. The presenter also drives a resend
 * countdown through updateCountdown and onCountdownFinished.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.ixterio.sgj.mine.R2;
import com.ixterio.sgj.mine.di.component.DaggerModifyPhoneComponent;
import com.ixterio.sgj.mine.di.module.ModifyPhoneModule;
import com.ixterio.sgj.mine.mvp.contract.ModifyPhoneContract;
import com.ixterio.sgj.mine.mvp.presenter.ModifyPhonePresenter;

/**
 * ================================================
 * <p>
 * 修改手机号
 * <p>
 * ================================================
 */
public class ModifyPhoneActivity extends BaseActivity<ModifyPhonePresenter>
        implements ModifyPhoneContract.ModifyPhoneView {


    @BindView(R2.id.common_toolbar)
    CommonToolbar mCommonToolbar;
    @BindView(R2.id.phone_rl)
    RelativeLayout mPhoneRl;
    @BindView(R2.id.tv_phone)
    TextView mTvPhone;
    @BindView(R2.id.get_code_rl)
    RelativeLayout mGetCodeRl;
    @BindView(R2.id.code_edit)
    ClearEditText mCodeEdit;
    @BindView(R2.id.get_code_tv)
    TextView mGetCodeTv;
    @BindView(R2.id.btn_submit)
    SubmitButton mBtnSubmit;

    /**
     * Taken unchanged from the intent's "phone" extra and forwarded unchanged to the next screen.
     */
    private String phone;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The module receives both this view and the dialog from getDialog.
        DaggerModifyPhoneComponent
                .builder()
                .appComponent(appComponent)
                .modifyPhoneModule(new ModifyPhoneModule(this,getDialog()))
                .build()
                .inject(ModifyPhoneActivity.this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.minemodule_activity_modify_phone;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        phone = getIntent().getStringExtra("phone");
        mPresenter.addPhoneFormatter(mTvPhone);
        mTvPhone.setText(phone);

        // A code is requested on open without a tap, so the countdown starts right away.
        mPresenter.sendVerifyCode();

        setupListeners();
    }

    private void setupListeners() {
        mCodeEdit.addTextChangedListener(new ITextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // More than 5 means at least six characters. Five characters disable submit and
                // six enable it, and this is checked again on every edit, including deletions.
                if (s.length() > 5) {
                    mBtnSubmit.setEnableStatus(true);
                } else {
                    mBtnSubmit.setEnableStatus(false);
                }
            }
        });


        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entered code goes to the presenter, and onPhoneAvailable later reads the
                // same field again.
                mPresenter.checkPhoneAvailable(mCodeEdit.getText().toString());
            }
        });

        mGetCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A resend; the presenter's countdown disables this view again.
                mPresenter.sendVerifyCode();
            }
        });
    }

    @Override
    public Activity getActivity() {
        return ModifyPhoneActivity.this;
    }

    @Override
    public void closePage() {
        this.finish();
    }

    @Override
    public void onVerifyCodeSent() {

    }

    @Override
    public void updateCountdown(int second) {
        // Resend stays disabled while the countdown runs; for example, 42 shows "42s后重发".
        // onCountdownFinished enables it again.
        mGetCodeTv.setEnabled(false);
        mGetCodeTv.setText(second + "s后重发");
    }

    @Override
    public void onCountdownFinished() {
        // Re-enables resend once the presenter reports the countdown has ended.
        mGetCodeTv.setEnabled(true);
        mGetCodeTv.setText("重发验证码");
    }

    @Override
    public void onPhoneAvailable() {
        // The extras "old_phone_sms" and "phone" carry the entered code and the original number to
        // the bind step.
        startActivity(new Intent(this, BindNewPhoneActivity.class)
                .putExtra("old_phone_sms", mCodeEdit.getText().toString())
                .putExtra("phone",phone));

    }
}
