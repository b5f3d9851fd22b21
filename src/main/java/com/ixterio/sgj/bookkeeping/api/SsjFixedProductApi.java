/*
 * One Retrofit call: it POSTs a RequestBean to the asset summary path and returns the raw
 * ResponseBody for the caller to parse.
 */
package com.ixterio.sgj.bookkeeping.api;

import com.ixterio.sgj.libbese.http.retofit.entities.RequestBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SsjFixedProductApi {
    @POST("sgjws/ws/asset/v1/summary")
    Observable<ResponseBody> getSsjFixedProduct(@Body RequestBean requestBean);
}
