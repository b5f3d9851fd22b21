/*
 * Defines the contract for adding a cash account: the Model's saveAccount emits the stored account
 * through an Observable, and the View receives it in showSavedAccount as a non-null value.
 */
package com.ixterio.sgj.bookkeeping.mvp.contract;

import android.support.annotation.NonNull;

import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

import io.reactivex.Observable;

/**
 * 添加现金类账户
 */
public interface BkAddCashAccountContract {
    interface Model extends IModel {
        Observable<Account> saveAccount(@NonNull Account account);
    }

    interface View extends IView {
        void showSavedAccount(@NonNull Account account);
    }

}
