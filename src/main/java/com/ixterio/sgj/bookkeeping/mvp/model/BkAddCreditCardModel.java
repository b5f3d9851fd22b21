/*
 * Saves a credit card account together with its card record, carrying both objects as one Pair
 * through two RxJava stages. The first stage rejects a null member and an empty subject or name.
 * It then builds a label from the Application, the agency name, the agency account and the name,
 * and makes that label unique within the subject. The second stage checks the account and card
 * counts against BookkeepingConstants.requestCode before inserting anything. It then inserts the
 * account and links the card to the new account id before inserting the card.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.app.BookkeepingConstants;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.CreditCardDao;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.CreditCard;
import com.ixterio.sgj.bookkeeping.event.throwable.DateFullException;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddCreditCardContract;
import com.ixterio.sgj.bookkeeping.utils.BkUtils;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class BkAddCreditCardModel extends BaseModel implements BkAddCreditCardContract.Model {
    private Gson gson;
    private Application application;

    /**
     * Used for the per-subject name check, the count limit and the account insert.
     */
    private AccountDao accountDao;
    /**
     * Used for the card count limit and the card insert.
     */
    private CreditCardDao creditCardDao;

    @Inject
    public BkAddCreditCardModel(IRepositoryManager repositoryManager, Gson gson, Application application, AccountDao accountDao, CreditCardDao creditCardDao) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
        this.accountDao = accountDao;
        this.creditCardDao = creditCardDao;
    }

    /**
     * Base teardown runs first; only the Gson and Application references are cleared, and both
     * DAOs remain set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * 保存信用卡账户信息
     */
    @Override
    public Observable<Pair<Account, CreditCard>> saveCreditCardAccount(@NonNull Account account, @NonNull CreditCard creditCard) {
        // Packing both objects into one Pair lets a single stream carry them together, so the
        // second stage receives the account and its card at the same time.
        return Observable.just(new Pair<>(account, creditCard)).flatMap(new Function<Pair<Account, CreditCard>, ObservableSource<Pair<Account, CreditCard>>>() {
            @Override
            public ObservableSource<Pair<Account, CreditCard>> apply(Pair<Account, CreditCard> input) throws Exception {
                final Account account = input.first;
                CreditCard creditCard = input.second;
                // A null account or card stops the save with NullPointerException before any name
                // handling or DAO access.
                if (account == null || creditCard == null) {
                    return Observable.error(new NullPointerException());
                } else {
                    final String subject = account.getSubject();
                    String name = account.getName();
                    // Null and empty strings are both rejected here, ending the stream with
                    // IllegalArgumentException.
                    if (TextUtils.isEmpty(subject) || TextUtils.isEmpty(name)) {
                        return Observable.error(new IllegalArgumentException());
                    } else {
                        String agencyName = account.getAgencyName();
                        String agencyAccount = account.getAgencyAccount();
                        // The label is built before the uniqueness check, so what gets checked and
                        // stored is the built label rather than the raw name the user typed.
                        name = BkUtils.buildAccountLabel(application, agencyName, agencyAccount, name);
                        // The existence callback captures subject, so only accounts under the same
                        // subject can make a candidate name count as taken.
                        name = BkUtils.generateUniqueName(name, new BkCheckNameExistFunction() {
                            @Override
                            public boolean checkNameExist(@NonNull String name) {
                                return accountDao.existsAccount(subject, name);
                            }
                        });
                        account.setName(name);
                        return Observable.just(input);
                    }
                }
            }
        }).flatMap(new Function<Pair<Account, CreditCard>, ObservableSource<Pair<Account, CreditCard>>>() {
            @Override
            public ObservableSource<Pair<Account, CreditCard>> apply(Pair<Account, CreditCard> input) throws Exception {
                Account account = input.first;
                if (account != null) {
                    // Both limits are checked before either insert, so a full account table or a
                    // full card table stops the save with DateFullException before any row is
                    // written.
                    if (accountDao.count() >= BookkeepingConstants.requestCode) {
                        throw new DateFullException();
                    }
                    if (creditCardDao.getCreditCardCount() >= BookkeepingConstants.requestCode) {
                        throw new DateFullException();
                    }
                    // The account row is inserted first because its generated id is needed as the
                    // card's accountId.
                    long id = accountDao.insert(input.first);
                    account.setId(id);
                    CreditCard creditCard = input.second;
                    if (creditCard != null) {
                        creditCard.setAccountId(id);
                        // The id variable is reused to hold the card's own generated id, which is
                        // then written back onto the card.
                        id = creditCardDao.insert(input.second);
                        creditCard.setId(id);
                    }
                }
                // Emits the same Pair, whose account and card now both carry their database ids.
                return Observable.just(input);
            }
        });
    }
}
