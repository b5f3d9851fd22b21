/*
 * Declares the fixed-product editor. The model loads a FixedProduct and its Account by id and
 * saves a product, each as an Observable, and removes an account; the total amount and account
 * lookups return their values directly. The view shows an account with its product or a product
 * alone, and reports load and general errors.
 */
package com.ixterio.sgj.bookkeeping.mvp.contract;

import android.support.annotation.NonNull;

import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.FixedProduct;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

import io.reactivex.Observable;

/**
 * 编辑固定理财产品界面。
 */
public interface BkUpdateFinancialProductContract {

    /**
     * queryTotalAmount and findAccount are not wrapped in Observables, so callers get their values
     * straight from the call rather than by subscribing; the Double can be null.
     */
    interface Model extends IModel {
        /**
         * 保存一个固定资产。
         *
         * @param product 固定资产。
         */
        Observable<FixedProduct> saveFixedProduct(@NonNull FixedProduct product);

        void removeAccount(Account account);

        /**
         * 获取一个固定资产产品。
         *
         * @param id 固定资产产品ID。
         */
        Observable<FixedProduct> loadFixedProduct(long id);

        /**
         * 获取一个账户。
         *
         * @param id 固定资产账户ID
         * */
        Observable<Account> loadAccount(long id);


        /**
         * 理财信息
         */
        Double queryTotalAmount(long accountId);

        /**
         * 获取账户
         */
        Account findAccount(long accountId);
    }

    interface View extends IView {

        /**
         * 展示账户和固定资产产品。
         */
        void showAccountAndProduct(Account account, FixedProduct product);

        /**
         * 展示固定资产产品。
         */
        void showFixedProduct(FixedProduct product);

        void showLoadError(Throwable error);

        void showError(Throwable error);
    }
}
