/*
 * Retrofit service in which each method POSTs a RequestBean as the request body and returns an
 * RxJava Observable of the typed ResponseBean.
 */
package com.ixterio.sgj.home.mvp.model.api.service;

import com.ixterio.sgj.home.mvp.model.entities.SplashConfigBean;
import com.ixterio.sgj.libbese.arouter.entities.CommonConfig;
import com.ixterio.sgj.libbese.arouter.entities.InvestPage;
import com.ixterio.sgj.libbese.arouter.entities.UrlMappingBean;
import com.ixterio.sgj.libbese.http.retofit.entities.RequestBean;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SystemApi {

    @POST("sgjws/ws/system/v1/splashConfig")
    Observable<ResponseBean<SplashConfigBean>> splashConfig(@Body RequestBean bean);

    @POST("sgjws/ws/system/v1/urlMapping")
    Observable<ResponseBean<UrlMappingBean>> urlMapping(@Body RequestBean bean);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL, unlike the two relative paths above.
     */
    @POST("/sgjws/ws/tag/list")
    Observable<ResponseBean<List<InvestPage>>> investList(@Body RequestBean bean);

    @POST("/sgjws/ws/system/v1/common/config")
    Observable<ResponseBean<CommonConfig>> commonConfig(@Body RequestBean bean);

}
