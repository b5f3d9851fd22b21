/*
 * Drives the account-binding screen. Each public method fires one model request, ties it to the
 * view lifecycle with bindLifecycle, and reports success to the view through a BaseObserver built
 * with the injected dialog. Unbinding takes two calls in order: sendUnbindCode, then
 * confirmUnbind. loginWithBindCode stores the returned token through MineCodeBlock and also in the
 * shared User held by UserApp. loadUserInfo refreshes email, phone and the WeChat nickname on that
 * same User and saves it through UserModel.
 */
package com.ixterio.sgj.mine.mvp.presenter;

import android.app.Application;
import android.app.Dialog;

import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.BaseObserver;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;
import com.ixterio.sgj.mine.R;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.mine.codeblock.MineCodeBlock;
import com.ixterio.sgj.mine.mvp.contract.BindAccountContract;
import com.ixterio.sgj.mine.mvp.model.UserModel;
import com.ixterio.sgj.mine.mvp.model.entities.CommonField;
import com.ixterio.sgj.mine.mvp.model.entities.LoginBean;
import com.ixterio.sgj.mine.mvp.model.entities.User;
import com.ixterio.sgj.mine.mvp.model.entities.UserInfoBean;
import com.ixterio.sgj.modulecore.utils.KdStringUtils;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

@ActivityScope
public class BindAccountPresenter extends BasePresenter<BindAccountContract.Model, BindAccountContract.View> {
    /**
     * Serves as the observers' context and as the source for resource strings.
     */
    private Application application;
    /**
     * Passed to every observer created here.
     */
    private Dialog dialog;
    private AppManager appManager;

    @Inject
    public BindAccountPresenter(BindAccountContract.Model model, BindAccountContract.View rootView,
                                Application application, Dialog dialog, AppManager appManager) {
        super(model, rootView);
        this.appManager = appManager;
        this.application = application;
        this.dialog = dialog;
    }

    public void sendUnbindCode() {
        // bindLifecycle ties the request to the view, and addDispose also hands it to
        // BasePresenter.
        mModel.sendUnbindCode().compose(bindLifecycle()).subscribe(new BaseObserver<CommonField>(application, dialog) {
            @Override
            protected void onSuccess(ResponseBean<CommonField> responseBean) throws Exception {
                mRootView.onUnbindCodeSent();
            }

            @Override
            protected void provideDisposable(Disposable disposable) {
                addDispose(disposable);
            }
        });
    }

    /**
     * Second step of unbinding; the view hears about it only after a successful response.
     */
    public void confirmUnbind() {
        mModel.unbind().compose(bindLifecycle()).subscribe(new BaseObserver<CommonField>(application, dialog) {
            @Override
            protected void onSuccess(ResponseBean<CommonField> responseBean) throws Exception {
                mRootView.onUnbindSuccess();
            }

            @Override
            protected void provideDisposable(Disposable disposable) {
                addDispose(disposable);
            }
        });
    }

    public void loginWithBindCode(String code) {
        mModel.loginWithBindCode(code).compose(bindLifecycle()).subscribe(new BaseObserver<LoginBean>(application, dialog) {
            @Override
            protected void onSuccess(ResponseBean<LoginBean> responseBean) throws Exception {
                // The token is saved through MineCodeBlock first and then copied into the
                // in-memory User, so both hold the same value.
                MineCodeBlock.saveLoginToken(responseBean.data, application);

                // The current User is changed in place and then written back with setUser.
                User user = UserApp.getInstance().getUser(false);
                user.setAccessToken(responseBean.data.token);
                // expires arrives as a string and is converted with KdStringUtils.parseLong.
                user.setExpiresIn(KdStringUtils.parseLong(responseBean.data.expires));
                // The login account is read from what UserModel holds locally, not from this
                // response.
                user.setLoginAccount(UserModel.getCurrentUserAccount(application));
                UserApp.getInstance().setUser(user);

                mRootView.onLoginSuccess();
            }

            @Override
            protected void provideDisposable(Disposable disposable) {
                addDispose(disposable);
            }
        });
    }

    public void loadUserInfo() {
        // Unlike the other requests, this observer gets the activity rather than the application
        // as its context.
        mModel.getUserInfo().compose(bindLifecycle()).subscribe(new BaseObserver<UserInfoBean>(mRootView.getActivity(), dialog) {
            @Override
            protected void onSuccess(ResponseBean<UserInfoBean> s) throws Exception {
                User user = UserApp.getInstance().getUser(false);
                // The same email fills both the contact email and the email login account.
                user.setEmail(s.data.getUserInfo().getEmail());
                user.setLoginEmailAccount(s.data.getUserInfo().getEmail());
                String weChatNickName = null;
                // Every third-party account is scanned and its source is compared with the
                // localized WeChat label. If several match, the last nickname wins; if none match,
                // the value passed to the view stays null.
                if(s.data.getUserInfo().getThirdAccounts().size()!=0){
                    for (UserInfoBean.ThirdAccountsBean item:s.data.getUserInfo().getThirdAccounts()){
                        if (application.getResources().getString(R.string.wechat).equals(item.getAccountFrom())) {
                            weChatNickName = item.getNickname();
                        }
                    }
                }
                user.setPhone(s.data.getUserInfo().getPhone());

                // Saving before the view update means the stored user already matches the response
                // when the nickname is shown.
                UserModel.saveUser(user,mRootView.getActivity());

                mRootView.showWechatNickname(weChatNickName);
            }

            @Override
            protected void provideDisposable(Disposable disposable) {
            }

        });
    }

}
