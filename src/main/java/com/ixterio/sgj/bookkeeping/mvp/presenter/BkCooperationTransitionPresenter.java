/*
 * Asks the model whether a partner bind for a business type and phone is in progress, and tells
 * the view to show or hide a transition progress. The network check is zipped with a fixed
 * two-second delay so the view is not answered sooner than that. Every outcome other than a true
 * result hides the progress. Injected dependencies are held until onDestroy drops them.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkCooperationTransitionContract;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.BaseObserver;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BkCooperationTransitionPresenter extends BasePresenter<BkCooperationTransitionContract.Model
        , BkCooperationTransitionContract.View> {
    private RxErrorHandler errorHandler;

    private Application application;

    private ImageLoader imageLoader;

    private AppManager appManager;

    @Inject
    public BkCooperationTransitionPresenter(BkCooperationTransitionContract.Model model,
                                            BkCooperationTransitionContract.View view,
                                            RxErrorHandler handler,
                                            Application application,
                                            ImageLoader imageLoader,
                                            AppManager appManager) {
        super(model, view);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cleared after super.onDestroy so the presenter stops referencing the injected objects
        // once destroyed.
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }


    /**
     * 查询合作方绑定状态，结果至少延迟两秒返回
     */
    public void checkTransition(String bizType, String phone) {
        // zip waits for both sources, and the combiner drops the delay's true and passes the
        // response on. A reply after 0.5 s reaches the view at about 2 s, and a reply after 3 s at
        // about 3 s. An error from the check ends the zip without waiting for the delay.
        Observable.zip(startDelay(), mModel.checkCooperationBind(bizType, phone),
                new BiFunction<Boolean, ResponseBean<Boolean>, ResponseBean<Boolean>>() {

                    @Override
                    public ResponseBean<Boolean> apply(Boolean aBoolean, ResponseBean<Boolean> responseBean) throws Exception {
                        return responseBean;
                    }
                }).compose(applySchedulers()).subscribe(new BaseObserver<Boolean>(application, null) {
            @Override
            protected void onSuccess(ResponseBean<Boolean> responseBean) throws Exception {
                // A null data field is treated like false and hides the progress.
                if (responseBean.data != null && responseBean.data.booleanValue()) {
                    mRootView.showTransitionProgress();
                } else {
                    mRootView.hideTransitionProgress();
                }
            }

            @Override
            protected void onCodeError(ResponseBean<Boolean> requestBody) throws Exception {
                super.onCodeError(requestBody);
                mRootView.hideTransitionProgress();
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                super.onFailure(e, isNetWorkError);
                mRootView.hideTransitionProgress();
            }

            @Override
            protected void provideDisposable(Disposable disposable) {
                // Registers the observer's disposable through addDispose like the presenter's
                // other subscriptions.
                addDispose(disposable);
            }
        });
    }

    /**
     * 延迟两秒后发出 true
     */
    public Observable<Boolean> startDelay() {
        // delay runs on RxJava's computation scheduler by default; applySchedulers is applied only
        // after the zip.
        return Observable.just(true)
                .delay(2, TimeUnit.SECONDS);
    }
}
