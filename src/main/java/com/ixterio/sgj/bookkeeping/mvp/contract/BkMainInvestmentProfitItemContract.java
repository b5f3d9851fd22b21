/*
 * Declares the floating-asset profit card. The model emits the total floating profit, an
 * InvestmentTotalAccountAmount with the product total and expected profit, and the list of
 * investment accounts, each through its own Observable. The view shows the account list, a profit
 * and total pair, or a single profit value, with separate callbacks for list-load, total and
 * general errors.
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
 * 浮动资产盈亏
 */

public interface BkMainInvestmentProfitItemContract {

    interface Model extends IModel {

        /**
         * 获取浮动资产盈亏总额
         */
        Observable<Double> loadInvestmentProfit();

        /**
         * 获取浮动产品总额和预期收益
         */
        Observable<InvestmentTotalAccountAmount> loadInvestmentTotal();

        /**
         * 投资理财账户列表
         */
        Observable<List<InvestmentAccount>> loadInvestmentAccounts();
    }

    /**
     * showProfitAndRate takes two Nullable boxed Doubles, so it has to cope with either figure
     * being absent.
     */
    interface View extends IView {

        /**
         * 展示投资理财账户列表
         */
        void showInvestmentAccounts(@NonNull List<InvestmentAccount> accounts);

        /**
         * 展示浮动资产总额
         */
        void showProfitAndRate(@Nullable Double profit, @Nullable Double totalAmount);

        /**
         * 展示浮动资产盈亏总额
         */
        void showProfit(double profit);

        void showLoadError(Throwable throwable);

        void showTotalError(Throwable throwable);

        void showError(Throwable error);

    }
}
