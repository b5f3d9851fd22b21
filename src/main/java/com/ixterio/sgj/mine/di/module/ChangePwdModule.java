/*
 * Dagger module that binds the ChangePwdContract.View and LoadingProgressDialog passed to its
 * constructor and exposes ChangePwdModel as ChangePwdContract.Model, each under ActivityScope.
 */
package com.ixterio.sgj.mine.di.module;

import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.view.dialog.LoadingProgressDialog;
import com.ixterio.sgj.mine.mvp.contract.ChangePwdContract;
import com.ixterio.sgj.mine.mvp.model.ChangePwdModel;

import dagger.Provides;

@dagger.Module
public class ChangePwdModule {
    private ChangePwdContract.View view;
    /**
     * Typed as LoadingProgressDialog, so injection sites must request that type rather than
     * android.app.Dialog to receive it.
     */
    private LoadingProgressDialog loadingDialog;

    public ChangePwdModule(ChangePwdContract.View view, LoadingProgressDialog loadingDialog) {
        this.view = view;
        this.loadingDialog = loadingDialog;
    }

    @ActivityScope
    @Provides
    ChangePwdContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    ChangePwdContract.Model provideChangePwdModel(ChangePwdModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    LoadingProgressDialog provideLoadingDialog() {
        return loadingDialog;
    }
}
