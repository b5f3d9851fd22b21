/*
 * Drives the cloud-restore screen. loadBackupInfo fetches the backup list, shows the first entry's
 * creation time and stores that entry's database version in cloudDbVersion; hasCloudBackup and
 * restoreFromCloud then read that field, so the list must load before either gives a meaningful
 * answer. restoreFromCloud downloads the backup next to the local database on background
 * schedulers, then, back on the main thread, closes the database and swaps the files. One injected
 * dialog is handed to the list request's observer and is also shown directly around the download.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;
import android.app.Dialog;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.app.BookkeepingApp;
import com.ixterio.sgj.bookkeeping.dao.BookkeepingContext;
import com.ixterio.sgj.bookkeeping.entity.DBBackup;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkRecoveryContract;
import com.ixterio.sgj.libbese.arouter.service.IUserService;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.BaseObserver;
import com.ixterio.sgj.libbese.http.FileDownLoadObserver;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.ixterio.sgj.modulecore.exception.FileDownloadErrorException;
import com.ixterio.sgj.modulecore.utils.KdFileUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.ResponseBody;

import org.simple.eventbus.EventBus;

@ActivityScope
public class BkRecoveryPresenter extends BasePresenter<BkRecoveryContract.Model, BkRecoveryContract.View> {
    private RxErrorHandler rxErrorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    private Dialog progressDialog;

    /**
     * Database version of the newest cloud backup as parsed in loadBackupInfo; it stays 0 until a
     * backup with a non-empty version arrives, and hasCloudBackup reads 0 as no backup.
     */
    private int cloudDbVersion;

    @Inject
    public BkRecoveryPresenter(BkRecoveryContract.Model model, BkRecoveryContract.View rootView,
            RxErrorHandler rxErrorHandler, Application application, ImageLoader imageLoader, AppManager appManager,
            Dialog progressDialog) {
        super(model, rootView);
        this.rxErrorHandler = rxErrorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void loadBackupInfo() {
        mModel.loadBackupList(1)
                .compose(applySchedulers())
                .subscribe(new BaseObserver<ArrayList<DBBackup>>(application, progressDialog) {
                    @Override
                    protected void onSuccess(ResponseBean<ArrayList<DBBackup>> response) throws Exception {
                        // A null or empty list leaves both the view and cloudDbVersion untouched,
                        // so an earlier value survives.
                        if (response.data != null && response.data.size() > 0) {
                            mRootView.showBackupPath(response.data.get(0).getCreateTimeFormat());
                            String dbVersion = response.data.get(0).getDbVersion();
                            // An empty version keeps the previous value, while a non-numeric one
                            // makes Integer.valueOf throw inside onSuccess; for example "3" sets
                            // cloudDbVersion to 3.
                            if(!TextUtils.isEmpty(dbVersion)) {
                                BkRecoveryPresenter.this.cloudDbVersion = Integer.valueOf(dbVersion);
                            }
                        }
                    }

                    @Override
                    protected void provideDisposable(Disposable disposable) {
                        addDispose(disposable);
                    }
                });
    }

    /**
     * Zero or below, including the untouched default, shows the no-backup toast and returns false;
     * for example 0 gives false and 2 gives true.
     */
    public boolean hasCloudBackup() {
        if(cloudDbVersion <= 0) {
            ToastUtils.showToast(application, R.string.bookkeeping_no_backup_in_cloud);
            return false;
        }
        return true;
    }

    public void restoreFromCloud() {
        // The user service is looked up by route; if it is null, the method does nothing at all,
        // with no dialog and no message.
        IUserService userService = (IUserService) ARouter.getInstance().build("/mine/user").navigation();
        if (userService != null) {
            // The local database file is resolved through a context built with the user's token,
            // and that file's folder receives the download.
            final BookkeepingContext context = new BookkeepingContext(application, userService.getToken());
            final File dbFile = context.getDatabasePath("finance.db");
            // Created before the request because flatMap below calls observer.downloadToFile, so
            // the same object both writes the file and receives the result.
            final FileDownLoadObserver<File> observer = new FileDownLoadObserver<File>() {
                @Override
                public void onData(File file) {
                    hideProgress();
                    try {
                        // Backups from a newer database version can't be restored
                        if(BkRecoveryPresenter.this.cloudDbVersion > 3) {
                            ToastUtils.showToast(mRootView.getActivity(), "暂不支持恢复高版本数据库，请更新随管家APP到最新版本");
                        } else {
                            // The database is closed before the swap, so the next open reads
                            // the restored file. Event 32 is then posted for its listeners.
                            BookkeepingApp.getInstance().closeDatabase();
                            // Keep the current database aside and put the downloaded one in its place
                            KdFileUtils.renameFile(dbFile, "origin_finance.db");
                            // The download was written as recovery_finance.db and takes the live
                            // name only here, after the old file was moved aside.
                            KdFileUtils.renameFile(file, "finance.db");
                            // Posted only once both renames returned without throwing.
                            EventBus.getDefault().post(new BookkeepingEvent(32));
                            ToastUtils.showToast(mRootView.getActivity(), R.string.bookkeeping_recovery_success);
                        }
                    } catch (Exception e) {
                        // Any exception from closing or renaming is wrapped in a
                        // FileDownloadErrorException and passed to onError, which skips the event
                        // and the success toast.
                        onError(new FileDownloadErrorException("文件操作异常"));
                    }
                }

                @Override
                public void onProgress(int progress, long total) {
                }

                @Override
                public void onFailure(Throwable throwable) {
                    // The dialog is hidden for every failure, but a toast appears only for
                    // FileDownloadErrorException, whose message comes from the response or a fixed
                    // text; other errors end without a message.
                    hideProgress();
                    if (throwable instanceof FileDownloadErrorException) {
                        ToastUtils.showToast(mRootView.getActivity(), throwable.getMessage());
                    }
                }
            };
            showProgress();

            // Subscription runs on the io scheduler, and the second observeOn moves flatMap to the
            // computation scheduler, so the file is written there and not on the main thread.
            mModel.loadBackupFile()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .flatMap(new Function<ResponseBody, Observable<File>>() {
                        @Override
                        public Observable<File> apply(@NonNull ResponseBody responseBody) throws Exception {
                            // An error response is emitted as an error, so it reaches the observer
                            // through the stream.
                            File file = null;
                            // A JSON body carries an error message instead of the backup file
                            if (responseBody.contentType().subtype().equals("json")) {
                                Gson gson = new Gson();
                                String jsonStr = responseBody.string();
                                ResponseBean errorResponseBody = gson.fromJson(jsonStr, new TypeToken<ResponseBean<String>>() {
                                }.getType());
                                // The error body's data field is cast to String and becomes the
                                // message that onFailure shows.
                                return Observable.error(new FileDownloadErrorException((String) errorResponseBody.data));
                            } else if (responseBody.contentType().subtype().equals("octet-stream")) {
                                // Saved in the database's own folder, so the later renames stay
                                // within one directory.
                                file = observer.downloadToFile(responseBody, dbFile.getParent(), "recovery_" + dbFile.getName());
                            } else {
                                return Observable.error(new FileDownloadErrorException("资源格式错误！"));
                            }
                            return Observable.just(file);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    private void showProgress() {
        // The isShowing guards make repeated show or hide calls harmless.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
