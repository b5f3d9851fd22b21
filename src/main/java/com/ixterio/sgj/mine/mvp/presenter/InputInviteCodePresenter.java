/*
 * Submits an invite code for the current user. On a successful reply with data, it copies the
 * returned degree, sid and code into the cached User, saves it and posts three events. An empty
 * code is rejected locally with a toast and never reaches the model. The request goes through
 * bindLifecycle, and its Disposable is handed to addDispose.
 */
package com.ixterio.sgj.mine.mvp.presenter;

import android.app.Application;
import android.app.Dialog;
import android.text.TextUtils;

import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.BaseObserver;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.ixterio.sgj.mine.R;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.mine.event.InviteCodeBindingSuccess;
import com.ixterio.sgj.mine.mvp.contract.InputInviteCodeContract;
import com.ixterio.sgj.mine.mvp.model.UserModel;
import com.ixterio.sgj.mine.mvp.model.entities.InvitedBind;
import com.ixterio.sgj.mine.mvp.model.entities.User;
import com.ixterio.sgj.modulecore.event.RefreshInvestPage;
import com.ixterio.sgj.modulecore.event.UserLevelUpdateEvent;
import com.ixterio.sgj.modulecore.utils.DegreeUtils;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

@ActivityScope
public class InputInviteCodePresenter extends BasePresenter<InputInviteCodeContract.Model, InputInviteCodeContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    private Dialog loadingDialog;

    @Inject
    public InputInviteCodePresenter(InputInviteCodeContract.Model model, InputInviteCodeContract.View view,
                                    RxErrorHandler errorHandler, Application application,
                                    ImageLoader imageLoader, AppManager appManager, Dialog loadingDialog) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
        this.loadingDialog = loadingDialog;
    }

    public void bindInviteCode(String uid, String invitedCode) {
        // TextUtils.isEmpty treats null and the empty string alike, so both end here.
        if (TextUtils.isEmpty(invitedCode)) {
            ToastUtils.showToast(mRootView.getActivity(), R.string.minemodule_input_invite_notnull);
            return;
        }
        mModel.bindInviteCode(uid, invitedCode)
                .compose(bindLifecycle())
                .subscribe(new BaseObserver<InvitedBind>(mRootView.getActivity(), loadingDialog) {
                    @Override
                    protected void onSuccess(ResponseBean<InvitedBind> beanResponseBean) throws Exception {
                        // A success reply without data changes nothing and skips onBindSuccess, so
                        // the view gets no completion callback in that case.
                        if (beanResponseBean.data != null) {
                            User user = UserApp.getInstance().getUser(false);
                            user.setDegree(beanResponseBean.data.degree);
                            user.setSid(beanResponseBean.data.sid);
                            user.setInvitedCode(beanResponseBean.data.code);
                            // The user is saved before any event is posted and before the view is
                            // told of success.
                            UserModel.saveUser(user, InputInviteCodePresenter.this.mRootView.getActivity());
                            EventBus.getDefault().post(new RefreshInvestPage(1));
                            EventBus.getDefault().post(new InviteCodeBindingSuccess(beanResponseBean.data.code));
                            // The level sent here is parsed from the returned code by
                            // DegreeUtils.parseLevelCode, not taken from the degree field set
                            // above.
                            EventBus.getDefault().post(new UserLevelUpdateEvent(DegreeUtils.parseLevelCode(beanResponseBean.data.code)));
                            InputInviteCodePresenter.this.mRootView.onBindSuccess();
                        }
                    }

                    @Override
                    protected void provideDisposable(Disposable d) {
                        // Registers this subscription with the presenter through addDispose,
                        // alongside its other subscriptions.
                        InputInviteCodePresenter.this.addDispose(d);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base cleanup and nulls four of the injected references.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
