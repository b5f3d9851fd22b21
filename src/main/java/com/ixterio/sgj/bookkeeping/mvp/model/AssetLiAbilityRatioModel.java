/*
 * Holds the injected Gson, Application and AccountDao and defines no queries of its own; onDestroy
 * runs the base cleanup first and then drops all three references.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.mvp.contract.AssetLiAbilityRatioContract;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class AssetLiAbilityRatioModel extends BaseModel implements AssetLiAbilityRatioContract.Model {
    private Gson gson;
    private Application application;
    private AccountDao accountDao;

    @Inject
    public AssetLiAbilityRatioModel(IRepositoryManager repositoryManager, Gson gson, Application application, AccountDao accountDao) {
        super(repositoryManager);
        this.gson = gson;
        this.accountDao = accountDao;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // Unlike the other models in this package that override onDestroy, this one also clears
        // accountDao, so any use after onDestroy would hit a null DAO.
        super.onDestroy();
        this.gson = null;
        this.application = null;
        this.accountDao = null;
    }
}
