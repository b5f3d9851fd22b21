/*
 * Supplies a Dialog to injection by passing each get() on to the module's provideLoadingDialog and
 * rejecting a null result, so whoever holds this Factory never receives null.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import android.app.Dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BkRecoveryModule_ProvideLoadingDialogFactory implements Factory<Dialog> {
    private final BkRecoveryModule module;

    @Override
    public Dialog get() {
        return provideLoadingDialog();
    }

    public BkRecoveryModule_ProvideLoadingDialogFactory(BkRecoveryModule module) {
        this.module = module;
    }

    public Dialog provideLoadingDialog() {
        // A null from the module makes checkNotNull throw NullPointerException with this message
        // instead of returning.
        return Preconditions.checkNotNull(module.provideLoadingDialog(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Dialog> create(BkRecoveryModule module) {
        return new BkRecoveryModule_ProvideLoadingDialogFactory(module);
    }
}
