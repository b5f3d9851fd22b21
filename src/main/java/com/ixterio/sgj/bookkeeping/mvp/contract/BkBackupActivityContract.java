/*
 * Defines the contract for backups: the Model uploads a backup file and lists the backups in a
 * folder, both wrapped in ResponseBean, while the View receives a version String after a backup.
 */
package com.ixterio.sgj.bookkeeping.mvp.contract;

import com.ixterio.sgj.bookkeeping.entity.DBBackup;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;

public interface BkBackupActivityContract {

    interface Model extends IModel {
        Observable<ResponseBean<DBBackup>> uploadBackup(File file);

        Observable<ResponseBean<ArrayList<DBBackup>>> getBackupList(int folderId);
    }

    interface View extends IView {
        void showBackupResult(String version);
    }
}
