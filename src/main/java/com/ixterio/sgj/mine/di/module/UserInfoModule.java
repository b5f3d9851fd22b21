/*
 * Gives a Dagger graph the user-info screen's view and a Dialog, both taken at construction, its
 * model built as a UserInfoModel, and an RxPermissions object.
 */
package com.ixterio.sgj.mine.di.module;

import android.app.Dialog;

import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.mine.mvp.contract.UserInfoContract;
import com.ixterio.sgj.mine.mvp.model.UserInfoModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Module;
import dagger.Provides;

@Module
public class UserInfoModule {

    private UserInfoContract.View view;
    private Dialog dialog;

    public UserInfoModule(UserInfoContract.View view, Dialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @ActivityScope
    @Provides
    UserInfoContract.View provideView(){ return view; }

    @ActivityScope
    @Provides
    UserInfoContract.Model provideModel(UserInfoModel model){ return model; }

    @ActivityScope
    @Provides
    Dialog provideDialog() {
        return dialog;
    }

    /**
     * Builds RxPermissions from view.getActivity(), so the view must be non-null and able to
     * return its activity when this is first requested. Under ActivityScope it is built once per
     * scoped component.
     */
    @ActivityScope
    @Provides
    RxPermissions provideRxPermissions(){ return new RxPermissions(view.getActivity()); }

}
