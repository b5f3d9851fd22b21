/*
 * Drives a step-based login and registration screen. The view reports input through the listeners
 * and submit calls bound here; the presenter checks the account with the model, moves between the
 * account, registration-code, password and login-code steps, and tells the view which step to
 * show. Every listener and server callback reads the shared step, flowType and inputMode fields,
 * and a server reply changes the step only when it succeeds. Every successful login reaches
 * finishLogin, which stores the token, loads the profile, saves the user and posts app-wide
 * events. A 60-second timer tracks code sends, and goNext skips sending a new login code while it
 * runs.
 */
package com.ixterio.sgj.mine.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.ixterio.sgj.libbese.arouter.service.IHomeService;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.BaseObserver;
import com.ixterio.sgj.libbese.http.retofit.GlobalToken;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.http.retofit.entities.TokenBean;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.ixterio.sgj.libbese.view.ClearEditText;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.mine.codeblock.MineCodeBlock;
import com.ixterio.sgj.mine.event.GestureLoginSuccess;
import com.ixterio.sgj.mine.manager.GesturePwdHelper;
import com.ixterio.sgj.mine.mvp.contract.LoginNewContract;
import com.ixterio.sgj.mine.mvp.contract.UserContract;
import com.ixterio.sgj.mine.mvp.model.UserModel;
import com.ixterio.sgj.mine.mvp.model.entities.CommonField;
import com.ixterio.sgj.mine.mvp.model.entities.LoginBean;
import com.ixterio.sgj.mine.mvp.model.entities.SsjAuthorBean;
import com.ixterio.sgj.mine.mvp.model.entities.User;
import com.ixterio.sgj.mine.mvp.model.entities.UserInfoBean;
import com.ixterio.sgj.modulecore.event.CooperationEvent;
import com.ixterio.sgj.modulecore.event.MessageEvent;
import com.ixterio.sgj.modulecore.event.RefreshDataEvent;
import com.ixterio.sgj.modulecore.event.RefreshInvestPage;
import com.ixterio.sgj.modulecore.modules.adsmanager.AdsManager;
import com.ixterio.sgj.modulecore.modules.ssjtoken.SsjTokenBean;
import com.ixterio.sgj.modulecore.utils.KdStringUtils;
import com.ixterio.sgj.modulecore.utils.Utils;
import com.ixterio.sgj.ui.view.VerifyCodeView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * 登录页的 Presenter，管理登录/注册步骤切换逻辑
 *
 * 步骤状态：
 *   Step 0 – 输入手机号/邮箱
 *   Step 1 – 输入验证码（注册流程）
 *   Step 2 – 输入密码
 *   Step 3 – 输入验证码（验证码登录）
 */
