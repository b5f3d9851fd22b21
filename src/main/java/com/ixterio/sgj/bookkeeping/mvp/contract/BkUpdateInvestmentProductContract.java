/*
 * Declares the floating-product editor. The model loads a FloatProduct and its Account by id and
 * saves a product, each through an Observable, and removes an account; the total amount and
 * account lookups answer directly. The view shows the account together with its product or the
 * product alone, plus load and general errors.
 */
package com.ixterio.sgj.bookkeeping.mvp.contract;

import android.support.annotation.NonNull;

import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.FloatProduct;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

import io.reactivex.Observable;

/**
 * 编辑投资理财产品界面。
 */
public interface BkUpdateInvestmentProductContract {

    /**
     * Matches the fixed-product model method for method, with FloatProduct in place of
     * FixedProduct; the two account-id lookups return plain values and the loads and save return
     * Observables.
     */
    interface Model extends IModel {
        /**
         * 保存一个浮动产品。
         *
         * @param product 浮动产品。
         */
        Observable<FloatProduct> saveFloatProduct(@NonNull FloatProduct product);

        void removeAccount(Account account);

        /**
         * 获取一个浮动产品。
         *
         * @param id 浮动产品ID。
         */
        Observable<FloatProduct> loadFloatProduct(long id);

        /**
         * 获取一个账户。
         *
         * @param id 浮动账户ID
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
         * 展示账户和浮动产品。
         */
        void showAccountAndProduct(Account account, FloatProduct floatProduct);

        /**
         * 展示浮动产品。
         */
        void showFloatProduct(FloatProduct product);

        void showLoadError(Throwable error);

        void showError(Throwable error);
    }
}
