/*
 * Defines the contract for adding a credit card: the Model saves an account and its card together
 * and emits both as one support-library Pair.
 */
package com.ixterio.sgj.bookkeeping.mvp.contract;

import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.CreditCard;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

import io.reactivex.Observable;

/**
 * 添加信用卡
 */
public interface BkAddCreditCardContract {
    interface Model extends IModel {
        /**
         * The Pair holds the saved account as first and the card as second, while the View's
         * success callback takes the two as separate arguments.
         */
        Observable<Pair<com.ixterio.sgj.bookkeeping.entity.Account,CreditCard>> saveCreditCardAccount(@NonNull  com.ixterio.sgj.bookkeeping.entity.Account account, @NonNull CreditCard creditCard);
    }

    interface View extends IView {
        void showCreditCardSaved(@NonNull  com.ixterio.sgj.bookkeeping.entity.Account account, @NonNull CreditCard creditCard);

        void showSaveError(Throwable throwable);
    }
}
