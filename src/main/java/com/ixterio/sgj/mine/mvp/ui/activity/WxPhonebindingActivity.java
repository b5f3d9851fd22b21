/*
 * Runs a two-step form: first the user enters a phone number, then, once the presenter reports
 * that a verification code was sent, a code and a password. Text watchers on the three inputs set
 * phoneValid, codeValid and pwdValid. updateSubmitState enables the submit button from whichever
 * flags belong to the step on screen, judged by whether mPhoneRl is visible. The submit button
 * hands the input views, the encryptData extra and the noPhoneBinding flag to the presenter's
 * login, and the presenter calls back through the view methods to change step, show the countdown
 * or close. Back navigation returns from the code step to the phone step and otherwise asks before
 * leaving, and an event with what 1004 also closes the screen.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.DeviceUtils;
import com.ixterio.sgj.libbese.utils.ITextWatcher;
import com.ixterio.sgj.libbese.view.ClearEditText;
import com.ixterio.sgj.libbese.view.CommonToolbar;
import com.ixterio.sgj.libbese.view.SubmitButton;
import com.ixterio.sgj.libbese.view.dialog.MessageDialog;
import com.ixterio.sgj.libbese.view.dialog.TipsDialog;
import com.ixterio.sgj.mine.R;
import com.ixterio.sgj.mine.R2;
import com.ixterio.sgj.mine.di.component.DaggerWxLoginComponent;
import com.ixterio.sgj.mine.di.module.WxLoginModule;
import com.ixterio.sgj.mine.mvp.contract.WxLoginContract;
import com.ixterio.sgj.mine.mvp.presenter.WxLoginPresenter;
import com.ixterio.sgj.modulecore.event.MessageEvent;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class WxPhonebindingActivity extends BaseActivity<WxLoginPresenter> implements WxLoginContract.WxLoginView {

    @BindView(R2.id.common_toolbar)
    CommonToolbar mCommonToolbar;
    @BindView(R2.id.tip_tv)
    TextView mTipTv;
    @BindView(R2.id.phone_edit)
    EditText mPhoneEdit;
    @BindView(R2.id.phone_clear_img)
    ImageView mPhoneClearImg;
    @BindView(R2.id.phone_rl)
    RelativeLayout mPhoneRl;
    @BindView(R2.id.get_code_tv)
    TextView mGetCodeTv;
    @BindView(R2.id.code_edit)
    ClearEditText mCodeEdit;
    @BindView(R2.id.get_code_rl)
    RelativeLayout mGetCodeRl;
    @BindView(R2.id.pwd_is_visible_img)
    ImageView mPwdIsVisibleImg;
    @BindView(R2.id.pwd_edit)
    ClearEditText mPwdEdit;
    @BindView(R2.id.pwd_rl)
    RelativeLayout mPwdRl;
    @BindView(R2.id.btn_submit)
    SubmitButton mBtnSubmit;
    /**
     * Each flag is recomputed by its text watcher on every edit and is read only by
     * updateSubmitState.
     */
    private boolean phoneValid;
    private boolean codeValid;
    private boolean pwdValid;
    /**
     * Read once from the intent and passed unchanged to the presenter's login call; it is null
     * when the caller sent no such extra.
     */
    private String encryptData;
    /**
     * False when the intent lacks the extra; forwarded to login together with encryptData.
     */
    private boolean noPhoneBinding;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the contract view and the base class's
        // dialog, then injects mPresenter, which every listener below calls.
        DaggerWxLoginComponent
                .builder()
                .appComponent(appComponent)
                .wxLoginModule(new WxLoginModule(this, getDialog()))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns only the layout id; the @BindView fields refer to views in this layout.
        return R.layout.minemodule_activity_wx_binding_phone;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        encryptData = getIntent().getStringExtra("encryptData");
        noPhoneBinding = getIntent().getBooleanExtra("wx_binding_no_phone", false);
        setupClickListeners();
    }

    private void setupClickListeners() {
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the input views themselves rather than their text, together with the two
                // intent values.
                mPresenter.login(mPhoneEdit, mCodeEdit, mPwdEdit, encryptData, noPhoneBinding);
            }
        });

        mGetCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.requestVerifyCode();
            }
        });

        mPwdIsVisibleImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both transformation methods are singletons, so comparing references tells
                // whether the password is currently shown as plain text.
                if (mPwdEdit.getTransformationMethod() != HideReturnsTransformationMethod.getInstance()) {
                    mPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mPwdIsVisibleImg.setImageResource(R.mipmap.icon_eye_open_gray);
                } else {
                    mPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mPwdIsVisibleImg.setImageResource(R.mipmap.icon_eye_close_gray);
                }
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the text.
                mPwdEdit.setSelection(mPwdEdit.length());
            }
        });

        mPhoneEdit.addTextChangedListener(new ITextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input clears the flag and hides the clear icon.
                if (s.length() == 0) {
                    phoneValid = false;
                    mPhoneClearImg.setVisibility(View.GONE);
                } else { //手机号输入时格式化成XXX XXXX XXXX填值
                    // Valid only at 13 or more characters, which is 11 digits plus the two
                    // separator spaces, e.g. "123 4567 8901".
                    phoneValid = s.length() > 12;
                    mPhoneClearImg.setVisibility(View.VISIBLE);
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < s.length(); i++) {
                        // A space is kept only at input positions 3 and 8, and any other space is
                        // dropped, so a space that shifted after an edit is removed.
                        if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                            continue;
                        } else {
                            builder.append(s.charAt(i));
                            // When the builder reaches 4 or 9 characters ending in a digit, a
                            // space goes in before that digit; typing "1234" gives "123 4".
                            if ((builder.length() == 4 || builder.length() == 9) && builder.charAt(builder.length() - 1) != ' ') {
                                builder.insert(builder.length() - 1, ' ');
                            }
                        }
                    }
                    // setText below fires this watcher again, and on that pass the text is already
                    // formatted, so this check ends the recursion.
                    if (!builder.toString().equals(s.toString())) {
                        // The cursor goes just past the edited character, corrected for a
                        // separator space at that spot. E.g. "123" then typing '4': start 3,
                        // before 0, builder "123 4" has a space at 3, so index becomes 5, right
                        // after the '4'.
                        int index = start + 1;
                        if (start < builder.length() && builder.charAt(start) == ' ') {
                            if (before == 0) {
                                index++;
                            } else {
                                index--;
                            }
                        } else {
                            // A one-character deletion away from a separator moves the cursor back
                            // onto the deleted position.
                            if (before == 1) {
                                index--;
                            }
                        }
                        mPhoneEdit.setText(builder.toString());
                        // Clamped so the cursor never passes the end of the formatted text, which
                        // can be shorter than the input.
                        mPhoneEdit.setSelection(Math.min(index, builder.length()));
                    }
                }
                // Runs on every change, including the empty case, so the button tracks the phone
                // flag at once.
                updateSubmitState();
            }
        });

        mCommonToolbar.setLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackAction();
            }
        });

        mPhoneClearImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the phone watcher, which hides this icon and disables
                // submit.
                mPhoneEdit.setText("");
            }
        });

        mCodeEdit.addTextChangedListener(new ITextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Six or more characters make the code valid; the password below uses the same
                // length rule.
                if (s.length() == 0 || s.length() <= 5) {
                    codeValid = false;
                } else {
                    codeValid = true;
                }
                updateSubmitState();
            }
        });

        mPwdEdit.addTextChangedListener(new ITextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0 || s.length() <= 5) {
                    pwdValid = false;
                } else {
                    pwdValid = true;
                }
                updateSubmitState();
            }
        });
    }

    /**
     * Only the visible step counts: the phone step needs phoneValid alone, the code step needs
     * both codeValid and pwdValid, and flags of the hidden step are ignored.
     */
    public void updateSubmitState() {
        if (mPhoneRl.getVisibility() == View.VISIBLE) {
            if (phoneValid) {
                mBtnSubmit.setEnableStatus(true);
            } else {
                mBtnSubmit.setEnableStatus(false);
            }
        } else {
            if (codeValid && pwdValid) {
                mBtnSubmit.setEnableStatus(true);
            } else {
                mBtnSubmit.setEnableStatus(false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // 对输入验证信息的页面进行界面返回操作
        handleBackAction();
    }

    private void handleBackAction() {
        // A gone phone row means the code step is showing, so back restores the phone step: the
        // number is cleared, submit disabled, title and button text reset, the keyboard reopened
        // on the phone field and the resend countdown cancelled.
        if (View.GONE == mPhoneRl.getVisibility()) {
            mPhoneRl.setVisibility(View.VISIBLE);
            mPhoneEdit.setVisibility(View.VISIBLE);
            mGetCodeRl.setVisibility(View.GONE);
            mPwdRl.setVisibility(View.GONE);
            mPhoneEdit.setText("");
            mBtnSubmit.setEnableStatus(false);
            mTipTv.setText(getString(R.string.minemodule_bind_phone));
            mBtnSubmit.setContentText(getString(R.string.minemodule_next));
            DeviceUtils.showSoftInput(this, mPhoneEdit);
            mPresenter.cancelCountdown();
        } else {
            // On the phone step, leaving needs confirmation; the activity finishes only from the
            // dialog's confirm button.
            final TipsDialog tipsDialog = new TipsDialog(WxPhonebindingActivity.this);
            tipsDialog.setContent(getString(R.string.minemodule_exit_bind));
            tipsDialog.showCloseButton();
            tipsDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    tipsDialog.dismiss();
                }
            });
            tipsDialog.show();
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

    @Override
    public void onVerifyCodeSent() {
        // Hides the phone row and shows the code and password rows; submit stays disabled until a
        // watcher on those fields re-evaluates the state.
        mPhoneRl.setVisibility(View.GONE);
        mPhoneEdit.setVisibility(View.GONE);
        mGetCodeRl.setVisibility(View.VISIBLE);
        mPwdRl.setVisibility(View.VISIBLE);
        mTipTv.setText(getString(R.string.minemodule_check_sms));
        mBtnSubmit.setContentText(getString(R.string.minemodule_finish_binding));
        mBtnSubmit.setEnableStatus(false);

    }

    @Override
    public void setLoading(boolean isLoading) {
    }


    @Override
    public void showCountdown(int remainingSeconds) {
        // Disabled while counting so no new code can be requested; onCountdownFinish re-enables
        // it.
        mGetCodeTv.setEnabled(false);
        mGetCodeTv.setText(remainingSeconds + "s后重发");
    }

    @Override
    public void onCountdownFinish() {
        mGetCodeTv.setEnabled(true);
        mGetCodeTv.setText("重发验证码");
    }

    @Override
    public void onLoginComplete() {
        // Sets result code 300 for the starting activity, then finishes.
        setResult(300);
        closePage();
    }

    @Override
    public void showBindPhone() {
        // Requests a code at once; the screen changes step only when onVerifyCodeSent is called.
        mPresenter.requestVerifyCode();
    }

    @Override
    public void showPhoneBound() {
        MessageDialog dialog = new MessageDialog(this);
        dialog.setMessage(getString(R.string.minemodule_has_regidter_wx));
        dialog.setOkText("去登录");
        dialog.setSingleButton();
        dialog.setOkClickListener(new MessageDialog.MessageOkClickListener() {
            @Override
            public void onOkClick() {
                // Posts an event with what 1005, then opens the login screen for a result with
                // request code 0; this activity stays open.
                EventBus.getDefault().post(new MessageEvent(1005));
                startActivityForResult(new Intent(WxPhonebindingActivity.this, LoginNewActivity.class), 0);
            }
        });
        dialog.show();
    }

    /**
     * Receives MessageEvents on the main thread; only what 1004 finishes the screen, and other
     * values are ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void closeMyself(MessageEvent event) {
        switch (event.what) {
            case 1004:
                finish();
                break;
        }
    }

}
