/*
 * Defines the MVP contract for single-account screens. The Model loads an account, lists accounts
 * by a String type id, saves an account, and fetches create info, debt and credit-card details,
 * each as an Observable. The View has matching show and error callbacks for these loads. BaseView
 * implements every View method as a no-op, so a listener can extend it and override only the
 * callbacks it needs.
 */
package com.ixterio.sgj.bookkeeping.mvp.contract;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.AccountCreateInfo;
import com.ixterio.sgj.bookkeeping.entity.CreditCardAccount;
import com.ixterio.sgj.bookkeeping.entity.DebtAccount;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 账户
 */
public interface BkAccountContract {
    interface Model extends IModel {
        Observable<Account> getAccount(long accountId);

        /**
         * Filters accounts by a type id passed as a String, unlike the other loads, which take
         * long ids.
         */
        Observable<List<Account>> getAccountList(String typeId);

        Observable<Account> saveAccount(@NonNull Account account);

        Observable<AccountCreateInfo> getAccountCreateInfo(long accountId);

        Observable<DebtAccount> getDebtAccount(long accountId);

        Observable<CreditCardAccount> getCreditCardAccount(long accountId);

        Observable<Account> getAccountDetail(long id);
    }

    interface View extends IView {
        void showAccount(Account account);

        void showAccountError(Throwable throwable);

        void showAccountList(List<Account> accounts);

        void showDebtAccount(DebtAccount debtAccount);

        void showDebtError(Throwable throwable);

        void showCreditCardAccount(CreditCardAccount creditCardAccount);

        void showCreditCardError(Throwable throwable);

        void showAccountCreateInfo(AccountCreateInfo accountCreateInfo);

        void showCreateInfoError(Throwable throwable);

        void showSavedAccount(Account account);

        void showSaveError(Throwable throwable);

        void showDetailError(Throwable throwable);
    }


    /**
     * Every callback here is empty, so a subclass overrides only the ones it uses, and any result
     * or error it does not override is silently dropped.
     */
    class BaseView implements BkAccountContract.View {

        @Override
        public void showAccount(Account account) {

        }

        @Override
        public void showAccountError(Throwable throwable) {

        }

        @Override
        public void showDebtAccount(DebtAccount debtAccount) {

        }

        @Override
        public void showDebtError(Throwable throwable) {

        }

        @Override
        public void showCreditCardAccount(CreditCardAccount creditCardAccount) {

        }

        @Override
        public void showCreditCardError(Throwable throwable) {

        }

        @Override
        public void showAccountCreateInfo(AccountCreateInfo accountCreateInfo) {

        }

        @Override
        public void showCreateInfoError(Throwable throwable) {

        }

        @Override
        public void showSavedAccount(Account account) {

        }

        @Override
        public void showSaveError(Throwable throwable) {

        }

        @Override
        public void showAccountList(List<Account> accounts) {

        }

        /**
         * 账户详情的错误
         */
        @Override
        public void showDetailError(Throwable throwable) {

        }

        /**
         * Returns null unless overridden, so code that calls getActivity on a plain BaseView gets
         * no Activity.
         */
        @Override
        public Activity getActivity() {
            return null;
        }

        /**
         * Does nothing here as well, so the loading state stays unchanged unless a subclass
         * overrides this.
         */
        @Override
        public void hideLoading() {

        }
    }

}
