/*
 * Defines the contract for investment details: the Model loads the totals and the account list as
 * Observables, and the View receives each result or a separate error.
 */
package com.ixterio.sgj.bookkeeping.mvp.contract;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixterio.sgj.bookkeeping.entity.InvestmentAccount;
import com.ixterio.sgj.bookkeeping.entity.InvestmentTotalAccountAmount;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * <pre>
 *     @desc     描述: 投资详情的合约类
 * </pre>
 */

public interface BkInvestmentDetailContract {
    interface Model extends IModel {
        Observable<InvestmentTotalAccountAmount> getInvestmentTotal();

        Observable<List<InvestmentAccount>> getInvestmentAccountList();
    }

    interface View extends IView {

        void showInvestmentAccounts(@NonNull List<InvestmentAccount> accounts);

        /**
         * Both totals are nullable Doubles, so the View has to handle either one being absent.
         */
        void showInvestmentTotals(@Nullable Double assetTotal, @Nullable Double profitTotal);

        void showAccountListError(Throwable throwable);

        void showTotalError(Throwable throwable);
    }

}
