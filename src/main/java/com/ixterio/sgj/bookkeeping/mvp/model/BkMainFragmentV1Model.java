/*
 * Model for a fragment screen that holds only the injected Gson and Application and offers no data
 * methods of its own; onDestroy drops both references after the base class cleanup.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkMainFragmentV1Contract;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class BkMainFragmentV1Model extends BaseModel implements BkMainFragmentV1Contract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public BkMainFragmentV1Model(IRepositoryManager repositoryManager,Gson gson,Application application){
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the references are cleared so the model no longer holds
        // the Application.
        super.onDestroy();
        this.gson = null;
        this.application = null;

    }

}
