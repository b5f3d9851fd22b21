/*
 * Runs a login screen that signs in either with account and password or with account plus a code
 * requested through sendVerificationCodeToLogin. Both login calls store the returned token through
 * MineCodeBlock and then hand off to saveLoginSession. That method installs a provisional User,
 * fetches the full user info, persists it and posts refresh events, then tells the view the login
 * succeeded. The code path is a small state machine in codeState and countingDown:
 * onGetVerifyCodeClick reads both flags, and startCountdown runs a 60-second timer that sets
 * countingDown. Network subscriptions go to addDispose, while the countdown keeps its own
 * Disposable, which onDestroy cancels.
 */
package com.ixterio.sgj.mine.mvp.presenter;

import android.app.Application;
import android.app.Dialog;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.libbese.arouter.service.IHomeService;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.BaseObserver;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.mine.codeblock.MineCodeBlock;
import com.ixterio.sgj.mine.event.GestureLoginSuccess;
import com.ixterio.sgj.mine.manager.GesturePwdHelper;
import com.ixterio.sgj.mine.mvp.contract.LoginOldContract;
import com.ixterio.sgj.mine.mvp.contract.UserContract;
import com.ixterio.sgj.mine.mvp.model.UserModel;
import com.ixterio.sgj.mine.mvp.model.entities.Account;
import com.ixterio.sgj.mine.mvp.model.entities.CommonField;
import com.ixterio.sgj.mine.mvp.model.entities.LoginBean;
import com.ixterio.sgj.mine.mvp.model.entities.User;
import com.ixterio.sgj.mine.mvp.model.entities.UserInfoBean;
import com.ixterio.sgj.modulecore.event.CooperationEvent;
import com.ixterio.sgj.modulecore.event.MessageEvent;
import com.ixterio.sgj.modulecore.event.RefreshDataEvent;
import com.ixterio.sgj.modulecore.event.RefreshInvestPage;
import com.ixterio.sgj.modulecore.modules.adsmanager.AdsManager;
import com.ixterio.sgj.modulecore.utils.KdStringUtils;
import com.ixterio.sgj.modulecore.utils.Utils;
import com.ixterio.sgj.ui.view.VerifyCodeView;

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
public class LoginOldPresenter extends BasePresenter<UserContract.Model, LoginOldContract.View> {

    /**
     * Used as the context for user storage and token saving, and as the observer context in
     * loginByPassword; set to null in onDestroy.
     */
    private Application application;
    /**
     * Passed to every BaseObserver created here; set to null in onDestroy, so an observer built
     * after that would receive null.
     */
    private Dialog loadingDialog;
    private AppManager appManager;

    /**
     * Only the values 2 and 3 are ever assigned: onGetVerifyCodeClick switches 3 back to 2, and
     * every successful code request sets 3.
     */
    private int codeState = 2; //2：未发送验证码，3：已显示验证码输入
    /**
     * True from the first countdown tick until the timer completes; while it is true,
     * onGetVerifyCodeClick shows the code step again without sending another code.
     */
    private boolean countingDown = false;
    /**
     * Kept apart from addDispose so cancelCountdown can stop just the timer before a new one
     * starts.
     */
    private Disposable countdownDisposable;

    /**
     * Fixed in the constructor and only read through getOldLoginAvailable.
     */
    private boolean oldLoginAvailable;
    /**
     * The result of the "/home/config" route; the availability check below tests it for null
     * before calling it.
     */
    private IHomeService homeService;

    @Inject
    public LoginOldPresenter(LoginOldContract.View rootView, UserContract.Model model, Application application, Dialog loadingDialog,
                             AppManager appManager) {
        super(model, rootView);
        this.application = application;
        this.loadingDialog = loadingDialog;
        this.appManager = appManager;

        homeService = (IHomeService) ARouter.getInstance().build("/home/config").navigation();
        // Evaluated once here, so later changes to the activity list are not seen. It is true only
        // with exactly two activities in the list, a service found at "/home/config" and
        // getSyncPromptTime() returning 1. It reads mRootView, so it must stay after the super
        // call.
        oldLoginAvailable = LibBaseUtils.getAppComponent(mRootView.getActivity()).appManager().getActivityList().size() == 2 && homeService != null && homeService.getSyncPromptTime() == 1;


    }

    /**
     * Returns the value computed once at construction; it is not recomputed on later calls.
     */
    public boolean getOldLoginAvailable() {
        return oldLoginAvailable;
    }

