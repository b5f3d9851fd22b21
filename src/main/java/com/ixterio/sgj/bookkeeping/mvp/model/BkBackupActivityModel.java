/*
 * Talks to the cloud backup service through the repository manager's Retrofit service for
 * BookkeepingCloudApi. One call fetches a page of stored backups, and the other uploads a database
 * file as a multipart request. Both return the Retrofit observables unchanged, so each request is
 * made when the caller subscribes. onDestroy clears gson and application, and the network calls
 * use only the inherited repository manager.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.api.BookkeepingCloudApi;
import com.ixterio.sgj.bookkeeping.entity.DBBackup;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkBackupActivityContract;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.RetrofitPartUtils;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class BkBackupActivityModel extends BaseModel implements BkBackupActivityContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public BkBackupActivityModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<ResponseBean<ArrayList<DBBackup>>> getBackupList(int curPage) {
        // curPage is passed straight through to the service without being checked or offset.
        return mRepositoryManager.obtainRetrofitService(BookkeepingCloudApi.class).backupList(curPage);
    }



    @Override
    public Observable<ResponseBean<DBBackup>> uploadBackup(File file) {
        Map<String, RequestBody> map = new HashMap<>();
        // The dbVersion value travels as its own text form field alongside the file part.
        map.put("dbVersion", RetrofitPartUtils.createTextBody(String.valueOf(3)));
        // OkHttp reads the file only when the body is written, so the file has to still exist when
        // the request is sent, not only when this method runs.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form part is named "file", and its filename is the file's own name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        return mRepositoryManager.obtainRetrofitService(BookkeepingCloudApi.class).backup(body, map);
    }

}
