/*
 * Declares backup recovery. The model requests one page of DBBackup entries wrapped in a
 * ResponseBean and downloads a backup file as a raw OkHttp ResponseBody. The view is given only
 * the resulting file path.
 */
package com.ixterio.sgj.bookkeeping.mvp.contract;

import com.ixterio.sgj.bookkeeping.entity.DBBackup;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.ResponseBody;

public interface BkRecoveryContract {

    interface Model extends IModel {

        /**
         * 请求加载备份列表数据
         * */
        Observable<ResponseBean<ArrayList<DBBackup>>> loadBackupList(int pageNo);

        /**
         * 下载备份文件
         * */
        Observable<ResponseBody> loadBackupFile();
    }

    interface View extends IView {

        /**
         * 展示下载文件路径
         * */
        void showBackupPath(String backupPath);
    }
}
