/*
 * Builds the list shown on the finance and investment asset screen and saves account edits. When a
 * user is logged in, it combines four asynchronous sources with zip into one list of typed rows:
 * header, financial accounts, divider, investment accounts and footer. It then hands that list to
 * the view on the main thread. The footer observable computes a personal yield, sorts investment
 * holdings by amount and derives pie-chart angles and percentages from them. When no user is
 * logged in, a fixed placeholder list with the same row types is shown instead.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.FinancialAccount;
import com.ixterio.sgj.bookkeeping.entity.FinancialAndInvestFooter;
import com.ixterio.sgj.bookkeeping.entity.FinancialAndInvestHeader;
import com.ixterio.sgj.bookkeeping.entity.FinancialAndInvestmentAccount;
import com.ixterio.sgj.bookkeeping.entity.FinancialTotalAccountAmount;
import com.ixterio.sgj.bookkeeping.entity.InvestmentAccount;
import com.ixterio.sgj.bookkeeping.entity.InvestmentTotalAccountAmount;
import com.ixterio.sgj.bookkeeping.entity.YieldRateInfo;
import com.ixterio.sgj.bookkeeping.mvp.contract.InvestAssetContract;
import com.ixterio.sgj.libbese.arouter.service.IUserService;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;
import com.ixterio.sgj.libbese.utils.BkValueUtils;
import com.ixterio.sgj.libbese.utils.MathUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Function4;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class InvestAssetPresenter extends BasePresenter<InvestAssetContract.Model, InvestAssetContract.View> {

    private RxErrorHandler rxErrorHandler;

    private Application application;

    private ImageLoader imageLoader;

    private AppManager appManager;

    @Inject
    public InvestAssetPresenter(InvestAssetContract.Model model, InvestAssetContract.View view
            , RxErrorHandler rxErrorHandler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.rxErrorHandler = rxErrorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * The base teardown runs first. Then the injected references are dropped so the presenter no
     * longer holds the Application or other long-lived objects after the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 加载理财和投资账户列表
     */
    public void loadInvestAssets() {
        // The user service is looked up by route path. A null service counts as logged out, so the
        // static placeholder list is shown.
        final IUserService userService = (IUserService) ARouter.getInstance().build("/mine/user").navigation();
        if (userService != null && userService.isLoggedIn()) {
            //加载顶部汇总数据
            Observable<FinancialAndInvestHeader> header = createHeaderObservable();
            //加载理财账户
            Observable<List<FinancialAccount>> financialAccounts = mModel.loadFinancialAccounts();
            //加载投资账户
            Observable<List<InvestmentAccount>> investmentAccounts = mModel.loadInvestmentAccounts();
            //加载底部
            Observable<FinancialAndInvestFooter> footer = createFooterObservable();

            // zip waits for one item from every source before it builds the list. If any source
            // fails, the error consumer runs instead. Row order and type codes form the adapter
            // layout: header 4, financial 1, divider 3, investment 2, footer 5. An empty or null
            // account list is replaced by a single label row.
            Observable combineResult = Observable.zip(header, financialAccounts, investmentAccounts, footer, new Function4<FinancialAndInvestHeader, List<FinancialAccount>, List<InvestmentAccount>, FinancialAndInvestFooter, List<FinancialAndInvestmentAccount>>() {
                @Override
                public List<FinancialAndInvestmentAccount> apply(FinancialAndInvestHeader header, List<FinancialAccount> financialAccounts, List<InvestmentAccount> investmentAccounts, FinancialAndInvestFooter footer) throws Exception {
                    List<FinancialAndInvestmentAccount> accounts = new ArrayList<>();

                    accounts.add(header);
                    if (financialAccounts != null && financialAccounts.size() > 0) {
                        for (FinancialAccount f : financialAccounts) {
                            accounts.add(f);
                        }
                    } else {
                        FinancialAndInvestmentAccount normalLabel = new FinancialAndInvestmentAccount();
                        normalLabel.setLabelName("理财");
                        normalLabel.setDescription("互金、银行");
                        normalLabel.setIconRes(R.drawable.bk_ic_financial);
                        normalLabel.setType(1);
                        accounts.add(normalLabel);
                    }
                    FinancialAndInvestmentAccount accountDivider = new FinancialAndInvestmentAccount();
                    accountDivider.setType(3);
                    accounts.add(accountDivider);
                    if (investmentAccounts != null && investmentAccounts.size() > 0) {
                        for (InvestmentAccount i : investmentAccounts) {
                            accounts.add(i);
                        }
                    } else {
                        FinancialAndInvestmentAccount investLabel = new FinancialAndInvestmentAccount();
                        investLabel.setLabelName("证券");
                        investLabel.setDescription("基金、股票");
                        investLabel.setIconRes(R.drawable.bk_ic_investment);
                        investLabel.setType(2);
                        accounts.add(investLabel);
                    }

                    // The footer arrives already marked as logged in. Its flags are set again here
                    // so the row type stays 5 whatever the footer source produced.
                    footer.isLogin = true;
                    footer.setType(5);
                    accounts.add(footer);
                    return accounts;
                }
            });

            // Loading runs on the io scheduler and results are delivered on the main thread. The
            // disposable is registered through addDispose so the subscription is released with the
            // presenter.
            Disposable disposable = combineResult.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<FinancialAndInvestmentAccount>>() {
                        @Override
                        public void accept(List<FinancialAndInvestmentAccount> accounts) throws Exception {
                            // Rows are counted by runtime type, so label rows, the divider, the
                            // header and the footer do not count as accounts. The list contains a
                            // single footer, so showFooter runs once, before showAccounts.
                            int financialCount = 0;
                            int investCount = 0;
                            for (FinancialAndInvestmentAccount account : accounts) {
                                if (account instanceof FinancialAccount) {
                                    financialCount++;
                                }
                                if (account instanceof InvestmentAccount) {
                                    investCount++;
                                }
                                if (account instanceof FinancialAndInvestFooter) {
                                    FinancialAndInvestFooter f = (FinancialAndInvestFooter) account;
                                    mRootView.showFooter(f);
                                }
                            }
                            mRootView.showAccounts(accounts, financialCount, investCount);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mRootView.showProgress();
                        }
                    });
            addDispose(disposable);
        } else {
            //未登录
            List<FinancialAndInvestmentAccount> innerData = new ArrayList<>();
            FinancialAndInvestHeader header = new FinancialAndInvestHeader();
            header.isLogin = false;
            header.setType(4);
            innerData.add(header);

            FinancialAndInvestmentAccount financialAccount = new FinancialAndInvestmentAccount();
            financialAccount.setLabelName("理财");
            financialAccount.setIconRes(R.drawable.bk_ic_financial);
            financialAccount.setDescription("互金、银行");
            financialAccount.setType(1);
            innerData.add(financialAccount);

            FinancialAndInvestmentAccount divider = new FinancialAndInvestmentAccount();
            divider.setType(3);
            innerData.add(divider);

            FinancialAndInvestmentAccount investmentAccount = new FinancialAndInvestmentAccount();
            investmentAccount.setLabelName("证券");
            investmentAccount.setDescription("基金、股票");
            investmentAccount.setIconRes(R.drawable.bk_ic_investment);
            investmentAccount.setType(2);
            innerData.add(investmentAccount);

            FinancialAndInvestFooter footer = new FinancialAndInvestFooter();
            footer.isLogin = false;
            footer.setType(5);
            innerData.add(footer);
            mRootView.showAccounts(innerData, 0, 0);
        }
    }

    /**
     * Three profit figures are zipped into a header row of type 4. A null figure becomes 0 so the
     * header never holds a missing value.
     */
    private Observable<FinancialAndInvestHeader> createHeaderObservable() {
        Observable<Double> monthlyProfitObserver = mModel.loadMonthlyProfit();
        Observable<Double> yearlyProfitObserver = mModel.loadYearlyProfit();
        Observable<Double> totalProfitObserver = mModel.loadTotalProfit();
        return Observable.zip(monthlyProfitObserver, yearlyProfitObserver, totalProfitObserver,
                new Function3<Double, Double, Double, FinancialAndInvestHeader>() {
                    @Override
                    public FinancialAndInvestHeader apply(Double monthlyProfit, Double yearlyProfit, Double totalProfit) throws Exception {
                        FinancialAndInvestHeader header = new FinancialAndInvestHeader();
                        header.setType(4);
                        header.isLogin = true;
                        header.totalAmount = monthlyProfit != null ? monthlyProfit.doubleValue() : 0;
                        header.financialProfit = totalProfit != null ? totalProfit.doubleValue() : 0;
                        header.investmentProfit = yearlyProfit != null ? yearlyProfit.doubleValue() : 0;
                        return header;
                    }
                });
    }

    /**
     * 保存账户属性
     *
     * @param account 账户
     */
    public void updateAccount(@NonNull Account account) {
        // The account is saved through the model on the io scheduler. The account the model emits,
        // rather than the argument, is shown on the main thread. Failures go to showError.
        Observable<Account> observable = mModel.saveAccount(account);
        Disposable disposable = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Account>() {
                    @Override
                    public void accept(Account account) throws Exception {
                        mRootView.showAccount(account);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.showError(throwable);
                    }
                });
        addDispose(disposable);
    }

    /**
     * 构建底部数据
     */
    public Observable<FinancialAndInvestFooter> createFooterObservable() {
        // Financial totals are copied into a YieldRateInfo and used to compute the personal yield.
        // Investment totals are normalized, and the holdings list is sorted and turned into chart
        // percentages. All of this is written into one footer row.
        Observable<FinancialTotalAccountAmount> totalObserver = mModel.loadFinancialTotal();
        Observable<List<InvestmentAccount>> accountObserver = mModel.loadInvestmentHoldings();
        Observable<InvestmentTotalAccountAmount> investmentTotalObserver = mModel.loadInvestmentTotal();

        return Observable.zip(totalObserver, accountObserver, investmentTotalObserver, new Function3<FinancialTotalAccountAmount, List<InvestmentAccount>, InvestmentTotalAccountAmount, FinancialAndInvestFooter>() {
            @Override
            public FinancialAndInvestFooter apply(FinancialTotalAccountAmount financialTotalAccountAmount, List<InvestmentAccount> investmentAccounts, InvestmentTotalAccountAmount investmentTotalAccountAmount) throws Exception {
                FinancialAndInvestFooter f = new FinancialAndInvestFooter();
                f.setType(5);
                f.isLogin = true;
                YieldRateInfo info = new YieldRateInfo();
                info.setAmount(financialTotalAccountAmount.amount);
                info.setProfit(financialTotalAccountAmount.profit);
                info.setFixProfit(financialTotalAccountAmount.fixProfitTotal);
                info.setTodayProfit(financialTotalAccountAmount.todayProfit);
                info.setCooperationFixedProfitTotal(financialTotalAccountAmount.cooperationFixedProfitTotal);

                fillPersonalYield(info, f);

                f.mInfo = info;

                // A null or NaN profit or amount is replaced with 0 on the incoming object. The
                // footer's security amount and profit are then always real numbers.
                if (investmentTotalAccountAmount.profit == null || Double.isNaN(investmentTotalAccountAmount.profit)) {
                    investmentTotalAccountAmount.profit = 0D;
                }

                if(investmentTotalAccountAmount.amount == null || Double.isNaN(investmentTotalAccountAmount.amount)){
                    investmentTotalAccountAmount.amount = 0D;
                }

                f.securityInvestMentAmount = investmentTotalAccountAmount.amount;
                f.securityInvestMentProfit = investmentTotalAccountAmount.profit;

                // This sorts the holdings list in place, so the list the model emits must be
                // mutable.
                sortAndBuildChart(investmentAccounts, f);

                return f;

            }
        });
    }

    /**
     * Personal yield is today's profit divided by the sum of cooperation fixed profit and fixed
     * profit, times 365. It is skipped, giving 0, when today's profit or that sum is zero, which
     * also avoids dividing by zero.
     */
    private void fillPersonalYield(YieldRateInfo info, FinancialAndInvestFooter f) {
        if (0D != info.getTodayProfit().doubleValue() && 0D != MathUtil.add2(info.getCooperationFixedProfitTotal().doubleValue(), info.getFixProfit().doubleValue())) {
            f.persionalYield = (float) MathUtil.multiply2(MathUtil.divide2(info.getTodayProfit().doubleValue(), MathUtil.add2(info.getCooperationFixedProfitTotal().doubleValue(), info.getFixProfit().doubleValue())), 365);
            // This keeps 5 decimal places, for example 0.0731234 * 100000 = 7312.34, which rounds
            // to 7312, giving 0.07312.
            f.persionalYield = Math.round(f.persionalYield * 100000) / 100000f;
        } else {
            f.persionalYield = 0f;
        }
    }


    /**
     * 先按账户金额降序排列，然后构建图表所需的百分比和角度数据
     *
     * @param investmentAccounts 投资账户列表
     * @param f                  底部数据
     */
    private void sortAndBuildChart(List<InvestmentAccount> investmentAccounts, FinancialAndInvestFooter f) {
        Collections.sort(investmentAccounts, new Comparator<InvestmentAccount>() {
            @Override
            public int compare(InvestmentAccount o1, InvestmentAccount o2) {
                // The order is descending by total amount: the result is positive when o2 is
                // larger, so o2 comes first. Amounts are scaled by 1000 before the int cast, so
                // differences smaller than 0.001 compare as equal.
                return (int) (-MathUtil.multiply2(o1.getAccount().getTotalAmount().doubleValue(), 1000) + MathUtil.multiply2(o2.getAccount().getTotalAmount().doubleValue(), 1000));
            }
        });

        buildAngleList(investmentAccounts, f);
    }

    /**
     * 构建饼图各部分所占角度数据
     *
     * @param investmentAccounts 投资账户列表
     * @param f                  底部数据
     */
    private List<Float> buildAngleList(List<InvestmentAccount> investmentAccounts, FinancialAndInvestFooter f) {
        // Each slice's percent is its amount over the sum of all holdings. The final slice always
        // gets the remainder, so the angles add to exactly 360 and the percents to exactly 1
        // despite rounding. An empty list leaves both lists empty.
        List<Float> anglePercentList = new ArrayList<>();
        List<Float> percentList = new ArrayList<>();
        double totalAmount = 0;
        for (InvestmentAccount i : investmentAccounts) {
            totalAmount = MathUtil.add2(totalAmount, i.getAccount().getTotalAmount().doubleValue());
        }
        // With more than five holdings, only the five largest (the list is already sorted) get
        // their own slice. A sixth slice covers all the rest as 360 minus their angles and 1 minus
        // their percents.
        if (investmentAccounts.size() > 5) {
            List<InvestmentAccount> realList = investmentAccounts.subList(0, 5);
            for (InvestmentAccount i : realList) {
                double percent = MathUtil.divide2(i.getAccount().getTotalAmount(), totalAmount);
                anglePercentList.add((float) BkValueUtils.round(MathUtil.multiply2(percent, 360)));
                percentList.add((float) BkValueUtils.round4(percent));
            }
            // 保证所有的角度加起来=360
            float angleSum = 0;
            for (float value : anglePercentList) {
                angleSum = MathUtil.addFloat(angleSum, value);
            }
            anglePercentList.add(MathUtil.subtractFloat(360, angleSum));

            float percentSum = 0f;
            for (float value : percentList) {
                percentSum = MathUtil.addFloat(percentSum, value);
            }
            percentList.add(MathUtil.subtractFloat(1, percentSum));

        } else {
            for (int i = 0; i < investmentAccounts.size(); i++) {
                double percent = MathUtil.divide2(investmentAccounts.get(i).getAccount().getTotalAmount(), totalAmount);
                if (investmentAccounts.size() > 1) {
                    // With two to five holdings, the last one takes the remainder instead of its
                    // own rounded value. For example, amounts 50, 30 and 20 give angles 180, 108
                    // and 360-288=72, and percents 0.5, 0.3 and 0.2.
                    if (i == investmentAccounts.size() - 1) {
                        float angleSum = 0;
                        for (float value : anglePercentList) {
                            angleSum = MathUtil.addFloat(angleSum, value);
                        }
                        anglePercentList.add(MathUtil.subtractFloat(360, angleSum));

                        float percentSum = 0f;
                        for (float value : percentList) {
                            percentSum = MathUtil.addFloat(percentSum, value);
                        }
                        percentList.add(MathUtil.subtractFloat(1, percentSum));
                    } else {
                        anglePercentList.add((float) BkValueUtils.round(MathUtil.multiply2(percent, 360)));
                        percentList.add((float) BkValueUtils.round4(percent));
                    }
                } else {
                    // A single holding gets its own rounded angle and percent, with no remainder
                    // adjustment.
                    anglePercentList.add((float) BkValueUtils.round(MathUtil.multiply2(percent, 360)));
                    percentList.add((float) BkValueUtils.round4(percent));
                }
            }
        }
        fillPercentList(investmentAccounts, percentList, f);
        return anglePercentList;
    }

    /**
     * 组装证券投资占比数据
     *
     * @param investmentAccounts 投资账户列表
     * @param percentList        各账户所占比例
     * @param f                  底部数据
     */
    private void fillPercentList(List<InvestmentAccount> investmentAccounts, List<Float> percentList, FinancialAndInvestFooter f) {
        // Only slices of at least 1% (percent*100 >= 1) are kept, and their sum is tracked. The
        // first kept value sets the headline rate shown in the footer.
        List<Float> itemPercentList = new ArrayList<>();
        double top5Amount = 0;
        float top5Percent = 0f;
        for (int i = 0; i < percentList.size(); i++) {
            if (MathUtil.multiplyFloat(percentList.get(i), 100) >= 1) {
                itemPercentList.add(percentList.get(i));
                top5Percent = MathUtil.addFloat(top5Percent, percentList.get(i));
            }
        }

        // When one to five slices are kept and they do not add to exactly 1, their remainder is
        // appended as an extra slice. Six kept values already include a remainder slice, so
        // nothing is added then.
        if (itemPercentList.size() != 0 && itemPercentList.size() < 6) {
            for (int i = 0; i < itemPercentList.size(); i++) {
                top5Amount = MathUtil.add2(top5Amount, investmentAccounts.get(i).getAccount().getTotalAmount().doubleValue());
            }
            if (top5Percent != 1f) {
                itemPercentList.add(MathUtil.subtractFloat(1, top5Percent));
            }
        }

        // The label is the name of the largest holding, because the list was sorted descending. It
        // is empty when there are no holdings.
        f.label = investmentAccounts.size() != 0 ? investmentAccounts.get(0).getAccount().getName() : "";

        if (itemPercentList.size() != 0) {
            // The first kept percent is shown as a whole-number percentage, for example 0.5
            // becomes "50%". When nothing is kept, rate is left unchanged.
            f.rate = BkValueUtils.formatFloat(MathUtil.multiplyFloat(itemPercentList.get(0), 100), "##,###") + "%";
        }
        f.itemPercentList = itemPercentList;
    }
}
