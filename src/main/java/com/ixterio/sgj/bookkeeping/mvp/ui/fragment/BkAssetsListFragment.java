/*
 * Shows the accounts of subject "4" in a swipeable list with an animated total above it, both
 * loaded through the injected presenter whenever refreshData runs. The presenter calls back into
 * the show* methods: an empty list closes the page, a total is animated from zero, and a
 * successful delete removes the row, posts a BookkeepingEvent and closes the page when no rows
 * remain. Tapping a row opens the update screen, its delete child starts a deletion, and the add
 * menu item opens the second-level subject list. BookkeepingEvents received from EventBus trigger
 * a reload, and onDestroyView tears down the swipe machinery that initRecyclerView builds.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.orhanobut.logger.Logger;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.app.BookkeepingConstants;
import com.ixterio.sgj.bookkeeping.di.component.DaggerBkAssetsListComponent;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAssetsListModule;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAccountListContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkAccountListPresenter;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkSecondLevelSubjectListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkUpdateAssetsAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkAssetsAccountListAdapter;
import com.ixterio.sgj.libbese.base.BaseFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.theme.ThemeChangeObserver;
import com.ixterio.sgj.libbese.utils.BkValueUtils;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.ixterio.sgj.libbese.utils.TypefaceUtil;
import com.ixterio.sgj.libbese.view.textview.MoneyAnimationTextView;

import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class BkAssetsListFragment extends BaseFragment<BkAccountListPresenter> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BkAccountListContract.View, ThemeChangeObserver {

    @BindView(R.id.total_amount)
    MoneyAnimationTextView mTotalAmountTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Injected by the Dagger component in setupFragmentComponent; initRecyclerView and every click
     * handler use this field, so it must be set before initData runs.
     */
    @Inject
    BkAssetsAccountListAdapter adapter;

    /**
     * Swipe-manager wrapper around adapter; this, not adapter itself, is what the RecyclerView
     * displays, and onDestroyView releases it.
     */
    RecyclerView.Adapter wrappedAdapter;
    RecyclerViewSwipeManager swipeManager;
    RecyclerViewTouchActionGuardManager touchGuardManager;

    public static BkAssetsListFragment newInstance() {
        return new BkAssetsListFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed so Android calls onCreateOptionsMenu and onOptionsItemSelected, which provide the
        // add item.
        setHasOptionsMenu(true);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerBkAssetsListComponent.builder().appComponent(appComponent)
                .bkAppModule(new BkAppModule())
                .bkAssetsListModule(new BkAssetsListModule(this))
                .build()
                .injectBkAssetsListFragment(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bk_default_account_list, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The total view gets the lifecycle and the money format before initRecyclerView and
        // refreshData run, so the first showBalance call animates formatted values.
        mTotalAmountTv.bindLifecycle(getLifecycle());
        mTotalAmountTv.setDecimalFormat(BkValueUtils.getMoneyFormat());
        TypefaceUtil.applyDefaultFont(mTotalAmountTv);

        initRecyclerView();

        refreshData();
    }

    @Override
    public void closePage() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /*region 创建菜单*/
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_bk_account_list_only_add, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_add) {
            // The add item opens the second-level subject list with
            // BookkeepingConstants.flagFourth rather than an add form.
            BkSecondLevelSubjectListActivity.startWithType(getContext(), BookkeepingConstants.flagFourth);
        }

        return super.onOptionsItemSelected(item);
    }
    /*endregion*/

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the typed field rather than the raw parameter, so getItem yields an Account; a
        // null item is ignored.
        Account item = this.adapter.getItem(position);
        if (item != null) {
            BkUpdateAssetsAccountActivity.start(getActivity(), item.getId());
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // account may be null here; deleteAccount checks for that before calling the presenter.
        Account account = this.adapter.getItem(position);

        if (view.getId() == R.id.action_delete) {
            deleteAccount(account);
        } else if (view.getId() == R.id.content_container) {
            onItemClick(adapter, view, position);
        }
    }

    @Override
    public void showAccountList(@NonNull List<Account> data) {
        // An empty result closes the page instead of showing an empty list, and the adapter keeps
        // its previous rows.
        if (data.size() <= 0) {
            closePage();
        } else {
            adapter.replaceData(data);
        }
    }

    @Override
    public void showAccountListError(Throwable throwable) {
        Logger.e(throwable, "获取不动产账户列表失败");
    }

    @Override
    public void showBalance(@NonNull Double total) {
        // The animation always starts from 0, so each refresh counts up again; a total of 1200.5
        // animates from 0 to 1200.5.
        mTotalAmountTv.animateValue(0d, total, true);
    }

    @Override
    public void showBalanceError(Throwable throwable) {
        Logger.e(throwable, "获取不动产账户总金额失败");
    }

    @Override
    public void showAccount(@NonNull Account account) {
        // Runs after the presenter finishes a deletion: the row is removed first so that
        // getItemCount in the log and in the check below reflect the remaining accounts.
        adapter.removeAccount(account);
        Logger.d("删除不动产账户成功，id=%1$d，还有%2$d个账户", account.getId(), adapter.getItemCount());
        // Posts type 16 with the account's subject; type 16 passes this fragment's own event
        // filter, so the same event may reload this list.
        EventBus.getDefault().post(new BookkeepingEvent(account, 16, account.getSubject()));

        // Deleting the last account closes the page; for example, with one row left, removal
        // brings the count to 0 and closePage runs.
        if (adapter.getItemCount() <= 0) {
            closePage();
        }
    }

    @Override
    public void showSaveError(Throwable throwable) {
        Logger.e(throwable, "删除不动产账户失败");

        // A failed delete is logged and shown as a toast; the row stays in the list because
        // removal happens only in showAccount.
        ToastUtils.showToast(getActivity(), R.string.bk_account_delete_fail);
    }

    /**
     * EventBus calls this subscriber for every posted BookkeepingEvent; a match runs refreshData,
     * reloading both the list and the total.
     */
    @Subscriber
    public void onBookkeepingEvent(BookkeepingEvent bookkeepingEvent) {
        // 0x1f keeps the low five bits: types 1, 2, 4, 8 and 16 pass, 32 gives 0 and is ignored.
        // Only events tagged with subject 4 reload.
        if ((bookkeepingEvent.getType() & 0x1f) > 0) {
            if (bookkeepingEvent.isTag4()) {
                refreshData();
            }
        }
    }

    @Override
    public void onDestroyView() {

        // Each teardown step is null-checked and nulls its field, so the method is harmless when
        // initRecyclerView never ran or the view is destroyed twice.
        if (swipeManager != null) {
            swipeManager.release();
            swipeManager = null;
        }

        if (touchGuardManager != null) {
            touchGuardManager.release();
            touchGuardManager = null;
        }

        // Detaching the animator and adapter before releasing the wrapper leaves the RecyclerView
        // holding no reference to the swipe adapter.
        if (mRecyclerView != null) {
            mRecyclerView.setItemAnimator(null);
            mRecyclerView.setAdapter(null);
            mRecyclerView = null;
        }

        if (wrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(wrappedAdapter);
            wrappedAdapter = null;
        }

        // The super call comes last, after the swipe managers and wrapper adapter have been
        // released.
        super.onDestroyView();
    }

    public void initRecyclerView() {
        // Stable ids are switched on before the adapter is wrapped by the swipe manager.
        adapter.setHasStableIds(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        touchGuardManager = new RecyclerViewTouchActionGuardManager();
        // Vertical scroll touches are intercepted while an item animation is running, so a
        // swipe-dismiss animation is not interrupted by scrolling.
        touchGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        touchGuardManager.setEnabled(true);

        swipeManager = new RecyclerViewSwipeManager();
        // The swipe manager wraps the injected adapter, and the RecyclerView is given this wrapper
        // rather than the adapter itself.
        wrappedAdapter = swipeManager.createWrappedAdapter(adapter);
        final GeneralItemAnimator animator = new SwipeDismissItemAnimator();
        // Change animations are off so only the SwipeDismissItemAnimator's add, remove and move
        // animations play.
        animator.setSupportsChangeAnimations(false);

        mRecyclerView.setAdapter(wrappedAdapter); 
        mRecyclerView.setItemAnimator(animator);

        // The touch guard is attached before the swipe manager, and both only after the wrapped
        // adapter and animator are set on the RecyclerView.
        touchGuardManager.attachRecyclerView(mRecyclerView);
        swipeManager.attachRecyclerView(mRecyclerView);

        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * The list and the total are requested separately; each result arrives through its own show or
     * error callback.
     */
    private void refreshData() {
        loadAccounts();
        loadTotalAmount();
    }

    private void loadAccounts() {
        // Both loads use subject "4", the subject checked by isTag4 in onBookkeepingEvent.
        presenter.loadAccounts("4");
    }

    private void loadTotalAmount() {
        presenter.loadBalance("4");
    }

    private void deleteAccount(Account account) {
        if (account != null) {
            presenter.deleteAccount(account);
        }
    }

    @Override
    public void notifyByThemeChanged() {

    }
}
