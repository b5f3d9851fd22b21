/*
 * Defines the contract for the investment account list: the Model loads all investment accounts,
 * the holding accounts and the cooperation investment accounts, saves one account and loads the
 * totals, all as Observables. The View has separate error callbacks for the list, the totals, the
 * holding load and the cooperation load.
 */
package com.ixterio.sgj.bookkeeping.mvp.contract;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.CooperationInvestmentAccount;
import com.ixterio.sgj.bookkeeping.entity.InvestmentAccount;
import com.ixterio.sgj.bookkeeping.entity.InvestmentTotalAccountAmount;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface BkInvestmentAccountListContract {

    interface Model extends IModel {

        Observable<List<InvestmentAccount>> getInvestmentAccountList();

        Observable<Account> saveAccount(@NonNull Account investmentAccount);

        Observable<InvestmentTotalAccountAmount> getInvestmentTotal();

        Observable<List<InvestmentAccount>> getHoldingInvestmentAccounts();

        /**
         * Emits CooperationInvestmentAccount items, but showCooperationInvestments takes a List of
         * InvestmentAccount, so the results must be put into such a list before they reach the
         * View.
         */
        Observable<List<CooperationInvestmentAccount>> getCooperationInvestmentAccounts();
    }

    interface View extends IView {

        void showInvestmentAccounts(@NonNull List<InvestmentAccount> accounts);

        void showInvestmentTotals(@Nullable Double assetTotal, @Nullable Double profitTotal);

        void showAccount(@NonNull Account account);

        void showAccountListError(Throwable throwable);

        void showTotalError(Throwable throwable);

        /**
         * Takes an int type with a primitive double amount, so unlike the nullable totals it
         * cannot carry null.
         */
        void showAccountAmount(int type, double amount);

        void showHoldingError(Throwable throwable);

        void showCooperationInvestments(@NonNull List<InvestmentAccount> accounts);

        void showCooperationError(Throwable throwable);
    }

}
