/*
 * Activity-scoped model that asks the server whether a cooperation code and uid pair is bound.
 * checkCooperationBind puts both values into a RequestBean body and returns the Retrofit
 * observable from BindCooperationApi unchanged, leaving subscription and error handling to the
 * caller. The Application is needed to build each RequestBean; onDestroy clears it along with
 * Gson.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.api.BindCooperationApi;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkCooperationTransitionContract;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.retofit.entities.RequestBean;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class BkCooperationTransitionModel extends BaseModel implements BkCooperationTransitionContract.Model{

    private Gson gson;
    private Application application;

    @Inject
    public BkCooperationTransitionModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * After this runs, application is null, so checkCooperationBind should not be called again on
     * this instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Both arguments are required; each call builds a fresh request map, so calls share no request
     * state.
     */
    @Override
    public Observable<ResponseBean<Boolean>> checkCooperationBind(@NonNull String cooperationCode, @NonNull String cooperationUid) {
        RequestBean requestBean = new RequestBean(application);
        HashMap<String, String> map = new HashMap<>();
        map.put("cooperationCode", cooperationCode);
        map.put("cooperationUid", cooperationUid);
        requestBean.setBody(map);
        return mRepositoryManager
                .obtainRetrofitService(BindCooperationApi.class)
                .getCooperationBindStatus(requestBean);
    }

}
