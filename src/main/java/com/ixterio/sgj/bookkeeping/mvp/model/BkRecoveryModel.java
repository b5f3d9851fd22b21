/*
 * Fetches cloud backup data through the BookkeepingCloudApi Retrofit service: a list of backups
 * for a given version number, and the raw backup file. The Gson and Application fields are kept
 * until onDestroy clears them.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.api.BookkeepingCloudApi;
import com.ixterio.sgj.bookkeeping.entity.DBBackup;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkRecoveryContract;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@ActivityScope
public class BkRecoveryModel extends BaseModel implements BkRecoveryContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public BkRecoveryModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);//必须调用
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
    public Observable<ResponseBean<ArrayList<DBBackup>>> loadBackupList(int version) {
        // The service is obtained from the repository manager on each call, and the request is
        // sent only when the returned Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(BookkeepingCloudApi.class).backupList(version);
    }

    @Override
    public Observable<ResponseBody> loadBackupFile() {
        // Returns the body unparsed; the subscriber must consume and close the ResponseBody to
        // release the connection.
        return mRepositoryManager.obtainRetrofitService(BookkeepingCloudApi.class).recovery();
    }
}
