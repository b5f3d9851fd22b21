/*
 * Retrofit declarations for two GET calls to the same oauth2/authorize endpoint, each yielding a
 * SsjTokenBean: one exchanges an authorization code, the other sends account credentials.
 */
package com.ixterio.sgj.modulecore.modules.ssjtoken;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SsjTokenApi {
    /**
     * Returns a Call that the caller executes or enqueues, unlike the Observable login below;
     * every argument is sent as a query parameter.
     */
    @GET("oauth2/authorize")
    Call<SsjTokenBean> ssjAuthorizeLogin(@Query("grant_type") String grant_type, @Query("code") String code,
                                         @Query("redirect_uri") String redirect_uri, @Query("scope") String scope);
    //账号密码登录接口请求
    @GET("oauth2/authorize")
    Observable<SsjTokenBean> ssjLogin(@Query("grant_type") String grant_type, @Query("username") String username,
                                  @Query("password") String password, @Query("encode_version") String version, @Query("scope") String scope);
}
