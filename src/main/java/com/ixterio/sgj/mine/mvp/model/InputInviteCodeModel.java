/*
 * Submits an invite code for one activity. bindInviteCode places the code in a RequestBean body
 * built from the injected Application and returns the Observable from AccountApi, typed to
 * InvitedBind. onDestroy runs the base cleanup and then releases the Gson and Application
 * references.
 */
package com.ixterio.sgj.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.retofit.entities.RequestBean;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;
import com.ixterio.sgj.mine.mvp.contract.InputInviteCodeContract;
import com.ixterio.sgj.mine.mvp.model.api.AccountApi;
import com.ixterio.sgj.mine.mvp.model.entities.InvitedBind;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class InputInviteCodeModel extends BaseModel implements InputInviteCodeContract.Model {
    /**
     * Injected and released in onDestroy; no method in this class reads it.
     */
    private Gson gson;
    private Application application;

    @Inject
    public InputInviteCodeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fields are nulled once destroyed. A later bindInviteCode call would pass a null
        // Application to RequestBean, so the model must not be used after onDestroy.
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<ResponseBean<InvitedBind>> bindInviteCode(String url, String code) {
        RequestBean requestBean = new RequestBean(application);
        HashMap<String, String> params = new HashMap<>();

        // The body holds a single code entry. The value is stored as passed, including null.
        params.put("code", code);
        requestBean.setBody(params);
        // The request goes out only when the caller subscribes to the returned Observable.
        return mRepositoryManager.obtainRetrofitService(AccountApi.class)
                .invitedBinding(requestBean);
    }

}
