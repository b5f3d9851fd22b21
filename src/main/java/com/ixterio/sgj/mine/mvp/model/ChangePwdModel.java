/*
 * Sends a password-change request for one activity. changePassword puts the new password into a
 * RequestBean body and returns the Observable from AccountApi. onDestroy first runs the base
 * cleanup and then releases the references this model holds.
 */
package com.ixterio.sgj.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.retofit.entities.RequestBean;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;
import com.ixterio.sgj.mine.mvp.contract.ChangePwdContract;
import com.ixterio.sgj.mine.mvp.model.api.AccountApi;
import com.ixterio.sgj.mine.mvp.model.entities.CommonField;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class ChangePwdModel extends BaseModel implements ChangePwdContract.Model {
    /**
     * Injected and released in onDestroy; no method in this class reads it.
     */
    private Gson gson;
    private Application application;

    @Inject
    public ChangePwdModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both fields are nulled once destroyed. A later changePassword call would pass a null
        // Application to RequestBean, so the model must not be used after onDestroy.
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<ResponseBean<CommonField>> changePassword(String newPwd) {
        RequestBean requestBean = new RequestBean(application);
        HashMap<String, String> params = new HashMap<>();

        // The password is sent exactly as passed, with no length or format check. A null argument
        // is stored in the map as null.
        params.put("newPwd", newPwd);
        requestBean.setBody(params);
        return mRepositoryManager.obtainRetrofitService(AccountApi.class)
                .modifyPwd(requestBean);
    }

}
