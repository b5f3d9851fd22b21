/*
 * Holds the injected Gson and Application for the organization list screen's model and releases
 * both in onDestroy. The class defines no data operations beyond what it inherits from BaseModel.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddOrganizationListContract;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class BkAddOrganizationListModel extends BaseModel implements BkAddOrganizationListContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public BkAddOrganizationListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the two references are dropped.
        super.onDestroy();
        gson = null;
        application = null;
    }
}
