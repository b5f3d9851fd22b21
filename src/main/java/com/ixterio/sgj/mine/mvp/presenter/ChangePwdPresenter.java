/*
 * Submits a new password through the model and, on a successful response, tells the view through
 * onChangePasswordSuccess. The request is tied to the view lifecycle and handled by a BaseObserver
 * that shows the injected loading dialog. onDestroy first runs BasePresenter's teardown, then
 * clears the error handler, app manager, image loader and application references.
 */
package com.ixterio.sgj.mine.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.BaseObserver;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;
import com.ixterio.sgj.libbese.view.dialog.LoadingProgressDialog;
import com.ixterio.sgj.mine.mvp.contract.ChangePwdContract;
import com.ixterio.sgj.mine.mvp.model.entities.CommonField;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ChangePwdPresenter extends BasePresenter<ChangePwdContract.Model, ChangePwdContract.View> {
    private RxErrorHandler rxErrorHandler;
    /**
     * Used as the observer's context.
     */
    private Application application;
    private AppManager appManager;
    private ImageLoader imageLoader;
    /**
     * Handed to the BaseObserver for the password request.
     */
    private LoadingProgressDialog loadingDialog;

    @Inject
    public ChangePwdPresenter(ChangePwdContract.Model model, ChangePwdContract.View rootView,
                              RxErrorHandler rxErrorHandler,
                              Application application,
                              ImageLoader imageLoader,
                              AppManager appManager,
                              LoadingProgressDialog loadingDialog) {
        super(model, rootView);
        this.rxErrorHandler = rxErrorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
        this.loadingDialog = loadingDialog;
    }

    public void changePassword(String pwd) {
        // Its Disposable reaches BasePresenter through addDispose, so teardown can cancel the
        // request.
        mModel.changePassword(pwd)
                .compose(bindLifecycle())
                .subscribe(new BaseObserver<CommonField>(application, loadingDialog) {
                    @Override
                    protected void onSuccess(ResponseBean<CommonField> responseBean) throws Exception {
                        mRootView.onChangePasswordSuccess();
                    }

                    @Override
                    protected void provideDisposable(Disposable disposable) {
                        addDispose(disposable);
                    }

                });
    }

    @Override
    public void onDestroy() {
        // BasePresenter's cleanup runs before the fields are set to null.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

}
