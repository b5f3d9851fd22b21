/*
 * Loads summary figures for a financial-tools screen and pushes them to its view. Two loaders go
 * through a separately injected income/expense model: one fetches the accounts selected for the
 * current day of the month and the other fetches all of them. Each sums the amounts and passes the
 * count and the formatted total to the view. A third loader asks the screen's own model for the
 * tool list. Every subscription is registered with addDispose, and onDestroy drops the
 * income/expense model, so neither account loader may run after that.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import com.ixterio.sgj.bookkeeping.entity.FinancialToolItem;
import com.ixterio.sgj.bookkeeping.entity.IncomeExpenseAccount;
import com.ixterio.sgj.bookkeeping.mvp.contract.FinancialToolsContract;
import com.ixterio.sgj.bookkeeping.mvp.contract.IncomeAndExpenseContract;
import com.ixterio.sgj.bookkeeping.utils.BkMoneyUtils;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.mvp.BasePresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class FinancialToolsPresenter extends BasePresenter<FinancialToolsContract.Model, FinancialToolsContract.View> {

    /**
     * Separate model for income/expense accounts; the screen's own mModel only supplies the tool
     * list.
     */
    IncomeAndExpenseContract.Model incomeExpenseModel;

    @Inject
    public FinancialToolsPresenter(FinancialToolsContract.Model model, FinancialToolsContract.View rootView,
                                   IncomeAndExpenseContract.Model incomeExpenseModel) {
        super(model, rootView);
        this.incomeExpenseModel = incomeExpenseModel;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.incomeExpenseModel = null;
    }

    /**
     * Example: on 30 April day is 30 and getActualMaximum(DATE) is 30, so lastDay is true; on 29
     * April it is false. Both values go to loadIncomeExpenseAccountsByType, which decides what
     * they select.
     */
    public void loadDayAccountSummary() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        final int day = calendar.get(Calendar.DATE);
        boolean lastDay = calendar.getActualMaximum(Calendar.DATE) == day;
        Disposable subscribe =
                this.incomeExpenseModel.loadIncomeExpenseAccountsByType(day, lastDay).compose(applySchedulers())
                        .subscribe(
                                new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        // The model's stream is untyped, so each emission is cast
                                        // to a list of accounts here; an emission of any other
                                        // type fails with ClassCastException.
                                        onDayAccountsLoaded((List<IncomeExpenseAccount>) o);
                                    }

                                    public void onDayAccountsLoaded(List<IncomeExpenseAccount> accounts) throws Exception {
                                        // Totals the amount of each loaded account; an empty list
                                        // gives a count of 0 and a total of 0.
                                        double dayIncome = 0;
                                        for (IncomeExpenseAccount account : accounts) {
                                            dayIncome += account.getAmount();
                                        }
                                        mRootView.showToolDetail(accounts.size(), BkMoneyUtils.formatLargeAmount(Double.valueOf(dayIncome), "0.00", 23, false));
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // Nothing is shown when loading fails.
                                    }
                                }
                        );
        addDispose(subscribe);
    }

    public void loadAccountSummary() {
        Disposable subscriber =
                this.incomeExpenseModel.loadIncomeExpenseAccounts().compose(applySchedulers()).subscribe(
                        new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                onAccountsLoaded((List<IncomeExpenseAccount>) o);
                            }

                            // Same summing as the daily summary, but over every account returned,
                            // and the result is shown through showToolValue instead of
                            // showToolDetail.
                            public void onAccountsLoaded(List<IncomeExpenseAccount> accounts) throws Exception {
                                double all = 0;
                                for (IncomeExpenseAccount account : accounts) {
                                    all += account.getAmount();
                                }
                                mRootView.showToolValue(accounts.size(), BkMoneyUtils.formatLargeAmount(Double.valueOf(all), "0.00", 23, false));
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Nothing is shown when loading fails.
                            }
                        }
                );
        addDispose(subscriber);
    }

    public void loadFinancialTools() {
        addDispose(mModel.loadTools().compose(applySchedulers()).subscribe(
                new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onToolsLoaded((ArrayList<FinancialToolItem>) o);
                    }

                    // Casts the emitted value to ArrayList<FinancialToolItem> and hands it to
                    // showTools unchanged.
                    public void onToolsLoaded(ArrayList<FinancialToolItem> tools) throws Exception {
                        mRootView.showTools(tools);
                    }
                }
        ));
    }
}
