/*
 * Model-only contract for cooperation accounts: it lists bound cooperations, fetches named fields
 * of one, checks a list of ids, and deletes, unbinds or binds one. The queries return
 * ResponseBean-wrapped Observables, whereas delete, unbind and bind return Completables that
 * signal only success or error.
 */
package com.ixterio.sgj.bookkeeping.mvp.contract;

import com.ixterio.sgj.libbese.arouter.entities.CooperationBindInfo;
import com.ixterio.sgj.libbese.http.retofit.entities.CommonField;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.mvp.IModel;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface BkCloudAccountListContract {

    interface Model extends IModel {

        Observable<ResponseBean<ArrayList<CooperationBindInfo>>> getBoundCooperations();

        Observable<ResponseBean<CommonField>> fetchCooperationField(String cooperationId, String fieldNames);

        Observable<ResponseBean<Boolean>> checkCooperations(List<String> cooperationIds);

        Completable deleteCooperation(String cooperationId);

        Completable unbindCooperation(String cooperationId);

        Completable bindCooperation(String merchantId, String account);
    }

}
