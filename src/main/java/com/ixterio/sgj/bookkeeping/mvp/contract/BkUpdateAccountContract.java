/*
 * Declares the account edit screen. The model writes a plain Account, or an Account together with
 * its CreditCard or Debt, and emits the stored result through an Observable; it also saves
 * AccountCreateInfo for an account id. The view has a show callback for each account kind,
 * separate load, save, delete and general error callbacks, a saved notification and a progress
 * call.
 */
package com.ixterio.sgj.bookkeeping.mvp.contract;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.AccountCreateInfo;
import com.ixterio.sgj.bookkeeping.entity.CreditCard;
import com.ixterio.sgj.bookkeeping.entity.CreditCardAccount;
import com.ixterio.sgj.bookkeeping.entity.Debt;
import com.ixterio.sgj.bookkeeping.entity.DebtAccount;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

import io.reactivex.Observable;

/**
 * 创建账户界面。
 */
public interface BkUpdateAccountContract {

    /**
     * saveAccountCreateInfo takes a boolean delete flag and an account id besides the info itself,
     * so the caller must supply both on every save.
     */
    interface Model extends IModel {

        /**
         * 创建一个账户。
         * @param account 要创建的账户。
         * @return 创建的账户。
         */
        Observable<Account> updateAccount(@NonNull Account account);

        /**
         * 创建一个信用卡账户。
         */
        Observable<CreditCardAccount> updateCreditCardAccount(@NonNull Account account, @NonNull CreditCard card);

        /**
         * 创建一个债务账户。
         */
        Observable<DebtAccount> updateDebtAccount(@NonNull Account account, @NonNull Debt card);

        /**
         * 保存记账的时候，需要保存的信息
         */
        Observable<AccountCreateInfo> saveAccountCreateInfo(AccountCreateInfo info, boolean delete, long accountId);
    }

    /**
     * BaseView below gives each of these methods a body, so adding a method here also means adding
     * it to BaseView, or BaseView no longer compiles.
     */
    interface View extends IView {

        /**
         * 展示账户。
         * @param account 账户。
         */
        void showAccount(@NonNull Account account);

        /**
         * 展示信用卡账户。
         */
        void showCreditCardAccount(@NonNull CreditCardAccount account);

        /**
         * 展示债务账户。
         */
        void showDebtAccount(@NonNull DebtAccount account);

        /**
         * 展示加载错误。
         * @param error 错误。
         */
        void showLoadError(Throwable error);

        /**
         * 展示保存错误。
         * @param error 错误。
         */
        void showSaveError(Throwable error);

        /**
         * 删除账户失败
         */
        void showDeleteError(Throwable throwable);

        /**
         * 账户保存
         */
        void onAccountSaved(Account account);

        /**
         * 加载账户记账信息
         */
        void showAccountCreateInfo(AccountCreateInfo accountCreateInfo);

        /**
         * 展示错误
         * @param error 错误。
         */
        void showError(Throwable error);

        /**
         * 展示loading
         */
        void showProgress();
    }

    /**
     * A no-op implementation of every View method, including getActivity and hideLoading from
     * IView. A subclass overrides only the callbacks it needs.
     */
    class BaseView implements View {

        /**
         * Empty, so a subclass that needs the loaded account must override this.
         */
        @Override
        public void showAccount(@NonNull Account account) {

        }

        @Override
        public void showLoadError(Throwable error) {

        }

        @Override
        public void showDebtAccount(@NonNull DebtAccount account) {

        }

        @Override
        public void showSaveError(Throwable error) {

        }

        @Override
        public void showCreditCardAccount(@NonNull CreditCardAccount account) {

        }

        @Override
        public void showDeleteError(Throwable throwable) {

        }

        @Override
        public void showAccountCreateInfo(AccountCreateInfo accountCreateInfo) {

        }

        /**
         * Errors sent to a BaseView subclass that does not override this are dropped without any
         * visible effect.
         */
        @Override
        public void showError(Throwable error) {

        }

        /**
         * A subclass overrides this to act on the saved account; otherwise the notification does
         * nothing.
         */
        @Override
        public void onAccountSaved(Account account) {

        }

        /**
         * Empty, like hideLoading below, so a subclass that wants a visible loading state has to
         * override both.
         */
        @Override
        public void showProgress() {

        }

        /**
         * Returns null unless overridden, so callers must not dereference the Activity from a bare
         * BaseView.
         */
        @Override
        public Activity getActivity() {
            return null;
        }

        @Override
        public void hideLoading() {

        }
    }
}
