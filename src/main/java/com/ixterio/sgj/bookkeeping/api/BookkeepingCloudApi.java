/*
 * Declares the database backup endpoints: a multipart upload of a file plus named text parts, a
 * list query that sends size, and a recovery download. The paths have no leading slash, so they
 * resolve under the base URL's path.
 */
package com.ixterio.sgj.bookkeeping.api;

import com.ixterio.sgj.bookkeeping.entity.DBBackup;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface BookkeepingCloudApi {

    @Multipart
    @POST("sgjws/ws/user/bak/db/backup")
    Observable<ResponseBean<DBBackup>> backup(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> maps);

    @GET("sgjws/ws/user/bak/db/backup/list")
    Observable<ResponseBean<ArrayList<DBBackup>>> backupList(@Query("size") int size);

    @Streaming
    @GET("sgjws/ws/user/bak/db/recovery")
    Observable<ResponseBody> recovery();
}
