/*
 * Defines the contract for adding a deposit account: the Model saves an account and lists accounts
 * by a String type id, and the View receives the saved account, the list, or an error through its
 * single showError callback.
 */
package com.ixterio.sgj.bookkeeping.mvp.contract;

import android.support.annotation.NonNull;

import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface BkAddDepositAccountContract {
    interface Model extends IModel {

        Observable<Account> saveAccount(@NonNull Account account);

        Observable<List<Account>> getAccountList(String typeId);
    }

    interface View extends IView {

        void showSavedAccount(@NonNull Account account);

        void showError(Throwable throwable);

        void showAccountList(List<Account> accounts);
    }

}
