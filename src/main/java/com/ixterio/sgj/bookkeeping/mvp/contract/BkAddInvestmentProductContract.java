package com.ixterio.sgj.bookkeeping.mvp.contract;

import android.support.annotation.NonNull;

import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.FloatProduct;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

import io.reactivex.Observable;

/**
 * <pre>
 *     @desc     描述:添加投资产品合同类
 * </pre>
 */

public interface BkAddInvestmentProductContract {
    interface Model extends IModel {
        /**
         * getAccount, getProductTotal and saveAccount run on the calling thread because they return
         * plain values. The total, the sum of the account's product values, is a boxed Double
         * and may be null.
         */
        Account getAccount(long accountId);

        Observable<FloatProduct> saveFloatProduct(@NonNull FloatProduct product);

        Double getProductTotal(long accountId);

        /**
         * This is the same Account type as the import, only spelled out in full.
         */
        void saveAccount(com.ixterio.sgj.bookkeeping.entity.Account account);
    }

    interface View extends IView {
        void showSavedProduct(@NonNull FloatProduct product);
    }

}
