/*
 * Builds one YieldRateInfo snapshot from account and fixed-product queries. loadYieldRate defers
 * buildYieldRateInfo so that all four DAO reads happen at subscription time. The snapshot combines
 * total assets for subject "2", fixed-product profit since the two-days-ago cutoff, and two
 * fixed-product values keyed on the start of today.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.FixedProductDao;
import com.ixterio.sgj.bookkeeping.entity.YieldRateInfo;
import com.ixterio.sgj.bookkeeping.mvp.contract.YieldRateContract;
import com.ixterio.sgj.bookkeeping.utils.BkUtils;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Callable;

import javax.inject.Inject;

@ActivityScope
public class YieldRateModel extends BaseModel implements YieldRateContract.Model {
    private AccountDao accountDao;
    private FixedProductDao fixedProductDao;

    @Inject
    public YieldRateModel(IRepositoryManager manager, AccountDao accountDao, FixedProductDao fixedProductDao) {
        super(manager);
        this.accountDao = accountDao;
        this.fixedProductDao = fixedProductDao;
    }

    @Override
    public Observable<YieldRateInfo> loadYieldRate() {
        return Observable.defer(new Callable<ObservableSource<? extends YieldRateInfo>>() {
            @Override
            public ObservableSource<? extends YieldRateInfo> call() throws Exception {
                return Observable.just(buildYieldRateInfo());
            }
        });
    }

    /**
     * Fills the info object in four separate DAO calls; they are not read in one transaction, so
     * the values reflect the database at slightly different moments.
     */
    private YieldRateInfo buildYieldRateInfo() {
        YieldRateInfo info = new YieldRateInfo();
        double amount = accountDao.getTotalAssetsBySubject("2");
        Double profit = fixedProductDao.sumTotalProfit(BkUtils.getTwoDaysAgoSeconds());
        info.setProfit(profit.doubleValue());
        info.setAmount(amount);
        info.setFixProfit(getFixProfit());
        info.setTodayProfit(getTodayProfit());
        return info;
    }

    /**
     * Computes today's midnight in epoch seconds at each call, for example 09:10:45.500 becoming
     * 00:00:00.000, then returns the DAO result or 0 when it is null.
     */
    private Double getTodayProfit() {
        Calendar todayStart = Calendar.getInstance();
        todayStart.setTime(new Date());
        todayStart.set(Calendar.MILLISECOND, 0);
        todayStart.set(todayStart.get(Calendar.YEAR), todayStart.get(Calendar.MONTH), todayStart.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        final long todayStatTime = todayStart.getTimeInMillis() / 1000;
        Double profit = fixedProductDao.sumProfitRounded(todayStatTime, 20);
        return profit != null ? profit : 0D;
    }

    /**
     * Uses the same midnight cutoff as getTodayProfit but reads sumAmountNotLoggedIn; a null
     * result becomes 0.
     */
    private Double getFixProfit() {
        Calendar todayStart = Calendar.getInstance();
        todayStart.setTime(new Date());
        todayStart.set(Calendar.MILLISECOND, 0);
        todayStart.set(todayStart.get(Calendar.YEAR), todayStart.get(Calendar.MONTH), todayStart.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        final long todayStatTime = todayStart.getTimeInMillis() / 1000;
        Double profit = fixedProductDao.sumAmountNotLoggedIn(todayStatTime);
        return profit != null ? profit : 0D;
    }

    /**
     * Clears only accountDao; fixedProductDao keeps its reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.accountDao = null;
    }
}
