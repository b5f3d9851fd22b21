/*
 * Drives the bookkeeping main screen: refresh() starts three independent loads, and each load
 * delivers its result to the view or to the badge manager. Each load builds an RxJava chain and
 * registers its subscription through addDispose. The account load zips six sources into one list
 * for the view: three account lists, two sorted full-account lists and a subject lookup map. Badge
 * and account loads first ask the ARouter user service whether a user is logged in, and do nothing
 * otherwise. The four list models arrive by field injection after construction, so they are only
 * usable once the factory has finished.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.AccountSubject;
import com.ixterio.sgj.bookkeeping.entity.FirstLevelAccount;
import com.ixterio.sgj.bookkeeping.entity.FullAccount;
import com.ixterio.sgj.bookkeeping.entity.IncomeExpenseAccount;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkMainContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAccountListModel;
import com.ixterio.sgj.bookkeeping.mvp.model.BkFinancialAccountListModel;
import com.ixterio.sgj.bookkeeping.mvp.model.BkInvestmentAccountListModel;
import com.ixterio.sgj.bookkeeping.mvp.model.IncomeAndExpenseModel;
import com.ixterio.sgj.libbese.arouter.service.IUserService;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;
import com.ixterio.sgj.modulecore.modules.badgemanager.BadgeExtra;
import com.ixterio.sgj.modulecore.modules.badgemanager.BadgeManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function6;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BkMainPresenter extends BasePresenter<BkMainContract.Model, BkMainContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * These are injected fields, not constructor parameters, so they stay null until members
     * injection runs after the constructor returns. Any load started from the constructor would
     * therefore hit null models.
     */
    @Inject
    IncomeAndExpenseModel incomeExpenseModel;
    @Inject
    BkAccountListModel accountListModel;
    @Inject
    BkFinancialAccountListModel financialAccountListModel;
    @Inject
    BkInvestmentAccountListModel investmentAccountListModel;

    /**
     * Hands the contract model and view to the base class, which exposes them as mModel and
     * mRootView, and keeps the shared app services.
     */
    @Inject
    public BkMainPresenter(BkMainContract.Model model, BkMainContract.View rootView
            , RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * The three loads start without waiting for each other and can finish in any order. The view
     * must cope with subjects and first-level accounts arriving separately.
     */
    public void refresh() {
        refreshBadges();
        loadAccountSubjects();
        loadFirstLevelAccounts();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // References are cleared only after the base class has torn down, so a presenter that
        // lingers does not keep the Application or the managers reachable.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Both plan badges are refreshed only for a logged-in user. A route that resolves to no
     * service is treated like being logged out.
     */
    public void refreshBadges() {
        IUserService userService = (IUserService) ARouter.getInstance().build("/mine/user").navigation();
        if (userService == null || !userService.isLoggedIn()) {
            return;
        }
        // The income and expense badge loads are independent subscriptions, so their order here
        // does not decide which badge updates first.
        refreshIncomePlanBadge();
        refreshExpensePlanBadge();
    }

    /**
     * Asks the model for plan entries for today's day of month, and passes a flag saying whether
     * today is the month's last day. On 30 April, day=30 and lastDay=30, so the flag is true. On
     * 30 May, lastDay=31, so it is false.
     */
    public void refreshExpensePlanBadge() {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        int day = c.get(Calendar.DAY_OF_MONTH);
        // getActualMaximum gives the real length of the current month (28 to 31), not the fixed
        // calendar maximum.
        int lastDay = c.getActualMaximum(Calendar.DATE);
        Disposable disposable = incomeExpenseModel.loadIncomeExpenseAccountsByType(day, lastDay == day)
                .compose(applySchedulers())
                .subscribe(new Consumer<List<IncomeExpenseAccount>>() {
                    @Override
                    public void accept(List<IncomeExpenseAccount> list) throws Exception {
                        // The badge value only marks whether entries exist, while BadgeExtra
                        // carries the count. Three entries give value 1 with extra 3; an empty
                        // list gives 0 with extra 0.
                        BadgeManager.getInstance().updateBadgeWithExtra("ExpansePlan", list.size() > 0 ? 1 : 0, new BadgeExtra(list.size()));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a load failure the badge keeps its current value.
                        throwable.printStackTrace();
                    }
                });
        addDispose(disposable);
    }

    /**
     * Unlike the expense badge, this model call takes no day arguments.
     */
    public void refreshIncomePlanBadge() {
        Disposable disposable = incomeExpenseModel.loadIncomeExpenseAccounts()
                .compose(applySchedulers())
                .subscribe(new Consumer<List<IncomeExpenseAccount>>() {
                    @Override
                    public void accept(List<IncomeExpenseAccount> list) throws Exception {
                        BadgeManager.getInstance().updateBadgeWithExtra("IncomePlan", list.size() > 0 ? 1 : 0, new BadgeExtra(list.size()));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a load failure the badge keeps its current value.
                        throwable.printStackTrace();
                    }
                });
        addDispose(disposable);
    }

    /**
     * Uses the same login gate as refreshBadges, so a logged-out user gets no list and no error.
     */
    public void loadFirstLevelAccounts() {
        IUserService userService = (IUserService) ARouter.getInstance().build("/mine/user").navigation();
        if (userService == null || !userService.isLoggedIn()) {
            return;
        }

        // zip waits for one emission from every one of the six sources before combining them. Any
        // single failure ends the chain in showError. If a source completes without emitting,
        // nothing reaches the view.
        Observable<List<FirstLevelAccount>> firstLevelAccountsObservable = Observable.zip(
                accountListModel.getAccountList("1"),
                accountListModel.getAccountList("4"),
                accountListModel.getAccountList("9"),
                getSortedFinancialAccounts(),
                getSortedInvestmentAccounts(),
                getSubjectMap(),
                new Function6<List<Account>, List<Account>, List<Account>, List<FullAccount>, List<FullAccount>, Map<String, AccountSubject>, List<FirstLevelAccount>>() {
                    @Override
                    public List<FirstLevelAccount> apply(List<Account> accounts1List, List<Account> accounts4List, List<Account> accounts9List, List<FullAccount> financialAccountList, List<FullAccount> investmentAccountList, Map<String, AccountSubject> map) throws Exception {
                        // Sections are appended in a fixed order: type "1" accounts, then the
                        // sorted financial list under subject "2", then the sorted investment list
                        // under "3", then "4" and "9". When the default subjects lack a key,
                        // map.get hands the helper a null subject.
                        List<FirstLevelAccount> list = new ArrayList<>();
                        appendAccounts(list, accounts1List, map.get("1"));
                        appendFullAccounts(list, financialAccountList, map.get("2"));
                        appendFullAccounts(list, investmentAccountList, map.get("3"));
                        appendAccounts(list, accounts4List, map.get("4"));
                        appendAccounts(list, accounts9List, map.get("9"));
                        return list;
                    }
                });
        // Threading is set explicitly here: the zipped sources subscribe on the IO scheduler, and
        // the view is updated on the Android main thread.
        addDispose(firstLevelAccountsObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<FirstLevelAccount>>() {
                    @Override
                    public void accept(List<FirstLevelAccount> firstLevelAccounts) throws Exception {
                        mRootView.showFirstLevelAccounts(firstLevelAccounts);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.showError(throwable);
                    }
                }));
    }

    private void appendAccounts(List<FirstLevelAccount> allAccounts, List<Account> accountList, AccountSubject subject) {

    }

    private void appendFullAccounts(List<FirstLevelAccount> allAccounts, List<FullAccount> fullAccountList, AccountSubject subject) {

    }

    /**
     * Loads the subject list for the view; this is a different model call from the default
     * subjects behind getSubjectMap. Failures go to showLoadError rather than showError.
     */
    public void loadAccountSubjects() {
        Disposable subscribe = mModel.loadAccountSubjects()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AccountSubject>>() {
                    @Override
                    public void accept(List<AccountSubject> list) throws Exception {
                        mRootView.showSubjects(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.showLoadError(throwable);
                    }
                });
        addDispose(subscribe);
    }

    /**
     * Indexes the default subjects by their subject code, so the zip can pick one subject per
     * account section.
     */
    public Observable<Map<String, AccountSubject>> getSubjectMap() {
        return mModel.loadDefaultSubjects()
                .map(new Function<List<AccountSubject>, Map<String, AccountSubject>>() {
                    @Override
                    public Map<String, AccountSubject> apply(List<AccountSubject> list) throws Exception {
                        Map<String, AccountSubject> map = new HashMap<>();
                        for (AccountSubject item : list) {
                            // On duplicate codes, put overwrites the earlier entry, so the last
                            // matching item in list order wins.
                            map.put(item.getSubject(), item);
                        }
                        return map;
                    }
                });
    }

    /**
     * Sorts the financial list in place and passes the same list on. Accounts with a bindId come
     * first, then those without, and ids ascend within each group. Example: ids 5 (bound), 2
     * (unbound) and 3 (bound) sort to 3, 5, 2.
     */
    public Observable<List<FullAccount>> getSortedFinancialAccounts() {
        return financialAccountListModel.loadFullAccounts()
                .map(new Function<List<FullAccount>, List<FullAccount>>() {
                    @Override
                    public List<FullAccount> apply(List<FullAccount> accountList) throws Exception {
                        Collections.sort(accountList, new Comparator<FullAccount>() {
                            @Override
                            public int compare(FullAccount o1, FullAccount o2) {
                                if (o1.getBindId() == null) {
                                    if (o2.getBindId() == null) {
                                        return o1.getId() > o2.getId() ? 1 : -1;
                                    } else {
                                        return 1;
                                    }
                                } else {
                                    if (o2.getBindId() == null) {
                                        return -1;
                                    } else {
                                        return o1.getId() > o2.getId() ? 1 : -1;
                                    }
                                }
                            }
                        });
                        return accountList;
                    }
                });
    }

    /**
     * Applies the same ordering as getSortedFinancialAccounts to the investment model's list. The
     * two comparators must be changed together, or the two sections will be ordered differently.
     */
    public Observable<List<FullAccount>> getSortedInvestmentAccounts() {
        return investmentAccountListModel.getFullAccountsOfType()
                .map(new Function<List<FullAccount>, List<FullAccount>>() {
                    @Override
                    public List<FullAccount> apply(List<FullAccount> accountList) throws Exception {
                        Collections.sort(accountList, new Comparator<FullAccount>() {
                            @Override
                            public int compare(FullAccount o1, FullAccount o2) {
                                if (o1.getBindId() == null) {
                                    if (o2.getBindId() == null) {
                                        return o1.getId() > o2.getId() ? 1 : -1;
                                    } else {
                                        return 1;
                                    }
                                } else {
                                    if (o2.getBindId() == null) {
                                        return -1;
                                    } else {
                                        return o1.getId() > o2.getId() ? 1 : -1;
                                    }
                                }
                            }
                        });
                        return accountList;
                    }
                });
    }
}
