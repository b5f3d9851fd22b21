/*
 * Binds the organization-list contract at activity scope. provideView returns the view handed to
 * the constructor, and provideModel returns its BkAddOrganizationListModel argument unchanged as
 * the contract Model.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddOrganizationListContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAddOrganizationListModel;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class BkAddOrganizationListModule {
    private BkAddOrganizationListContract.View view;
    /**
     * Stores the view for provideView; it is never reassigned afterwards.
     */
    public BkAddOrganizationListModule(BkAddOrganizationListContract.View view){
        this.view = view;
    }

    @ActivityScope
    @Provides
    BkAddOrganizationListContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    BkAddOrganizationListContract.Model provideModel(BkAddOrganizationListModel model) {
        return model;
    }
}
