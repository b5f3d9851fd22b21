/*
 * Lets the logged-in user enter the code of the user who invited them. Dagger injects the
 * presenter before initData runs. The submit button then hands the user's sid and the trimmed code
 * to the presenter, and the presenter calls onBindSuccess when binding succeeds.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.ixterio.sgj.libbese.view.ClearEditText;
import com.ixterio.sgj.libbese.view.SubmitButton;
import com.ixterio.sgj.mine.R;
import com.ixterio.sgj.mine.R2;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.mine.di.component.DaggerInputInviteCodeComponent;
import com.ixterio.sgj.mine.di.module.InputInviteCodeModule;
import com.ixterio.sgj.mine.mvp.contract.InputInviteCodeContract;
import com.ixterio.sgj.mine.mvp.presenter.InputInviteCodePresenter;

/**
 * Binds the code of the user who invited this one.
 */
public class InputInviteCodeActivity extends BaseActivity<InputInviteCodePresenter> implements InputInviteCodeContract.View {
    /**
     * ButterKnife fills these views from R2 ids once the layout is bound.
     */
    @BindView(R2.id.et_invite_code)
    ClearEditText etInviteCode;
    @BindView(R2.id.btn_submit)
    SubmitButton btnSubmit;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the view and the base dialog, and injects
        // mPresenter. The click handler in initData relies on that field.
        DaggerInputInviteCodeComponent.builder()
                .appComponent(appComponent)
                .inputInviteCodeModule(new InputInviteCodeModule(this, getDialog()))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Returns the layout id to the base class instead of inflating the layout here.
        return R.layout.minemodule_activity_input_invite_code;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // mToolbar comes from BaseActivity.
        mToolbar.setTitleText(getString(R.string.minemodule_input_invite_code));
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user's sid, not the Room uid, is sent as the uid. The text is trimmed so
                // surrounding spaces are not part of the code.
                mPresenter.bindInviteCode(UserApp.getInstance().getUser(false).getSid(),
                        etInviteCode.getText().toString().trim());
            }
        });
    }

    /**
     * The view interface needs an Activity, so this screen returns itself.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onBindSuccess() {
        // The toast is shown before finish, so the message stays visible after the screen closes.
        ToastUtils.showToast(this, getString(R.string.minemodule_invite_bind_success));
        finish();
    }
}
