/*
 * Declares the model and view sides of the product list for one account, both keyed by account id.
 * The model loads the account's FloatProduct list and account info and saves a product as RxJava
 * Observables, but removes an account and answers the total amount and account lookups as plain
 * return values. The view shows the account with an optional total, the product list or one edited
 * product, and has separate general, save and delete error callbacks.
 */
package com.ixterio.sgj.bookkeeping.mvp.contract;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.BkInvestmentAccountInfo;
import com.ixterio.sgj.bookkeeping.entity.FloatProduct;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 理财产品列表界面。
 */
public interface BkInvestmentProductListContract {

    /**
     * queryTotalAmount returns a boxed Double, which can be null; the view's showAccountAmount
     * marks its total Nullable to match.
     */
    interface Model extends IModel {
        /**
         * 获取一个账户下的理财产品列表
         *
         * @param accountId 账户id
         */
        Observable<List<FloatProduct>> loadProducts(long accountId);

        /**
         * 保存一个浮动资产
         *
         * @param product 理财
         */
        Observable<FloatProduct> saveProduct(@NonNull FloatProduct product);

        void removeAccount(Account account);

        /**
         * 加载账户信息
         */
        Observable<BkInvestmentAccountInfo> loadAccountInfo(long accountId);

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
         * 展示账户信息
         */
        void showAccountAmount(@NonNull Account account, @Nullable Double totalAmount);

        /**
         * 展示理财产品列表
         */
        void showProducts(List<FloatProduct> products);

        /**
         * 展示编辑后的理财产品
         */
        void showProduct(FloatProduct product);

        /**
         * Kept apart from the save and delete error callbacks below, so the view can react to each
         * kind of failure differently.
         */
        void showError(Throwable error);

        void showSaveError(Throwable error);

        void showDeleteError(Throwable throwable);
    }
}
