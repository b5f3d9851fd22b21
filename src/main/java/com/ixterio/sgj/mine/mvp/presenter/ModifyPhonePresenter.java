/*
 * Backs a phone-number change screen. It asks the model for a verification code and, once that
 * request succeeds, runs a 60-second countdown whose ticks and end are reported to the view. It
 * also asks the model whether a new number is available, and attaches a watcher that groups typed
 * digits as 3-4-4 with spaces. Network calls pass through applySchedulers and hand their
 * Disposable to the base presenter through addDispose. The countdown keeps its own handle in
 * countdownDisposable, so a new countdown replaces the old one and onDestroy can stop it.
 */
package com.ixterio.sgj.mine.mvp.presenter;

import android.app.Application;
import android.app.Dialog;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.BaseObserver;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;
import com.ixterio.sgj.mine.mvp.contract.ModifyPhoneContract;
import com.ixterio.sgj.mine.mvp.model.entities.CommonField;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@ActivityScope
public class ModifyPhonePresenter extends BasePresenter<ModifyPhoneContract.ModifyPhoneModel, ModifyPhoneContract.ModifyPhoneView> {
    private Dialog dialog;
    private Application application;
    private AppManager appManager;

    /**
     * Handle of the running countdown, set in the countdown observer's onSubscribe and cleared by
     * cancelCountdown. It is never passed to addDispose, so only cancelCountdown stops it.
     */
    private Disposable countdownDisposable;

    @Inject
    public ModifyPhonePresenter(ModifyPhoneContract.ModifyPhoneModel model, ModifyPhoneContract.ModifyPhoneView rootView, Application application, Dialog dialog, AppManager appManager) {
        super(model, rootView);
        this.appManager = appManager;
        this.application = application;
        this.dialog = dialog;
    }

    /**
     * The countdown starts only from onSuccess, after the view has been told the code was sent.
     * This request uses the BaseObserver constructor without application or dialog, unlike
     * checkPhoneAvailable.
     */
    public void sendVerifyCode() {
        mModel.requestVerifyCode()
                .compose(applySchedulers())
                .subscribe(new BaseObserver<CommonField>() {

                    @Override
                    protected void onSuccess(ResponseBean<CommonField> bean) throws Exception {
                        mRootView.onVerifyCodeSent();
                        startCountdown();
                    }

                    @Override
                    protected void provideDisposable(Disposable disposable) {
                        ModifyPhonePresenter.this.addDispose(disposable);
                    }
                });
    }

    public void checkPhoneAvailable(String phone) {
        mModel.checkPhoneAvailable(phone)
                .compose(applySchedulers())
                .subscribe(new BaseObserver<CommonField>(application, dialog) {
                    @Override
                    protected void onSuccess(ResponseBean<CommonField> bean) throws Exception {
                        mRootView.onPhoneAvailable();
                    }

                    @Override
                    protected void provideDisposable(Disposable disposable) {
                        ModifyPhonePresenter.this.addDispose(disposable);
                    }
                });
    }

    public void addPhoneFormatter(final TextView input) {
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilds the text from scratch on every change. Spaces are dropped except those
                // at positions 3 and 8, and a space is inserted before the 4th and 9th kept
                // character when one is missing. Tracing "13812345678": at "1381" a space goes in
                // before the last 1, giving "138 1". At "138 12345" one goes in before the 5, and
                // the text ends as "138 1234 5678".
                if (s != null && s.length() != 0) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < s.length(); i++) {
                        if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                            builder.append(s.charAt(i));
                            if (builder.length() == 4 || builder.length() == 9) {
                                if (builder.charAt(builder.length() - 1) != ' ') {
                                    builder.insert(builder.length() - 1, ' ');
                                }
                            }
                        }
                    }
                    // setText below fires this listener again, and the equality check turns that
                    // second pass into a no-op, so the rewrite does not recurse.
                    if (!builder.toString().equals(s.toString())) {
                        // By default the cursor goes just after the edited character. If the
                        // rebuilt text has a space at the edit point, the cursor skips past it on
                        // insertion (before == 0) or steps back on deletion. A one-character
                        // deletion without a space there puts it at start. Typing the fourth digit
                        // into "138" gives start 3 and a space at index 3, so the cursor lands at
                        // 5, after "138 1".
                        int index = start + 1;
                        if (start < builder.length() && builder.charAt(start) == ' ') {
                            if (before == 0) {
                                index++;
                            } else {
                                index--;
                            }
                        } else {
                            if (before == 1) {
                                index--;
                            }
                        }
                        // 刷新界面格式
                        input.setText(builder.toString());
                        // The index is clamped to the range 0 to builder length, since the
                        // adjustments above can push it outside the rebuilt text.
                        if (input.getText() instanceof Spannable) {
                            Selection.setSelection((Spannable) input.getText(),
                                    Math.max(0, Math.min(index, builder.length())));
                        }
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void startCountdown() {
        // The earlier countdown is disposed first so two timers do not both tick into the view.
        cancelCountdown();
        long count = 60;
        // interval emits 0, 1, 2, and so on, one second apart and starting at once. take(61) keeps
        // 0 to 60, and the map turns them into 60 down to 0, so the view gets 61 updates ending at
        // 0 before onCountdownFinished. observeOn moves those calls to the main thread because
        // interval ticks on the computation scheduler.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(count + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long increaseTime) throws Exception {
                        return count - increaseTime;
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
                    public void onSubscribe(Disposable disposable) {
                        countdownDisposable = disposable;
                    }

                    @Override
                    public void onNext(Long seconds) {
                        showCountdown(seconds);
                    }


                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        mRootView.onCountdownFinished();
                    }

                    private void showCountdown(Long seconds) {
                        mRootView.updateCountdown(seconds.intValue());
                    }

                });
    }

    private void cancelCountdown() {
        // Disposes only a live handle. A handle that is already disposed stays in the field, and
        // the isDisposed check keeps repeat calls harmless.
        if (countdownDisposable != null) {
            if (!countdownDisposable.isDisposed()) {
                countdownDisposable.dispose();
                countdownDisposable = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown is not among the disposables registered through addDispose, so it is
        // stopped here.
        cancelCountdown();
        this.dialog = null;
        this.application = null;
    }
}
