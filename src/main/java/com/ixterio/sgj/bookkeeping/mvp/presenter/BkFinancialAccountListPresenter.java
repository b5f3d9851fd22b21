/*
 * Presenter for the financial account list screen. It loads the accounts and sorts them with
 * non-local accounts first, loads the summed totals, and saves a single account. Each call runs
 * the model's observable on the io scheduler, delivers on the main thread, registers the
 * subscription through addDispose, and sends errors to a separate view error method. Injected
 * dependencies are held until onDestroy drops them.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;
import android.support.annotation.NonNull;

import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.FinancialAccount;
import com.ixterio.sgj.bookkeeping.entity.FinancialTotalAccountAmount;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkFinancialAccountListContract;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 理财账户列表
 */
public class BkFinancialAccountListPresenter extends BasePresenter<BkFinancialAccountListContract.Model, BkFinancialAccountListContract.View> {
    private RxErrorHandler errorHandler;

    private Application application;

    private ImageLoader imageLoader;

    private AppManager appManager;

    @Inject
    public BkFinancialAccountListPresenter(BkFinancialAccountListContract.Model model,
                                            BkFinancialAccountListContract.View view,
                                            RxErrorHandler handler,
                                            Application application,
                                            ImageLoader imageLoader,
                                            AppManager appManager) {
        super(model, view);

        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy(){
        super.onDestroy();

        // Cleared after super.onDestroy so the presenter stops referencing the injected objects
        // once destroyed.
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }

    /**
     * 加载理财账户列表并排序
     */
    public void loadAccounts() {
        // The sort is applied in map after the model's source, so it runs on the io thread and not
        // on the main thread. The view gets the list already ordered.
        addDispose(mModel.getFinancialAccountList().map(sortFunction()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<FinancialAccount>>() {
                    @Override
                    public void accept(List<FinancialAccount> accountRxResult) throws Exception {
                        mRootView.showFinancialAccounts(accountRxResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.showAccountError(throwable);
                    }
                }));
    }

    public void loadTotalAmount() {
        addDispose(mModel.getFinancialTotal().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FinancialTotalAccountAmount>() {
                    @Override
                    public void accept(FinancialTotalAccountAmount financialTotal) throws Exception {
                        // Five values are passed to the view in a fixed order: amount, profit,
                        // fixed profit total, today's profit and the cooperation fixed profit
                        // total.
                        mRootView.showFinancialTotals(financialTotal.amount, financialTotal.profit
                                , financialTotal.fixProfitTotal, financialTotal.todayProfit, financialTotal.cooperationFixedProfitTotal);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.showTotalError(throwable);
                    }
                }));
    }

    /**
     * 保存并刷新单个账户
     */
    public void refreshAccount(@NonNull Account account) {
        // The account emitted by saveAccount, not the argument, is shown. Its errors go to
        // showAccountListError, while loadAccounts errors go to showAccountError.
        addDispose(mModel.saveAccount(account).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Account>() {
                    @Override
                    public void accept(Account account) throws Exception {
                        mRootView.showAccount(account);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.showAccountListError(throwable);
                    }
                }));
    }

    /**
     * 本地账户排在后面，同类账户按 id 升序
     */
    private Function<List<FinancialAccount>, List<FinancialAccount>> sortFunction() {
        // Sorts the given list in place and returns that same list, so the model's list object is
        // what reaches the view.
        return new Function<List<FinancialAccount>, List<FinancialAccount>>() {
            @Override
            public List<FinancialAccount> apply(List<FinancialAccount> accounts) throws Exception {
                Collections.sort(accounts, new Comparator<FinancialAccount>() {
                    @Override
                    public int compare(FinancialAccount o1, FinancialAccount o2) {
                        // Non-local accounts come before local ones, and within each group a lower
                        // id comes first. For remote id 5, local id 2 and remote id 3, the order
                        // is remote 3, remote 5, local 2.
                        if (o1.isLocalAccount()) {
                            if (o2.isLocalAccount()) {
                                return o1.getId() > o2.getId() ? 1 : -1;
                            } else {
                                return 1;
                            }
                        } else {
                            if (o2.isLocalAccount()) {
                                return -1;
                            } else {
                                return o1.getId() > o2.getId() ? 1 : -1;
                            }
                        }
                    }
                });
                return accounts;
            }
        };
    }



}
