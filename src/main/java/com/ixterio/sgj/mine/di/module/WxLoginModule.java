/*
 * Gives a Dagger graph what the WxLogin screen uses. The view and a Dialog are fixed at
 * construction, and the model is built as a WxLoginModel. It also supplies a user-info model built
 * as a UserInfoModel and a UserDao obtained from UserDateBaseHelper for the application. Each
 * binding is under ActivityScope, so a scoped component creates each value once.
 */
package com.ixterio.sgj.mine.di.module;

import android.app.Application;
import android.app.Dialog;

import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.mine.dao.UserDao;
import com.ixterio.sgj.mine.manager.UserDateBaseHelper;
import com.ixterio.sgj.mine.mvp.contract.UserInfoContract;
import com.ixterio.sgj.mine.mvp.contract.WxLoginContract;
import com.ixterio.sgj.mine.mvp.model.UserInfoModel;
import com.ixterio.sgj.mine.mvp.model.WxLoginModel;

import dagger.Module;
import dagger.Provides;

@Module
public class WxLoginModule {
    private WxLoginContract.WxLoginView view;
    private Dialog dialog;

    public WxLoginModule(WxLoginContract.WxLoginView view, Dialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @ActivityScope
    @Provides
    WxLoginContract.WxLoginView provideView() {
        return view;
    }


    @ActivityScope
    @Provides
    WxLoginContract.WxLoginModel provideModel(WxLoginModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    Dialog provideDialog() {
        return dialog;
    }


    /**
     * Binds UserInfoModel to the user-info contract's Model here as well, so the login graph can
     * inject user-info logic alongside its own model.
     */
    @ActivityScope
    @Provides
    UserInfoContract.Model provideUserInfoModel(UserInfoModel model){
        return model;
    }

    /**
     * Application is not provided by this module, so the surrounding graph must bind it. The DAO
     * is whatever getUserDao returns on the helper instance that UserDateBaseHelper.getInstance
     * gives for that application.
     */
    @ActivityScope
    @Provides
    UserDao provideUserDao(Application application) {
        return UserDateBaseHelper.getInstance(application).getUserDao();
    }
}
