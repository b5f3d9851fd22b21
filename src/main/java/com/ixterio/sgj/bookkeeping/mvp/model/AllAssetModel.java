/*
 * Backs the whole-asset overview with three cold Observables, each doing its database work only
 * when subscribed. One carries a debt-ratio entity built from two account totals. The other two
 * carry per-account maps keyed by accountId: one built from
 * fixedProductDao.sumProfitGroupByAccount and one from floatProductDao.findProfitRatios. No
 * scheduler is applied here, so the DAO calls run on whatever thread the subscriber chooses. A
 * null total is turned into zero and a null list into an empty one, so a missing result does not
 * end the stream with an error.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountBindDao;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.AccountSubjectDao;
import com.ixterio.sgj.bookkeeping.dao.FixedProductDao;
import com.ixterio.sgj.bookkeeping.dao.FloatProductDao;
import com.ixterio.sgj.bookkeeping.entity.AccountAndProfit;
import com.ixterio.sgj.bookkeeping.entity.AccountAndProfitRatio;
import com.ixterio.sgj.bookkeeping.entity.LiabilityRatioTransitionEntity;
import com.ixterio.sgj.bookkeeping.mvp.contract.AllAssetContract;
import com.ixterio.sgj.bookkeeping.utils.BkUtils;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;
import com.ixterio.sgj.libbese.utils.BkValueUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.inject.Inject;

/**
 * 全资产概览
 */
@ActivityScope
public class AllAssetModel extends BaseModel implements AllAssetContract.Model {
    private Gson gson;
    private Application application;
    private AccountBindDao accountBindDao;
    private AccountDao accountDao;
    private FloatProductDao floatProductDao;
    private FixedProductDao fixedProductDao;
    private AccountSubjectDao accountSubjectDao;

    @Inject
    public AllAssetModel(IRepositoryManager repositoryManager, Gson gson, Application application,
                         AccountBindDao accountBindDao, AccountDao accountDao, FixedProductDao fixedProductDao,
                         FloatProductDao floatProductDao, AccountSubjectDao accountSubjectDao) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
        this.accountBindDao = accountBindDao;
        this.accountDao = accountDao;
        this.floatProductDao = floatProductDao;
        this.fixedProductDao = fixedProductDao;
        this.accountSubjectDao = accountSubjectDao;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<LiabilityRatioTransitionEntity> getLiabilityRatioTransition() {
        // defer postpones buildLiabilityRatio to subscription time, so each subscriber gets a
        // fresh query and a DAO exception arrives as onError rather than being thrown from this
        // method.
        return Observable.defer(new Callable<ObservableSource<? extends LiabilityRatioTransitionEntity>>() {
            @Override
            public ObservableSource<? extends LiabilityRatioTransitionEntity> call() throws Exception {
                LiabilityRatioTransitionEntity entity = buildLiabilityRatio();
                return Observable.just(entity);
            }
        });
    }

    @Override
    public Observable<Map<Long, AccountAndProfit>> getAccountProfits() {
        return Observable.defer(new Callable<ObservableSource<? extends List<AccountAndProfit>>>() {
            @Override
            public ObservableSource<? extends List<AccountAndProfit>> call() throws Exception {
                // The cutoff from BkUtils.getTwoDaysAgoSeconds is passed straight to the DAO
                // query, and because this runs inside defer it is read anew on each subscription.
                long lastDaySeconds = BkUtils.getTwoDaysAgoSeconds();
                List<AccountAndProfit> accountAndProfits = fixedProductDao.sumProfitGroupByAccount(lastDaySeconds);
                // A null list becomes empty so that just() does not reject it and the map step
                // emits an empty map.
                if (accountAndProfits == null) {
                    accountAndProfits = new ArrayList<>();
                }
                return Observable.just(accountAndProfits);
            }
        }).map(new Function<List<AccountAndProfit>, Map<Long, AccountAndProfit>>() {
            @Override
            public Map<Long, AccountAndProfit> apply(List<AccountAndProfit> accountAndProfits) throws Exception {
                // Entries are keyed by accountId; if the query returns two rows for one account,
                // the later row replaces the earlier.
                Map<Long, AccountAndProfit> map = new HashMap<>(accountAndProfits.size());
                for (AccountAndProfit data : accountAndProfits) {
                    map.put(data.accountId, data);
                }
                return map;
            }
        });
    }

