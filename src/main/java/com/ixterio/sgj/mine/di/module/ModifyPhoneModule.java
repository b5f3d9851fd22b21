/*
 * Gives a Dagger graph the phone-change screen's view and a Dialog, both fixed when the module is
 * constructed. It also supplies the screen's model, which Dagger builds as a ModifyPhoneModel and
 * binds to the contract's model type.
 */
package com.ixterio.sgj.mine.di.module;

import android.app.Dialog;

import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.mine.mvp.contract.ModifyPhoneContract;
import com.ixterio.sgj.mine.mvp.model.ModifyPhoneModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ModifyPhoneModule {

    private ModifyPhoneContract.ModifyPhoneView view;
    /**
     * The caller's dialog, which provideDialog hands back unchanged, so a null here only shows up
     * as an exception from the matching factory.
     */
    private Dialog dialog;

    public ModifyPhoneModule(ModifyPhoneContract.ModifyPhoneView view, Dialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @ActivityScope
    @Provides
    ModifyPhoneContract.ModifyPhoneView provideView() {
        return view;
    }


    @ActivityScope
    @Provides
    ModifyPhoneContract.ModifyPhoneModel provideModel(ModifyPhoneModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    Dialog provideDialog() {
        return dialog;
    }
}
