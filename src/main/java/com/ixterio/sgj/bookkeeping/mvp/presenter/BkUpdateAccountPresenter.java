/*
 * Loads and saves the account being edited on the update-account screen. Reads (account, detail,
 * create info, debt and credit-card data, and search) go through accountModel and report to
 * accountView, while writes go through the screen's own model and report to mRootView;
 * deleteAccount mixes the two, using accountModel with mRootView. Every method follows one
 * pattern: subscribe on the io scheduler, deliver on the main thread, send success and error to
 * separate view methods, and register the subscription through addDispose. No method waits for
 * another, so callers choose the order of loads and saves.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;
import android.support.annotation.NonNull;

import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.AccountCreateInfo;
import com.ixterio.sgj.bookkeeping.entity.CreditCard;
import com.ixterio.sgj.bookkeeping.entity.CreditCardAccount;
import com.ixterio.sgj.bookkeeping.entity.Debt;
import com.ixterio.sgj.bookkeeping.entity.DebtAccount;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAccountContract;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkUpdateAccountContract;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BkUpdateAccountPresenter extends BasePresenter<BkUpdateAccountContract.Model, BkUpdateAccountContract.View>{
    private RxErrorHandler rxErrorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * Second model, used for every read and for deleteAccount, while mModel handles the other
     * writes.
     */
    private BkAccountContract.Model accountModel;
    /**
     * Second view, which receives all read results; it is cleared in onDestroy together with
     * accountModel.
     */
    private BkAccountContract.View accountView;
    private AccountDao accountDao;

    /**
     * Both contracts' models and views come from injection, so the screen must supply a
     * BkAccountContract view as well as its own.
     */
    @Inject
    public BkUpdateAccountPresenter(BkUpdateAccountContract.Model model, BkUpdateAccountContract.View rootView,
            RxErrorHandler rxErrorHandler, Application application, ImageLoader imageLoader, AppManager appManager,
            BkAccountContract.Model accountModel, BkAccountContract.View accountView, AccountDao accountDao) {
        super(model, rootView);
        this.rxErrorHandler = rxErrorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
        this.accountModel = accountModel;
        this.accountView = accountView;
        this.accountDao = accountDao;
    }

    @Override
    public void onDestroy() {
        // After this runs, accountModel and accountView are null, so the load methods must not be
        // called once the screen is destroyed.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
        this.accountModel = null;
        this.accountView = null;
    }

    /**
     * Loads the account with the given id for display; a failure goes to showAccountError, and the
     * stream ends after that one error.
     */
    public void loadAccount(long accountId) {
        addDispose(accountModel.getAccount(accountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Account>() {
                    @Override
                    public void accept(Account account) throws Exception {
                        accountView.showAccount(account);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        accountView.showAccountError(throwable);
                    }
                }));
    }

    /**
     * Same id lookup through getAccountDetail, but the result goes to showSavedAccount and errors
     * go to showDetailError, keeping it apart from loadAccount on the view side.
     */
    public void loadAccountDetail(long accountId) {
        addDispose(accountModel.getAccountDetail(accountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Account>() {
                    @Override
                    public void accept(Account account) throws Exception {
                        accountView.showSavedAccount(account);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        accountView.showDetailError(throwable);
                    }
                }));
    }

    /**
     * Errors from the create-info load are reported through showCreditCardError, the same method
     * loadCreditCardAccount uses, so the two failures reach one view method.
     */
    public void loadAccountCreateInfo(long accountId) {
        addDispose(accountModel.getAccountCreateInfo(accountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AccountCreateInfo>() {
                    @Override
                    public void accept(AccountCreateInfo accountCreateInfo) throws Exception {
                        accountView.showAccountCreateInfo(accountCreateInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        accountView.showCreditCardError(throwable);
                    }
                }));
    }

    /**
     * Debt data for the account arrives as a DebtAccount for showDebtAccount, and failures go to
     * showDebtError.
     */
    public void loadDebtAccount(long accountId) {
        addDispose(accountModel.getDebtAccount(accountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DebtAccount>() {
                    @Override
                    public void accept(DebtAccount account) throws Exception {
                        accountView.showDebtAccount(account);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        accountView.showDebtError(throwable);
                    }
                }));
    }

    /**
     * Credit-card data arrives as a CreditCardAccount, and errors share showCreditCardError with
     * loadAccountCreateInfo.
     */
    public void loadCreditCardAccount(long accountId) {
        addDispose(accountModel.getCreditCardAccount(accountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CreditCardAccount>() {
                    @Override
                    public void accept(CreditCardAccount account) throws Exception {
                        accountView.showCreditCardAccount(account);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        accountView.showCreditCardError(throwable);
                    }
                }));
    }

    /**
     * Saves the edited account through the screen's model and shows the account that the model
     * emits, so the view displays the model's result rather than the argument passed in.
     */
    public void updateAccount(@NonNull Account account) {
        addDispose(mModel.updateAccount(account)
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
                mRootView.showError(throwable);
            }
        }));
    }

    /**
     * The create info, the credit flag and the account id go to the model in one call; the saved
     * info it emits goes to showAccountCreateInfo, and failures go to showSaveError.
     */
    public void updateAccountInfo(AccountCreateInfo createInfo, boolean isCreditAccount, long accountId) {
        addDispose(mModel.saveAccountCreateInfo(createInfo, isCreditAccount, accountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AccountCreateInfo>() {
                    @Override
                    public void accept(AccountCreateInfo accountCreateInfo) throws Exception {
                        mRootView.showAccountCreateInfo(accountCreateInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.showSaveError(throwable);
                    }
                }));
    }

    /**
     * Debt update takes the account and its Debt details in one call; the resulting DebtAccount is
     * shown, and errors are reported through showLoadError rather than showSaveError.
     */
    public void updateDebtAccount(@NonNull Account account, @NonNull Debt debtAccountCreateInfo) {
        // Both arguments carry @NonNull, but nothing here checks them, so the model receives them
        // as given.
        addDispose(mModel.updateDebtAccount(account, debtAccountCreateInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DebtAccount>() {
                    @Override
                    public void accept(DebtAccount debtAccount) throws Exception {
                        mRootView.showDebtAccount(debtAccount);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.showLoadError(throwable);
                    }
                }));
    }

    /**
     * Credit-card update mirrors updateDebtAccount with CreditCard details, and reports failures
     * through showSaveError.
     */
    public void updateCreditCardAccount(@NonNull Account account, @NonNull CreditCard creditCardAccountCreateInfo) {
        addDispose(mModel.updateCreditCardAccount(account, creditCardAccountCreateInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CreditCardAccount>() {
                    @Override
                    public void accept(CreditCardAccount creditCardAccount) throws Exception {
                        mRootView.showCreditCardAccount(creditCardAccount);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.showSaveError(throwable);
                    }
                }));
    }

    /**
     * The search text goes to getAccountList as given; the matching list goes to showAccountList,
     * and failures go to showDetailError.
     */
    public void searchAccounts(String searchAccountNameTxt) {
        addDispose(accountModel.getAccountList(searchAccountNameTxt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Account>>() {
                    @Override
                    public void accept(List<Account> accounts) throws Exception {
                        accountView.showAccountList(accounts);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        accountView.showDetailError(throwable);
                    }
                }));
    }

    /**
     * Sends the account to accountModel.saveAccount, not to a delete call; success is reported
     * through mRootView.onAccountSaved, and failures through showDeleteError.
     */
    public void deleteAccount(Account account) {
        addDispose(accountModel.saveAccount(account).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Account>() {
            @Override
            public void accept(Account account) throws Exception {
                mRootView.onAccountSaved(account);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRootView.showDeleteError(throwable);
            }
        }));
    }
}
