/*
 * Drives the all-assets screen: it loads the liability ratio, builds the grouped asset list, shows
 * a time-of-day greeting, and creates local income and expense reminder messages. The loading
 * methods first look up the user service through the /mine/user route and stop for a missing
 * service or logged-out user, except loadAssetList, which then shows default groups. For logged-in
 * users they run model observables on the io scheduler and deliver results to the view on the main
 * thread. The one piece of state shared between calls is liabilityRatioEntity, which
 * loadLiabilityRatio fills and openAssetAnalysis later reads, decorates and hands to
 * AssetLiAbilityRatioActivity. The four models used by the asset list and message methods are
 * field-injected after construction, so they cannot be used inside the constructor.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.AccountAndProfit;
import com.ixterio.sgj.bookkeeping.entity.AccountAndProfitRatio;
import com.ixterio.sgj.bookkeeping.entity.FirstAccount;
import com.ixterio.sgj.bookkeeping.entity.FirstLevelAccount;
import com.ixterio.sgj.bookkeeping.entity.FullAccount;
import com.ixterio.sgj.bookkeeping.entity.IncomeExpenseAccount;
import com.ixterio.sgj.bookkeeping.entity.LiabilityRatioTransitionEntity;
import com.ixterio.sgj.bookkeeping.entity.SecondLevelAccount;
import com.ixterio.sgj.bookkeeping.mvp.contract.AllAssetContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAccountListModel;
import com.ixterio.sgj.bookkeeping.mvp.model.BkFinancialAccountListModel;
import com.ixterio.sgj.bookkeeping.mvp.model.BkInvestmentAccountListModel;
import com.ixterio.sgj.bookkeeping.mvp.model.IncomeAndExpenseModel;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.AssetLiAbilityRatioActivity;
import com.ixterio.sgj.libbese.arouter.entities.AssetAnalysisBean;
import com.ixterio.sgj.libbese.arouter.service.IHomeService;
import com.ixterio.sgj.libbese.arouter.service.IUserService;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;
import com.ixterio.sgj.libbese.utils.ACache;
import com.ixterio.sgj.libbese.utils.BkValueUtils;
import com.ixterio.sgj.modulecore.event.AssetAnalyzeJump;
import com.ixterio.sgj.modulecore.modules.badgemanager.BadgeManager;
import com.ixterio.sgj.modulecore.modules.message.Message;
import com.ixterio.sgj.modulecore.utils.KdDateUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Function7;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

@ActivityScope
public class AllAssetPresenter extends BasePresenter<AllAssetContract.Model, AllAssetContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Last ratio delivered by loadLiabilityRatio. openAssetAnalysis reads it and writes assetType,
     * assetDetail and colorRes into it before passing it on, so it must be non-null before
     * openAssetAnalysis runs.
     */
    LiabilityRatioTransitionEntity liabilityRatioEntity;

    /**
     * Set by AllAssetPresenter_MembersInjector after the constructor returns, like the three
     * models below; used by both message generators.
     */
    @Inject
    IncomeAndExpenseModel incomeAndExpenseModel;
    /**
     * Supplies the plain account lists for groups "1", "4" and "9" in loadAssetList.
     */
    @Inject
    BkAccountListModel accountListModel;
    /**
     * Source of the financial accounts that getSortedFinancialAccounts orders for the invest
     * group.
     */
    @Inject
    BkFinancialAccountListModel financialAccountListModel;
    /**
     * Source of the investment accounts that getSortedInvestmentAccounts orders for the invest
     * group.
     */
    @Inject
    BkInvestmentAccountListModel investmentAccountListModel;

    /**
     * Only the model and view go to BasePresenter; the other four are kept here, and application
     * is later needed for strings and ACache.
     */
    @Inject
    public AllAssetPresenter(AllAssetContract.Model model, AllAssetContract.View rootView
            , RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Base teardown runs first, then the four framework references are dropped; the injected
     * models and liabilityRatioEntity are kept.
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
     * A missing model, a missing user service or a logged-out user returns without touching the
     * view.
     */
    public void loadLiabilityRatio() {
        if (this.mModel == null) {
            return;
        }

        IUserService userService = (IUserService) ARouter.getInstance().build("/mine/user").navigation();
        if (userService == null || !userService.isLoggedIn()) {
            return;
        }

        // Success both keeps the entity for openAssetAnalysis and shows it; an error goes to
        // showRatioError and leaves any earlier entity in place.
        addDispose(mModel.getLiabilityRatioTransition().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<LiabilityRatioTransitionEntity>() {
            @Override
            public void accept(LiabilityRatioTransitionEntity entity) throws Exception {
                liabilityRatioEntity = entity;
                mRootView.showLiabilityRatio(entity);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRootView.showRatioError(throwable);
            }
        }));
    }

    /**
     * Opens the ratio detail page in one of two ways. With total amount and total debt both zero
     * it opens at once without reading configuration or filling the tips; otherwise it needs a
     * debt band from configuration that matches the ratio.
     */
    public void openAssetAnalysis() {
        if (this.liabilityRatioEntity.getTotalAmount().doubleValue() == 0 && this.liabilityRatioEntity.getTotalDebt().doubleValue() == 0) {
            EventBus.getDefault().post(new AssetAnalyzeJump(true));
            // 打开资产负债率进阶页面
            AssetLiAbilityRatioActivity.start(mRootView.getActivity(), this.liabilityRatioEntity);
        } else {
            // A missing service, missing common config or unavailable asset analysis ends the call
            // with nothing opened.
            IHomeService homeService = (IHomeService) ARouter.getInstance().build("/home/config").navigation();
            if (homeService == null || homeService.getCommonConfig() == null || !homeService.getCommonConfig().getAssetAnalysis().isAvailable()) {
                return;
            }

            List<AssetAnalysisBean> assetAnalysisBeans = homeService.getCommonConfig().getAssetAnalysis().getDebtAnalysis();
            Double ratioDouble;
            // An infinite ratio becomes Double.MAX_VALUE, whose floatValue below is float
            // infinity, so only the clause where both bounds are at least 1 can match it.
            if (this.liabilityRatioEntity.getRatio().isInfinite()) {
                ratioDouble = Double.MAX_VALUE;
            } else {
                ratioDouble = this.liabilityRatioEntity.getRatio();
            }
            // Counts bands from 1 so the colour can be picked from the matched band's position.
            int index = 0;
            // 匹配负债率所在的分析区间，未匹配则不跳转
            for (AssetAnalysisBean bean : assetAnalysisBeans) {
                index++;
                // A band matches when min <= ratio and either ratio < max or both bounds and the
                // ratio are at least 1. Example: ratio 0.35 matches min 0.3 / max 0.5; ratio 2.5
                // matches min 1 / max 1 through the first clause although max is below the ratio.
                // Bands are tried in config order, the first match wins, and no match opens
                // nothing.
                if (((bean.getMaxValue() >= 1f && bean.getMinValue() >= 1f && ratioDouble.floatValue() >= 1f)
                        || bean.getMaxValue() > ratioDouble.floatValue())
                        && bean.getMinValue() <= ratioDouble.floatValue()) {
                    // 填充提示语
                    this.liabilityRatioEntity.setAssetType(bean.getName());
                    this.liabilityRatioEntity.setAssetDetail(bean.getProposal());
                    // Colour follows the matched band's position: bands 1–2 get C38, 3–4 get C39,
                    // 5 and later get C40; a match on the third band gives index 3 and C39.
                    if (index < 3) {
                        this.liabilityRatioEntity.setColorRes(R.color.C38);
                    } else if (index < 5) {
                        this.liabilityRatioEntity.setColorRes(R.color.C39);
                    } else {
                        this.liabilityRatioEntity.setColorRes(R.color.C40);
                    }

                    // The AssetAnalyzeJump event is posted before the activity starts, on both
                    // paths.
                    EventBus.getDefault().post(new AssetAnalyzeJump(true));
                    // 打开资产负债率进阶页面
                    AssetLiAbilityRatioActivity.start(mRootView.getActivity(), this.liabilityRatioEntity);
                    return;
                }
            }
        }
    }

    /**
     * Logged-out users get four empty groups in the order 1, invest, 4, 9 without any loading.
     */
    public void loadAssetList() {
        IUserService userService = (IUserService) ARouter.getInstance().build("/mine/user").navigation();
        if (userService == null || !userService.isLoggedIn()) {
            // 构建默认的一级科目
            List<FirstLevelAccount> firstLevelAccounts = new ArrayList<>();
            firstLevelAccounts.add(new FirstLevelAccount(new FirstAccount("1")));
            firstLevelAccounts.add(new FirstLevelAccount(new FirstAccount("invest")));
            firstLevelAccounts.add(new FirstLevelAccount(new FirstAccount("4")));
            firstLevelAccounts.add(new FirstLevelAccount(new FirstAccount("9")));

            mRootView.showFirstLevelAccounts(firstLevelAccounts);
            return;
        }

        // zip waits for one emission from each of the seven sources and passes them to the
        // combiner in argument order; an error from any source skips the combiner and reaches
        // showAccountProfitError.
        addDispose(Observable.zip(
                accountListModel.getAccountList("1"),
                accountListModel.getAccountList("4"),
                accountListModel.getAccountList("9"),
                getSortedFinancialAccounts(),
                mModel.getAccountProfits(),
                mModel.getAccountProfitRatios(),
                getSortedInvestmentAccounts(),
                new Function7<List<Account>, List<Account>, List<Account>, List<FullAccount>,
                        Map<Long, AccountAndProfit>,
                        Map<Long, AccountAndProfitRatio>,
                        List<FullAccount>, List<FirstLevelAccount>>() {
                    @Override
                    public List<FirstLevelAccount> apply(List<Account> personAccounts, List<Account> familyAccounts,
                                                         List<Account> receivableAccounts,
                                                         List<FullAccount> financialAccounts,
                                                         Map<Long, AccountAndProfit> accountAndProfitMap,
                                                         Map<Long, AccountAndProfitRatio> accountAndProfitRatioMap,
                                                         List<FullAccount> investmentAccounts) throws Exception {

                        List<FirstLevelAccount> result = new ArrayList<>();

                        // If any list has entries, each helper adds its group only when its own
                        // input is non-empty, so empty groups are left out while the order stays
                        // 1, invest, 4, 9; only family accounts yields a single "4" group. With
                        // every list empty the same four empty groups as the logged-out case are
                        // returned.
                        if (((personAccounts != null && personAccounts.size() > 0)
                                || (familyAccounts != null && familyAccounts.size() > 0)
                                || (receivableAccounts != null && receivableAccounts.size() > 0)
                                || (financialAccounts != null && financialAccounts.size() > 0)
                                || (investmentAccounts != null && investmentAccounts.size() > 0))) {
                            addSimpleAccountGroup(result, personAccounts, "1");
                            addInvestmentAccountGroup(result, financialAccounts, investmentAccounts, "invest", accountAndProfitMap, accountAndProfitRatioMap);
                            addSimpleAccountGroup(result, familyAccounts, "4");
                            addSimpleAccountGroup(result, receivableAccounts, "9");
                        } else {
                            result.add(new FirstLevelAccount(new FirstAccount("1")));
                            result.add(new FirstLevelAccount(new FirstAccount("invest")));
                            result.add(new FirstLevelAccount(new FirstAccount("4")));
                            result.add(new FirstLevelAccount(new FirstAccount("9")));
                        }
                        return result;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<FirstLevelAccount>>() {
                    @Override
                    public void accept(List<FirstLevelAccount> firstLevelAccounts) throws Exception {
                        mRootView.showFirstLevelAccounts(firstLevelAccounts);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.showAccountProfitError(throwable);
                    }
                }));
    }

    /**
     * Sorts the list emitted by loadFullAccounts in place and returns that same list. Example of
     * the ordering: id 5 without bindId and ids 9 and 2 with bindId come out as 2, 9, 5.
     */
    public Observable<List<FullAccount>> getSortedFinancialAccounts() {
        return financialAccountListModel.loadFullAccounts()
                .map(new Function<List<FullAccount>, List<FullAccount>>() {
                    @Override
                    public List<FullAccount> apply(List<FullAccount> fullAccounts) throws Exception {
                        // 有 bindId 的账户排在前面，同类按 id 升序
                        Collections.sort(fullAccounts, new Comparator<FullAccount>() {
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
                        return fullAccounts;
                    }
                });
    }

    /**
     * Same ordering as getSortedFinancialAccounts, applied to the list from getFullAccountsOfType.
     */
    public Observable<List<FullAccount>> getSortedInvestmentAccounts() {
        return investmentAccountListModel.getFullAccountsOfType()
                .map(new Function<List<FullAccount>, List<FullAccount>>() {
                    @Override
                    public List<FullAccount> apply(List<FullAccount> accounts) throws Exception {
                        // 有 bindId 的账户排在前面，同类按 id 升序
                        Collections.sort(accounts, new Comparator<FullAccount>() {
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
                        return accounts;
                    }
                });
    }

    /**
     * Adds a group for the given type only when accounts is non-empty. A sub-item wrapping null is
     * added before the account entries. A null amount counts as 0 in the total: amounts 100, null
     * and 50.5 give 150.5.
     */
    private void addSimpleAccountGroup(List<FirstLevelAccount> result, List<Account> accounts, String firstAccountType) {
        if (accounts != null && accounts.size() > 0) {
            FirstAccount firstAccount = new FirstAccount(firstAccountType);

            FirstLevelAccount firstLevelAccount = new FirstLevelAccount(firstAccount);
            firstLevelAccount.addSubItem(new SecondLevelAccount(null));

            double amount = 0;
            for (Account account : accounts) {
                amount += account.getAmount() != null ? account.getAmount() : 0;

                firstLevelAccount.addSubItem(new SecondLevelAccount(new FullAccount(account)));
            }

            // 总金额
            firstAccount.setAmount(amount);
            result.add(firstLevelAccount);
        }
    }

    /**
     * Builds one invest group from financial and investment accounts together, added only if
     * either list is non-empty; unlike the simple groups it also sets the subject to the type.
     * After the leading null sub-item, financial entries come before investment entries, and both
     * lists add into one total with null amounts as 0: financial 1000 plus investment 250 gives
     * 1250.
     */
    private void addInvestmentAccountGroup(List<FirstLevelAccount> result, List<FullAccount> financialAccounts, List<FullAccount> investmentAccounts,
                                           String firstAccountType,
                                           Map<Long, AccountAndProfit> accountAndProfitMap,
                                           Map<Long, AccountAndProfitRatio> accountAndProfitRatioMap) {

        if ((financialAccounts != null && financialAccounts.size() > 0) || (investmentAccounts != null && investmentAccounts.size() > 0)) {
            FirstAccount firstAccount = new FirstAccount(firstAccountType);
            firstAccount.setSubject(firstAccountType);

            FirstLevelAccount firstLevelAccount = new FirstLevelAccount(firstAccount);
            firstLevelAccount.addSubItem(new SecondLevelAccount(null));

            double financialAmount = 0;

            if (financialAccounts != null && financialAccounts.size() > 0) {
                for (FullAccount account : financialAccounts) {
                    financialAmount += account.getAmount() != null ? account.getAmount() : 0;

                    // Both maps are keyed by getAccountId. A missing financial entry shows profit
                    // 0, while a missing investment entry passes a null ratio. A null sum (products without a
                    // rate) is passed on as null.
                    AccountAndProfit ap = accountAndProfitMap.get(account.getAccountId());

                    firstLevelAccount.addSubItem(new SecondLevelAccount(account, ap != null ? ap.profit : Double.valueOf(0d)));
                }
            }

            if (investmentAccounts != null && investmentAccounts.size() > 0) {
                for (FullAccount account : investmentAccounts) {
                    financialAmount += account.getAmount() != null ? account.getAmount() : 0;

                    AccountAndProfitRatio apr = accountAndProfitRatioMap.get(account.getAccountId());

                    firstLevelAccount.addSubItem(new SecondLevelAccount(account, apr != null ? apr.profitRatio : null));
                }
            }

            firstAccount.setAmount(financialAmount);
            result.add(firstLevelAccount);
        }
    }

    /**
     * Hours 0–11 show the morning text, 12–17 the afternoon text, and 18–23 the evening text. A
     * non-empty getUserName is prefixed with a full-width comma.
     */
    public void showGreetingMessage() {
        // Stays empty for a logged-out user or a blank name, so the text then starts with the
        // time-of-day string alone.
        String greetingName = "";
        IUserService userService = (IUserService) ARouter.getInstance().build("/mine/user").navigation();
        if (userService != null && userService.isLoggedIn()) {
            if (!TextUtils.isEmpty(userService.getUserName())) {
                greetingName = userService.getUserName() + "，";
            }
        }

        String greetingText;
        String greetingWords;
        Calendar indexCal = Calendar.getInstance();
        indexCal.setTime(new Date());

        int indexHour = indexCal.get(Calendar.HOUR_OF_DAY);
        if (indexHour >= 0 && indexHour < 12) {
            // 0-12点
            greetingText = application.getString(R.string.good_morning);
            greetingWords = application.getString(R.string.golden_words_morning);
        } else if (indexHour >= 12 && indexHour < 18) {
            // 12-18点
            greetingText = application.getString(R.string.good_afternoon);
            greetingWords = application.getString(R.string.golden_words_afternoon);
        } else {
            // 其余显示晚上
            greetingText = application.getString(R.string.good_evening);
            greetingWords = application.getString(R.string.golden_words_evening);
        }

        // Calendar.MONTH counts from 0, so March (2) becomes "3".
        String currentMonth = String.valueOf(indexCal.get(Calendar.MONTH) + 1);
        String currentDay = BkValueUtils.formatNumber(Double.valueOf(indexCal.get(Calendar.DAY_OF_MONTH)), 0.0, "#0.00");
        String text = greetingName + greetingText;

        mRootView.showAssetTotals(currentMonth, currentDay, text, greetingWords);
    }

    /**
     * Nothing happens for logged-out users. Each successful load updates the IncomePlan badge with
     * the account count, then creates local messages at most once per day, keeping the last time
     * in ACache under generate_income_message_time.
     */
    public void generateIncomeMessage() {
        IUserService userService = (IUserService) ARouter.getInstance().build("/mine/user").navigation();
        if (userService == null || !userService.isLoggedIn()) {
            return;
        }

        addDispose(incomeAndExpenseModel.loadIncomeExpenseAccounts().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<IncomeExpenseAccount>>() {
                    @Override
                    public void accept(List<IncomeExpenseAccount> accounts) throws Exception {
                        // The badge is refreshed on every successful load, before the daily check,
                        // so it stays current even on days when no messages are made.
                        BadgeManager.getInstance().updateBadge("IncomePlan", accounts.size());

                        // 本地生成消息
                        String emIncomeTime = ACache.get(application).getAsString("generate_income_message_time");

                        // 距上次生成不足一天则跳过
                        if (!TextUtils.isEmpty(emIncomeTime)) {
                            // The day difference is taken as an absolute value, so a stored time
                            // later than now is treated the same way; under one day returns after
                            // the badge update but before any message.
                            long createDlt = Math.abs(KdDateUtils.daysBetween(Long.parseLong(emIncomeTime), System.currentTimeMillis()));
                            if (createDlt < 1) {
                                return;
                            }
                        }

                        // 存储生成消息的时间
                        ACache.get(application).put("generate_income_message_time",
                                String.valueOf(System.currentTimeMillis()));
                        // The time is stored before the factory is built, so the one-day window
                        // restarts even if creating messages fails. 4096 here and 4097 in
                        // generateExpenseMessage are the only difference in how the two factories
                        // are built.
                        IncomeAndExpenseMessageFactory factory = new IncomeAndExpenseMessageFactory(accounts, 4096);
                        Message.getMessageInstance(application).addLocalMessages(factory);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Nothing is generated when loading fails.
                    }
                }));
    }

    /**
     * Queries expense-plan accounts for today, tomorrow and the day after, each by day of month
     * plus whether that day is the last of its month.
     */
    public void generateExpenseMessage() {
        IUserService userService = (IUserService) ARouter.getInstance().build("/mine/user").navigation();
        if (userService == null || !userService.isLoggedIn()) {
            return;
        }

        Calendar indexCal = Calendar.getInstance();
        indexCal.setTime(new Date());

        int currentDay = indexCal.get(Calendar.DAY_OF_MONTH);
        boolean currentLastDay = indexCal.getActualMaximum(Calendar.DAY_OF_MONTH) == currentDay;

        // Calendar.add rolls across month ends and getActualMaximum is then read for the new
        // month. On 30 January the three queries are 30/false, 31/true and 1/false for 1 February.
        indexCal.add(Calendar.DAY_OF_MONTH, 1);
        int currentDayPlus1 = indexCal.get(Calendar.DAY_OF_MONTH);
        boolean currentDayPlus1IsEndDayOfMonth = indexCal.getActualMaximum(Calendar.DAY_OF_MONTH) == currentDayPlus1;

        indexCal.add(Calendar.DAY_OF_MONTH, 1);
        int currentDayPlus2 = indexCal.get(Calendar.DAY_OF_MONTH);
        boolean currentDayPlus2IsEndDayOfMonth = indexCal.getActualMaximum(Calendar.DAY_OF_MONTH) == currentDayPlus2;


        // One-element array so the anonymous combiner can hand a count to the subscriber; it holds
        // only the size of today's list.
        final int[] size = {0};

        addDispose(Observable.zip(incomeAndExpenseModel.loadIncomeExpenseAccountsByType(currentDay, currentLastDay),
                incomeAndExpenseModel.loadIncomeExpenseAccountsByType(currentDayPlus1, currentDayPlus1IsEndDayOfMonth),
                incomeAndExpenseModel.loadIncomeExpenseAccountsByType(currentDayPlus2, currentDayPlus2IsEndDayOfMonth),
                new Function3<List<IncomeExpenseAccount>, List<IncomeExpenseAccount>, List<IncomeExpenseAccount>, List<IncomeExpenseAccount>>() {
                    @Override
                    public List<IncomeExpenseAccount> apply(List<IncomeExpenseAccount> accounts1, List<IncomeExpenseAccount> accounts2, List<IncomeExpenseAccount> accounts3) throws Exception {
                        // accounts1 is today's list because zip keeps argument order; all three
                        // days are concatenated in day order for message creation.
                        size[0] = accounts1.size();
                        List<IncomeExpenseAccount> accounts = new ArrayList<>();
                        accounts.addAll(accounts1);
                        accounts.addAll(accounts2);
                        accounts.addAll(accounts3);
                        return accounts;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<IncomeExpenseAccount>>() {
                    @Override
                    public void accept(List<IncomeExpenseAccount> accounts) throws Exception {

                        // The badge counts only today's accounts: 2 due today and 3 tomorrow show
                        // 2, while the messages get all 5.
                        BadgeManager.getInstance().updateBadge("ExpansePlan", size[0]);

                        // 本地生成消息
                        String emIncomeTime = ACache.get(application).getAsString("generate_expense_message_time");

                        // 距上次生成不足一天则跳过
                        if (!TextUtils.isEmpty(emIncomeTime)) {
                            // Same once-per-day check as generateIncomeMessage but under its own
                            // key, so income and expense messages are limited independently.
                            long createDlt = Math.abs(KdDateUtils.daysBetween(Long.parseLong(emIncomeTime), System.currentTimeMillis()));
                            if (createDlt < 1) {
                                return;
                            }
                        }

                        // 存储生成消息的时间
                        ACache.get(application).put("generate_expense_message_time",
                                String.valueOf(System.currentTimeMillis()));
                        IncomeAndExpenseMessageFactory factory = new IncomeAndExpenseMessageFactory(accounts, 4097);
                        Message.getMessageInstance(application).addLocalMessages(factory);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Nothing is generated when loading fails.
                    }
                }));
    }
}
