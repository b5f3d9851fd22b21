/*
 * Screen where the user types a new phone number and asks for an SMS code to be sent to it.
 * initData reads the old-phone value from the launching intent and wires the submit button to the
 * presenter's sendPhoneCode. It also reformats the number as the user types, into groups of 3, 4
 * and 4 digits with a clear icon beside it. When the presenter reports the code as sent through
 * onSmsCodeSent, the screen opens BindNewPhoneSendSmsActivity, handing on the old-phone value and
 * the number with its spaces removed.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.ITextWatcher;
import com.ixterio.sgj.libbese.view.CommonToolbar;
import com.ixterio.sgj.libbese.view.SubmitButton;
import com.ixterio.sgj.mine.R;
import com.ixterio.sgj.mine.di.component.DaggerBindNewPhoneComponent;
import com.ixterio.sgj.mine.di.module.BindNewPhoneModule;
import com.ixterio.sgj.mine.mvp.contract.BindNewPhoneContract;
import com.ixterio.sgj.mine.mvp.presenter.BindNewPhonePresenter;

public class BindNewPhoneActivity extends BaseActivity<BindNewPhonePresenter> implements BindNewPhoneContract.View {

    @BindView(R.id.common_toolbar)
    CommonToolbar mCommonToolbar;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.phone_rl)
    RelativeLayout mPhoneRl;
    @BindView(R.id.btn_submit)
    SubmitButton mBtnSubmit;
    @BindView(R.id.phone_clear_img)
    ImageView mPhoneClearImg;
    /**
     * Value received under BindNewPhoneSendSmsActivity.OLD_PHONE_SMS and passed on unchanged to
     * the next screen; it is null when the intent lacks the extra.
     */
    private String oldPhoneSms;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBindNewPhoneComponent.builder().appComponent(appComponent)
                .bindNewPhoneModule(new BindNewPhoneModule(this, getDialog()))
                .build().injectBindNewPhoneActivity(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.minemodule_activity_bind_new_phone;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        oldPhoneSms=getIntent().getStringExtra(BindNewPhoneSendSmsActivity.OLD_PHONE_SMS);
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces are added only for display, so they are stripped before the number
                // reaches the presenter.
                mPresenter.sendPhoneCode(mEtPhone.getText().toString().replace(" ", ""));
            }
        });
        mEtPhone.addTextChangedListener(new ITextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    mPhoneClearImg.setVisibility(View.GONE);
                    mBtnSubmit.setEnableStatus(false);
                }else{
                    // The formatted text reaches 13 characters once 11 digits and both spaces are
                    // present, so the button turns on only for a full-length number.
                    if (s.length() > 12) {
                        mBtnSubmit.setEnableStatus(true);
                    } else {
                        mBtnSubmit.setEnableStatus(false);
                    }
                    mPhoneClearImg.setVisibility(View.VISIBLE);
                    // Reformat as "xxx xxxx xxxx", keeping the separators at positions 3 and 8
                    StringBuilder sb = new StringBuilder();
                    // Rebuilds the text, keeping a space only at index 3 or 8 and inserting one
                    // whenever the builder reaches length 4 or 9 without it; typing the fourth
                    // digit of "1381" yields "138 1".
                    for (int i = 0; i < s.length(); ++i) {
                        if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                            continue;
                        } else {
                            sb.append(s.charAt(i));
                        }
                        if (sb.length() == 4 || sb.length() == 9) {
                            char c = sb.charAt(sb.length() - 1);
                            if (c != ' ') {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                    // setText below fires this watcher again; on that pass the text is already
                    // formatted, the builder equals it and nothing is set, which ends the
                    // recursion.
                    if (!sb.toString().equals(s.toString())) {
                        // Puts the cursor after the edited character: one further when a space now
                        // sits at start and text was added, one back on a deletion. For "1381",
                        // start is 3, sb has a space at 3 and before is 0, so index goes from 4 to
                        // 5, the end of "138 1".
                        int index = start + 1;
                        if (start < sb.length() && sb.charAt(start) == ' ') {
                            if (before == 0) {
                                ++index;
                            } else {
                                --index;
                            }
                        } else {
                            if (before == 1) {
                                --index;
                            }
                        }
                        mEtPhone.setText(sb.toString());
                        mEtPhone.setSelection(Math.min(index, sb.length()));
                    }
                }
            }
        });
        mPhoneClearImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtPhone.setText("");
            }
        });
    }

    @Override
    public void onSmsCodeSent() {
        startActivity(new Intent(this,BindNewPhoneSendSmsActivity.class)
                .putExtra(BindNewPhoneSendSmsActivity.OLD_PHONE_SMS,oldPhoneSms)
                .putExtra(BindNewPhoneSendSmsActivity.NEW_PHONE,mEtPhone.getText().toString().replace(" ","")));
    }

    @Override
    public void onBindPhoneSuccess() {

    }

    @Override
    public void onCountdownTick(int sec) {

    }

    @Override
    public void onCountdownFinished() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void closePage() {

    }

}
