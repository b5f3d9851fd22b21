/*
 * Dagger module for the recovery screen that supplies three bindings. It returns the View and the
 * Dialog given to its constructor, and it binds the graph's BkRecoveryModel as the contract's
 * Model.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import android.app.Dialog;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkRecoveryContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkRecoveryModel;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class BkRecoveryModule {
    private BkRecoveryContract.View view;
    private Dialog dialog;

    /**
     * The dialog is shown while the backup list loads and the restore downloads.
     */
    public BkRecoveryModule(BkRecoveryContract.View view, Dialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @ActivityScope
    @Provides
    BkRecoveryContract.View provideView() {
        return view;
    }

    /**
     * Returns the injected concrete model typed as the contract interface.
     */
    @ActivityScope
    @Provides
    BkRecoveryContract.Model provideModel(BkRecoveryModel model) {
        return model;
    }

    /**
     * Binds the plain, unqualified Dialog type, so an injection point in this graph asking for a
     * Dialog receives the instance passed to the constructor.
     */
    @ActivityScope
    @Provides
    Dialog provideLoadingDialog() {
        return dialog;
    }
}
