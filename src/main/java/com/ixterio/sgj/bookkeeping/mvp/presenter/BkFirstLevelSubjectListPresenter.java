/*
 * Builds the first-level subject list screen. loadFirstLevelSubjects asks the router for the user
 * service and reads a login flag from it. Depending on that flag it either assembles the full
 * account list with buildFirstLevelAccounts or produces an empty one, then passes the flag and the
 * list to the view on the main thread. buildFirstLevelAccounts zips three account lists from the
 * account-list model, the sorted financial and investment FullAccount lists, and a map of subjects
 * keyed by code. The three list models are field-injected after the constructor returns, so they
 * must be set before loadFirstLevelSubjects is called.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;
import android.support.v4.util.Pair;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.AccountSubject;
import com.ixterio.sgj.bookkeeping.entity.FirstLevelAccount;
import com.ixterio.sgj.bookkeeping.entity.FullAccount;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkFirstLevelSubjectListContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAccountListModel;
import com.ixterio.sgj.bookkeeping.mvp.model.BkFinancialAccountListModel;
import com.ixterio.sgj.bookkeeping.mvp.model.BkInvestmentAccountListModel;
import com.ixterio.sgj.libbese.arouter.service.IUserService;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function6;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BkFirstLevelSubjectListPresenter
        extends BasePresenter<BkFirstLevelSubjectListContract.Model, BkFirstLevelSubjectListContract.View> {

    /**
     * Injected references kept for the screen's lifetime; onDestroy sets each of them back to
     * null.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * This field is set by BkFirstLevelSubjectListPresenter_MembersInjector after construction, so
     * it is still null inside the constructor. buildFirstLevelAccounts queries it three times,
     * with the codes "1", "4" and "9".
     */
    @Inject
    BkAccountListModel accountListModel; //流动资产账户
    /**
     * Also field-injected after construction; its loadFullAccounts result is sorted by
     * getFinancialAccounts.
     */
    @Inject
    BkFinancialAccountListModel financialAccountListModel; //理财资产账户列表
    /**
     * Also field-injected after construction; its getFullAccountsOfType result is sorted by
     * getInvestmentAccounts.
     */
    @Inject
    BkInvestmentAccountListModel investmentAccountListModel; //投资账户列表

    @Inject
    public BkFirstLevelSubjectListPresenter(BkFirstLevelSubjectListContract.Model model,
            BkFirstLevelSubjectListContract.View rootView,
            RxErrorHandler handler,
            Application application,
            ImageLoader imageLoader,
            AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * The base presenter tears down first, and then the four constructor-injected references are
     * dropped.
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
     * defer postpones the router lookup until subscription time, so the lookup runs on the io
     * thread and is repeated on every call instead of being captured once.
     */
    public void loadFirstLevelSubjects(){
        addDispose(Observable.defer(new Callable<ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> call() throws Exception {
                // When navigation returns null, meaning no user service is available, the user is
                // treated as logged out and the empty list path is taken.
                IUserService userService = (IUserService) ARouter.getInstance()
                        .build("/mine/user").navigation();
                if(userService != null){
                    return Observable.just(userService.isLoggedIn());
                } else {
                    return Observable.just(false);
                }
            }
        }).flatMap(new Function<Boolean, ObservableSource<Pair<Boolean, List<FirstLevelAccount>>>>() {
            @Override
            public ObservableSource<Pair<Boolean, List<FirstLevelAccount>>> apply(Boolean isLoggedIn) throws Exception {
                // Only the branch chosen by the ternary is built. Because Observable.just emits
                // once, zip produces exactly one Pair, taken from the first list the chosen source
                // emits, and then completes.
                return Observable.zip(Observable.just(isLoggedIn), isLoggedIn ? buildFirstLevelAccounts() :
                        emptyFirstLevelAccounts(), new BiFunction<Boolean, List<FirstLevelAccount>,
                        Pair<Boolean, List<FirstLevelAccount>>>() {
                    @Override
                    public Pair<Boolean, List<FirstLevelAccount>> apply(Boolean isLoggedIn,
                            List<FirstLevelAccount> firstLevelAccounts) throws Exception {
                        return new Pair<>(isLoggedIn, firstLevelAccounts);
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Pair<Boolean, List<FirstLevelAccount>>>() {
                    @Override
                    public void accept(Pair<Boolean, List<FirstLevelAccount>> isLoggedIn) throws Exception {
                        // Pair fields may be null, so both are defaulted (false and a new empty
                        // list). This guarantees that showFirstLevelSubjects never receives null.
                        Boolean isLoggedInValue = isLoggedIn.first;
                        if(isLoggedInValue == null){
                            isLoggedInValue = false;
                        }
                        List<FirstLevelAccount> value = isLoggedIn.second;
                        if(value == null){
                            value = new ArrayList<>();
                        }
                        mRootView.showFirstLevelSubjects(isLoggedInValue, value);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error from the router lookup, any model query or the zip step ends
                        // here, and no partial list is shown.
                        mRootView.showSubjectError(throwable);
                    }
                }));
    }

    /**
     * Still subscribes to the model's subject list but ignores its contents and maps it to a new
     * empty list. The view is updated only after getSubjectList emits, and an error from that
     * query still reaches showSubjectError.
     */
    public Observable<List<FirstLevelAccount>> emptyFirstLevelAccounts(){
        return mModel.getSubjectList().map(new Function<List<AccountSubject>, List<FirstLevelAccount>>() {
            @Override
            public List<FirstLevelAccount> apply(List<AccountSubject> subjectList) throws Exception {
                List<FirstLevelAccount> accounts = new ArrayList<>();
                return accounts;
            }
        });
    }

    /**
     * zip waits for one emission from each of the six sources: the account lists for codes "1",
     * "4" and "9", the financial list, the investment list and the subject map. It produces a
     * result only after all six have emitted, and an error from any one of them fails the whole
     * build.
     */
    public Observable<List<FirstLevelAccount>> buildFirstLevelAccounts(){
        return Observable.zip(accountListModel.getAccountList("1"),
                accountListModel.getAccountList("4"),
                accountListModel.getAccountList("9"),
                getFinancialAccounts(), getInvestmentAccounts(), getSubjectMap(),
                new Function6<List<Account>, List<Account>, List<Account>, List<FullAccount>,
                        List<FullAccount>, Map<String, AccountSubject>, List<FirstLevelAccount>>() {
                    @Override
                    public List<FirstLevelAccount> apply(List<Account> purchase,
                            List<Account> debtLoan, List<Account> reimburse,
                            List<FullAccount> financial, List<FullAccount> investment,
                            Map<String, AccountSubject> subjectMap) throws Exception {
                        // The order of these calls fixes the group order in the result, using
                        // subject codes "1", "2", "3", "4", "9". subjectMap.get returns null for
                        // any code that has no matching subject.
                        List<FirstLevelAccount> accounts = new ArrayList<>();
                        //流动资产
                        addAccounts(accounts, purchase, subjectMap.get("1"));
                        //理财资产
                        addFullAccounts(accounts, financial, subjectMap.get("2"));
                        //投资资产
                        addFullAccounts(accounts, investment, subjectMap.get("3"));
                        //债务债权
                        addAccounts(accounts, debtLoan, subjectMap.get("4"));
                        //报销
                        addAccounts(accounts, reimburse, subjectMap.get("9"));
                        return accounts;
                    }
                });
    }


    private void addAccounts(List<FirstLevelAccount> destAccounts,
            List<Account> sourceAccounts, AccountSubject subject){
    }

    private void addFullAccounts(List<FirstLevelAccount> destAccounts,
            List<FullAccount> sourceAccounts, AccountSubject subject){
    }


    /**
     * Indexes every subject by getSubject(). With duplicate codes, HashMap.put keeps the subject
     * that comes last in the list. An empty list gives an empty map, so every lookup in
     * buildFirstLevelAccounts then returns null.
     */
    public Observable<Map<String, AccountSubject>> getSubjectMap(){
        return mModel.getAllSubjectList().map(new Function<List<AccountSubject>, Map<String, AccountSubject>>() {
            @Override
            public Map<String, AccountSubject> apply(List<AccountSubject> subjects) throws Exception {
                Map<String, AccountSubject> map = new HashMap<>();
                for(AccountSubject data : subjects){
                    map.put(data.getSubject(), data);
                }
                return map;
            }
        });
    }

    /**
     * Sorts the financial accounts in place and returns the same list. Accounts with a non-null
     * bind id come before unbound ones, and each group is ordered by ascending id. For example,
     * (id 5, bound), (id 2, unbound), (id 3, bound) sorts to 3, 5, 2.
     */
    public Observable<List<FullAccount>> getFinancialAccounts(){
        return financialAccountListModel.loadFullAccounts().map(new Function<List<FullAccount>, List<FullAccount>>() {
            @Override
            public List<FullAccount> apply(List<FullAccount> fullAccounts) throws Exception {
                Collections.sort(fullAccounts, new Comparator<FullAccount>() {
                    // bound accounts first, then by ascending id
                    public int compareFullAccounts(FullAccount account, FullAccount account1){
                        // result starts at -1 and becomes 1 only when this account must come
                        // later: either it is unbound while the other is bound, or both share the
                        // same bind state and its id is larger.
                        int result = -1;
                        if(account.getBindId() == null){
                            if(account1.getBindId() == null){
                                if(account.getId() > account1.getId()){
                                    result = 1;
                                }
                            } else {
                                result = 1;
                            }
                        } else {
                            if(account1.getBindId() == null){
                                result = -1;
                            } else {
                                if(account.getId() > account1.getId()){
                                    result = 1;
                                }
                            }
                        }
                        return result;
                    }

                    @Override
                    public int compare(FullAccount o1, FullAccount o2) {
                        return compareFullAccounts(o1, o2);
                    }
                });
                return fullAccounts;
            }
        });
    }

    /**
     * Applies the same bound-first, then ascending-id order to the investment accounts. Any change
     * to one of these two comparators has to be mirrored in the other to keep the two groups
     * ordered alike.
     */
    public Observable<List<FullAccount>> getInvestmentAccounts(){
        return investmentAccountListModel.getFullAccountsOfType().map(new Function<List<FullAccount>, List<FullAccount>>() {
            @Override
            public List<FullAccount> apply(List<FullAccount> fullAccounts) throws Exception {
                Collections.sort(fullAccounts, new Comparator<FullAccount>() {
                    // bound accounts first, then by ascending id
                    public int compareFullAccounts(FullAccount account, FullAccount account1){
                        int result = -1;
                        if(account.getBindId() == null){
                            if(account1.getBindId() == null){
                                if(account.getId() > account1.getId()){
                                    result = 1;
                                }
                            } else {
                                result = 1;
                            }
                        } else {
                            if(account1.getBindId() == null){
                                result = -1;
                            } else {
                                if(account.getId() > account1.getId()){
                                    result = 1;
                                }
                            }
                        }
                        return result;
                    }

                    @Override
                    public int compare(FullAccount o1, FullAccount o2) {
                        return compareFullAccounts(o1, o2);
                    }
                });
                return fullAccounts;
            }
        });
    }
}
