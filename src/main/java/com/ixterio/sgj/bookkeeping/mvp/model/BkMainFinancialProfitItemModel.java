/*
 * Supplies five single-value profit and balance figures for one screen item as RxJava streams,
 * each backed by one DAO aggregate query. Every public load method wraps a private helper in
 * Observable.defer, so the query runs on each subscription rather than when the method is called.
 * Each helper turns a null aggregate into 0, so Observable.just never receives null. Two helpers
 * compute local midnight in epoch seconds before querying fixedProductDao, one takes its cutoff
 * from BkUtils, and the AccountDao ones use no time bound.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.FixedProductDao;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkMainFinancialProfitItemContract;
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
public class BkMainFinancialProfitItemModel extends BaseModel implements BkMainFinancialProfitItemContract.Model {

    private Gson gson;
    private Application application;
    private FixedProductDao fixedProductDao;
    private AccountDao accountDao;

    @Inject
    public BkMainFinancialProfitItemModel(IRepositoryManager repositoryManager, Gson gson, Application application, AccountDao accountDao, FixedProductDao fixedProductDao) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
        this.accountDao = accountDao;
        this.fixedProductDao = fixedProductDao;
    }


    /**
     * Clears gson, application and fixedProductDao but keeps accountDao, so streams that read
     * fixedProductDao must be subscribed before this runs; a later subscription hits a null
     * reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
        this.fixedProductDao = null;
    }


    @Override
    public Observable<Double> loadDailyProfit() {
        // Deferred so the sum is read at subscribe time; here it is the fixed product profit since
        // the cutoff from BkUtils.getTwoDaysAgoSeconds.
        return Observable.defer(new Callable<ObservableSource<? extends Double>>() {
            @Override
            public ObservableSource<? extends Double> call() throws Exception {
                return Observable.just(loadFixedProductAmount());
            }
        });
    }

    @Override
    public Observable<Double> loadMonthlyProfit() {
        // Emits the rounded fixed product profit counted from local midnight today.
        return Observable.defer(new Callable<ObservableSource<? extends Double>>() {
            @Override
            public ObservableSource<? extends Double> call() throws Exception {
                return Observable.just(loadRecentFixedProfit());
            }
        });
    }

    @Override
    public Observable<Double> loadYearlyProfit() {
        // Emits the account total for subject code "2", or 0 when the query returns null.
        return Observable.defer(new Callable<ObservableSource<? extends Double>>() {
            @Override
            public ObservableSource<? extends Double> call() throws Exception {
                return Observable.just(loadSubjectAmount());
            }
        });
    }

    @Override
    public Observable<Double> loadTotalProfit() {
        // Emits fixedProductDao.sumAmountNotLoggedIn counted from local midnight today.
        return Observable.defer(new Callable<ObservableSource<? extends Double>>() {
            @Override
            public ObservableSource<? extends Double> call() throws Exception {
                return Observable.just(loadTodayFixedProfit());
            }
        });
    }

    @Override
    public Observable<Double> loadFloatProfit() {
        // Emits accountDao.getLoggedInBalanceDifference, or 0 when it is null.
        return Observable.defer(new Callable<ObservableSource<? extends Double>>() {
            @Override
            public ObservableSource<? extends Double> call() throws Exception {
                return Observable.just(loadTotalAccountAmount());
            }
        });
    }

    private Double loadFixedProductAmount() {
        // The cutoff is in epoch seconds, the same unit the midnight helpers pass to
        // fixedProductDao.
        long secondsFrom = BkUtils.getTwoDaysAgoSeconds();
        Double total = fixedProductDao.sumTotalProfit(secondsFrom);
        return total != null ? total.doubleValue() : 0D;
    }

    private Double loadRecentFixedProfit() {
        // start of today, in epoch seconds
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.MILLISECOND, 0);
        // Setting year, month and day with zero hour, minute and second, after zeroing
        // milliseconds, moves the calendar to local midnight: a current time of 14:35:20.123
        // becomes 00:00:00.000 of the same day, and dividing its millisecond value by 1000 gives
        // the whole-second bound the DAO expects.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                0, 0, 0);
        long secondsFrom = calendar.getTimeInMillis() / 1000;
        Double amount = fixedProductDao.sumProfitRounded(secondsFrom, 20);
        return amount != null ? amount.doubleValue() : 0D;
    }

    private Double loadSubjectAmount() {
        Double sum = accountDao.getTotalAmountBySubject("2");
        return sum != null ? sum.doubleValue() : 0D;
    }


    private Double loadTodayFixedProfit() {
        // start of today, in epoch seconds
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                0, 0, 0);
        long secondsFrom = calendar.getTimeInMillis() / 1000;
        // Uses the same midnight bound as loadRecentFixedProfit but a different aggregate, so both
        // figures cover the same day.
        Double total = fixedProductDao.sumAmountNotLoggedIn(secondsFrom);
        return total != null ? total.doubleValue() : 0D;
    }

    private Double loadTotalAccountAmount() {
        Double total = accountDao.getLoggedInBalanceDifference();
        return total != null ? total.doubleValue() : 0D;
    }



}
