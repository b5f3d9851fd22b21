/*
 * Runs the bind-new-phone screen. It checks a phone number locally before asking the model to send
 * an SMS code. It then submits phone, password and code to bind, or logs in with phone and code. A
 * separate 60-second countdown, driven by an RxJava interval, ticks the view each second and
 * signals it at the end. The countdown's Disposable is kept in a field so that a restart or
 * onDestroy can cancel a running timer; network requests are covered by bindLifecycle and
 * addDispose instead.
 */
package com.ixterio.sgj.mine.mvp.presenter;

import android.app.Application;
import android.app.Dialog;

import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.BaseObserver;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.ixterio.sgj.mine.mvp.contract.BindNewPhoneContract;
import com.ixterio.sgj.mine.mvp.model.entities.CommonField;
import com.ixterio.sgj.mine.mvp.model.entities.LoginBean;
import com.ixterio.sgj.modulecore.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@ActivityScope
public class BindNewPhonePresenter extends BasePresenter<BindNewPhoneContract.Model, BindNewPhoneContract.View> {
    private Application application;
    private Dialog dialog;
    private AppManager appManager;

    /**
     * Set only in the countdown observer's onSubscribe; stopCountdown disposes it and clears it.
     */
    private Disposable disposable;

    @Inject
    public BindNewPhonePresenter(BindNewPhoneContract.Model model, BindNewPhoneContract.View rootView,
                                 Application application,
                                 Dialog dialog,
                                 AppManager appManager) {
        super(model, rootView);
        this.appManager = appManager;
        this.application = application;
        this.dialog = dialog;
    }

    public void sendPhoneCode(String phone) {
        // An invalid number shows a toast and returns before any request, so onSmsCodeSent is
        // never called for it.
        if (!Utils.isPhoneNumber(phone)) {

            ToastUtils.showToast(application,"请输入正确的手机号");
            return;
        }

        mModel.sendPhoneCode(phone).compose(bindLifecycle()).subscribe(new BaseObserver<CommonField>(application, dialog) {
            @Override
            protected void onSuccess(ResponseBean<CommonField> responseBean) throws Exception {
                mRootView.onSmsCodeSent();
            }

            @Override
            protected void provideDisposable(Disposable disposable) {
                addDispose(disposable);
            }
        });
    }

    public void bindNewPhone(String phone, String pwd, String code) {
        // The model takes the password before the phone, the reverse of this method's parameter
        // order.
        mModel.bindNewPhone(pwd, phone, code).compose(bindLifecycle()).subscribe(new BaseObserver<CommonField>(application, dialog) {
            @Override
            protected void onSuccess(ResponseBean<CommonField> responseBean) throws Exception {
                mRootView.onBindPhoneSuccess();
            }

            @Override
            protected void provideDisposable(Disposable disposable) {
                addDispose(disposable);
            }
        });
    }

    public void loginWithPhoneCode(String phone, String code) {
        mModel.loginWithPhoneCode(phone, code).compose(bindLifecycle()).subscribe(new BaseObserver<LoginBean>(application, dialog) {
            @Override
            protected void onSuccess(ResponseBean<LoginBean> responseBean) throws Exception {
                mRootView.onBindPhoneSuccess();
            }

            @Override
            protected void provideDisposable(Disposable disposable) {
            }
        });
    }


    public void startCountdown() {
        // Cancelling any earlier timer first keeps two countdowns from ticking the view at the
        // same time.
        stopCountdown();

        // emits 60, 59, ... 0 once per second
        final int totalSecond = 60;
        // With an initial delay of 0, tick 0 fires at once. take(61) stops after tick 60, so the
        // map turns ticks 0 to 60 into 60 down to 0 and the stream then completes.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(totalSecond + 1)
                .map(new Function<Long, Long>() {

                    @Override
                    public Long apply(Long second) throws Exception {

                        return countdownFrom(second);
                    }

                    public Long countdownFrom(Long second) throws Exception {
                        return totalSecond - second;
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable o) throws Exception {
                        onSubscribed(o);
                    }

                    public void onSubscribed(Disposable subscription) throws Exception {
                    }
                })
                .subscribe(new Observer<Object>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is captured here because subscribe with an Observer
                        // returns nothing.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Object second) {
                        // The map stage emits Long, so this cast holds.
                        showCountdown((Long) second);
                    }

                    public void showCountdown(Long second) {
                        mRootView.onCountdownTick(second.intValue());
                    }

                    @Override
                    public void onError(Throwable error) {

                    }

                    @Override
                    public void onComplete() {
                        // Runs once, after the tick that shows 0.
                        mRootView.onCountdownFinished();
                    }
                });
    }

    private void stopCountdown() {
        // The guard means repeated calls, or a call with no timer running, do nothing.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();

            disposable = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the timer keeps ticks from reaching the view after destruction; the fields are
        // cleared only after that.
        stopCountdown();

        this.dialog = null;
        this.application = null;
    }

}
