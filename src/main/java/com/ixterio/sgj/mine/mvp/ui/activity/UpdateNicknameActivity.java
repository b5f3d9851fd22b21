/*
 * Prefills a nickname field from the "nickname" extra and passes the raw text to the presenter on
 * submit. The presenter answers either through the invalid-nickname toast or through
 * onNicknameUpdated. On success the trimmed text goes back to the caller with RESULT_OK and the
 * screen closes.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.ixterio.sgj.mine.di.component.DaggerUpdateNicknameComponent;
import com.ixterio.sgj.mine.di.module.UpdateNicknameModule;
import com.ixterio.sgj.mine.mvp.contract.UpdateNicknameContract;
import com.ixterio.sgj.mine.mvp.presenter.UpdateNicknamePresenter;

/**
 * Edits the nickname given in the "nickname" extra and returns the new one under the same key.
 */
public class UpdateNicknameActivity extends BaseActivity<UpdateNicknamePresenter> implements UpdateNicknameContract.View {
    @BindView(R2.id.et_nickname)
    ClearEditText etNickname;
    @BindView(R2.id.btn_submit)
    SubmitButton btnSubmit;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // mPresenter is only assigned by this injection, which builds it through
        // UpdateNicknameModule with this view; the click handler in initData relies on it.
        DaggerUpdateNicknameComponent.builder()
                .appComponent(appComponent)
                .updateNicknameModule(new UpdateNicknameModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.minemodule_activity_update_nickname;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mToolbar.setTitleText(getString(R.string.minemodule_nickname));
        // A missing extra gives null, which leaves the field empty.
        etNickname.setText(getIntent().getStringExtra("nickname"));
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is sent untrimmed; validating it is left to the presenter, which
                // replies through showNicknameInvalid or onNicknameUpdated.
                mPresenter.submitNickname(etNickname.getText().toString());
            }
        });
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showNicknameInvalid() {
        ToastUtils.showToast(this, getString(R.string.minemodule_nickname_invalid));
    }

    @Override
    public void onNicknameUpdated() {
        // The text is trimmed here, so a typed "  abc " is returned as "abc"; the value is read
        // from the field at the moment the presenter confirms.
        setResult(RESULT_OK, new Intent().putExtra("nickname", etNickname.getText().toString().trim()));
        finish();
    }
}
