/*
 * Drives a user page. refreshUserInfo and loadUserEntrances make network requests, and only when
 * UserApp reports a logged-in user. refreshUserHeader shows the cached user, or the logged-out
 * state, without any request. Fresh user info replaces both the stored and the in-memory User and
 * posts RefreshHeadEvent so other screens can redraw the header. The open* methods navigate to
 * fixed ARouter paths with no extras.
 */
package com.ixterio.sgj.mine.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.ixterio.sgj.libbese.arouter.entities.SettingConfig;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.BaseNetErrorConsumer;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.ixterio.sgj.mine.R;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.mine.codeblock.MineCodeBlock;
import com.ixterio.sgj.mine.mvp.contract.MineContract;
import com.ixterio.sgj.mine.mvp.model.UserModel;
import com.ixterio.sgj.mine.mvp.model.entities.User;
import com.ixterio.sgj.mine.mvp.model.entities.UserInfoBean;
import com.ixterio.sgj.modulecore.event.RefreshHeadEvent;
import com.ixterio.sgj.modulecore.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

@ActivityScope
public class MinePresenter extends BasePresenter<MineContract.Model, MineContract.View> {
    /**
     * The user last read by refreshUserHeader; cleared in onDestroy.
     */
    private User currentUser;
    private Application application;

    @Inject
    public MinePresenter(MineContract.Model model, MineContract.View rootView
            , RxErrorHandler handler, AppManager appManager, Application application
            , Gson gson) {
        super(model, rootView);
        this.application = application;
    }

    /**
     * Does nothing for a logged-out user. On success with data, it builds a User, saves it,
     * installs it in UserApp, posts RefreshHeadEvent and notifies the view, in that order; null
     * data is ignored. Errors pass through BaseNetErrorConsumer first and then reach
     * onUserInfoError.
     */
    public void refreshUserInfo() {
        User user = UserApp.getInstance().getUser(false);
        if (user.isLogin()) {
            addDispose(mModel.getUserInfo()
                    .compose(applySchedulers())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResponseBean<UserInfoBean>>() {
                        @Override
                        public void accept(ResponseBean<UserInfoBean> userInfoBeanResponseBean) throws Exception {
                            if (userInfoBeanResponseBean.data != null) {
                                User user = MineCodeBlock.buildUserFromInfo(mRootView.getActivity(), userInfoBeanResponseBean.data);
                                UserModel.saveUser(user, application);
                                UserApp.getInstance().setUser(user);
                                EventBus.getDefault().post(new RefreshHeadEvent());
                                mRootView.onUserInfoRefreshed();
                            }
                        }
                    }, new BaseNetErrorConsumer(application) {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            super.accept(throwable);
                            mRootView.onUserInfoError(throwable);
                        }
                    }));
        }
    }

    /**
     * Logged-in only. Sends the user entrance list from the setting config to the view and skips
     * null data. Its error consumer overrides accept without calling super, so
     * onUserEntrancesError alone handles a failure.
     */
    public void loadUserEntrances() {
        User user = UserApp.getInstance().getUser(false);
        if (user.isLogin()) {
            // Results arrive on the main thread: observeOn acts on everything after it, whichever
            // side of subscribeOn it is placed.
            addDispose(mModel.getSettingConfig()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<ResponseBean<SettingConfig>>() {
                        @Override
                        public void accept(ResponseBean<SettingConfig> settingConfig) throws Exception {
                            if (settingConfig.data != null) {
                                List<SettingConfig.UserEntranceListBean> userEntranceList = settingConfig.data.getUserEntranceList();
                                mRootView.showUserEntrances(userEntranceList);
                            }
                        }
                    }, new BaseNetErrorConsumer(application) {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mRootView.onUserEntrancesError(throwable);
                        }
                    }));
        }
    }

    /**
     * Uses only the user cached in UserApp and sends no request.
     */
    public void refreshUserHeader() {
        currentUser = UserApp.getInstance().getUser(false);
        if (currentUser.isLogin()) {
            showUser(currentUser);
        } else {
            mRootView.showLoggedOut();
        }
    }

    public void openUserInfo() {
        ARouter.getInstance().build("/mine/user/info").navigation();
    }

    public void openMyService() {
        ARouter.getInstance().build("/mine/my/service").navigation();
    }

    public void openMessageList() {
        ARouter.getInstance().build("/activity/messagelist").navigation();
    }

    public void openCommonTools() {
        ARouter.getInstance().build("/mine/common/tools").navigation();
    }

    public void openSetting() {
        ARouter.getInstance().build("/mine/my/setting").navigation();
    }

    public void openAbout() {
        ARouter.getInstance().build("/mine/app/about").navigation();
    }

    /**
     * Example: a user whose name is empty is greeted with the minemodule_hello string. The account
     * shown is UserModel's current account, formatted by Utils.formatAccount, not a field of the
     * user object.
     */
    private void showUser(User user) {
        String userName = TextUtils.isEmpty(user.getUserName()) ? LibBaseUtils.getString(UserApp.getContext(), R.string.minemodule_hello) : user.getUserName();
        mRootView.showUserInfo(userName, Utils.formatAccount(UserModel.getCurrentUserAccount(mRootView.getActivity())), user.getHeaderUrl());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        currentUser = null;
    }
}
