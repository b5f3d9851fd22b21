/*
 * Dagger module that puts the AccountSafeContract.View and Dialog passed to its constructor into
 * the graph and exposes AccountSafeModel and UserInfoModel under their contract Model interfaces,
 * all under ActivityScope.
 */
package com.ixterio.sgj.mine.di.module;

import android.app.Dialog;

import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.mine.mvp.contract.AccountSafeContract;
import com.ixterio.sgj.mine.mvp.contract.UserInfoContract;
import com.ixterio.sgj.mine.mvp.model.AccountSafeModel;
import com.ixterio.sgj.mine.mvp.model.UserInfoModel;

import dagger.Provides;

@dagger.Module
public class AccountSafeModule {
    private AccountSafeContract.View view;
    private Dialog dialog;

    public AccountSafeModule(AccountSafeContract.View view, Dialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @ActivityScope
    @Provides
    AccountSafeContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    UserInfoContract.Model provideUserInfoModel(UserInfoModel model) {
        return model;
    }


    @ActivityScope
    @Provides
    AccountSafeContract.Model provideAccountSafeModel(AccountSafeModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    Dialog provideDialog() {
        return dialog;
    }

}
