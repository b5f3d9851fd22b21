/*
 * Holds the repository manager, Gson and Application for the nickname screen. It defines no
 * request methods of its own, so its only behaviour is the constructor wiring and dropping the two
 * references in onDestroy.
 */
package com.ixterio.sgj.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;
import com.ixterio.sgj.mine.mvp.contract.UpdateNicknameContract;

import javax.inject.Inject;

@ActivityScope
public class UpdateNicknameModel extends BaseModel implements UpdateNicknameContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public UpdateNicknameModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        mGson = gson;
        mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both references are set to null on destroy, so any call that reaches this model after
        // onDestroy sees null for them.
        mGson = null;
        mApplication = null;
    }


}
