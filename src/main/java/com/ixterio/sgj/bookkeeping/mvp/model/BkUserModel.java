/*
 * Holds the injected Gson, Application and the account, fixed-product and float-product DAOs for
 * the user module, and releases them all in onDestroy. Apart from the constructor and onDestroy it
 * declares no methods.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.FixedProductDao;
import com.ixterio.sgj.bookkeeping.dao.FloatProductDao;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkUserContract;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;

import javax.inject.Inject;

/**
 * 用户 模块 数据模块
 */
@ActivityScope
public class BkUserModel extends BaseModel implements BkUserContract.Model{

    private Gson gson;
    private Application application;

    private AccountDao accountDao;
    private FixedProductDao fixedProductDao;
    private FloatProductDao floatProductDao;


    /**
     * Hands only the repository manager to BaseModel. The Gson, Application and three DAOs stay in
     * this class's own fields.
     */
    @Inject
    public BkUserModel(IRepositoryManager repositoryManager, Gson gson,
                       Application application, AccountDao accountDao,
                       FixedProductDao fixedProductDao,FloatProductDao floatProductDao) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
        this.accountDao=accountDao;
        this.fixedProductDao = fixedProductDao;
        this.floatProductDao = floatProductDao;
    }

    /**
     * Calls BaseModel's teardown first, then clears all five references so the model no longer
     * holds the Application or any DAO after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
        this.accountDao = null;
        this.fixedProductDao = null;
        this.floatProductDao = null;

    }
}
