/*
 * Drives a phone-number login for a login screen, turning EditText input into model requests and
 * view callbacks. login either validates the phone number and asks the server whether it is
 * registered, or validates the code and password and calls loginWithPassword. A registration check
 * leads to sending a verification code or to logging in with wyCode. Successful logins save the
 * token, load the user center, then load the user info, store the resulting User and announce the
 * login over EventBus. Every request runs through applySchedulers and a BaseObserver that shares
 * one loading dialog and hands its Disposable to addDispose, while the 60-second countdown keeps
 * its own Disposable.
 */
package com.ixterio.sgj.mine.mvp.presenter;

import android.app.Application;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.BaseObserver;
import com.ixterio.sgj.libbese.http.retofit.GlobalToken;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.http.retofit.entities.TokenBean;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.ixterio.sgj.mine.R;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.mine.codeblock.MineCodeBlock;
import com.ixterio.sgj.mine.event.GestureLoginSuccess;
import com.ixterio.sgj.mine.manager.GesturePwdHelper;
import com.ixterio.sgj.mine.mvp.contract.WxLoginContract;
import com.ixterio.sgj.mine.mvp.model.UserModel;
import com.ixterio.sgj.mine.mvp.model.entities.CommonField;
import com.ixterio.sgj.mine.mvp.model.entities.LoginBean;
import com.ixterio.sgj.mine.mvp.model.entities.User;
import com.ixterio.sgj.mine.mvp.model.entities.UserCenterBean;
import com.ixterio.sgj.mine.mvp.model.entities.UserInfoBean;
import com.ixterio.sgj.mine.mvp.ui.adapter.LoginBeanAdapter;
import com.ixterio.sgj.modulecore.event.CooperationEvent;
import com.ixterio.sgj.modulecore.event.RefreshDataEvent;
import com.ixterio.sgj.modulecore.event.RefreshInvestPage;
import com.ixterio.sgj.modulecore.modules.adsmanager.AdsManager;
import com.ixterio.sgj.modulecore.utils.KdStringUtils;
import com.ixterio.sgj.modulecore.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

@ActivityScope
public class WxLoginPresenter extends BasePresenter<WxLoginContract.WxLoginModel, WxLoginContract.WxLoginView> {
    /**
     * Set to 1 after a code is sent successfully, and to 2 when sending is rejected with the
     * phone-bound error code.
     */
    private int loginStep = 1;
    private Dialog loadingDialog;
    private Application application;
    /**
     * phone is the number that passed validation and is read by later requests. email, boundPhone
     * and wechatNickname are filled from the user center response when the full login path runs.
     */
    private String phone, email, password, verifyCode, boundPhone, wechatNickname;
    /**
     * Subscription of the running countdown. It is held apart from addDispose so it can be
     * cancelled on its own before a new countdown starts, or on destroy.
     */
    private Disposable disposable;
    private AppManager appManager;

    /**
     * The injected dialog is passed to every BaseObserver this presenter creates, so all requests
     * share one loading indicator.
     */
    @Inject
    public WxLoginPresenter(WxLoginContract.WxLoginModel model, WxLoginContract.WxLoginView rootView, Application application,
                            Dialog loadingDialog, AppManager appManager) {
        super(model, rootView);
        this.appManager = appManager;
        this.application = application;
        this.loadingDialog = loadingDialog;
    }

    /**
     * 登录方法
     *
     * @param etPhone      用户输入的phone
     * @param validateCode 验证码
     * @param password     登录密码
     * @param wyCode       验证码
     * @param isVerifyCode 点击获得验证码的登录，还是点击登录的登录
     */
    public void login(EditText etPhone, EditText validateCode, EditText password, String wyCode, boolean isVerifyCode) {
        // 当编辑框输入了电话号时，没有填写验证码，点击获取验证码时不应该报空
        if (etPhone.getVisibility() != View.GONE) {
            // Spaces are removed before validation and before storing, so an input such as "1 2 3"
            // is checked as "123".
            String phone = etPhone.getText().toString().replace(" ", "");
            if (!Utils.isPhoneNumber(phone)) {
                //显示登录失败的原因
                ToastUtils.showToast(application, "请输入正确的手机号");
            } else {
                // The number is stored before the registration check because requestVerifyCode and
                // completeLogin read this field rather than a parameter.
                this.phone = phone;
                checkPhoneRegistered(phone, wyCode, isVerifyCode);
            }
        } else {
            // This branch runs when the phone field is hidden. The checks apply in order: an empty
            // code, a code shorter than 6 characters, an empty password, then a password shorter
            // than 6. For example, a 5-character code stops at the second check, while a
            // 6-character code with an 8-character password goes on to log in.
            this.password = password.getText().toString().trim();
            verifyCode = validateCode.getText().toString().trim();
            if (verifyCode.length() == 0) {
                //显示登录失败的原因
                ToastUtils.showToast(application, "验证码不能为空");
            } else if (verifyCode.length() < 6) {
                //显示登录失败的原因
                ToastUtils.showToast(application, "验证码错误,请重新输入");
            } else if (this.password.length() == 0) {
                //显示登录失败的原因
                ToastUtils.showToast(application, "密码不能为空");
            } else if (this.password.length() < 6) {
                //显示登录失败的原因
                ToastUtils.showToast(application, "请输入6-16位密码");
            } else {
                // This uses the phone number stored by an earlier first-branch call, not the text
                // of etPhone.
                loginWithPassword(this.phone, verifyCode, this.password);
            }
        }

    }

