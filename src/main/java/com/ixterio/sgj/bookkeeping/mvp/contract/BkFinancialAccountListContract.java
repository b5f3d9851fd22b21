/*
 * Defines the contract for the financial account list: the Model loads the accounts, saves one
 * account and loads the totals entity, each as an Observable. The View has a separate error
 * callback for the list, the account save and the totals.
 */
package com.ixterio.sgj.bookkeeping.mvp.contract;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.FinancialAccount;
import com.ixterio.sgj.bookkeeping.entity.FinancialTotalAccountAmount;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 理财类账户列表
 */
public interface BkFinancialAccountListContract {

    interface Model extends IModel {
        //获取账户列表
        Observable<List<FinancialAccount>> getFinancialAccountList();

        Observable<Account> saveAccount(@NonNull Account financialAccount);

        //理财账户资产信息
        Observable<FinancialTotalAccountAmount> getFinancialTotal();
    }

    interface View extends IView {
        void showFinancialAccounts(@NonNull List<FinancialAccount> financialAccounts);

        /**
         * The View receives five totals as separate nullable Doubles rather than the totals
         * entity, so each one may be null and must be checked before display.
         */
        void showFinancialTotals(@Nullable  Double assetTotal, @Nullable Double netAssetTotal,
                                 @Nullable Double liabilityTotal, @Nullable Double profitTotal,
                                 @Nullable Double otherTotal);

        void showAccountListError(Throwable throwable);

        void showAccount(@NonNull Account account);

        void showAccountError(Throwable throwable);

        void showTotalError(Throwable throwable);
    }
}