    /**
     * Sends the credentials through login2 and, on success, stores the token before starting
     * saveLoginSession, so the token is saved before the user-info request starts. Failures are
     * left to BaseObserver. Unlike the other requests here, this observer gets the Application
     * rather than the activity as its context.
     */
    public void loginByPassword(final String account, final String password) {
        mModel.login2(account, password).compose(applySchedulers())
                .subscribe(new BaseObserver<LoginBean>(application, loadingDialog) {
                    @Override
                    protected void onSuccess(ResponseBean<LoginBean> response) throws Exception {
                        MineCodeBlock.saveLoginToken(response.data, application);
                        saveLoginSession(account, response.data);
                    }

                    @Override
                    protected void provideDisposable(Disposable disposable) {
                        addDispose(disposable);
                    }
                });
    }

    /**
     * Sets up the session in two phases. First the current User gets the new token, expiry and
     * login account and is set back into UserApp. Only after that is the user-info request sent.
     * Its response then replaces that User with a fully built one. The current account is saved
     * before either phase.
     */
    private void saveLoginSession(final String account, final LoginBean loginBean) {
        //保存当前登录的账户
        UserModel.setCurrentUserAccount(application, account);

        // The object returned by getUser(false) is modified in place and set back, so any fields
        // it already held stay unless they are overwritten below.
        final User empty = UserApp.getInstance().getUser(false);
        empty.setAccessToken(loginBean.token);
        empty.setExpiresIn(KdStringUtils.parseLong(loginBean.expires));
        empty.setLoginAccount(account);
        UserApp.getInstance().setUser(empty);

        mModel.getUserInfo().compose(applySchedulers())
                .subscribe(new BaseObserver<UserInfoBean>(mRootView.getActivity(), loadingDialog) {
                    @Override
                    protected void onSuccess(ResponseBean<UserInfoBean> infoResponse) throws Exception {
                        // With null data nothing is saved and no event is posted, yet
                        // onLoginSucceeded below still runs.
                        if (infoResponse.data != null) {
                            if (!TextUtils.isEmpty(account) && !account.contains("@")) {
                                UserModel.setLastUserAccount(application, account);
                            } else {
                                UserModel.setLastUserAccount(application, "");
                            }
                            // The built User also receives the token, expiry and login account
                            // from loginBean, the same values the provisional user received above.
                            final User user = MineCodeBlock.buildUserFromInfo(mRootView.getActivity(), infoResponse.data);
                            user.setAccessToken(loginBean.token);
                            user.setExpiresIn(KdStringUtils.parseLong(loginBean.expires));
                            user.setLoginAccount(account);
                            UserModel.saveUser(user, application);
                            // The uid is looked up by the info's SsjId after saveUser has run, and
                            // the user is then installed in UserApp.
                            user.setUid(UserModel.getUidByAccount(infoResponse.data.getUserInfo().getSsjId(), application));
                            UserApp.getInstance().setUser(user);

                            // With a gesture password enabled, only GestureLoginSuccess(true) is
                            // posted. Otherwise AdsManager is told the login state changed and
                            // four refresh events are posted.
                            if (GesturePwdHelper.getInstance().isGestureEnabled()) {
                                EventBus.getDefault().post(new GestureLoginSuccess(true));
                            } else {
                                AdsManager.loginStatusChanged();
                                EventBus.getDefault().post(new CooperationEvent(2, false));
                                EventBus.getDefault().post(new RefreshDataEvent(true));
                                EventBus.getDefault().post(new RefreshInvestPage(1));
                                EventBus.getDefault().post(new MessageEvent(4002));
                            }
                        }
                        // Reached on every successful response, whether or not data was present.
                        mRootView.onLoginSucceeded();
                    }

                    @Override
                    protected void provideDisposable(Disposable disposable) {
                        addDispose(disposable);
                    }
                });
    }

    /**
     * Works only from locally stored data, with no request: shows the formatted account with the
     * stored header URL for that account.
     */
    public void loadHeaderImage(String account) {
        Account user = UserModel.loadAccount(account, application);
        mRootView.showAccountHeader(Utils.formatAccount(account), user.getHeaderUrl());
    }

