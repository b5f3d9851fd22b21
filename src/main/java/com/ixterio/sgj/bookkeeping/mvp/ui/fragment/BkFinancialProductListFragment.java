/*
 * Shows the financial products of one account, passed in through newInstance's arguments, as a
 * swipeable list under a header with the account's total amount and yesterday's profit. initData
 * sets up the RecyclerView and then asks the presenter for the account summary and the product
 * list by account id; the presenter answers through the show* callbacks. Deleting a row asks the
 * presenter to settle the product, and on success the row is removed and a BookkeepingEvent is
 * posted. Incoming BookkeepingEvents either close the page or reload both summary and products.
 * onDestroyView tears down the swipe and touch-guard managers.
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
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.orhanobut.logger.Logger;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.R2;
import com.ixterio.sgj.bookkeeping.di.component.DaggerBkFinancialProductListComponent;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkFinancialProductListModule;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.FixedProduct;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkFinancialProductListContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkFinancialProductListPresenter;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkAddFinancialProductActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkUpdateFinancialAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkUpdateFinancialProductActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkFinancialProductAdapter;
import com.ixterio.sgj.bookkeeping.utils.BkMoneyUtils;
import com.ixterio.sgj.libbese.base.BaseFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.ixterio.sgj.libbese.utils.TypefaceUtil;

import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * <p>理财产品列表</p>
 */