@ActivityScope
public class LoginNewPresenter
        extends BasePresenter<UserContract.Model, LoginNewContract.View> {

    // ---- 状态 ----
    private int step = Step.INPUT_ACCOUNT; // 当前步骤 0-3
    /**
     * Set to LOGIN when the account is already registered or password login is chosen, and to
     * REGISTER when a registration code is sent. handleBack reads it to decide where back goes,
     * and submitInput reads it to decide whether the password step registers or logs in.
     */
    private int flowType = Flow.REGISTER; // 注册 or 登录
    /**
     * Only toggleInputMode changes this. submitInput uses it to pick which editor to read and
     * validate, and updateButtonState passes it to the view.
     */
    private int inputMode = InputMode.PHONE; // 输入模式：手机 / 邮箱
    /**
     * Set by submitInput after validation, with spaces removed. After an auth-code or OAuth login,
     * finishLogin may overwrite it with the bound phone or an empty string.
     */
    private String account;         // 手机号或邮箱
    /**
     * Written only on the registration branch of submitInput, right before submitRegistration
     * sends it.
     */
    private String verifyCode;      // 验证码
    /**
     * Trimmed password from submitInput. loginWithPassword reuses it after registration succeeds.
     */
    private String password;        // 密码

    // ---- 注入依赖 ----
    private AppManager appManager;
    private Application application;
    /**
     * One dialog shared by every request's BaseObserver in this presenter.
     */
    private Dialog loadingDialog;

    // ---- 其他 ----
    private IHomeService homeService;
    /**
     * Holds the running countdown so cancelCountdown can stop it before a restart or on destroy.
     * It is null until the first start and after a cancel.
     */
    private Disposable timerDisposable;
    private boolean multiAccountEnabled;
    /**
     * True from the first tick until completion. goNext reads it so it does not send a second
     * login code while a countdown runs.
     */
    private boolean countingDown = false; // 验证码倒计时是否进行中
    // ---- 内部常量 ----
    private interface Step {
        int INPUT_ACCOUNT = 0;   // 输入账号
        /**
         * Reached after a registration code is sent, or by going back from a register-flow
         * password step.
         */
        int INPUT_CODE = 1;      // 注册验证码
        int INPUT_PASSWORD = 2;  // 密码（注册/登录共用）
        int LOGIN_CODE = 3;      // 验证码登录
    }

    private interface Flow {
        int REGISTER = 1;  // 注册流程
        int LOGIN = 2;     // 登录流程
    }

    private interface InputMode {
        int PHONE = 101;   // 手机号模式
        int EMAIL = 102;   // 邮箱模式
    }

    @Inject
    public LoginNewPresenter(UserContract.Model model, LoginNewContract.View rootView,
                             Application application, Dialog loadingDialog, AppManager appManager) {
        super(model, rootView);
        this.appManager = appManager;
        this.application = application;
        this.loadingDialog = loadingDialog;
        // The home service may resolve to null; the multi-account check and openForgotPassword
        // both test for that before use.
        this.homeService = (IHomeService) ARouter.getInstance()
                .build("/home/config").navigation();
        // Multi-account mode needs exactly two open screens, a resolved home service and a sync
        // prompt value of 1. It is fixed at construction and never recomputed.
        int accountCount = LibBaseUtils.getAppComponent(mRootView.getActivity())
                .appManager().getActivityList().size();
        this.multiAccountEnabled = accountCount == 2 && homeService != null
                && homeService.getSyncPromptTime() == 1;
    }

    public boolean isMultiAccountEnabled() {
        return multiAccountEnabled;
    }

    // ==================== 生命周期 ====================

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        // Returns to the account step when the observed lifecycle emits ON_CREATE, but does not
        // tell the view; resetState changes the step and also refreshes the view.
        step = Step.INPUT_ACCOUNT;
    }

    // ==================== 状态切换 ====================

    /** 重置到初始输入账号步骤 */
    public void resetState() {
        step = Step.INPUT_ACCOUNT;
        mRootView.showAccountStep();
    }

    /**
     * 处理返回键，返回 true 表示已消费事件
     */
    public boolean handleBack() {
        // Back mapping: INPUT_CODE goes to the account step. INPUT_PASSWORD and LOGIN_CODE go to
        // INPUT_CODE in the register flow and to the account step in the login flow. INPUT_ACCOUNT
        // returns false so the caller handles the key.
        if (step == Step.INPUT_CODE) {
            // 从注册验证码返回到输入账号
            step = Step.INPUT_ACCOUNT;
            mRootView.showAccountStep();
            return true;
        }
        if (step == Step.INPUT_PASSWORD || step == Step.LOGIN_CODE) {
            if (flowType == Flow.REGISTER) {
                // 注册流程：返回验证码步骤
                step = Step.INPUT_CODE;
                mRootView.showCodeStep();
            } else {
                // 登录流程：返回输入账号
                step = Step.INPUT_ACCOUNT;
                mRootView.showAccountStep();
            }
            return true;
        }
        // 第一步，让调用方处理
        return false;
    }

    // ==================== 验证码输入 ====================

    /**
     * 绑定验证码输入框事件
     */
    public void bindVerifyCodeView(final VerifyCodeView verifyCodeView) {
        // Fires when a full code is entered. In INPUT_CODE it validates a registration code; in
        // INPUT_PASSWORD or LOGIN_CODE it logs in with the code; in INPUT_ACCOUNT it only
        // refreshes the button. The step is read when input completes, not when binding, so one
        // listener serves all steps.
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void onInputComplete(String code) {
                if (step == Step.INPUT_CODE) {
                    // 注册验证码验证
                    checkVerifyCode(account, code, verifyCodeView);
                } else if (step == Step.INPUT_PASSWORD) {
                    // 验证码登录
                    loginWithCode(account, code, verifyCodeView);
                } else if (step == Step.LOGIN_CODE) {
                    // 验证码登录
                    loginWithCode(account, code, verifyCodeView);
                } else {
                    updateButtonState();
                }
            }

            @Override
            public void onInputChanged(String code) {
            }
        });
    }

    // ==================== 验证码登录 ====================

    /**
     * 验证码登录，成功后保存 token 并结束登录流程
     */
    public void loginWithCode(String account, String code, final VerifyCodeView verifyCodeView) {
        mModel.verifyCodeToLogin(account, code)
                .compose(bindLifecycle())
                .subscribe(new BaseObserver<LoginBean>(mRootView.getActivity(), loadingDialog) {
                    @Override
                    protected void onSuccess(ResponseBean<LoginBean> loginResponse) throws Exception {
                        MineCodeBlock.saveLoginToken(loginResponse.data, application);
                        // Finishes without the forced last-account update, so the account typed by
                        // the user is kept.
                        finishLogin(loginResponse.data.token, loginResponse.data.expires, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request empties the code box so the user can type the code
                        // again.
                        verifyCodeView.getEditText().setText("");
                    }

                    @Override
                    protected void provideDisposable(Disposable disposable) {
                        addDispose(disposable);
                    }
                });
    }

    // ==================== 按钮点击事件 ====================

    /**
     * 切换登录方式
     * - 验证码登录步骤：切换到密码登录
     * - 密码步骤：切换到验证码登录，倒计时未进行时先发送验证码
     */
    public void goNext() {
        // From LOGIN_CODE it switches straight to password login. From INPUT_PASSWORD it moves to
        // LOGIN_CODE, first sending a login code unless a countdown is running. In any other step
        // it does nothing.
        if (step == Step.LOGIN_CODE) {
            // Choosing password login marks the flow as login, so back from the password step then
            // returns to the account step.
            flowType = Flow.LOGIN;
            step = Step.INPUT_PASSWORD;
            mRootView.showPasswordStep(true);
        } else if (step == Step.INPUT_PASSWORD) {
            if (countingDown) {
                // 验证码倒计时中，直接进入验证码输入界面
                step = Step.LOGIN_CODE;
                mRootView.showLoginCodeStep();
            } else {
                // 倒计时未进行，发送验证码
                mModel.sendVerificationCodeToLogin(account)
                        .compose(bindLifecycle())
                        .subscribe(new BaseObserver<CommonField>(mRootView.getActivity(), loadingDialog) {
                            @Override
                            protected void onSuccess(ResponseBean<CommonField> response) throws Exception {
                                // The step changes only on success, so a failed send leaves the
                                // user on the password step.
                                step = Step.LOGIN_CODE;
                                mRootView.showLoginCodeStep();
                                startCountdown();
                            }

                            @Override
                            protected void provideDisposable(Disposable disposable) {
                                addDispose(disposable);
                            }
                        });
            }
        }
    }

    // ==================== 输入框事件绑定 ====================

    /**
     * 绑定账号输入框（ClearEditText）的变化监听
     */
    public void bindClearInput(ClearEditText clearEditText) {
        clearEditText.setOnTextChangeListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onTextChanged(Editable s) {
                // In INPUT_CODE the button is not refreshed. Other steps leave it to
                // updateButtonState, which only acts on the account and password steps.
                if (step != Step.INPUT_CODE) {
                    updateButtonState();
                }
            }
        });
    }

    /**
     * 绑定输入框变化监听，实时更新按钮可用状态
     */
    public void bindInputWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Refreshes the button on every text change of the bound field.
                updateButtonState();
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * 绑定手机号输入，按 3-4-4 格式自动插入空格
     */
    public void bindPhoneFormatter(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied field needs no formatting, only a button refresh.
                if (s == null || s.length() == 0) {
                    updateButtonState();
                    return;
                }
                // Rebuilds the text as 3-4-4 groups. Characters at positions 3 and 8 are kept as
                // typed and other spaces are dropped. When the builder reaches length 4 or 9
                // without ending in a space, a space goes before the last character. Example:
                // typing the fourth digit gives 1381; the loop appends 1, 3, 8, 1, then inserts a
                // space at index 3, giving 138 1.
                StringBuilder formatted = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                        formatted.append(s.charAt(i));
                        if ((formatted.length() == 4 || formatted.length() == 9)
                                && formatted.charAt(formatted.length() - 1) != ' ') {
                            formatted.insert(formatted.length() - 1, ' ');
                        }
                    }
                }
                // setText below re-enters this watcher. The second pass rebuilds the same string,
                // so this equality check stops the recursion and the text is replaced only once.
                if (!formatted.toString().equals(s.toString())) {
                    // The cursor goes to start+1 after a typed character by default. When the new
                    // text has a space at start, an insert jumps to start+2 past it and a delete
                    // stays at start; other deletes also stay at start. In the 1381 example, start
                    // is 3, formatted has a space at 3 and before is 0, so the cursor goes to 5,
                    // the end of 138 1.
                    int cursor = start + 1;
                    if (start < formatted.length() && formatted.charAt(start) == ' ') {
                        cursor = before == 0 ? start + 2 : start;
                    } else if (before == 1) {
                        cursor = start;
                    }
                    editText.setText(formatted.toString());
                    // Clamped to the new length, since dropped spaces can make the text shorter
                    // than the computed cursor.
                    editText.setSelection(Math.min(cursor, formatted.length()));
                }
                updateButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 切换输入模式（手机号/邮箱）
     *
     * @return 切换后是否为手机号模式
     */
    public boolean toggleInputMode() {
        // Flips between the two modes; any value other than PHONE becomes PHONE.
        if (inputMode == InputMode.PHONE) {
            inputMode = InputMode.EMAIL;
        } else {
            inputMode = InputMode.PHONE;
        }
        return inputMode == InputMode.PHONE;
    }

    /**
     * 当前是否为手机号输入模式
     */
    public boolean isPhoneInputMode() {
        return inputMode == InputMode.PHONE;
    }

    // ==================== 提交输入 ====================

    /**
     * 提交用户输入（手机号、邮箱、验证码、密码）
     *
     * @param accountEditor      手机号输入框
     * @param emailEditor        邮箱输入框
     * @param pwdEditor          密码输入框
     * @param codeEditor         未使用
     * @param verifyCodeView     验证码输入
     */
    public void submitInput(EditText accountEditor,
                            EditText emailEditor,
                            EditText pwdEditor,
                            EditText codeEditor,
                            VerifyCodeView verifyCodeView) {
        // Only the account and password steps act here. In INPUT_CODE the code box submits itself
        // through bindVerifyCodeView, and LOGIN_CODE matches no branch, so nothing happens.
        if (step == Step.INPUT_ACCOUNT) {
            if (inputMode == InputMode.PHONE) {
                // Spaces added by bindPhoneFormatter are stripped before validation, so 138 1234
                // 5678 is checked and stored as 13812345678.
                String phone = accountEditor.getText().toString().replace(" ", "");
                if (!Utils.isPhoneNumber(phone)) {
                    ToastUtils.showToast(application, "请输入正确的手机号");
                } else {
                    account = phone;
                    checkAccount(account, false);
                }
            } else {
                // Emails get the same space stripping. checkAccount is then told the account is an
                // email, so no SMS is sent for it.
                String email = emailEditor.getText().toString().replace(" ", "");
                if (!Utils.isEmail(email)) {
                    ToastUtils.showToast(application, "请输入正确的邮箱");
                } else {
                    account = email;
                    checkAccount(account, true);
                }
            }
        } else if (step == Step.INPUT_CODE) {
            // 验证码步骤由 verifyCodeView 自动触发
        } else if (step == Step.INPUT_PASSWORD) {
            password = pwdEditor.getText().toString().trim();
            // Empty is tested first so it gets its own message instead of the length message.
            // Lengths of 6 or more go on to registration or login, depending on flowType.
            if (password.length() == 0) {
                ToastUtils.showToast(application, "密码不能为空");
            } else if (password.length() < 6) {
                ToastUtils.showToast(application, "请输入6-16位密码");
            } else if (flowType == Flow.REGISTER) {
                // checkVerifyCode only validated the code typed in INPUT_CODE and did not store
                // it, so it is read from the code box again for the register call.
                verifyCode = verifyCodeView.getEditText().getText().toString().trim();
                submitRegistration();
            } else {
                loginWithPassword();
            }
        }
    }

    // ==================== 账户校验 ====================

    /**
     * 校验账号是否已注册，未注册的手机号会发送注册验证码
     *
     * @param account 手机号或邮箱
     * @param isEmail 是否是邮箱
     */
    private void checkAccount(final String account, final boolean isEmail) {
        // The account is first checked on the server. For a phone that is not registered (null
        // data or hasRegister false), the chain sends a registration SMS and passes that reply on
        // instead, so onSuccess then sees the SMS response. Emails and registered accounts pass
        // the status response through unchanged.
        Observable.just(account)
                .flatMap(new Function<String, ObservableSource<ResponseBean<CommonField>>>() {
                    @Override
                    public ObservableSource<ResponseBean<CommonField>> apply(String acc) throws Exception {
                        return mModel.getAccountStatus(acc);
                    }
                })
                .flatMap(new Function<ResponseBean<CommonField>, ObservableSource<ResponseBean<CommonField>>>() {
                    @Override
                    public ObservableSource<ResponseBean<CommonField>> apply(ResponseBean<CommonField> response) throws Exception {
                        if ((response.data == null || !response.data.hasRegister) && !isEmail) {
                            return mModel.sendSmsCode2(account);
                        }
                        return Observable.just(response);
                    }
                })
                .compose(bindLifecycle())
                .subscribe(new BaseObserver<CommonField>(mRootView.getActivity(), loadingDialog) {
                    @Override
                    protected void onSuccess(ResponseBean<CommonField> response) throws Exception {
                        // A registered account goes to the password step in the login flow. An
                        // unregistered email only shows a toast and stays on the account step.
                        // Otherwise the register flow starts the countdown and shows the code
                        // step.
                        if (response.data != null && response.data.hasRegister) {
                            // 账号已注册，进入登录流程
                            flowType = Flow.LOGIN;
                            step = Step.INPUT_PASSWORD;
                            mRootView.showPasswordStep(true);
                        } else if (isEmail) {
                            ToastUtils.showToast(application,
                                    application.getString(com.ixterio.sgj.mine.R.string.minemodule_login_email_not_register));
                        } else {
                            // 手机号未注册，进入注册流程
                            flowType = Flow.REGISTER;
                            startCountdown();
                            step = Step.INPUT_CODE;
                            mRootView.showCodeStep();
                        }
                    }

                    @Override
                    protected void provideDisposable(Disposable d) {
                        addDispose(d);
                    }
                });
    }

    /**
     * 验证注册验证码
     */
    public void checkVerifyCode(String account, String code, final VerifyCodeView verifyCodeView) {
        mModel.checkValidateCode2(account, code)
                .compose(bindLifecycle())
                .subscribe(new BaseObserver<Boolean>(mRootView.getActivity(), loadingDialog) {
                    @Override
                    protected void onSuccess(ResponseBean<Boolean> response) throws Exception {
                        // When data is false nothing changes and the code box keeps its text; only
                        // a request error clears it. On true the password step opens, and the view
                        // is told by flowType whether this is a login (true) or a registration
                        // (false).
                        if (response.data) {
                            step = Step.INPUT_PASSWORD;
                            mRootView.showPasswordStep(flowType == Flow.LOGIN);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        verifyCodeView.getEditText().setText("");
                    }

                    @Override
                    protected void provideDisposable(Disposable d) {
                        addDispose(d);
                    }
                });
    }

    // ==================== 发送验证码 ====================

    /**
     * 在注册验证码步骤重发验证码，其他步骤切换到密码步骤后执行 goNext
     */
    public void resendOrNext() {
        // Setting INPUT_PASSWORD first routes goNext into its password branch. From any step other
        // than INPUT_CODE, this shows the login-code step while a countdown runs, or otherwise
        // sends a login code and then shows that step.
        if (step == Step.INPUT_CODE) {
            sendVerifyCode();
        } else {
            step = Step.INPUT_PASSWORD;
            goNext();
        }
    }

    /**
     * 发送注册验证码
     */
    public void sendVerifyCode() {
        // Uses the account stored by submitInput. Success restarts the countdown and re-enters the
        // code step of the register flow.
        mModel.sendSmsCode2(account)
                .compose(bindLifecycle())
                .subscribe(new BaseObserver<CommonField>(mRootView.getActivity(), loadingDialog) {
                    @Override
                    protected void onSuccess(ResponseBean<CommonField> response) throws Exception {
                        flowType = Flow.REGISTER;
                        startCountdown();
                        step = Step.INPUT_CODE;
                        mRootView.showCodeStep();
                    }

                    @Override
                    protected void provideDisposable(Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onCodeError(ResponseBean<CommonField> response) throws Exception {
                        // One specific error code switches to password login in the login flow.
                        // Every other error code falls back to the default BaseObserver handling.
                        if (response.code.equals("200000-001-001")) {
                            flowType = Flow.LOGIN;
                            step = Step.INPUT_PASSWORD;
                            mRootView.showPasswordStep(true);
                        } else {
                            super.onCodeError(response);
                        }
                    }
                });
    }

    // ==================== 倒计时 ====================

    /**
     * 启动 60 秒倒计时
     */
    private void startCountdown() {
        // Any running timer is disposed first, so two countdowns never tick at once. A disposed
        // timer never reaches onComplete, so onCountdownFinished is not called for it.
        cancelCountdown();
        // interval(0, 1s) emits 0, 1, 2 and so on at once on the computation scheduler. take(61)
        // keeps 0 to 60, which map turns into 60 down to 0, so the view gets 61 updates over about
        // 60 seconds and onComplete follows the 0 tick. observeOn moves each tick to the main
        // thread before the view is touched.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long elapsed) throws Exception {
                        return 60L - elapsed; // 从 60 到 0
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) throws Exception {
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Captured so cancelCountdown can stop this timer later.
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(Long remaining) {
                        mRootView.updateCountdown(remaining.intValue());
                    // Set on every tick, so it turns true with the first one, which is emitted
                    // without delay.
                    countingDown = true;
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        mRootView.onCountdownFinished();
                    countingDown = false;
                    }
                });
    }

    /**
     * 取消倒计时
     */
    private void cancelCountdown() {
        // Nulling after dispose lets a later call skip the check; an absent or already disposed
        // timer is left as it is.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    // ==================== 注册 ====================

    /**
     * 提交注册信息，成功后用密码登录
     */
    public void submitRegistration() {
        // Sends the account, the code read in submitInput and the password. On success it logs in
        // with the same account and password rather than using anything from this reply.
        mModel.register2(account, verifyCode, password)
                .compose(bindLifecycle())
                .subscribe(new BaseObserver<CommonField>(mRootView.getActivity(), loadingDialog) {
                    @Override
                    protected void provideDisposable(Disposable disposable) {
                        addDispose(disposable);
                    }

                    @Override
                    protected void onSuccess(ResponseBean response) throws Exception {
                        loginWithPassword();
                    }
                });
    }

    /**
     * 用密码登录
     */
    public void loginWithPassword() {
        mModel.login2(account, password)
                .compose(bindLifecycle())
                .subscribe(new BaseObserver<LoginBean>(mRootView.getActivity(), loadingDialog) {
                    @Override
                    protected void onSuccess(ResponseBean<LoginBean> response) throws Exception {
                        MineCodeBlock.saveLoginToken(response.data, application);
                        // Finishes without the forced last-account update, keeping the typed
                        // account.
                        finishLogin(response.data.token, response.data.expires, false);
                    }

                    @Override
                    protected void provideDisposable(Disposable disposable) {
                        addDispose(disposable);
                    }
                });
    }

    /**
     * 保存随手记 token 并结束登录流程
     */
    public void loginWithSsjToken(SsjTokenBean bean) {
        // Copies the token, refresh token and expiry into a TokenBean for GlobalToken. The expiry
        // string is parsed to a long for the bean, but finishLogin receives the original string
        // and parses it itself.
        TokenBean tokenBean = new TokenBean();
        tokenBean.setExpires(KdStringUtils.parseLong(bean.getExpires()));
        tokenBean.setRefreshToken(bean.getRefreshToken());
        tokenBean.setToken(bean.getToken());
        GlobalToken.getInstance(application).setToken(tokenBean);
        finishLogin(bean.getToken(), bean.getExpires(), false);
    }

    /**
     * 授权码登录
     */
    public void loginByAuthCode(String authCode) {
        mModel.wxLogin2(authCode, "3")
                .compose(bindLifecycle())
                .subscribe(new BaseObserver<LoginBean>(mRootView.getActivity(), loadingDialog) {
                    @Override
                    protected void onSuccess(ResponseBean<LoginBean> response) throws Exception {
                        // One reply code passes encryptData to the view and ends here without a
                        // login. Another saves the token and finishes with the forced last-account
                        // update. Any other code does nothing.
                        if ("999503".equals(response.code)) {
                            mRootView.handleEncryptData(response.data.encryptData);
                        } else if ("000000".equals(response.code)) {
                            MineCodeBlock.saveLoginToken(response.data, application);
                            finishLogin(response.data.token, response.data.expires, true);
                        }
                    }

                    @Override
                    protected void provideDisposable(Disposable disposable) {
                        addDispose(disposable);
                    }
                });
    }

    /**
     * 结束登录流程，保存用户信息
     */
    private void finishLogin(final String token, final String expires,
                             final boolean forceUpdateLastAccount) {
        // Compared before anything changes, since finishLogin may later overwrite account. The
        // result is carried by GestureLoginSuccess.
        final boolean isSameUser = TextUtils.equals(
                UserModel.getCurrentUserAccount(application), account);
        // The in-memory user gets the new token and expiry before the user-info request is sent.
        User user = UserApp.getInstance().getUser(false);
        user.setAccessToken(token);
        user.setExpiresIn(KdStringUtils.parseLong(expires));
        UserApp.getInstance().setUser(user);
        mModel.getUserInfo()
                .compose(bindLifecycle())
                .subscribe(new BaseObserver<UserInfoBean>(
                        mRootView.getActivity(), loadingDialog) {
                    @Override
                    protected void provideDisposable(Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(ResponseBean<UserInfoBean> response) throws Exception {
                        if (response.data != null) {
                            // Only a phone-style account (non-empty and with no @) is kept as the
                            // last account; emails and empty accounts store an empty string
                            // instead. Example: 13812345678 is saved, while an account containing
                            // @ is replaced by an empty string.
                            if (!TextUtils.isEmpty(account) && !account.contains("@")) {
                                UserModel.setLastUserAccount(application, account);
                            } else {
                                UserModel.setLastUserAccount(application, "");
                            }
                            // For auth-code and OAuth logins, a bound phone replaces the account.
                            // This runs after the last account was saved, so only the current
                            // account and login account below take the phone. If no phone is
                            // bound, the view is notified and the account is cleared.
                            if (forceUpdateLastAccount) {
                                if (!response.data.getUserInfo().isBindPhone()) {
                                    mRootView.onPhoneNotBound();
                                    account = "";
                                } else {
                                    EventBus.getDefault().post(new MessageEvent(1004));
                                    account = response.data.getUserInfo().getPhone();
                                }
                            }
                            // A fresh User is built from the profile and given the same token and
                            // expiry, replacing the earlier user. The login account is set only
                            // when account is non-empty.
                            User userInfo = MineCodeBlock.buildUserFromInfo(
                                    mRootView.getActivity(),
                                    response.data);
                            userInfo.setAccessToken(token);
                            userInfo.setExpiresIn(KdStringUtils.parseLong(expires));
                            if (!TextUtils.isEmpty(account)) {
                                UserModel.setCurrentUserAccount(application, account);
                                userInfo.setLoginAccount(account);
                            }
                            // The user is saved before its uid is looked up from saved data using
                            // the profile's SsjId.
                            UserModel.saveUser(userInfo, application);
                            userInfo.setUid(UserModel.getUidByAccount(
                                    response.data.getUserInfo().getSsjId(), application));
                            UserApp.getInstance().setUser(userInfo);
                            // With the gesture lock on, only GestureLoginSuccess is posted,
                            // carrying isSameUser. Otherwise the ads manager is told the login
                            // changed and four refresh and message events are posted.
                            if (GesturePwdHelper.getInstance().isGestureEnabled()) {
                                EventBus.getDefault().post(new GestureLoginSuccess(isSameUser));
                            } else {
                                AdsManager.loginStatusChanged();
                                EventBus.getDefault().post(new CooperationEvent(2, Boolean.valueOf(false)));
                                EventBus.getDefault().post(new RefreshDataEvent(true));
                                EventBus.getDefault().post(new RefreshInvestPage(1));
                                EventBus.getDefault().post(new MessageEvent(4002));
                            }
                        }
                        // Called even when the profile data is null, so the view ends the login
                        // after every successful user-info reply.
                        mRootView.onLoginFinished();
                    }
                });
    }

    // ==================== 忘记密码 ====================

    /**
     * 打开忘记密码链接
     */
    public void openForgotPassword() {
        // Does nothing when the home service did not resolve.
        if (homeService != null) {
            String path = homeService.getUrlMappings().FORGOT_PWD;
            ARouter.getInstance().build("/base/webview")
                    .withString("url", path)
                    .navigation();
        }
    }

    // ==================== 按钮状态更新 ====================

    /**
     * 根据当前步骤更新按钮状态
     */
    private void updateButtonState() {
        // Only the account and password steps have buttons to refresh; for the account step the
        // view is told whether phone mode is active.
        switch (step) {
            case Step.INPUT_ACCOUNT:
                mRootView.updateAccountButtonState(inputMode == InputMode.PHONE);
                break;
            case Step.INPUT_PASSWORD:
                mRootView.updatePasswordButtonState();
                break;
            default:
                // 其他步骤不处理
                break;
        }
    }

    // ==================== 其他 ====================
    /**
     * 启动随手记 OAuth 授权
     */
    public void launchOauthLogin(Activity activity) {
        // Builds an implicit login intent, then checks the installed version of the target
        // package. Not installed shows one toast; a version code from 1 to 1071000 shows another;
        // 0 or anything above starts the intent for result with request code 1. Example: version
        // 1070500 is refused and 1080000 is launched.
        Intent intent = new Intent("com.beltezo.account.biz.oauth.LOGIN");
        intent.putExtra("client_key", "YOUR_CLIENT_KEY");
        intent.addCategory("android.intent.category.DEFAULT");
        PackageManager pm = application.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo("com.beltezo", 0);
            if (info.versionCode != 0 && info.versionCode <= 1071000) {
                ToastUtils.showToast(application, "安装的随手记版本过低, 请升级随手记后尝试");
            } else {
                activity.startActivityForResult(intent, 1);
            }
        } catch (PackageManager.NameNotFoundException e) {
            ToastUtils.showToast(application, "未安装随手记");
        }
    }

    /**
     * 处理随手记 OAuth 授权结果
     */
    public void handleOauthResult(Intent data) {
        // Reads the JSON in the auth extra, parses it with Gson and exchanges its code and
        // redirect URI for a login token. Success finishes with the forced last-account update.
        String authData = data.getStringExtra("auth");
        SsjAuthorBean authorBean = new Gson().fromJson(authData, SsjAuthorBean.class);
        mModel.authorizeSsjToken(authorBean.getCode(), authorBean.getRedirect_uri())
                .compose(bindLifecycle())
                .subscribe(new BaseObserver<LoginBean>(mRootView.getActivity(), loadingDialog) {
                    @Override
                    protected void onSuccess(ResponseBean<LoginBean> response) throws Exception {
                        MineCodeBlock.saveLoginToken(response.data, application);
                        finishLogin(response.data.token, response.data.expires, true);
                    }

                    @Override
                    protected void provideDisposable(Disposable disposable) {
                        addDispose(disposable);
                    }
                });
    }

    // ==================== 生命周期清理 ====================

    @Override
    public void onDestroy() {
        // Stops the countdown so no tick reaches the view after destroy, then drops the references
        // to the dialog and application.
        super.onDestroy();
        cancelCountdown();
        this.loadingDialog = null;
        this.application = null;
    }
}
