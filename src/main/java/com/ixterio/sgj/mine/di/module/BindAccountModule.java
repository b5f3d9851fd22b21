/*
 * Dagger module that binds the BindAccountContract.View and Dialog given to its constructor, and
 * exposes BindAccountModel as BindAccountContract.Model, each under ActivityScope.
 */
package com.ixterio.sgj.mine.di.module;

import android.app.Dialog;

import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.mine.mvp.contract.BindAccountContract;
import com.ixterio.sgj.mine.mvp.model.BindAccountModel;

import dagger.Provides;

@dagger.Module
public class BindAccountModule {
    private BindAccountContract.View view;
    private Dialog dialog;

    public BindAccountModule(BindAccountContract.View view, Dialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @ActivityScope
    @Provides
    BindAccountContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    BindAccountContract.Model provideBindAccountModel(BindAccountModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    Dialog provideDialog() {
        return dialog;
    }
}
