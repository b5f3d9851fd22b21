package com.ixterio.sgj.bookkeeping.mvp.contract;

import android.support.annotation.NonNull;

import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.FixedProduct;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

import io.reactivex.Observable;

public interface BkAddFinancialProductContract {
    interface Model extends IModel {
        /**
         * getAccount, getProductTotal and saveAccount return plain values, not Observables, so they
         * run on the calling thread. The total, the sum of the account's product amounts, is a
         * boxed Double and may be null.
         */
        Account getAccount(long accountId);

        Observable<FixedProduct> saveFixedProduct(@NonNull FixedProduct product);

        Double getProductTotal(long accountId);

        void saveAccount(Account account);
    }

    interface View extends IView {
        void showSavedProduct(@NonNull FixedProduct product);
    }

}
