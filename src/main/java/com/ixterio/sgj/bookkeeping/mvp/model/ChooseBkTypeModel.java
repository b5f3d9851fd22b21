/*
 * Requests a list of ChooseBkTypeItem entries for a cooperation key from a remote service. It
 * builds a RequestBean from the Application, puts the key into the body map, and sends it through
 * the BindCooperationApi Retrofit service obtained from the repository manager. Every request
 * needs the Application reference, so loadBkTypes belongs before onDestroy clears it.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.api.BindCooperationApi;
import com.ixterio.sgj.bookkeeping.entity.ChooseBkTypeItem;
import com.ixterio.sgj.bookkeeping.mvp.contract.ChooseBkTypeContract;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.retofit.entities.RequestBean;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 选择记账类型 模块 数据模块
 */
@ActivityScope
public class ChooseBkTypeModel extends BaseModel implements ChooseBkTypeContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public ChooseBkTypeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * A new map and RequestBean are built on every call, so separate calls never share a request
     * body.
     */
    @Override
    public Observable<ResponseBean<List<ChooseBkTypeItem>>> loadBkTypes(String cooperationKey) {
        RequestBean requestBean = new RequestBean(application);
        final HashMap<String, Object> reuqestbody = new HashMap<String, Object>();
        // The key travels under the field name type. A null key is stored as a null value, since
        // HashMap accepts null values.
        reuqestbody.put("type", cooperationKey);
        requestBean.setBody(reuqestbody);
        return mRepositoryManager.obtainRetrofitService(BindCooperationApi.class)
                .getBKThirdPartyAccountList(requestBean);
    }

}
