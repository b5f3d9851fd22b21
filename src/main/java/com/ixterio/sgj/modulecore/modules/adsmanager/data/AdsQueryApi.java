/*
 * Retrofit interface for the ad query: queryAds posts the request bean as the body and returns a
 * response wrapping the list of ad positions.
 */
package com.ixterio.sgj.modulecore.modules.adsmanager.data;

import com.ixterio.sgj.libbese.http.retofit.entities.RequestBean;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AdsQueryApi {
    @POST("/sgjws/ws/advert/v1/queryList")
    Observable<ResponseBean<ArrayList<AdsPosition>>> queryAds(@Body RequestBean params);
}
