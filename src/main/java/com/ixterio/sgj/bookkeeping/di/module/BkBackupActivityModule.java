/*
 * Dagger module for the backup screen: it keeps the View and Dialog passed to its constructor and
 * binds them, plus the injected BkBackupActivityModel as the contract Model, all under
 * ActivityScope.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import android.app.Dialog;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkBackupActivityContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkBackupActivityModel;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class BkBackupActivityModule {
    private BkBackupActivityContract.View view;
    /**
     * Stored as given and returned by provideDialog; the loading dialog factory throws if it is
     * null.
     */
    private Dialog dialog;

    /**
     * 构建BkBackupActivityModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public BkBackupActivityModule(BkBackupActivityContract.View view, Dialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @ActivityScope
    @Provides
    BkBackupActivityContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    BkBackupActivityContract.Model provideModel(BkBackupActivityModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    Dialog provideDialog() {
        return dialog;
    }

}
