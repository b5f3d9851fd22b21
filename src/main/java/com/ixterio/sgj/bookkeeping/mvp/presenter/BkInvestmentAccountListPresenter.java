/*
 * Presents the investment account list screen: each load method asks the contract model for data
 * on the io scheduler, switches to the Android main thread, passes the result or error to the
 * view, and registers the subscription through addDispose. loadInvestmentAccounts sorts the
 * accounts and records in positionByAccountId the list index of each account whose link is
 * non-empty. loadCooperationAmounts reads that map to push per-row amounts to the view, then
 * clears it. Because of that shared map, cooperation amounts appear only if an account list load
 * has finished since the last cooperation update. Totals, holding accounts and account saving are
 * independent calls that share no state.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.CooperationInvestmentAccount;
import com.ixterio.sgj.bookkeeping.entity.InvestmentAccount;
import com.ixterio.sgj.bookkeeping.entity.InvestmentTotalAccountAmount;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkInvestmentAccountListContract;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;
import com.ixterio.sgj.libbese.utils.MathUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The base presenter exposes the model and view as mModel and mRootView, which every load method
 * below uses.
 */
public class BkInvestmentAccountListPresenter extends BasePresenter<BkInvestmentAccountListContract.Model, BkInvestmentAccountListContract.View> {

    /**
     * Injected references, kept until onDestroy nulls them; the load methods work only through
     * mModel and mRootView.
     */
    private RxErrorHandler errorHandler;

    private Application application;
    private ImageLoader imageLoader;

    private AppManager appManager;

    // list position of each linked account, keyed by account id
    private Map<Long ,Integer> positionByAccountId;


    /**
     * The map starts empty, so loadCooperationAmounts does nothing until loadInvestmentAccounts
     * has delivered a list.
     */
    @Inject
    public BkInvestmentAccountListPresenter(BkInvestmentAccountListContract.Model model, BkInvestmentAccountListContract.View rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
        positionByAccountId = new HashMap<>();
    }

    /**
     * Drops the injected references after the base presenter's own teardown; the position map is
     * not cleared here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Sorting is applied before the hop to the main thread, so the indices recorded in the
     * subscriber match the order the view receives.
     */
    public void loadInvestmentAccounts(){

        addDispose(mModel.getInvestmentAccountList().map(accountSorter())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<InvestmentAccount>>() {
                    @Override
                    public void accept(List<InvestmentAccount> investmentAccounts) throws Exception {
                        // An entry from an earlier load is overwritten when the same id comes back
                        // but is not removed otherwise. For example, an account with a link at
                        // index 2 maps its id to 2. An account whose link is null or empty gets no
                        // entry and so never receives an amount.
                        for (int i = 0;i<investmentAccounts.size();i++){
                            if (!TextUtils.isEmpty(investmentAccounts.get(i).getAccount().getLink())){
                                positionByAccountId.put(investmentAccounts.get(i).getAccount().getAccountId(),i);
                            }
                        }
                        mRootView.showInvestmentAccounts(investmentAccounts);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.showAccountListError(throwable);
                    }
                }));
    }
    /**
     * Must follow a completed loadInvestmentAccounts: if the position map is empty, the fetched
     * cooperation accounts are discarded without telling the view anything.
     */
    public void loadCooperationAmounts(){
        addDispose(mModel.getCooperationInvestmentAccounts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<CooperationInvestmentAccount>>() {
                    @Override
                    public void accept(List<CooperationInvestmentAccount> cooperationInvestmentAccounts) throws Exception {
                        if (positionByAccountId.size()>0){
                            updateCooperationAmounts(cooperationInvestmentAccounts);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.showAccountListError(throwable);
                    }
                }));
    }
    /**
     * Called from the main-thread subscriber; the whole read-then-clear pass holds the presenter's
     * monitor.
     */
    private void updateCooperationAmounts(List<CooperationInvestmentAccount> accounts){
        synchronized (this){
            for (CooperationInvestmentAccount cooperationAccount:accounts){
                // Cooperation accounts whose id was not recorded, because the account had no link
                // or was not in the last list, are skipped.
                if (positionByAccountId.containsKey(cooperationAccount.getAccountID())){
                    int position = positionByAccountId.get(cooperationAccount.getAccountID());
                    // The row at the recorded position is given the value MathUtil.divideScaled
                    // computes from today's change and the cost price, with a scale argument of 4.
                    mRootView.showAccountAmount(position,MathUtil.divideScaled(cooperationAccount.getTodayChange(),cooperationAccount.getCostPrice(),4));
                }
            }
            // Clearing after one pass means a second cooperation load shows nothing until the
            // account list is loaded again, so indices from an old ordering are not reused.
            positionByAccountId.clear();
        }
    }
    /**
     * Shows the total's amount and profit; a failure goes to showTotalError rather than the list
     * error callback.
     */
    public void loadInvestmentTotals(){
        addDispose(mModel.getInvestmentTotal()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<InvestmentTotalAccountAmount>() {
                    @Override
                    public void accept(InvestmentTotalAccountAmount total) throws Exception {
                        mRootView.showInvestmentTotals(total.amount,total.profit);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.showTotalError(throwable);
                    }
                }));
    }

    /**
     * Shows the account emitted by the model's save, which may differ from the argument; failures
     * are reported through showCooperationError.
     */
    public void saveAccount(@NonNull Account account){
        addDispose(mModel.saveAccount(account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Account>() {
                    @Override
                    public void accept(Account account) throws Exception {
                        mRootView.showAccount(account);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.showCooperationError(throwable);
                    }
                }));
    }

    // non-local accounts first, then local ones; each group ordered by id
    private Function<List<InvestmentAccount>,List<InvestmentAccount>> accountSorter(){
        // Sorts the incoming list in place and returns that same instance, so the list the model
        // emitted is reordered rather than copied.
        return new Function<List<InvestmentAccount>, List<InvestmentAccount>>() {
            @Override
            public List<InvestmentAccount> apply(List<InvestmentAccount> investmentAccounts) throws Exception {
                Collections.sort(investmentAccounts, new Comparator<InvestmentAccount>() {
                    @Override
                    public int compare(InvestmentAccount o1, InvestmentAccount o2) {
                        // Any case not set to 1 keeps -1, which puts o1 first. For two local
                        // accounts with ids 3 and 5, compare(3, 5) is -1 and compare(5, 3) is 1,
                        // so id 3 comes first.
                        int result = -1;
                        if (o1.isLocalAccount()){
                            if (o2.isLocalAccount()){
                                if (o1.getId()>o2.getId()){
                                    result = 1;
                                }
                            }else {
                                // A local o1 against a non-local o2 returns 1, moving the local
                                // account behind.
                                result = 1;
                            }
                        }else {
                            // A non-local o1 against a local o2 falls through with -1, which keeps
                            // non-local accounts in front.
                            if (!o2.isLocalAccount()){
                                if(o1.getId()>o2.getId()){
                                    result = 1;
                                }
                            }
                        }
                        return result;
                    }
                });
                return investmentAccounts;
            }
        };
    }
    /**
     * Holding accounts are shown in the model's order and do not touch the position map.
     */
    public void loadHoldingAccounts(){
        addDispose(mModel.getHoldingInvestmentAccounts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<InvestmentAccount>>() {
                    @Override
                    public void accept(List<InvestmentAccount> accounts) throws Exception {
                        mRootView.showCooperationInvestments(accounts);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.showHoldingError(throwable);
                    }
                }));
    }
}
