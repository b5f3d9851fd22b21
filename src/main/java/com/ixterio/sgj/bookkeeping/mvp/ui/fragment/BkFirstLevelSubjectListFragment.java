/*
 * Shows the home list of first-level accounts as an expandable list, loaded lazily the first time
 * the fragment is shown. The injected presenter loads the subjects and answers through
 * showFirstLevelSubjects or showSubjectError, while a shared cloud-account presenter syncs
 * cooperation whenever visibility changes or a user-level or cooperation event arrives.
 * Bookkeeping and refresh events reload the list, some after re-running injection with the current
 * adapter kept. The cloud presenter is taken in setupFragmentComponent and destroyed in onDestroy.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.R2;
import com.ixterio.sgj.bookkeeping.di.component.DaggerBkFirstLevelSubjectListComponent;
import com.ixterio.sgj.bookkeeping.di.module.BkFirstSubjectListModule;
import com.ixterio.sgj.bookkeeping.entity.FirstLevelAccount;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.event.MainMoneyShowEvent;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkFirstLevelSubjectListContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkCloudAccountListPresenter;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkFirstLevelSubjectListPresenter;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkExtensibleSubjectAccountAdapter;
import com.ixterio.sgj.libbese.base.BaseLazyLoadFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.ixterio.sgj.modulecore.event.CooperationEvent;
import com.ixterio.sgj.modulecore.event.RefreshDataEvent;
import com.ixterio.sgj.modulecore.event.UserLevelUpdateEvent;

import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

/**
 * <p>
 *      账户列表
 * </p>
 */
public class BkFirstLevelSubjectListFragment extends BaseLazyLoadFragment<BkFirstLevelSubjectListPresenter>
        implements BaseQuickAdapter.OnItemClickListener, BkFirstLevelSubjectListContract.View{

    @Inject
    BkExtensibleSubjectAccountAdapter subjectAdapter;

    @BindView(R2.id.recycler_view) RecyclerView mRecyclerView;

    /**
     * Shared instance obtained from getInstance; this fragment destroys it in onDestroy and then
     * drops its reference.
     */
    BkCloudAccountListPresenter cloudAccountPresenter;
    private List<FirstLevelAccount> firstLevelAccounts;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerBkFirstLevelSubjectListComponent.builder().appComponent(appComponent)
                .bkFirstSubjectListModule(new BkFirstSubjectListModule(this))
                .build()
                .injectBkFirstLevelSubjectListFragment(this);
        // Runs again on each resetAdapter, so the field is re-fetched every time injection is
        // repeated.
        cloudAccountPresenter = BkCloudAccountListPresenter.getInstance();

    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bk_first_level_subject_list, container, false);
    }

    @Override
    public void closePage() {

    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(subjectAdapter);
        subjectAdapter.setOnItemClickListener(this);
        subjectAdapter.bindToRecyclerView(mRecyclerView);
        subjectAdapter.setEmptyView(R.layout.fragment_bk_first_level_subject_list_empty);
        subjectAdapter.expandAll();
        loadData();
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        // Syncs cooperation on every visibility change, whether the fragment becomes visible or
        // hidden.
        super.onVisibilityChanged(isVisible);
        refreshCloudAccounts();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cloudAccountPresenter != null) {
            cloudAccountPresenter.destroy();
            cloudAccountPresenter = null;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void showFirstLevelSubjects(boolean isEmpty, @NonNull List<FirstLevelAccount> list) {
        Logger.d((Object) ("获取首页记账列表成功：" + list.size()));
        subjectAdapter.replaceData(list);
        subjectAdapter.expandAll();
        if (list != null) {
            this.firstLevelAccounts = list;
        }
    }

    @Override
    public void showSubjectError(Throwable throwable) {
        Logger.e(throwable, "获取首页一级账户列表失败");
    }

    @Subscriber
    public void onBookkeepingEvent(BookkeepingEvent event) {
        if ((event.getType() & 0x1f) > 0) {
            loadData();
        } else if (event.getType() == 32){
            resetAdapter();
            loadData();
        }
    }

    @Subscriber
    private void onLoginEvent(RefreshDataEvent event) {
        resetAdapter();
        loadData();
        subjectAdapter.refreshAmountVisibility();
        cloudAccountPresenter.reloadModel();
        cloudAccountPresenter.syncCooperation();
    }

    @Subscriber
    private void onMoneyHideEvent(MainMoneyShowEvent event) {
        subjectAdapter.setShowAmount(event.isShow());
    }

    @Subscriber
    private void onLoginEvent(UserLevelUpdateEvent event) {
        refreshCloudAccounts();
    }

    @Subscriber
    private void onCooperationBinded(CooperationEvent event) {
        // Only code 1 triggers a cooperation sync; other codes are ignored.
        if (event.getCode() == 1) {
            refreshCloudAccounts();
        }
    }


    private void loadData() {
        mPresenter.loadFirstLevelSubjects();
    }


    private void refreshCloudAccounts() {
        cloudAccountPresenter.syncCooperation();
    }


    // Re-runs injection while keeping the current adapter instance
    private void resetAdapter() {
        // Re-injection would replace the adapter that the RecyclerView already holds, so the old
        // instance is saved and put back.
        BkExtensibleSubjectAccountAdapter adapter = subjectAdapter;
        setupFragmentComponent(LibBaseUtils.getAppComponent(getActivity()));
        subjectAdapter = adapter;
    }

}