    /**
     * 检查手机号是否已注册
     */
    public void checkPhoneRegistered(String phone, String wyCode, boolean isVerifyCode) {
        Observable ob = mModel.checkPhoneRegistered(phone);

        ob.compose(applySchedulers()).subscribe(new BaseObserver<CommonField>(mRootView.getActivity(), loadingDialog) {
            @Override
            protected void onSuccess(ResponseBean<CommonField> t) throws Exception {
                // Only an unregistered number continues: isVerifyCode true sends a code, and false
                // logs in with wyCode. A registered number, or a response with null data, shows
                // the phone-bound state instead.
                if (t.data != null && !t.data.hasRegister) {
                    if (isVerifyCode) {
                        requestVerifyCode();
                    } else {
                        loginWithCode(wyCode);
                    }
                } else {
                    mRootView.showPhoneBound();
                }
            }

            @Override
            protected void provideDisposable(Disposable d) {
                addDispose(d);
            }
        });
    }

    /**
     * 登录方法
     *
     * @param wyCode 验证码
     */
    public void loginWithCode(String wyCode) {
        // After the token is saved, this checks the bind status only (onlyCheck true), so no User
        // is built on this path.
        Observable ob = mModel.loginWithWyCode(wyCode);

        ob.compose(applySchedulers()).subscribe(new BaseObserver<LoginBean>(mRootView.getActivity(), loadingDialog) {
            @Override
            protected void onSuccess(ResponseBean<LoginBean> t) throws Exception {
                MineCodeBlock.saveLoginToken(t.data, application);
                loadUserCenter(phone, true);
            }

            @Override
            protected void provideDisposable(Disposable d) {
                addDispose(d);
            }
        });
    }

    /**
     * 获取用户中心信息
     */
    private void loadUserCenter(String account, boolean onlyCheck) {
        // With onlyCheck true, only whether the account has a bound phone is reported to the view.
        // With false, the account details are recorded and the flow continues to completeLogin.
        Observable ob = mModel.getUserCenter(account);

        ob.compose(applySchedulers()).subscribe(new BaseObserver<UserCenterBean>(mRootView.getActivity(), loadingDialog) {


            @Override
            protected void onSuccess(ResponseBean<UserCenterBean> t) throws Exception {
                if (onlyCheck) {
                    if (!t.data.bindPhone) {
                        mRootView.showBindPhone();
                    } else {
                        mRootView.showPhoneBound();
                    }
                } else {
                    email = t.data.email;
                    boundPhone = t.data.phone;
                    // If several third-party accounts match the wechat string resource, the
                    // nickname of the last one wins.
                    if (t.data.getThirdAccounts().size() != 0) {
                        for (UserCenterBean.ThirdAccountsBean thirdAccountsBean : t.data.getThirdAccounts()) {
                            if (application.getResources().getString(R.string.wechat).equals(thirdAccountsBean.getAccountFrom()))
                                wechatNickname = thirdAccountsBean.getNickname();
                        }
                    }

                    // Compared before the current account is overwritten, so it tells whether the
                    // previous user logged in again.
                    boolean isSameOldUser = TextUtils.equals(UserModel.getCurrentUserAccount(application), phone);
                    // The bound phone returned by the server becomes the current account, not the
                    // number that was typed.
                    UserModel.setCurrentUserAccount(application, boundPhone);
                    // The token is read back from GlobalToken and converted, rather than taken
                    // from the login response, so completeLogin receives it from the stored token.
                    TokenBean tokenBean = GlobalToken.getInstance(application).getToken();
                    LoginBean loginBean = new LoginBeanAdapter().convert(tokenBean);
                    completeLogin(loginBean, isSameOldUser);
                }
            }

            @Override
            protected void provideDisposable(Disposable d) {
                addDispose(d);
            }
        });

    }

