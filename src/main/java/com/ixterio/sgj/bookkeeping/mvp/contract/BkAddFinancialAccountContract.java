/*
 * Defines the contract for adding a financial account: the Model saves the account, lists accounts
 * by type id and saves its create info, each as an Observable. The View has separate showError and
 * showSaveError callbacks.
 */
package com.ixterio.sgj.bookkeeping.mvp.contract;

import android.support.annotation.NonNull;

import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.AccountCreateInfo;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface BkAddFinancialAccountContract {

    interface Model extends IModel {

        Observable<Account> saveAccount(@NonNull Account account);

        Observable<List<Account>> getAccountList(String typeId);

        /**
         * Emits the saved create info, and the isAddNoticePush flag travels with it into the
         * Model.
         */
        Observable<AccountCreateInfo> saveAccountCreateInfo(AccountCreateInfo createInfo, boolean isAddNoticePush);
    }

    interface View extends IView {
        void showError(Throwable throwable);

        void showSaveError(Throwable throwable);

        void showAccountList(List<Account> accounts);

        void showAccountCreateInfo(AccountCreateInfo createInfo);

        void showSavedAccount(@NonNull Account account);
    }

}