    /**
     * Resolves the "/home/config" service again instead of using homeService. It opens the
     * FORGOT_PWD URL in "/base/webview" and does nothing when no service is found.
     */
    public void openForgotPassword() {
        IHomeService iHomeService = (IHomeService) ARouter.getInstance().build("/home/config").navigation();
        if (iHomeService != null) {
            String forgotPwdUrl = iHomeService.getUrlMappings().FORGOT_PWD;
            ARouter.getInstance().build("/base/webview").withString("url", forgotPwdUrl).navigation();
        }
    }

    /**
     * Example: in state 3 the view goes back to the account step and the state becomes 2. In state
     * 2 with the timer running, the code step is shown without a request. In state 2 with no
     * timer, a code is sent, and only on success does the state become 3 and the countdown start.
     * A failed send leaves the state at 2.
     */
    public void onGetVerifyCodeClick(String account) {
        if (codeState == 3) {
            codeState = 2;
            mRootView.showAccountStep();
        } else if (codeState == 2) {
            if (countingDown) {
                codeState = 3;
                mRootView.showVerifyCodeStep();
            } else {
                mModel.sendVerificationCodeToLogin(account)
                        .compose(applySchedulers())
                        .subscribe(new BaseObserver<CommonField>(mRootView.getActivity(), loadingDialog) {
                            @Override
                            protected void onSuccess(ResponseBean<CommonField> commonFieldResponseBean) throws Exception {
                                codeState = 3;
                                mRootView.showVerifyCodeStep();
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

    /**
     * Always sends a new code, whatever codeState or countingDown hold. Success has the same
     * effect as the sending branch of onGetVerifyCodeClick and restarts the timer.
     */
    public void requestVerifyCode(String account) {
        mModel.sendVerificationCodeToLogin(account)
                .compose(applySchedulers())
                .subscribe(new BaseObserver<CommonField>(mRootView.getActivity(), loadingDialog) {
                    @Override
                    protected void onSuccess(ResponseBean<CommonField> commonFieldResponseBean) throws Exception {
                        codeState = 3;
                        mRootView.showVerifyCodeStep();
                        startCountdown();
                    }

                    @Override
                    protected void provideDisposable(Disposable disposable) {
                        addDispose(disposable);
                    }
                });
    }

    /**
     * The account is captured when this method is called, so later edits to the account field do
     * not reach this listener. Only a completed input triggers a login.
     */
    public void bindVerifyCodeInput(final String account, final VerifyCodeView codeView) {
        codeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void onInputComplete(String str) {
                loginByVerifyCode(account, str, codeView);
            }

            @Override
            public void onInputChanged(String str) {

            }
        });
    }

    /**
     * On success it follows the same path as password login. On error, after BaseObserver's
     * handling, the code input is emptied so a fresh code can be entered.
     */
    public void loginByVerifyCode(final String account, String code, final VerifyCodeView codeView) {
        mModel.verifyCodeToLogin(account, code).compose(applySchedulers())
                .subscribe(new BaseObserver<LoginBean>(mRootView.getActivity(), loadingDialog) {
                    @Override
                    protected void onSuccess(ResponseBean<LoginBean> response) throws Exception {
                        MineCodeBlock.saveLoginToken(response.data, application);
                        saveLoginSession(account, response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        codeView.getEditText().setText("");
                    }

                    @Override
                    protected void provideDisposable(Disposable disposable) {
                        addDispose(disposable);
                    }
                });
    }

    /**
     * Any running timer is cancelled first, so repeated sends never leave two timers running.
     * interval(0, 1, SECONDS) with take(61) emits 0 to 60, one per second starting at once. Mapped
     * through 60 - n, the view sees 60, 59, …, 0, and onComplete follows the last tick about 60
     * seconds after the start.
     */
    private void startCountdown() {
        cancelCountdown();
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return 60 - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so that cancelCountdown can stop this timer.
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(Long value) {
                        mRootView.onCountdownTick(value.intValue());
                        // Set on every tick, including the first one (60), so the flag turns true
                        // right after a successful send.
                        countingDown = true;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Only runs after all 61 ticks; a disposed timer never reaches onComplete,
                        // so cancelling leaves countingDown as it was.
                        mRootView.onCountdownFinished();
                        countingDown = false;
                    }
                });
    }

    /**
     * Disposes only a live timer, and only then resets the field to null.
     */
    private void cancelCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }

    /**
     * The countdown is stopped first so no tick reaches the view after destruction. The
     * application and dialog references are released after BasePresenter's own teardown.
     */
    @Override
    public void onDestroy() {
        cancelCountdown();
        super.onDestroy();
        application = null;
        loadingDialog = null;
    }
}
