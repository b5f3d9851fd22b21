package com.ixterio.sgj.libbese.http.retofit;

import com.ixterio.sgj.libbese.http.retofit.entities.RequestBean;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.http.retofit.entities.TokenBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 公共Rxjava接口
 */

public interface BaseServiceApi {

    /**
     * 刷新token
     * @param body 请求体
     */
    @POST("/userws/ws/token/v1/refreshToken")
    Observable<ResponseBean<TokenBean>> refreshToken(@Body RequestBean body);
}
