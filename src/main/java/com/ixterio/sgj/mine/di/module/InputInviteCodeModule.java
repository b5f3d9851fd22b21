/*
 * Dagger module for invite-code entry that binds three things. The view and dialog are fixed at
 * construction. The model contract is backed by whatever InputInviteCodeModel Dagger builds.
 */
package com.ixterio.sgj.mine.di.module;

import android.app.Dialog;

import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.mine.mvp.contract.InputInviteCodeContract;
import com.ixterio.sgj.mine.mvp.model.InputInviteCodeModel;

import dagger.Module;
import dagger.Provides;

@Module
public class InputInviteCodeModule {


    private InputInviteCodeContract.View view;

    /**
     * Held only so provideDialog can return it; the module never creates or shows it.
     */
    private Dialog dialog;

    public InputInviteCodeModule(InputInviteCodeContract.View view, Dialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @ActivityScope
    @Provides
    InputInviteCodeContract.View provideView() {
        return view;
    }

    /**
     * Returns the injected model unchanged, exposing the concrete class under the contract type.
     */
    @ActivityScope
    @Provides
    InputInviteCodeContract.Model provideModel(InputInviteCodeModel model) {
        return model;
    }

    /**
     * Scoped, so all injections in one ActivityScope component share this same dialog.
     */
    @ActivityScope
    @Provides
    Dialog provideDialog(){
        return dialog;
    }
}
