/*
 * Dagger module for the older login screen. It binds the view and dialog passed to its
 * constructor. It also exposes the user model and user-info model under their contract types. All
 * four bindings carry ActivityScope, so each is shared within one scoped component.
 */
package com.ixterio.sgj.mine.di.module;

import android.app.Dialog;

import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.mine.mvp.contract.LoginOldContract;
import com.ixterio.sgj.mine.mvp.contract.UserContract;
import com.ixterio.sgj.mine.mvp.contract.UserInfoContract;
import com.ixterio.sgj.mine.mvp.model.UserInfoModel;
import com.ixterio.sgj.mine.mvp.model.UserModel;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginOldModule {

    private LoginOldContract.View view;

    /**
     * Only held so provideDialog can return it; the module does not build or show it.
     */
    private Dialog dialog;

    public LoginOldModule(LoginOldContract.View view, Dialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }


    @ActivityScope
    @Provides
    LoginOldContract.View provideView(){
        return view;
    }


    /**
     * Returns the injected UserModel unchanged, typed as UserContract.Model.
     */
    @ActivityScope
    @Provides
    UserContract.Model provideUserModel(UserModel model) {
        return model;
    }

    /**
     * Same pass-through for UserInfoModel, so this screen can use both models side by side.
     */
    @ActivityScope
    @Provides
    UserInfoContract.Model provideUserInfoModel(UserInfoModel model) {
        return model;
    }

    /**
     * Yields the constructor's dialog; a null there only fails once its factory calls this.
     */
    @ActivityScope
    @Provides
    Dialog provideDialog(){
        return dialog;
    }
}
