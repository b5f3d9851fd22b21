/*
 * Exposes two cold RxJava streams over the account DAO: the net total balance, and a
 * liability-ratio entity that combines that balance with the debt total. Both wrap their queries
 * in Observable.defer, so the DAO is read on the subscribing thread when each subscriber
 * subscribes, and every subscription queries afresh. A null from either DAO sum is treated as
 * zero. onDestroy nulls the DAO, so subscriptions must happen before the model is destroyed.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.entity.LiabilityRatioTransitionEntity;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkMainPureProfitItemContract;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;
import com.ixterio.sgj.libbese.utils.BkValueUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.math.BigDecimal;
import java.util.concurrent.Callable;

import javax.inject.Inject;

@ActivityScope
public class BkMainPureProfitItemModel extends BaseModel implements BkMainPureProfitItemContract.Model {
    private Gson gson;
    private Application application;
    private AccountDao accountDao;

    @Inject
    public BkMainPureProfitItemModel(IRepositoryManager repositoryManager, Gson gson, Application application,
                                     AccountDao accountDao) {
        super(repositoryManager);//必须调用
        this.gson = gson;
        this.application = application;
        this.accountDao = accountDao;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
        this.accountDao = null;
    }

    @Override
    public Observable<Double> loadPureProfit() {
        return Observable.defer(new Callable<ObservableSource<? extends Double>>() {
            @Override
            public ObservableSource<? extends Double> call() throws Exception {
                return loadTotalBalance();
            }

            private ObservableSource<? extends Double> loadTotalBalance() throws Exception {
                return Observable.just(queryTotalBalance());
            }
        });
    }

    @Override
    public Observable<LiabilityRatioTransitionEntity> loadLiabilityRatioTransition() {
        return Observable.defer(new Callable<ObservableSource<? extends LiabilityRatioTransitionEntity>>() {
            @Override
            public ObservableSource<? extends LiabilityRatioTransitionEntity> call() throws Exception {
                return loadTotalBalance();
            }

            private ObservableSource<? extends LiabilityRatioTransitionEntity> loadTotalBalance() throws Exception {
                LiabilityRatioTransitionEntity entity = computeLiabilityRatio();
                return Observable.just(entity);
            }
        });
    }

    /**
     * Returns the DAO's net total, or 0 when it yields null, so downstream code never unboxes a
     * null.
     */
    private Double queryTotalBalance() {
        Double d = accountDao.getNetTotalAmount();
        if (d != null) {
            return d;
        } else {
            return 0d;
        }
    }

    /**
     * Builds the entity from the raw sums: totalAmount is net plus debt, and ratio is debt divided
     * by that total. For net 300 and debt 100, totalAmount is 400 and ratio is 0.25.
     */
    private LiabilityRatioTransitionEntity computeLiabilityRatio() {
        LiabilityRatioTransitionEntity entity = new LiabilityRatioTransitionEntity();
        Double d = accountDao.getNetTotalAmount();
        Double debtTotal = accountDao.getTotalAmountBySubject("9");
        if (debtTotal == null) {
            debtTotal = 0d;
        }

        if (d == null) {
            d = 0d;
        }

        entity.setTotalAmount(d + debtTotal);
        entity.setTotalDebt(debtTotal);

        // The ratio uses the values rounded to two decimals, not the raw doubles.
        double dt = new BigDecimal(debtTotal).setScale(2, BigDecimal.ROUND_HALF_EVEN).doubleValue();
        // new BigDecimal(double) works on the exact binary value, so a sum stored as 1.005 (really
        // slightly less) rounds to 1.00, not 1.01.
        double t = new BigDecimal(d).setScale(2, BigDecimal.ROUND_HALF_EVEN).doubleValue();

        // 负债率 = 负债 / (总资产+负债)
        double denominator = t + dt;

        double ratio = 0;
        // A zero denominator means net and debt cancel out after rounding. If the raw debt is
        // positive, for example net -50 and debt 50, ratio is set to Double.MAX_VALUE instead of
        // dividing; otherwise, for example when both are zero, it is 0.
        if (denominator == 0) {
            if (debtTotal.doubleValue() > 0) {
                ratio = Double.MAX_VALUE;
            } else {
                ratio = 0d;
            }
        } else {
            BigDecimal b1 = BigDecimal.valueOf(dt);
            BigDecimal b2 = BigDecimal.valueOf(denominator);
            // BigDecimal.valueOf uses the doubles' shortest decimal form, and ROUND_DOWN truncates
            // to four places: debt 1 and net 2 give 1/3, stored as 0.3333, never 0.3334.
            ratio = b1.divide(b2, 4, BigDecimal.ROUND_DOWN).doubleValue();
        }

        entity.setRatio(ratio);

        return entity;
    }
}
