/*
 * Defines the MVP contract for the asset overview: the Model exposes three Observable sources, and
 * the View receives their results or errors. Per-account profits and profit ratios arrive as maps
 * keyed by a Long, while the liability ratio arrives as one entity.
 */
package com.ixterio.sgj.bookkeeping.mvp.contract;

import android.support.annotation.NonNull;

import com.ixterio.sgj.bookkeeping.entity.AccountAndProfit;
import com.ixterio.sgj.bookkeeping.entity.AccountAndProfitRatio;
import com.ixterio.sgj.bookkeeping.entity.FirstLevelAccount;
import com.ixterio.sgj.bookkeeping.entity.LiabilityRatioTransitionEntity;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface AllAssetContract {
    interface Model extends IModel {
        Observable<Map<Long, AccountAndProfit>> getAccountProfits();

        Observable<LiabilityRatioTransitionEntity> getLiabilityRatioTransition();

        Observable<Map<Long, AccountAndProfitRatio>> getAccountProfitRatios();
    }

    interface View extends IView {
        void showFirstLevelAccounts(@NonNull List<FirstLevelAccount> accounts);

        void showAccountProfitError(Throwable throwable);

        /**
         * 资产负债率
         */
        void showLiabilityRatio(LiabilityRatioTransitionEntity ratio);

        void showRatioError(Throwable throwable);

        /**
         * Takes the four totals as ready-made Strings rather than numbers, so any number
         * formatting is done before this call.
         */
        void showAssetTotals(String totalAsset, String totalLiability, String realNetAssets, String realCash);
    }
}
