/*
 * Sends the email-binding request for one activity. sendEmailBindCode wraps the given address in a
 * RequestBean body and returns the Observable from AccountApi; nothing is sent until that
 * Observable is subscribed.
 */
package com.ixterio.sgj.mine.mvp.model;

import android.app.Application;

import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.retofit.entities.RequestBean;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;
import com.ixterio.sgj.mine.mvp.contract.BindEmailContract;
import com.ixterio.sgj.mine.mvp.model.api.AccountApi;
import com.ixterio.sgj.mine.mvp.model.entities.CommonField;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class BindEmailModel extends BaseModel implements BindEmailContract.Model {

    private Application application;

    @Inject
    public BindEmailModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }

    @Override
    public Observable<ResponseBean<CommonField>> sendEmailBindCode(String email) {
        RequestBean requestBean = new RequestBean(application);
        HashMap<String, String> params = new HashMap<>();

        // The body has a single email entry holding the argument exactly as passed, with no format
        // check here.
        params.put("email", email);
        requestBean.setBody(params);
        return mRepositoryManager.obtainRetrofitService(AccountApi.class)
                .bindEmail(requestBean);
    }

    /**
     * Empty override: BaseModel.onDestroy is not called, and the Application reference stays set
     * after destruction.
     */
    @Override
    public void onDestroy() {

    }
}
