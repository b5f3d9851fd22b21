/*
 * Activity-scoped model for the message center that holds injected Gson and Application references
 * and releases them in onDestroy. It has no request methods of its own.
 */
package com.ixterio.sgj.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;
import com.ixterio.sgj.mine.mvp.contract.MessageCenterActivityContract;

import javax.inject.Inject;

@ActivityScope
public class MessageCenterActivityModel extends BaseModel implements MessageCenterActivityContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public MessageCenterActivityModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }


    /**
     * Runs the base cleanup first and then drops both references, so neither is held past the
     * model's destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
