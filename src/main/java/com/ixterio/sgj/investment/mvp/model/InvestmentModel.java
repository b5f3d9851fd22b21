/*
 * Provides the module's base Model on top of BaseModel. It holds the injected Gson and Application
 * until onDestroy and adds no requests of its own.
 */
package com.ixterio.sgj.investment.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.investment.mvp.contract.InvestmentContract;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;

import javax.inject.Inject;

/**
 * <p>描述：Model</p>
 */
@ActivityScope
public class InvestmentModel extends BaseModel implements InvestmentContract.Model {
    
    private Gson gson;
    private Application application;

    @Inject
    public InvestmentModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * The parent cleanup runs first, then both references are dropped, so the destroyed model no
     * longer keeps Gson or the Application reachable.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


}
