/*
 * Declares the pure profit and liability ratio item. The model emits a
 * LiabilityRatioTransitionEntity and the month's pure profit, and the view shows each. The view
 * also has one load error callback and one general error callback.
 */
package com.ixterio.sgj.bookkeeping.mvp.contract;

import com.ixterio.sgj.bookkeeping.entity.LiabilityRatioTransitionEntity;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

import io.reactivex.Observable;

/**
 * 纯盈与负债比率
 */

public interface BkMainPureProfitItemContract {

    interface Model extends IModel {

        /**
         * 获取负债比率变化Entity，用于UI展示
         *
         */
        Observable<LiabilityRatioTransitionEntity> loadLiabilityRatioTransition();

        /**
         * 当月纯盈（纯盈 = 收益 - 消费）
         */
        Observable<Double> loadPureProfit();
    }

    interface View extends IView {

        /**
         * 展示负债比率变化信息
         */
        void showLiabilityRatio(LiabilityRatioTransitionEntity entity);

        /**
         * 当月纯盈
         */
        void showPureProfit(double pureProfit);

        void showLoadError(Throwable throwable);

        void showError(Throwable error);
    }
}
