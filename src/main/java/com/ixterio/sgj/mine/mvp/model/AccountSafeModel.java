/*
 * Model for the account-safety screen, created by injection in activity scope. The constructor
 * hands the repository manager to BaseModel and keeps a user-info model.
 */
package com.ixterio.sgj.mine.mvp.model;

import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;
import com.ixterio.sgj.mine.mvp.contract.AccountSafeContract;
import com.ixterio.sgj.mine.mvp.contract.UserInfoContract;

import javax.inject.Inject;

@ActivityScope
public class AccountSafeModel extends BaseModel implements AccountSafeContract.Model {

    /**
     * User-info model supplied by injection, set once in the constructor and never replaced.
     */
    private UserInfoContract.Model userInfoModel;

    @Inject
    public AccountSafeModel(IRepositoryManager repositoryManager, UserInfoContract.Model userInfoModel) {
        super(repositoryManager);
        this.userInfoModel = userInfoModel;
    }

}
