/*
 * Defines the contract for a financial account's products: the Model loads and saves fixed
 * products and loads account info as Observables. saveAccount, getAccountBalance and
 * getAccountById return directly and so run on the calling thread.
 */
package com.ixterio.sgj.bookkeeping.mvp.contract;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.BkFinancialAccountInfo;
import com.ixterio.sgj.bookkeeping.entity.FixedProduct;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface BkFinancialProductListContract {
    interface Model extends IModel {
        //获取理财产品
        Observable<List<FixedProduct>> getFixedProductList(long accountId);

        Observable<FixedProduct> saveFixedProduct(@NonNull FixedProduct product);

        void saveAccount(Account account);

        Observable<BkFinancialAccountInfo> getFinancialAccountInfo(long accountId);

        Double getAccountBalance(long accountId);

        Account getAccountById(long accountId);
    }

    interface View extends IView {

        void showSavedProduct(FixedProduct product);

        void showFixedProductList(List<FixedProduct> fixedProducts);

        /**
         * Pairs the account with its balance. The account is non-null but the balance may be null,
         * which matches the boxed Double from getAccountBalance.
         */
        void showAccountBalance(@NonNull Account account, @Nullable Double balance);

        void showError(Throwable throwable);

        void showProductError(Throwable throwable);

        void showAccountError(Throwable throwable);
    }
}
