/*
 * Declares five profit figures passed from model to view: daily, monthly, yearly, total and
 * floating profit. Each model loader emits one Double through its own Observable. Each figure has
 * a matching show method and its own error callback, so one failing figure can be reported without
 * touching the others.
 */
package com.ixterio.sgj.bookkeeping.mvp.contract;

import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

import io.reactivex.Observable;

/**
 * BudgetAssetsFragment的金融盈亏细项：累计收益、日收益、月收益和年收益
 */

public interface BkMainFinancialProfitItemContract {

    interface Model extends IModel {
        /**
         * 获取当日收益
         */
        Observable<Double> loadDailyProfit();

        /**
         * 获取当月收益
         */
        Observable<Double> loadMonthlyProfit();

        /**
         * 获取当年收益
         */
        Observable<Double> loadYearlyProfit();

        /**
         * 累计收益
         */
        Observable<Double> loadTotalProfit();

        /**
         * 获取浮动资产盈亏总额
         */
        Observable<Double> loadFloatProfit();
    }

    /**
     * The show methods take a primitive double while the model emits a boxed Double, so each value
     * is unboxed on its way to the view.
     */
    interface View extends IView {

        /**
         * 展示日收益资讯
         */
        void showDailyProfit(double profit);

        /**
         * 展示月收益资讯
         */
        void showMonthlyProfit(double profit);

        /**
         * 展示年收益资讯
         */
        void showYearlyProfit(double profit);

        /**
         * 累计收益
         */
        void showTotalProfit(double profit);

        /**
         * 浮动资产盈亏
         */
        void showFloatProfit(double profit);

        void showDailyError(Throwable throwable);

        void showMonthlyError(Throwable throwable);

        void showYearlyError(Throwable throwable);

        void showTotalError(Throwable throwable);

        void showFloatError(Throwable throwable);
    }
}
