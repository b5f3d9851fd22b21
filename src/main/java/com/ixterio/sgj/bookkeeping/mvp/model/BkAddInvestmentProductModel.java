/*
 * Stores float products against an account, using a FloatProductDao and an AccountDao.
 * saveFloatProduct is an RxJava pipeline that runs at subscription: it rejects an empty name,
 * makes the name unique among the account's products, and inserts the product while the product
 * table is below a row limit. getProductTotal, getAccount and saveAccount call the DAOs directly
 * on the caller's thread. onDestroy clears both DAO references, so calling any of these methods
 * after it would dereference a null DAO.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.app.BookkeepingConstants;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.FloatProductDao;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.FloatProduct;
import com.ixterio.sgj.bookkeeping.event.throwable.DateFullException;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddInvestmentProductContract;
import com.ixterio.sgj.bookkeeping.utils.BkUtils;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class BkAddInvestmentProductModel extends BaseModel implements BkAddInvestmentProductContract.Model {
    private Gson gson;
    private Application application;
    private FloatProductDao floatProductDao;
    private AccountDao accountDao;

    @Inject
    public BkAddInvestmentProductModel(IRepositoryManager repositoryManager,
                                       Gson gson,
                                       Application application,
                                       FloatProductDao floatProductDao,
                                       AccountDao accountDao) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
        this.floatProductDao = floatProductDao;
        this.accountDao = accountDao;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
        application = null;
        floatProductDao = null;
        accountDao = null;
    }

    /**
     * The caller's own FloatProduct is changed in place, with its name replaced and its id filled
     * in, and that same object is emitted.
     */
    @Override
    public Observable<FloatProduct> saveFloatProduct(@NonNull FloatProduct floatProduct) {
        return Observable.just(floatProduct)
                .flatMap(new Function<FloatProduct, ObservableSource<FloatProduct>>() {
                    @Override
                    public ObservableSource<FloatProduct> apply(FloatProduct product) throws Exception {
                        String name = product.getName();
                        // Null and empty names both end the stream with IllegalArgumentException
                        // before any DAO call.
                        if (TextUtils.isEmpty(name)) {
                            return Observable.error(new IllegalArgumentException());
                        }
                        // Copied to a final local so the callback checks names only among this
                        // account's float products; the same name under a different account does
                        // not count as a clash.
                        final long accountId = product.getAccountId();
                        product.setName(BkUtils.generateUniqueName(name, new BkCheckNameExistFunction() {
                            @Override
                            public boolean checkNameExist(String name) {
                                return floatProductDao.existsByAccountAndName(accountId, name);
                            }
                        }));
                        return Observable.just(product);
                    }
                })
                .flatMap(new Function<FloatProduct, ObservableSource<FloatProduct>>() {
                    @Override
                    public ObservableSource<FloatProduct> apply(FloatProduct product) throws Exception {
                        // insert product
                        if (floatProductDao.count() >= BookkeepingConstants.requestCode) {
                            // Thrown when the float product table already holds as many rows as
                            // BookkeepingConstants.requestCode. The count covers every float
                            // product, not only this account's, and subscribers receive the
                            // exception as onError.
                            throw new DateFullException();
                        }
                        long insert = floatProductDao.insert(product);
                        // The row id generated by the insert is set on the product, so subscribers
                        // can refer to the stored row.
                        product.setId(insert);
                        return Observable.just(product);
                    }
                });
    }

    /**
     * The DAO sums the value field, not an amount, over this account's float products, and its
     * boxed result is returned unchanged.
     */
    @Override
    public Double getProductTotal(long accountId) {
        return floatProductDao.sumValueByAccountId(accountId);
    }

    @Override
    public Account getAccount(long accountId) {
        return accountDao.getAccountById(accountId);
    }

    /**
     * Uses update rather than insert, so it writes changes to an account row that already exists,
     * such as one obtained from getAccount.
     */
    @Override
    public void saveAccount(Account account) {
        accountDao.update(account);
    }
}
