/*
 * Shows when the database was last backed up and uploads the local database as a new backup.
 * loadBackupList asks the model for the backup list and shows the creation time of its first
 * entry. backupDatabase finds the user service through ARouter and locates finance.db in a
 * BookkeepingContext built from the application and the user's token. It uploads that file, then
 * shows the returned time and message. Both requests share the injected dialog through
 * BaseObserver and bind to the view's lifecycle.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;
import android.app.Dialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.bookkeeping.dao.BookkeepingContext;
import com.ixterio.sgj.bookkeeping.entity.DBBackup;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkBackupActivityContract;
import com.ixterio.sgj.libbese.arouter.service.IUserService;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.BaseObserver;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;
import com.ixterio.sgj.libbese.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BkBackupActivityPresenter extends BasePresenter<BkBackupActivityContract.Model, BkBackupActivityContract.View> {

    private AppManager appManager;
    private Application application;
    private ImageLoader imageLoader;
    /**
     * The same dialog instance is handed to every BaseObserver this presenter creates.
     */
    private Dialog dialog;

    @Inject
    public BkBackupActivityPresenter(BkBackupActivityContract.Model model, BkBackupActivityContract.View rootView, RxErrorHandler handler, Application application,
                                     ImageLoader imageLoader, AppManager appManager, Dialog dialog) {
        super(model, rootView);
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
        this.dialog = dialog;
    }

    public void loadBackupList() {
        // bindLifecycle ties the request to the view, and the disposable also goes to
        // addDispose so base teardown can cancel it.
        mModel.getBackupList(1).compose(bindLifecycle()).subscribe(new BaseObserver<ArrayList<DBBackup>>(application, dialog) {
            @Override
            protected void onSuccess(ResponseBean<ArrayList<DBBackup>> dbBackup) throws Exception {
                // A null or empty result leaves the view unchanged, so it keeps whatever it showed
                // before.
                if (dbBackup.data != null && dbBackup.data.size() > 0) {
                    // Only element 0 is read; which backup that is depends on the order the model
                    // returns.
                    mRootView.showBackupResult(dbBackup.data.get(0).getCreateTimeFormat());
                }
            }

            @Override
            protected void provideDisposable(Disposable d) {
                addDispose(d);
            }
        });
    }

    public void backupDatabase() {
        IUserService userService = (IUserService) ARouter.getInstance().build("/mine/user").navigation();
        // When no service is registered at that path, the method returns without uploading or
        // telling the view.
        if (userService != null) {
            BookkeepingContext context = new BookkeepingContext(application, userService.getToken());
            // The file is resolved through the BookkeepingContext rather than the application, so
            // that context's database path decides which finance.db is uploaded.
            File dbFile = context.getDatabasePath("finance.db");

            mModel.uploadBackup(dbFile).compose(bindLifecycle()).subscribe(new BaseObserver<DBBackup>(application, dialog) {
                @Override
                protected void onSuccess(ResponseBean<DBBackup> dbBackup) throws Exception {
                    mRootView.showBackupResult(dbBackup.data.getCreateTimeFormat());
                    // The toast shows the server's msg text as it arrives.
                    ToastUtils.showToast(mRootView.getActivity(), dbBackup.msg);
                }

                @Override
                protected void provideDisposable(Disposable d) {
                    addDispose(d);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