    /**
     * Fetches the user info, builds a User carrying the token, expiry and login account, saves it
     * and publishes it to UserApp. onLoginComplete is called even when the response data is null.
     */
    private void completeLogin(LoginBean loginBean, boolean isSameOldUser) {
        Observable ob = mModel.getUserInfo();

        ob.compose(applySchedulers()).subscribe(new BaseObserver<UserInfoBean>(mRootView.getActivity(), loadingDialog) {
            @Override
            protected void onSuccess(ResponseBean<UserInfoBean> t) throws Exception {
                if (t.data != null) {
                    User user = MineCodeBlock.buildUserFromInfo(mRootView.getActivity(), t.data);
                    user.setAccessToken(loginBean.token);
                    // The expiry arrives as a string and is parsed into a long.
                    user.setExpiresIn(KdStringUtils.parseLong(loginBean.expires));
                    user.setLoginAccount(phone);
                    UserModel.saveUser(user, application);
                    // The uid is looked up by ssjId only after saveUser, and set on the same User
                    // instance that is then handed to UserApp.
                    user.setUid(UserModel.getUidByAccount(t.data.getUserInfo().getSsjId(), application));
                    UserApp.getInstance().setUser(user);
                    // When gesture passwords are on, only GestureLoginSuccess is posted, carrying
                    // whether the same user logged in again. Otherwise the ads refresh and the
                    // three refresh events are sent here.
                    if (GesturePwdHelper.getInstance().isGestureEnabled()) {
                        EventBus.getDefault().post(new GestureLoginSuccess(isSameOldUser));
                    } else {
                        // 手势密码下一些数据在手势密码那里进行发送
                        AdsManager.loginStatusChanged();
                        EventBus.getDefault().post(new CooperationEvent(2, false));
                        EventBus.getDefault().post(new RefreshDataEvent(true));
                        EventBus.getDefault().post(new RefreshInvestPage(1));
                    }
                }

                mRootView.onLoginComplete();
            }

            @Override
            protected void provideDisposable(Disposable d) {
                addDispose(d);
            }
        });
    }

    /**
     * Any previous countdown is cancelled first, so at most one timer drives the view. interval(0,
     * 1s) emits 0, 1, 2 and so on immediately and then every second. take(61) stops after 60, so
     * the view sees 60 down to 0 over 60 seconds before onComplete.
     */
    private void startCountdown() {
        cancelCountdown();
        // 开始发送验证码1分钟倒计时
        Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long v) throws Exception {
                        // Tick 0 shows 60 and tick 60 shows 0.
                        return 60 - v;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is kept so cancelCountdown can stop the ticks.
                disposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                showCountdown(aLong);
            }

            public void showCountdown(Long countdown) {
                mRootView.showCountdown(countdown.intValue());
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // This is reached only after the tick showing 0. A countdown that was disposed
                // early never calls onCountdownFinish.
                mRootView.onCountdownFinish();
            }
        });
    }

    /**
     * This can be called repeatedly: once disposed, the field is cleared and later calls do
     * nothing.
     */
    public void cancelCountdown() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * 登录方法
     *
     * @param phone      手机号
     * @param verifyCode 验证码
     * @param password   密码
     */
    public void loginWithPassword(String phone, String verifyCode, String password) {
        // Only a response code of "000000" continues. The existing UserApp user gets the new
        // token, expiry and account before the user center is loaded with onlyCheck false.
        Observable ob = mModel.login(phone, verifyCode, password);

        ob.compose(applySchedulers()).subscribe(new BaseObserver<LoginBean>(mRootView.getActivity(), loadingDialog) {
            @Override
            protected void onSuccess(ResponseBean<LoginBean> t) throws Exception {
                if ("000000".equals(t.code)) {
                    MineCodeBlock.saveLoginToken(t.data, application);
                    User user = UserApp.getInstance().getUser(false);
                    user.setAccessToken(t.data.token);
                    user.setExpiresIn(KdStringUtils.parseLong(t.data.expires));
                    user.setLoginAccount(phone);
                    UserApp.getInstance().setUser(user);
                    loadUserCenter(phone, false);
                }
            }

            @Override
            protected void provideDisposable(Disposable d) {
                addDispose(d);
            }
        });
    }

    /**
     * 获得验证码
     */
    public void requestVerifyCode() {
        // The code goes to the phone number stored by login. On success the step resets to 1 and
        // the countdown starts before the view is told.
        Observable ob = mModel.sendVerifyCode(phone);

        ob.compose(applySchedulers()).subscribe(new BaseObserver<CommonField>(mRootView.getActivity(), loadingDialog) {
            @Override
            protected void onSuccess(ResponseBean<CommonField> t) throws Exception {
                loginStep = 1;
                startCountdown();
                mRootView.onVerifyCodeSent();
            }

            @Override
            protected void provideDisposable(Disposable d) {
                addDispose(d);
            }

            @Override
            protected void onCodeError(ResponseBean<CommonField> t) throws Exception {
                // The response code "200000-001-001" switches to the phone-bound state. Every
                // other error code falls through to BaseObserver's default handling.
                if (t.code.equals("200000-001-001")) {
                    loginStep = 2;
                    mRootView.showPhoneBound();
                } else
                    super.onCodeError(t);
            }
        });
    }

    @Override
    public void onDestroy() {
        // The countdown is cancelled here because its Disposable is not registered through
        // addDispose. The dialog and application references are dropped after that.
        super.onDestroy();
        cancelCountdown();

        this.loadingDialog = null;
        this.application = null;
    }
}
