/*
 * Defines the MVP contract for the account list: the Model loads accounts for a type id, deletes
 * an account and reads an account's balance, and the View receives each result or its error.
 */
package com.ixterio.sgj.bookkeeping.mvp.contract;

import android.support.annotation.NonNull;

import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 账户列表
 */
public interface BkAccountListContract {
    interface Model extends IModel {
        Observable<List<Account>> getAccountList(@NonNull String typeId);

        Observable<Account> deleteAccount(@NonNull Account account);

        /**
         * Takes the account id as a String and emits the balance as a boxed Double.
         */
        Observable<Double> getBalance(@NonNull String accountId);
    }

    interface View extends IView {

        void showAccount(@NonNull Account account);

        void showAccountListError(Throwable throwable);

        void showAccountList(@NonNull List<Account> accounts);

        void showBalance(@NonNull Double balance);

        void showBalanceError(Throwable throwable);

        void showSaveError(Throwable throwable);
    }

}
