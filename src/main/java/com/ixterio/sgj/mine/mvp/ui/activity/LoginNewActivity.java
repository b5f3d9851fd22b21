/*
 * Login screen that walks the user through steps: account entry (phone or email), then a
 * verification code or password, and other sign-in routes via WeChat and a third-party OAuth
 * login. The presenter decides which step comes next and calls back into showAccountStep,
 * showCodeStep, showPasswordStep or showLoginCodeStep, which switch the bound views between
 * VISIBLE and GONE. Results from other screens arrive through EventBus MessageEvents and
 * onActivityResult, and all of them end in finishLogin. finishLogin reads the shared
 * wxBindingPending and tabChanged flags to decide whether the activity really closes. The route
 * extra flag must be non-null before the menu or the account step read it.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.DensityUtils;
import com.ixterio.sgj.libbese.utils.DeviceUtils;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.ixterio.sgj.libbese.utils.PhoneSystemManager;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.ixterio.sgj.libbese.view.ClearEditText;
import com.ixterio.sgj.libbese.view.SubmitButton;
import com.ixterio.sgj.mine.R;
import com.ixterio.sgj.mine.di.component.DaggerLoginNewComponent;
import com.ixterio.sgj.mine.di.module.LoginNewModule;
import com.ixterio.sgj.mine.mvp.contract.LoginNewContract;
import com.ixterio.sgj.mine.mvp.presenter.LoginNewPresenter;
import com.ixterio.sgj.modulecore.event.MessageEvent;
import com.ixterio.sgj.modulecore.event.TabViewChanged;
import com.ixterio.sgj.modulecore.modules.ssjtoken.SsjTokenBean;
import com.ixterio.sgj.ui.view.VerifyCodeView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 登录
 */
@Route(path = "/mine/login/new")
public class LoginNewActivity extends BaseActivity<LoginNewPresenter> implements LoginNewContract.View {