public class BkFinancialProductListFragment extends BaseFragment<BkFinancialProductListPresenter>
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener,
        BkFinancialProductListContract.View {

    /**
     * Injected list adapter; the swipe manager wraps it, so the RecyclerView never holds it
     * directly.
     */
    @Inject BkFinancialProductAdapter productAdapter;

    @BindView(R2.id.financial_product_top_layout) View mTopLayout;
    @BindView(R2.id.top_space) View mTopSpaceView;
    @BindView(R2.id.total_amount) TextView mTotalAmountTv;
    @BindView(R2.id.yesterday_profit) TextView mYesterdayProfitTv;
    @BindView(R2.id.recycler_view) RecyclerView mRecyclerView;

    /**
     * Swipe wrapper around productAdapter; it is the adapter actually set on the RecyclerView and
     * must be released in onDestroyView.
     */
    RecyclerView.Adapter wrappedAdapter;
    RecyclerViewSwipeManager swipeManager;
    RecyclerViewTouchActionGuardManager touchGuardManager;

    /**
     * Current account; first read from the arguments, then replaced by showAccountBalance and by
     * Account payloads in events, so later ids come from the latest copy.
     */
    Account account;
    /**
     * True when the last product list had no items; passed to the edit-account screen.
     */
    private boolean empty;


    /**
     * Puts the account under the "bk_account" key, which onCreate reads back.
     */
    public static BkFinancialProductListFragment newInstance(Account account) {
        BkFinancialProductListFragment fragment = new BkFinancialProductListFragment();
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("bk_account", account);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            account = getArguments().getParcelable("bk_account");
        }
        // With no account the page cannot load anything, so the hosting activity is finished.
        if (account == null) {
            closePage();
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerBkFinancialProductListComponent.builder().appComponent(appComponent)
                                             .bkAppModule(new BkAppModule())
                                             .bkFinancialProductListModule(new BkFinancialProductListModule(this))
                                             .build()
                                             .injectBkFinancialProductListFragment(this);
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bk_financial_product_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        TypefaceUtil.applyDefaultFont(mTotalAmountTv);
        TypefaceUtil.applyDefaultFont(mYesterdayProfitTv);
        setupRecyclerView();
        refreshData();
    }

    @Override
    public void closePage() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_bk_financial_product_list, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Both menu actions use the current account's id, which may have been refreshed since
        // creation.
        if (id == R.id.bk_menu_add_financial_product) {
            BkAddFinancialProductActivity.launchForAccount(getActivity(), account.getId());
        } else if (id == R.id.bk_menu_edit_financial_account) {
            BkUpdateFinancialAccountActivity.start(getActivity(), account.getId(), empty);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A null product, for example from a position no longer in the list, opens nothing.
        FixedProduct product = productAdapter.getItem(position);
        if (product != null) {
            BkUpdateFinancialProductActivity.start(getActivity(), product.getAccountId(),
                    product.getId());
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The product may be null here; deleteProduct ignores null, and the content click
        // delegates to onItemClick, which checks again.
        FixedProduct product = productAdapter.getItem(position);
        if (view.getId() == R.id.action_delete) {
            deleteProduct(product);
        } else if (view.getId() == R.id.content_container) {
            onItemClick(adapter, view, position);
        }

    }

    @Override
    public void showFixedProductList(List<FixedProduct> list) {
        productAdapter.replaceData(list);
        // Computed from the list passed in, while the top spacer below follows the adapter's item
        // count after replacement.
        empty = list.size() <= 0;
        if (productAdapter.getItemCount() > 0) {
            mTopSpaceView.setVisibility(View.VISIBLE);
        } else {
            mTopSpaceView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(Throwable throwable) {
        Logger.e(throwable, "获取理财产品列表失败");
        ToastUtils.showToast(getActivity(), R.string.bk_product_list_get_fail);
    }

    @Override
    public void showAccountBalance(@NonNull Account account, @Nullable Double profit) {
        this.account = account;
        setToolbarTitle(account.getName());
        updateAmounts(account.getAmount(), profit);
    }

    @Override
    public void showProductError(Throwable throwable) {
        Logger.e(throwable, "获取理财产品列表失败");
    }

    /**
     * Called after a settle request succeeds: the row is removed locally instead of reloading the
     * list.
     */
    @Override
    public void showSavedProduct(FixedProduct savedProduct) {
        productAdapter.removeProduct(savedProduct);
        Logger.d("删除理财项目成功，id=%1$d，还有%2$d个项目", savedProduct.getId(),
                productAdapter.getItemCount());
        // Type 4 passes the (type & 7) test in onBookkeepingEvent, so if this fragment receives
        // its own event it reloads summary and products.
        EventBus.getDefault().post(new BookkeepingEvent(savedProduct, 4, "200"));
    }

    @Override
    public void showAccountError(Throwable throwable) {
        Logger.e(throwable, "删除理财项目失败");
        ToastUtils.showToast(getActivity(), R.string.bk_account_delete_fail);
    }

    @Subscriber
    private void onBookkeepingEvent(BookkeepingEvent event) {
        // Bitmask tests: a type with bit 0x10 set and isTag2 true closes the page; otherwise any
        // of the low bits 1, 2 or 4 triggers a reload, e.g. type 16 alone does neither unless
        // isTag2 holds, while type 5 reloads.
        if ((event.getType() & 0x10) > 0 && event.isTag2()) {
            closePage();
        } else if ((event.getType() & 7) > 0) {
            // An Account payload replaces the stored account before reloading, so the reload uses
            // its id.
            if (event.getData() != null && event.getData() instanceof Account) {
                account = (Account) event.getData();
            }
            refreshData();
        }
    }

    @Override
    public void onDestroyView() {
        if (swipeManager != null) {
            swipeManager.release();
            swipeManager = null;
        }

        if (touchGuardManager != null) {
            touchGuardManager.release();
            touchGuardManager = null;
        }

        if (mRecyclerView != null) {
            mRecyclerView.setItemAnimator(null);
            mRecyclerView.setAdapter(null);
            mRecyclerView = null;
        }

        if (wrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(wrappedAdapter);
            wrappedAdapter = null;
        }

        super.onDestroyView();
    }

    public void setupRecyclerView() {
        // Stable ids are switched on before the swipe manager wraps the adapter, so swiped rows
        // can be tracked by id.
        productAdapter.setHasStableIds(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // touch guard manager  (this class is required to suppress scrolling while swipe-dismiss animation is running)
        touchGuardManager = new RecyclerViewTouchActionGuardManager();
        // Vertical scrolling is blocked while a swipe-dismiss animation runs.
        touchGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        touchGuardManager.setEnabled(true);

        // swipe manager
        swipeManager = new RecyclerViewSwipeManager();

        //adapter
        wrappedAdapter = swipeManager.createWrappedAdapter(productAdapter);

        final GeneralItemAnimator animator = new SwipeDismissItemAnimator();

        // Disable the change animation in order to make turning back animation of swiped item works properly.
        animator.setSupportsChangeAnimations(false);

        mRecyclerView.setAdapter(wrappedAdapter); // requires *wrapped* adapter
        mRecyclerView.setItemAnimator(animator);

        // NOTE:
        // The initialization order determines the priority of touch event handling.
        //
        // priority: TouchActionGuard > Swipe
        touchGuardManager.attachRecyclerView(mRecyclerView);
        swipeManager.attachRecyclerView(mRecyclerView);

        // The empty view and click listeners go on the inner adapter; the wrapper forwards its
        // items.
        productAdapter.setEmptyView(createEmptyView());
        productAdapter.setOnItemClickListener(this);
        productAdapter.setOnItemChildClickListener(this);

    }

    /**
     * Inflated against the RecyclerView for layout parameters but not attached; its add button
     * reads the account at click time, so it uses the latest id.
     */
    private View createEmptyView() {
        View emptyView = LayoutInflater.from(getContext())
                                       .inflate(R.layout.fragment_bk_financial_account_list_empty,
                                               mRecyclerView, false);
        emptyView.findViewById(R.id.btn_add_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BkAddFinancialProductActivity.launchForAccount(getActivity(), account.getId());
            }
        });
        return emptyView;
    }

    private void setToolbarTitle(String title) {
        if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    private void updateAmounts(Double totalAmount, Double profit) {
        mTotalAmountTv.setText(BkMoneyUtils.formatAmount(totalAmount));
        mYesterdayProfitTv.setText(BkMoneyUtils.formatAmount(profit));
    }

    private void refreshData() {
        // Nothing is requested without an account; otherwise the summary and then the product list
        // are loaded for the same id.
        if (account == null) {
            return;
        }
        loadSummary();
        loadProducts();
    }

    private void loadProducts() {
        presenter.loadProducts(account.getId());
    }

    private void loadSummary() {
        presenter.loadAccountInfo(account.getId());
    }

    private void deleteProduct(FixedProduct product) {
        if (product != null) {
            presenter.settleProduct(product);
        }
    }


}
