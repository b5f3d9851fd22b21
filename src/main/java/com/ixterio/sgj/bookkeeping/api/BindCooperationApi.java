/*
 * Declares the cooperation-binding endpoints as Retrofit calls. Each method POSTs the given
 * RequestBean as the request body and returns an RxJava Observable. That Observable sends the
 * request on subscription and emits the server's ResponseBean carrying the typed payload. The
 * paths begin with a slash, so Retrofit resolves them against the base URL's host and drops any
 * path the base URL has.
 */
package com.ixterio.sgj.bookkeeping.api;

import com.ixterio.sgj.bookkeeping.entity.BkCloudAccount;
import com.ixterio.sgj.bookkeeping.entity.BkCooperationProductInfo;
import com.ixterio.sgj.bookkeeping.entity.ChooseBkTypeItem;
import com.ixterio.sgj.libbese.arouter.entities.CooperationBindInfo;
import com.ixterio.sgj.libbese.http.retofit.entities.CommonField;
import com.ixterio.sgj.libbese.http.retofit.entities.RequestBean;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BindCooperationApi {

    @POST("/sgjws/ws/cooperation/bind/autoBinding")
    Observable<ResponseBean<Boolean>> autoBindAllCooperation(@Body RequestBean requestBean);

    @POST("/sgjws/ws/cooperation/bind/status")
    Observable<ResponseBean<Boolean>> getCooperationBindStatus(@Body RequestBean requestBean);

    @POST("/sgjws/ws/cooperation/entrance/list")
    Observable<ResponseBean<List<ChooseBkTypeItem>>> getBKThirdPartyAccountList(@Body RequestBean requestBean);

    @POST("/sgjws/ws/cooperation/bind/cancel")
    Observable<ResponseBean<CommonField>> cancelCooperationBind(@Body RequestBean requestBean);

    /**
     * Declared with ArrayList, unlike getBKThirdPartyAccountList's List, so callers receive that
     * concrete type.
     */
    @POST("/sgjws/ws/cooperation/entrance/v1/userStatus")
    Observable<ResponseBean<ArrayList<CooperationBindInfo>>> getCooperationList(@Body RequestBean requestBean);


    @POST("/sgjws/ws/cooperation/bind/v2/data")
    Observable<ResponseBean<BkCloudAccount>> getCooperationBindList(@Body RequestBean requestBean);

    @POST("/sgjws/ws/cooperation/bind/v1/queryHolding")
    Observable<ResponseBean<BkCooperationProductInfo>> getCooperationProductList(@Body RequestBean requestBean);


}
