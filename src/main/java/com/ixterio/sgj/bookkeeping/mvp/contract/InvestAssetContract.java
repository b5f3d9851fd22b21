/*
 * Links the model and view of the investment asset list. The model saves an account and, each
 * through its own Observable, loads fixed and floating accounts with their products, the realized
 * monthly, yearly and total profit, and the totals for fixed and floating products. The view shows
 * a combined account list with a type and sort type, a single account and a footer card, along
 * with progress and errors.
 */
package com.ixterio.sgj.bookkeeping.mvp.contract;

import android.support.annotation.NonNull;

import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.FinancialAccount;
import com.ixterio.sgj.bookkeeping.entity.FinancialAndInvestFooter;
import com.ixterio.sgj.bookkeeping.entity.FinancialAndInvestmentAccount;
import com.ixterio.sgj.bookkeeping.entity.FinancialTotalAccountAmount;
import com.ixterio.sgj.bookkeeping.entity.InvestmentAccount;
import com.ixterio.sgj.bookkeeping.entity.InvestmentTotalAccountAmount;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 理财账户列表，包括了固定资产账户及其产品、浮动资产账户及其产品和资产总额。
 */
public interface InvestAssetContract {

    /**
     * Every method returns an Observable, so each result or failure arrives through the stream.
     * loadInvestmentAccounts and loadInvestmentHoldings both emit List<InvestmentAccount>: the two
     * results share a type but come from separate methods.
     */
    interface Model extends IModel {

        /**
         * 保存一个账户。
         *
         * @param account 账户。
         */
        Observable<Account> saveAccount(@NonNull Account account);

        /**
         * 获取固定理财账户及产品
         */
        Observable<List<FinancialAccount>> loadFinancialAccounts();

        /**
         * 获取浮动理财账户及产品
         */
        Observable<List<InvestmentAccount>> loadInvestmentAccounts();

        /**
         * 获取本月已实现收益
         */
        Observable<Double> loadMonthlyProfit();

        /**
         * 获取本年已实现收益
         */
        Observable<Double> loadYearlyProfit();

        /**
         * 获取已实现的累计收益
         */
        Observable<Double> loadTotalProfit();

        /**
         * 获取固定收益产品总额、预期收益和预期加权平均收益率
         */
        Observable<FinancialTotalAccountAmount> loadFinancialTotal();

        /**
         * 获取浮动理财账户列表
         */
        Observable<List<InvestmentAccount>> loadInvestmentHoldings();

        /**
         * 获取浮动收益产品总额和预期收益
         */
        Observable<InvestmentTotalAccountAmount> loadInvestmentTotal();
    }

    /**
     * showAccounts takes a single FinancialAndInvestmentAccount list, while the model emits
     * FinancialAccount and InvestmentAccount lists separately; the int type and sortType travel
     * with that list.
     */
    interface View extends IView {

        void showProgress();

        /**
         * 展示加载错误。
         */
        void showError(Throwable throwable);

        /**
         * 展示理财账户列表
         */
        void showAccounts(List<FinancialAndInvestmentAccount> accounts, int type, int sortType);

        /**
         * 固定资产账户
         */
        void showAccount(@NonNull Account account);


        /**
         * 金融资产总额和浮动资产总额卡片
         */
        void showFooter(FinancialAndInvestFooter footer);
    }


}
