/*
 * Sends the code that binds an email address. The model request is tied to the view lifecycle and
 * handled by a BaseObserver that uses the injected dialog. On success the view is told through
 * onEmailBindCodeSent.
 */
package com.ixterio.sgj.mine.mvp.presenter;

import android.app.Application;
import android.app.Dialog;

import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.BaseObserver;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;
import com.ixterio.sgj.mine.mvp.contract.BindEmailContract;
import com.ixterio.sgj.mine.mvp.model.entities.CommonField;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

@ActivityScope
public class BindEmailPresenter extends BasePresenter<BindEmailContract.Model, BindEmailContract.View> {
    /**
     * Used as the observer's context.
     */
    private Application application;
    private Dialog dialog;
    private AppManager appManager;

    @Inject
    public BindEmailPresenter(BindEmailContract.Model model, BindEmailContract.View rootView,
                              Application application, Dialog dialog, AppManager appManager) {
        super(model, rootView);
        this.appManager = appManager;
        this.application = application;
        this.dialog = dialog;
    }


    public void sendEmailBindCode(String email) {

        mModel.sendEmailBindCode(email).compose(bindLifecycle()).subscribe(new BaseObserver<CommonField>(application, dialog) {
            @Override
            protected void onSuccess(ResponseBean<CommonField> responseBean) throws Exception {
                mRootView.onEmailBindCodeSent();
            }

            @Override
            protected void provideDisposable(Disposable disposable) {
                // Registering with addDispose lets BasePresenter cancel this request along with
                // its other subscriptions.
                addDispose(disposable);
            }
        });
    }

}
