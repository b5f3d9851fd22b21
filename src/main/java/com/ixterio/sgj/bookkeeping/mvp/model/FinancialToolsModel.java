/*
 * Supplies the list of financial tool items as an Observable. The list is built inside defer, so
 * each subscriber gets its own newly created list at subscription time. Only the Application is
 * kept, and onDestroy clears it.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.ixterio.sgj.bookkeeping.entity.FinancialToolItem;
import com.ixterio.sgj.bookkeeping.mvp.contract.FinancialToolsContract;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import javax.inject.Inject;

/**
 * 金融工具 模块 数据模块
 */
@ActivityScope
public class FinancialToolsModel extends BaseModel implements FinancialToolsContract.Model{

    private Application application;


    @Inject
    public FinancialToolsModel(IRepositoryManager repositoryManager,
                               Application application) {
        super(repositoryManager);
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.application = null;

    }

    @Override
    public Observable<ArrayList<FinancialToolItem>> loadTools() {
        // Each subscription constructs a new ArrayList, emits it once, then completes. The list
        // has zero items, so a subscriber receives one empty list rather than no emission, and
        // changing one subscriber's list does not affect another's.
        return Observable.defer(new Callable<Observable<ArrayList<FinancialToolItem>>>() {
            @Override
            public Observable<ArrayList<FinancialToolItem>> call() throws Exception {
                ArrayList<FinancialToolItem> items = new ArrayList<FinancialToolItem>();
                return Observable.just(items);
            }
        });
    }
}
