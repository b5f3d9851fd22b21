/*
 * Retrofit endpoint for uploading events: a multipart POST to logCollect/events, relative to the
 * base URL DataReporter picks, carrying one file part plus named text parts.
 */
package com.ixterio.sgj.modulecore.modules.datareport;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface ReportApi {
    @Multipart
    @POST("logCollect/events")
    Call<Void> reportEvent(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> map);
}
