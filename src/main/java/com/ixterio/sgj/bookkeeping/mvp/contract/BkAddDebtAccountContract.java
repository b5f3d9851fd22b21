/*
 * Defines the contract for adding a debt account: the Model saves an account together with its
 * Debt record but emits only the Account, which the View then receives.
 */
package com.ixterio.sgj.bookkeeping.mvp.contract;

import android.support.annotation.NonNull;

import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.Debt;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

import io.reactivex.Observable;

public interface BkAddDebtAccountContract {

    interface Model extends IModel {

        Observable<Account> saveDebtAccount(@NonNull Account account, @NonNull Debt debt);
    }

    interface View extends IView {
        void showDebtSaved(@NonNull Account account);
    }
}
