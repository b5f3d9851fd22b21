/*
 * Drives the income/expense account screens. Each public method starts one model query or update
 * and delivers the result or error to a view callback, registering the subscription with
 * addDispose. Methods that use compose(applySchedulers()) rely on the base presenter's
 * transformer, while the others set subscribeOn(io) and observeOn(main thread) themselves. The two
 * list loaders mark the leading accounts of a list and report how many were counted.
 * redeemFixedProduct chains a read-and-update sequence over a fixed product and two accounts
 * before the view sees the result.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.AccountCreateInfo;
import com.ixterio.sgj.bookkeeping.entity.CreditCardAccount;
import com.ixterio.sgj.bookkeeping.entity.DebtAccount;
import com.ixterio.sgj.bookkeeping.entity.FixedProduct;
import com.ixterio.sgj.bookkeeping.entity.IncomeExpenseAccount;
import com.ixterio.sgj.bookkeeping.mvp.contract.IncomeAndExpenseContract;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;
import com.ixterio.sgj.libbese.utils.MathUtil;
import com.ixterio.sgj.modulecore.utils.KdDateUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class IncomeAndExpensePresenter extends BasePresenter<IncomeAndExpenseContract.Model, IncomeAndExpenseContract.View> {
    /**
     * Injected alongside the model and view; all four are set to null in onDestroy.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public IncomeAndExpensePresenter(IncomeAndExpenseContract.Model model, IncomeAndExpenseContract.View rootView,
                                     RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * The base teardown runs before the injected references are cleared.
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
     * Marks the leading accounts with setCanExpenseMoney(true) until one has a negative
     * daysBetween(expense date, now), then passes the list and a count to
     * showIncomeExpenseAccounts.
     */
    public void loadIncomeAccounts() {
        Disposable subscribe =
                mModel.loadIncomeAccounts().compose(applySchedulers()).subscribe(
                        new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                // Emissions are untyped and cast to a list here; the list passed
                                // to the view is the same instance whose flags were just set.
                                onIncomeAccountsLoaded((List<IncomeExpenseAccount>) o);
                            }

                            public void onIncomeAccountsLoaded(List<IncomeExpenseAccount> accounts) throws Exception {
                                // Example: daysBetween values 0, 3, -1, 5 mark the first two
                                // accounts, stop at the third and give a count of 3. With no
                                // negative value every account is marked and the count equals the
                                // size; an empty list gives 0.
                                int count = 0;
                                // The size is re-read on each pass, and the loop exits either
                                // through the break on a negative value or when count reaches the
                                // size.
                                while (true) {
                                    int length = accounts.size();
                                    if (count < length) {
                                        // the first past-dated account still counts
                                        if (KdDateUtils.daysBetween(accounts.get(count).getExpenseDate().getTime(), System.currentTimeMillis()) < 0) {
                                            ++count;
                                            break;
                                        }

                                        // Accounts after the stopping account are left untouched,
                                        // so they keep whatever flag they already had.
                                        accounts.get(count).setCanExpenseMoney(true);
                                        ++count;
                                        continue;
                                    }

                                    // Reached only when count equals the size, so this assignment
                                    // leaves the count unchanged.
                                    count = accounts.size();
                                    break;
                                }

                                mRootView.showIncomeExpenseAccounts(accounts, count);
                            }
                        }
                );
        addDispose(subscribe);
    }

    /**
     * Same scan as loadIncomeAccounts, but over every income/expense account and setting
     * canReceiptMoney instead, and the stopping account is not counted.
     */
    public void loadExpenseAccounts() {
        Disposable subscribe =
                mModel.loadAllIncomeExpenseAccounts().compose(applySchedulers()).subscribe(
                        new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                onExpenseAccountsLoaded((List<IncomeExpenseAccount>) o);
                            }

                            public void onExpenseAccountsLoaded(List<IncomeExpenseAccount> accounts) throws Exception {
                                // Example: daysBetween values 0, 3, -1, 5 mark the first two
                                // accounts and give a count of 2, one less than loadIncomeAccounts
                                // reports for the same list.
                                int count = 0;
                                while (true) {
                                    int length = accounts.size();
                                    if (count < length) {
                                        // A null expense date throws here and is reported
                                        // through showLoadError.
                                        if (KdDateUtils.daysBetween(accounts.get(count).getExpenseDate().getTime(), System.currentTimeMillis()) < 0) {
                                            break;
                                        }

                                        accounts.get(count).setCanReceiptMoney(true);
                                        ++count;
                                        continue;
                                    }

                                    count = accounts.size();
                                    break;
                                }
                                mRootView.showIncomeExpenseAccounts(accounts, count);
                            }
                        },
                        new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                mRootView.showLoadError((Throwable) o);
                            }
                        }
                );
        addDispose(subscribe);
    }

    /**
     * Schedules explicitly: the model call runs on the io scheduler, the view receives the
     * AccountCreateInfo on the main thread, and failures go to showError.
     */
    public void loadAccountCreateInfo(long accountId) {
        Disposable subscribe =
                mModel
                        .loadAccountCreateInfo(accountId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        onAccountInfoLoaded((AccountCreateInfo) o);
                                    }

                                    public void onAccountInfoLoaded(AccountCreateInfo info) throws Exception {
                                        mRootView.showAccountCreateInfo(info);
                                    }
                                },
                                new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        onAccountInfoLoadError((Throwable) o);
                                    }

                                    public void onAccountInfoLoadError(Throwable error) throws Exception {
                                        mRootView.showError(error);
                                    }
                                }
                        );
        addDispose(subscribe);
    }

    /**
     * Sends the info to the model on the io scheduler; the info the model emits is passed to
     * showSavedAccountCreateInfo on the main thread, and failures go to showDeleteError.
     */
    public void saveAccountCreateInfo(AccountCreateInfo accountCreateInfo) {
        Disposable subscribe =
                mModel
                        .saveAccountCreateInfo(accountCreateInfo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        onAccountInfoSaved((AccountCreateInfo) o);
                                    }

                                    public void onAccountInfoSaved(AccountCreateInfo info) throws Exception {
                                        mRootView.showSavedAccountCreateInfo(info);
                                    }
                                },
                                new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        onAccountInfoSaveError((Throwable) o);
                                    }

                                    public void onAccountInfoSaveError(Throwable error) throws Exception {
                                        mRootView.showDeleteError(error);
                                    }
                                }
                        );
        addDispose(subscribe);
    }

    /**
     * Redeems a fixed product into another account in one stream. The product is loaded and
     * zeroed, then removed through the model, then its own account's amount is recomputed, then
     * redeemAmount is added to the target account. These steps run in this order on the io
     * scheduler for the single emitted id. An exception in any step skips the rest and reaches
     * showLoadError instead of showFixedProduct.
     */
    public void redeemFixedProduct(final long fundId, final long targetAccountId, final double redeemAmount) {
        Disposable subscribe =
                Observable.just(fundId).map(
                        new Function<Object, Object>() {
                            @Override
                            public Object apply(Object o) throws Exception {
                                return resetFixedProduct((Long) o);
                            }

                            public FixedProduct resetFixedProduct(Long productId) throws Exception {
                                // The product is looked up by id; a null result throws on the next
                                // line and ends the stream in the error callback.
                                FixedProduct fundInfo = mModel.findFixedProduct(productId.longValue());
                                // Amount and both profit fields are zeroed before the product
                                // moves on, so later steps and the view see a zero balance.
                                fundInfo.setAmount(0.0D);
                                fundInfo.setExpectedProfit(0.0D);
                                fundInfo.setTodayProfit(0.0D);
                                return fundInfo;
                            }
                        }
                ).doOnNext(
                        new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                removeFixedProduct((FixedProduct) o);
                            }

                            public void removeFixedProduct(FixedProduct product) throws Exception {
                                mModel.removeFixedProduct(product);
                            }
                        }
                ).doOnNext(
                        new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                updateAccountAmount((FixedProduct) o);
                            }

                            public void updateAccountAmount(FixedProduct product) throws Exception {
                                // Runs after removeFixedProduct, so queryTotalAmount sees the
                                // model state after that call; the step is skipped when the
                                // account is not found.
                                Account account = mModel.findAccount(product.getAccountId());
                                if (account != null) {
                                    double amount = mModel.queryTotalAmount(product.getAccountId());
                                    account.setAmount(amount);
                                    account.updateModifiedTime();
                                    mModel.removeAccount(account);
                                }
                            }
                        }
                ).doOnNext(
                        new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                applyRedeemAmount((FixedProduct) o);
                            }

                            public void applyRedeemAmount(FixedProduct product) throws Exception {
                                // Unlike the previous step, the target account is not
                                // null-checked, so a missing account fails the stream and reaches
                                // showLoadError.
                                Account account = mModel.findAccount(targetAccountId);
                                // The current balance and redeemAmount are combined by
                                // MathUtil.add2, and the result is stored as the new amount.
                                account.setAmount(MathUtil.add2(account.getAmount().doubleValue(), redeemAmount));
                                account.updateModifiedTime();
                                mModel.removeAccount(account);
                            }
                        }
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        onRedeemed((FixedProduct) o);
                                    }

                                    // The view receives the zeroed product, not the target
                                    // account.
                                    public void onRedeemed(FixedProduct product) throws Exception {
                                        mRootView.showFixedProduct(product);
                                    }
                                },
                                new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        onRedeemError((Throwable) o);
                                    }

                                    public void onRedeemError(Throwable error) throws Exception {
                                        mRootView.showLoadError(error);
                                    }
                                }
                        );
        // One disposable covers the whole chain, so disposing it stops any steps that have not yet
        // started.
        addDispose(subscribe);
    }

    /**
     * The subscription is handed to addDispose, and failures are reported through
     * showSaveError.
     */
    public void searchAccounts(String title) {
        // The title is passed to the model as given, and the matched accounts reach showAccounts
        // on the main thread.
        Disposable subscribe = mModel.searchAccounts(title).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                onAccountsSearched((List<Account>) o);
                            }

                            public void onAccountsSearched(List<Account> accounts) throws Exception {
                                mRootView.showAccounts(accounts);
                            }
                        },
                        new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                onSearchError((Throwable) o);
                            }

                            public void onSearchError(Throwable error) throws Exception {
                                mRootView.showSaveError(error);
                            }
                        }
                );
        addDispose(subscribe);
    }

    /**
     * The model receives the paid amount and emits the updated card. Failures go to showLoadError
     * and the subscription is handed to addDispose.
     */
    public void updateCreditCardAccount(long accountId, double pay) {
        // Unlike the explicit scheduling in searchAccounts, this uses applySchedulers from the
        // base presenter.
        Disposable subscribe = mModel.loadCreditCardAccount(accountId, pay).compose(applySchedulers())
                        .subscribe(
                                new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        onCreditCardUpdated((CreditCardAccount) o);
                                    }

                                    public void onCreditCardUpdated(CreditCardAccount account) throws Exception {
                                        mRootView.showCreditCardAccount(account);
                                    }
                                },
                                new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        mRootView.showLoadError((Throwable) o);
                                    }
                                }
                        );
        addDispose(subscribe);
    }

    /**
     * The model receives the paid amount and emits the updated debt account. Failures go to
     * showLoadError and the subscription is handed to addDispose.
     */
    public void updateDebtAccount(long accountId, double pay) {
        // Mirrors updateCreditCardAccount, using the debt-account model call and view callback.
        Disposable subscribe = mModel.loadDebtAccount(accountId, pay).compose(applySchedulers())
                        .subscribe(
                            new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    onDebtAccountUpdated((DebtAccount) o);
                                }

                                public void onDebtAccountUpdated(DebtAccount account) throws Exception {
                                    mRootView.showDebtAccount(account);
                                }
                            },
                            new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    mRootView.showLoadError((Throwable) o);
                                }
                            }
                        );
        addDispose(subscribe);
    }
}
