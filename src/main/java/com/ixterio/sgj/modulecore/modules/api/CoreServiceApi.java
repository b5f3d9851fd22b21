/*
 * Retrofit endpoint that POSTs a RequestBean as the JSON body for a version check, emitting a
 * ResponseBean wrapping UpdateVersionInfo as an Observable.
 */
package com.ixterio.sgj.modulecore.modules.api;

import com.ixterio.sgj.libbese.http.retofit.entities.RequestBean;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.modulecore.modules.update_version.UpdateVersionInfo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CoreServiceApi {

    @POST("/sgjws/ws/appVersion/check")
    Observable<ResponseBean<UpdateVersionInfo>> CheckVersion(@Body RequestBean body);
}
