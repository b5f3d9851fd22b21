/*
 * Defines the contract for adding an asset account: the Model saves an account through an
 * Observable, and the View receives the saved account as a non-null value.
 */
package com.ixterio.sgj.bookkeeping.mvp.contract;

import android.support.annotation.NonNull;

import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

import io.reactivex.Observable;

/**
 * 添加资产类账户
 */
public interface BkAddAssetsAccountContract {
    interface Model extends IModel {
        Observable<Account> saveAccount(@NonNull Account account);
    }

    interface View extends IView {

        void showSavedAccount(@NonNull Account account);
    }

}
