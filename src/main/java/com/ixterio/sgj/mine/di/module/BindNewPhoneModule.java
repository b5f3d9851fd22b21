/*
 * Dagger module that binds the BindNewPhoneContract.View and Dialog passed to its constructor and
 * exposes BindNewPhoneModel as BindNewPhoneContract.Model, each under ActivityScope.
 */
package com.ixterio.sgj.mine.di.module;

import android.app.Dialog;

import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.mine.mvp.contract.BindNewPhoneContract;
import com.ixterio.sgj.mine.mvp.model.BindNewPhoneModel;

import dagger.Provides;

@dagger.Module
public class BindNewPhoneModule {
    private BindNewPhoneContract.View view;
    private Dialog dialog;

    public BindNewPhoneModule(BindNewPhoneContract.View view, Dialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @ActivityScope
    @Provides
    BindNewPhoneContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    BindNewPhoneContract.Model provideBindNewPhoneModel(BindNewPhoneModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    Dialog provideDialog() {
        return dialog;
    }
}