    /**
     * Views bound by ButterKnife from the layout returned by initView. The step callbacks below
     * toggle their visibility; several steps share the same views.
     */
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.phone_clear_img)
    ImageView phoneClearImg;
    @BindView(R.id.phone_rl)
    RelativeLayout phoneRl;
    @BindView(R.id.code_edit_register)
    VerifyCodeView codeEditRegister;
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;
    @BindView(R.id.get_code_rl)
    RelativeLayout getCodeRl;
    @BindView(R.id.pwd_edit)
    ClearEditText pwdEdit;
    @BindView(R.id.pwd_is_visible_img)
    ImageView pwdIsVisibleImg;
    @BindView(R.id.pwd_rl)
    RelativeLayout pwdRl;
    @BindView(R.id.tv_wechat)
    TextView mTvWechat;
    @BindView(R.id.email_edit)
    EditText emailEdit;
    @BindView(R.id.tip_tv)
    TextView tipTv;
    @BindView(2131492944)
    SubmitButton submitButton;
    @BindView(R.id.code_edit)
    ClearEditText codeEdit;
    @BindView(R.id.lly_input_pwd)
    LinearLayout llyInputPwd;
    @BindView(R.id.tv_change_login_account)
    TextView tvChangeLoginAccount;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    /**
     * ARouter route extra, filled in setupActivityComponent. On the account step, "1" passes 0 to
     * setLeftBtnBg and shows the close menu item. Any other value shows the back icon and hides
     * the close item.
     */
    @Autowired
    String flag = "1";
    @BindView(R.id.tv_verification_code_login)
    TextView tvVerificationCodeLogin;
    @BindView(2131493399)
    View mViewLine;
    @BindView(2131493348)
    TextView mTvAccountHint;
    @BindView(R.id.tv_ssj)
    TextView tvSsj;

    /**
     * Created and registered in initData. Used only when the WeChat entry is tapped.
     */
    private IWXAPI wxApi;
    /**
     * Auth code taken from a 1002 MessageEvent and handed straight to the presenter.
     */
    private String wxAuthCode;
    /**
     * Set by a 4001 MessageEvent. The next finishLogin only clears it and leaves the activity
     * open, so one close request is swallowed.
     */
    private boolean wxBindingPending;
    /**
     * Once true, finishLogin closes the screen even when the presenter has multi-account enabled.
     * It is never reset.
     */
    private boolean tabChanged;
    /**
     * Pixel sizes from 20dp and 18dp. They are applied with COMPLEX_UNIT_PX: the larger size once
     * an input is long enough, the smaller size otherwise.
     */
    private int textSizeNormal;
    private int textSizeSmall;

    private MenuItem closeMenuItem;

    /**
     * Sets tabChanged before calling finishLogin so its check sees it. A pending WeChat binding
     * still wins, and that first call only clears the pending flag.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onTabViewChanged(TabViewChanged tabViewChanged) {
        tabChanged = true;
        finishLogin();
    }

    /**
     * Both subscriber methods take MessageEvent, and each acts only on its own what codes. Here
     * obj is cast to SsjTokenBean for 7001, so any other payload type throws ClassCastException.
     * Unknown codes are ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        switch (event.what) {
            case 4001: {
                wxBindingPending = true;
                mPresenter.resetState();
                break;
            }
            case 7001:
                SsjTokenBean ssjTokenBean = (SsjTokenBean) event.obj;
                mPresenter.loginWithSsjToken(ssjTokenBean);
                break;
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injection replaces the "1" default with null when the intent has no "flag" extra. The
        // check that follows restores it, because flag.equals is called on it later.
        ARouter.getInstance().inject(this);
        if (flag == null)
            flag = "1";
        // Builds the component with this view and the base dialog, then injects, which is what
        // fills mPresenter.
        DaggerLoginNewComponent
                .builder()
                .appComponent(appComponent)
                .loginNewModule(new LoginNewModule(this, getDialog()))
                .build()
                .inject(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.minemodule_menu_login_new, menu);
        // closeMenuItem stays null until the menu is created. updateToolbarState null-checks it
        // because showAccountStep can run before this.
        closeMenuItem = menu
                .findItem(R.id.action_login_close);
        // Now that the close item exists, re-applies the flag-based toolbar state so the item's
        // visibility matches.
        updateToolbarState(flag.equals("1"));
        return true;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PhoneSystemManager.AndroidWorkaround.assist(findViewById(android.R.id.content));
        // Tests the CLEAR_TOP bit of the launch intent; the result is only logged.
        boolean isClearTop = (getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        Timber.d(isClearTop ? "true" : "false");
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.minemodule_activity_login_new;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The same app id string must be used for createWXAPI and registerApp. wxApi must exist
        // before any WeChat tap.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        initListeners();
    }

    /**
     * textSizeNormal and textSizeSmall are assigned here. The update*ButtonState methods read
     * them, and with their default of 0 they would set a zero text size.
     */
    private void initListeners() {
        // The toolbar arrow and the system back both go through handleBack, so the presenter can
        // consume back as a step change.
        mToolbar.setLeftBtnClickListener(v -> handleBack());
        // The close item finishes directly, skipping the presenter's back handling. The listener
        // returns true for every item.
        mToolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_login_close) {
                finish();
            }
            return true;
        });

        // The int cast truncates. At density 2.0 this gives 40 px and 36 px.
        textSizeNormal = (int) DeviceUtils.dp2px(this, 20);
        textSizeSmall = (int) DeviceUtils.dp2px(this, 18);

        // 邮箱输入框初始放在屏幕右侧之外
        emailEdit.setTranslationX(LibBaseUtils.getScreenWidth(this));

        tipTv.getPaint().setFakeBoldText(true);

        // One light typeface loaded from assets is shared by the phone, code and password inputs.
        // The email input keeps its default face.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "SGJv2-Light.otf");
        phoneEdit.setTypeface(typeface);
        codeEdit.setTypeface(typeface);
        pwdEdit.setTypeface(typeface);

        // Every submit passes all inputs to the presenter, which decides from its own state which
        // fields matter.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.submitInput(phoneEdit, emailEdit, pwdEdit, codeEdit, codeEditRegister);
            }
        });

        mPresenter.bindVerifyCodeView(codeEditRegister);
        mPresenter.bindClearInput(pwdEdit);
        mPresenter.bindInputWatcher(emailEdit);
        mPresenter.bindPhoneFormatter(phoneEdit);

        // The first visible step. It can run before onCreateOptionsMenu, when closeMenuItem is
        // still null.
        showAccountStep();

        // Icons go above the text, sized by setIconDrawable.
        setIconDrawable(R.mipmap.icon_wechat, mTvWechat);
        setIconDrawable(R.mipmap.icon_mail, tvChangeLoginAccount);
        setIconDrawable(R.mipmap.icon_ssj, tvSsj);
    }


    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Finishes only when the presenter's handleBack returns false, meaning it did not take back as
     * a step change.
     */
    private void handleBack() {
        if (!mPresenter.handleBack()) {
            finish();
        }
    }


    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Order matters. A pending WeChat binding is consumed first and keeps the screen open.
     * Otherwise the screen closes on a tab change, a missing presenter, or multi-account disabled.
     * With multi-account enabled and no tab change, it stays open.
     */
    @Override
    public void finishLogin() {

        if (wxBindingPending) {
            // 微信绑定流程中不关闭页面，只重置标记
            wxBindingPending = false;
        } else if (tabChanged || mPresenter == null || !mPresenter.isMultiAccountEnabled()) {
            finish();
        }
    }

    // ################################ callback ################################

    @Override
    public void showAccountStep() {

        // Only this step depends on flag; every other step forces the back-icon state.
        updateToolbarState(flag.equals("1"));

        phoneRl.setVisibility(View.VISIBLE);
        getCodeRl.setVisibility(View.GONE);
        pwdRl.setVisibility(View.GONE);
        submitButton.setVisibility(View.VISIBLE);
        tvChangeLoginAccount.setVisibility(View.VISIBLE);
        mTvWechat.setVisibility(View.VISIBLE);
        tvSsj.setVisibility(View.VISIBLE);
        llyInputPwd.setVisibility(View.GONE);

        // Clears the phone input only; the email input keeps its text.
        phoneEdit.setText("");
        tipTv.setText("记账助手");
        submitButton.setContentText("下一步");

        phoneEdit.requestFocus();
        mTvAccountHint.setVisibility(View.GONE);
    }

    @Override
    public void showCodeStep() {

        // The submit button is hidden on this step, so nothing here goes through the submit click.
        updateToolbarState(false);

        phoneRl.setVisibility(View.GONE);
        getCodeRl.setVisibility(View.VISIBLE);
        pwdRl.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);
        tvChangeLoginAccount.setVisibility(View.GONE);
        mTvWechat.setVisibility(View.GONE);
        tvSsj.setVisibility(View.GONE);
        llyInputPwd.setVisibility(View.GONE);

        // The code field is cleared through the VerifyCodeView's inner EditText, which also
        // receives the soft keyboard.
        codeEditRegister.getEditText().setText("");
        tipTv.setText("欢迎新人");

        DeviceUtils.showSoftInput(this, codeEditRegister.getEditText());

        mTvAccountHint.setVisibility(View.VISIBLE);
        // The hint is formatted with the trimmed phone text, so the phone input must still hold
        // the number entered in the account step.
        mTvAccountHint.setText(getString(R.string.minemodule_account_hint,phoneEdit.getText().toString().trim()));
    }

    @Override
    public void showPasswordStep(boolean isOldUser) {

        updateToolbarState(false);

        phoneRl.setVisibility(View.GONE);
        getCodeRl.setVisibility(View.GONE);
        pwdRl.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.VISIBLE);
        tvChangeLoginAccount.setVisibility(View.GONE);
        mTvWechat.setVisibility(View.GONE);
        tvSsj.setVisibility(View.GONE);
        llyInputPwd.setVisibility(View.VISIBLE);

        if (isOldUser) {// true - 密码登录（会显示“验证码登录”等入口）
            pwdEdit.setHint("登录密码");
            tipTv.setText("欢迎回来");
            submitButton.setContentText("登录");
        } else { // false - 设置密码
            pwdEdit.setHint("设置登录密码");
            tipTv.setText("欢迎新人");
            submitButton.setContentText("确定");

            // New users setting a password do not get the entry row made visible above.
            llyInputPwd.setVisibility(View.GONE);
        }
        pwdEdit.setText("");

        // The keyboard is hidden, then shown with pwdEdit as its target, in that order.
        DeviceUtils.hideSoftInput(this);
        DeviceUtils.showSoftInput(this, pwdEdit);

        // Restores the entry text and its neighbours, because showLoginCodeStep changes them to
        // "密码登录" and hides the forgot-password link and the divider.
        tvVerificationCodeLogin.setText("验证码登录");
        tvForgetPwd.setVisibility(View.VISIBLE);
        tvVerificationCodeLogin.setVisibility(View.VISIBLE);
        mViewLine.setVisibility(View.VISIBLE);

        // 手机号为空时隐藏验证码登录入口
        if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
            tvVerificationCodeLogin.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);
        }

        mTvAccountHint.setVisibility(View.GONE);
    }

    /**
     * Every step calls this, and it null-checks closeMenuItem because the menu may not be created
     * yet.
     */
    private void updateToolbarState(boolean isPhoneMode) {
        if (isPhoneMode) {
            mToolbar.setLeftBtnBg(0);
            if (closeMenuItem != null) {
                closeMenuItem.setVisible(true);
            }
        } else {
            mToolbar.setLeftBtnBg(R.mipmap.icon_nav_left_black);
            if (closeMenuItem != null) {
                closeMenuItem.setVisible(false);
            }
        }
    }

    /**
     * Phone mode enables submit only at 13 or more characters, counting whatever the field holds.
     * Email mode enables it for any non-empty text. Both modes drive the same phoneClearImg, shown
     * only when the active input is focusable and non-empty.
     */
    @Override
    public void updateAccountButtonState(boolean isPhoneMode) {
        if (isPhoneMode) {
            // 清除按钮显示
            if (phoneEdit.isFocusable() && phoneEdit.getText().toString().length() > 0) {
                phoneClearImg.setVisibility(View.VISIBLE);
            } else {
                phoneClearImg.setVisibility(View.GONE);
            }

            if (phoneEdit.getText().toString().length() > 12) {
                submitButton.setEnableStatus(true);
                phoneEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
            } else {
                submitButton.setEnableStatus(false);
                phoneEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSmall);
            }
        } else {
            // 清除按钮显示
            if (emailEdit.isFocusable() && emailEdit.getText().toString().length() > 0) {
                phoneClearImg.setVisibility(View.VISIBLE);
            } else {
                phoneClearImg.setVisibility(View.GONE);
            }

            if (emailEdit.getText().toString().length() > 0) {
                submitButton.setEnableStatus(true);
                emailEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
            } else {
                submitButton.setEnableStatus(false);
                emailEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSmall);
            }
        }
    }

    /**
     * Password must be at least six characters: "12345" keeps submit disabled, "123456" enables
     * it.
     */
    @Override
    public void updatePasswordButtonState() {
        if (pwdEdit.getText().toString().length() > 5) { // 这边是密码的长度
            submitButton.setEnableStatus(true);

            pwdEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
        } else {
            submitButton.setEnableStatus(false);

            pwdEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSmall);
        }
    }

    @Override
    public void updateCountdown(int second) {
        getCodeTv.setEnabled(false);
        // The countdown number is prefixed to the tip string, e.g. 60 gives "60" + tip. The button
        // stays disabled until onCountdownFinished.
        getCodeTv.setText(second + getString(R.string.minemodule_login_code_tip));
    }

    /**
     * Ends the disabled state set by updateCountdown and swaps the countdown text for the repeat
     * text.
     */
    @Override
    public void onCountdownFinished() {
        getCodeTv.setEnabled(true);
        getCodeTv.setText(getString(R.string.minemodule_login_code_repeat));
    }

    /**
     * Result code 200 is set even when finishLogin then keeps the activity open.
     */
    @Override
    public void onLoginFinished() {
        DeviceUtils.hideSoftInput(this); //收起键盘
        setResult(200);
        finishLogin();
    }

    /**
     * Uses request code 0, the same as onPhoneNotBound, so both binding screens return into case 0
     * of onActivityResult.
     */
    @Override
    public void handleEncryptData(String encryptData) {
        Intent intent = new Intent(this, WxPhonebindingActivity.class);
        intent.putExtra("encryptData", encryptData);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onPhoneNotBound() {
        Intent intent = new Intent(this, WxPhonebindingActivity.class);
        intent.putExtra("wx_binding_no_phone", true);
        startActivityForResult(intent, 0);
    }

    @Override
    public void showLoginCodeStep() {
        // 显示验证码输入，入口文字改为“密码登录”，“下一步”按钮隐藏
        getCodeRl.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.GONE);
        pwdRl.setVisibility(View.GONE);
        tvVerificationCodeLogin.setText("密码登录");
        tvForgetPwd.setVisibility(View.GONE);
        mViewLine.setVisibility(View.GONE);

        mTvAccountHint.setVisibility(View.VISIBLE);
        mTvAccountHint.setText(getString(R.string.minemodule_account_hint, phoneEdit.getText().toString().trim()));
    }

    /**
     * Case 0 closes only on result 300 from the binding screen. Request code 1 is not started in
     * this class; its RESULT_OK data goes to the presenter's OAuth handling. Other codes are
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 0:
                if (resultCode == 300)
                    this.finishLogin();
                break;
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    mPresenter.handleOauthResult(data);
                }
                break;
        }
    }


    @OnClick({R.id.phone_clear_img, R.id.pwd_is_visible_img, R.id.get_code_tv,
            R.id.tv_change_login_account, R.id.tv_forget_pwd, R.id.tv_wechat, R.id.tv_ssj,
            R.id.tv_verification_code_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phone_clear_img:

                // One clear button serves both inputs, so the presenter's current mode picks which
                // input to empty.
                if (mPresenter.isPhoneInputMode()) {
                    phoneEdit.setText("");
                } else {
                    emailEdit.setText("");
                }
                break;
            case R.id.get_code_tv:
                mPresenter.resendOrNext();
                break;
            case R.id.pwd_is_visible_img://点击显示当前正在编辑的密码
                // Compares against the shared HideReturnsTransformationMethod instance. Any other
                // method, including the initial one, counts as hidden, and the tap reveals the
                // text.
                if (pwdEdit.getTransformationMethod() != HideReturnsTransformationMethod.getInstance()) {
                    // 显示密码
                    pwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    pwdIsVisibleImg.setImageResource(R.mipmap.icon_eye_open_gray);
                } else {
                    // 隐藏密码
                    pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    pwdIsVisibleImg.setImageResource(R.mipmap.icon_eye_close_gray);
                }
                // 光标移到最后一位
                pwdEdit.setSelection(pwdEdit.length());
                break;
            case R.id.tv_change_login_account:
                // toggleInputMode returns true when the mode becomes phone. The incoming input is
                // cleared and slid in, and the outgoing one slides off to the left with its text
                // kept.
                if (mPresenter.toggleInputMode()) {
                    // 切换到输入手机号码 显示手机号码
                    tvChangeLoginAccount.setText(getString(R.string.minemodule_login_use_email_account));

                    phoneEdit.setText("");
                    slideOut(emailEdit);
                    slideIn(phoneEdit);
                    DeviceUtils.showSoftInput(this, phoneEdit);
                    setIconDrawable(R.mipmap.icon_mail, tvChangeLoginAccount);
                } else {
                    // 切换到输入邮箱账号 显示邮箱
                    tvChangeLoginAccount.setText(getString(R.string.minemodule_login_use_phone_account));

                    emailEdit.setText("");
                    slideOut(phoneEdit);
                    slideIn(emailEdit);
                    DeviceUtils.showSoftInput(this, emailEdit);
                    setIconDrawable(R.mipmap.icon_phone, tvChangeLoginAccount);
                }

                break;
            case R.id.tv_forget_pwd:
                mPresenter.openForgotPassword();
                break;
            case R.id.tv_wechat:


                if (!wxApi.isWXAppInstalled()) {
                    ToastUtils.showToast(this, getString(R.string.no_wechat));
                }

                // The auth code from this request comes back as a 1002 MessageEvent handled in
                // eventbusResponse.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                wxApi.sendReq(req);

                break;
            case R.id.tv_ssj: {
                // 第三方账号 OAuth 登录
                mPresenter.launchOauthLogin(this);
                break;
            }
            case R.id.tv_verification_code_login: {
                // The presenter decides the switch between code and password login.
                // showLoginCodeStep and showPasswordStep each set this entry's text.
                mPresenter.goNext();
                break;
            }
        }
    }

    /**
     * 从右向左滑入效果
     */
    private void slideIn(View v) {
        // Animates from the screen width to 0 over 200 ms, for example 1080 to 0 on a 1080 px
        // screen. The start position is set first, so a view left at -width by slideOut enters
        // from the right again.
        int width = LibBaseUtils.getScreenWidth(this);
        v.setTranslationX(width);
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "translationX", width, 0);
        animator.setDuration(200);
        animator.start();
    }

    /**
     * 向左滑出效果
     */
    private void slideOut(View v) {
        // Moves the view from 0 to minus the screen width and leaves it there. Only slideIn brings
        // it back.
        int width = LibBaseUtils.getScreenWidth(this);
        v.setTranslationX(0);
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "translationX", 0, -width);
        animator.setDuration(200);
        animator.start();
    }

    /**
     * For 1002, obj is cast to String and passed to the presenter. For 1005, the activity goes
     * through finishLogin, so a pending binding or multi-account mode can keep it open.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void eventbusResponse(MessageEvent event) {
        switch (event.what) {
            case 1002://微信返回的code
                wxAuthCode = (String) event.obj;
                mPresenter.loginByAuthCode(wxAuthCode);
                break;
            case 1005:
                finishLogin();
                break;
        }
    }

    private void setIconDrawable(int icon, TextView textView) {
        Drawable drawable = getResources().getDrawable(icon);
        // setCompoundDrawables draws with the drawable's own bounds, so a 30dp square is set
        // explicitly. The drawable is placed above the text.
        drawable.setBounds(0, 0, DensityUtils.dp2px(this, 30), DensityUtils.dp2px(this, 30));
        textView.setCompoundDrawables(null, drawable, null, null);
    }
}