    @Override
    public Observable<Map<Long, AccountAndProfitRatio>> getAccountProfitRatios() {
        return Observable.defer(new Callable<ObservableSource<? extends List<AccountAndProfitRatio>>>() {
            @Override
            public ObservableSource<? extends List<AccountAndProfitRatio>> call() throws Exception {
                List<AccountAndProfitRatio> ratios = floatProductDao.findProfitRatios();

                // Same null-to-empty rule as getAccountProfits, so subscribers always receive a
                // map, possibly empty.
                if (ratios == null) {
                    ratios = new ArrayList<>();
                }
                return Observable.just(ratios);
            }
        }).map(new Function<List<AccountAndProfitRatio>, Map<Long, AccountAndProfitRatio>>() {
            @Override
            public Map<Long, AccountAndProfitRatio> apply(List<AccountAndProfitRatio> accountAndProfits) throws Exception {
                Map<Long, AccountAndProfitRatio> map = new HashMap<>(accountAndProfits.size());
                for (AccountAndProfitRatio data : accountAndProfits) {
                    map.put(data.accountId, data);
                }
                return map;
            }
        });
    }


    /**
     * totalAmount is the unrounded net total plus debt, while ratio is roundedDebt / (roundedNet +
     * roundedDebt) truncated to four decimals. Example: a net total of 300.004 and debt of 100.006
     * round to 300.00 and 100.01, giving 100.01 / 400.01 = 0.25001875, kept as 0.2500.
     */
    private LiabilityRatioTransitionEntity buildLiabilityRatio() {
        LiabilityRatioTransitionEntity entity = new LiabilityRatioTransitionEntity();
        Double totalAsset = accountDao.getNetTotalAmount();
        // Debt is the total for subject code "9"; a null from either query counts as zero below.
        Double totalDebt = accountDao.getTotalAmountBySubject("9");
        if (totalDebt == null) {
            totalDebt = 0d;
        }
        if (totalAsset == null) {
            totalAsset = 0d;
        }
        entity.setTotalAmount(totalAsset + totalDebt);
        entity.setTotalDebt(totalDebt);
        // Both sums are rounded to two decimals, so the ratio is computed from the rounded values.
        double roundedDebt = new BigDecimal(totalDebt).setScale(2, BigDecimal.ROUND_HALF_EVEN).doubleValue();
        double roundedAmount = new BigDecimal(totalAsset).setScale(2, BigDecimal.ROUND_HALF_EVEN).doubleValue();
        double denominator = roundedAmount + roundedDebt;
        Double ratio;
        // The zero test uses the rounded sum but the debt test uses the unrounded value: debt
        // 0.004 with net total 0 gives a denominator of 0.00 while totalDebt > 0, so ratio becomes
        // Double.MAX_VALUE; with no debt at all it is 0.
        if(denominator == 0d) {
            if(totalDebt > 0) {
                ratio = Double.MAX_VALUE;
            } else {
                ratio = 0d;
            }
        } else {
            // ROUND_DOWN truncates toward zero, so a negative denominator gives a negative ratio:
            // debt 100 with net total -400 gives 100 / -300 = -0.3333.
            ratio = BigDecimal.valueOf(roundedDebt).divide(BigDecimal.valueOf(denominator), 4, BigDecimal.ROUND_DOWN)
                    .doubleValue();
        }
        entity.setRatio(ratio);
        return entity;
    }
}
