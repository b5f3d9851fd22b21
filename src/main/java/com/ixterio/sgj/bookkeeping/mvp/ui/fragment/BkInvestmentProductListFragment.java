/*
 * Shows one investment account's products in a swipeable list, under a header with the account
 * total and profit rate. onCreate reads the account from the arguments. initData then wires the
 * RecyclerView chain and asks the presenter for the account summary and the product list, which
 * come back through showAccountAmount and showProducts. A tap on an item opens the product editor;
 * a tap on delete hands the product to the presenter, and its reply through showProduct removes
 * the row and posts a bookkeeping event. Incoming bookkeeping events can close the page or reload
 * both data sets, and onDestroyView tears the list chain down before the base teardown.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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
import com.ixterio.sgj.bookkeeping.di.component.DaggerBkInvestmentProductListComponent;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkInvestmentProductListModule;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.FloatProduct;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkInvestmentProductListContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkInvestmentProductListPresenter;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkAddInvestmentProductActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkUpdateInvestmentAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkUpdateInvestmentProductActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkInvestmentProductAdapter;
import com.ixterio.sgj.bookkeeping.utils.BkMoneyUtils;
import com.ixterio.sgj.libbese.base.BaseFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.MathUtil;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.ixterio.sgj.libbese.utils.TypefaceUtil;

import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class BkInvestmentProductListFragment extends BaseFragment<BkInvestmentProductListPresenter> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BkInvestmentProductListContract.View {

    @BindView(R.id.investment_product_top_layout)
    View mTopLayout;
    @BindView(R.id.top_space)
    View mTopSpaceView;
    @BindView(R.id.total_amount)
    TextView mTotalAmountTv;
    @BindView(R.id.profit)
    TextView mProfitTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    BkInvestmentProductAdapter adapter;

    /**
     * The adapter actually set on the RecyclerView: the swipe manager's wrapper around adapter,
     * which must be released through WrapperAdapterUtils in onDestroyView.
     */
    RecyclerView.Adapter wrappedAdapter;
    /**
     * Created in setupRecyclerView; released and nulled in onDestroyView, together with
     * touchActionGuardManager.
     */
    RecyclerViewSwipeManager swipeManager;
    RecyclerViewTouchActionGuardManager touchActionGuardManager;

    /**
     * Every load and launch reads this account's id, so it must be non-null once initData runs. It
     * is replaced by showAccountAmount and by Account payloads of bookkeeping events.
     */
    Account account;

    /**
     * True when the last list given to showProducts had no items; it is passed on to the account
     * edit screen.
     */
    private boolean listEmpty;


    /**
     * Stores the account under "bk_account", the key onCreate reads back.
     */
    public static BkInvestmentProductListFragment newInstance(Account account) {
        BkInvestmentProductListFragment fragment = new BkInvestmentProductListFragment();
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("bk_account", account);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);

        if(getArguments() != null) {
            account = getArguments().getParcelable("bk_account");
        }
        // With no account in the arguments the host activity is finished, because every later load
        // needs the account id.
        if(account == null) {
            closePage();
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerBkInvestmentProductListComponent.newBuilder().appComponent(appComponent).bkAppModule(new BkAppModule()).bkInvestmentProductListModule(new BkInvestmentProductListModule(this)).build().injectBkInvestmentProductListFragment(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bk_investment_product_list, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // setupRecyclerView must run before refreshData, so that the presenter's replies land in
        // an adapter that is already wired to the list.
        TypefaceUtil.applyDefaultFont(mTotalAmountTv);
        TypefaceUtil.applyDefaultFont(mProfitTv);

        setupRecyclerView();
        refreshData();
    }


    @Override
    public void closePage() {
        if (getActivity() != null){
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
        final int itemId = item.getItemId();
        // Add opens the product form for this account; edit opens the account form, passing
        // listEmpty.
        if(itemId == R.id.bk_menu_add_financial_product) {
            BkAddInvestmentProductActivity.launchForAccount(getActivity(), account.getId());
        }else if(itemId == R.id.bk_menu_edit_financial_account) {
            BkUpdateInvestmentAccountActivity.launch(getActivity(), account.getId(), listEmpty);
        }

        // Neither branch consumes the event; the result of super is returned in every case.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the item from the injected field, not from the parameter. A null item is ignored.
        FloatProduct floatProduct = this.adapter.getItem(position);
        if(floatProduct != null) {
            BkUpdateInvestmentProductActivity.launch(getActivity(), floatProduct.getAccountId(), floatProduct.getId());
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        FloatProduct floatProduct = this.adapter.getItem(position);
        // Delete passes the product to deleteProduct, which drops a null one. A tap on the row's
        // content container is routed to onItemClick, so it acts like a tap on the whole item.
        if(view.getId() == R.id.action_delete) {
            deleteProduct(floatProduct);
        }else if(view.getId() == R.id.content_container) {
            this.onItemClick(adapter, view, position);
        }
    }

    // ********************************
    // Interface for MVP
    // ********************************

    @Override
    public void showProducts(List<FloatProduct> productList) {
        // listEmpty follows the size of the given list, while the top spacer follows the adapter's
        // item count after replaceData.
        adapter.replaceData(productList);

        listEmpty = productList.size() > 0 ? false : true;
        if(adapter.getItemCount() > 0) {
            mTopSpaceView.setVisibility(View.VISIBLE);
        }else {
            mTopSpaceView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(Throwable e) {
        // Logs the error and shows a toast; showSaveError below only logs.
        Logger.e(e, "获取浮动产品列表失败");
        ToastUtils.showToast(getActivity(), R.string.bk_product_list_get_fail);
    }

    @Override
    public void showAccountAmount(@NonNull Account account, @Nullable Double profitRate) {
        // Keeping the new account means later reloads and launches use it; the page title becomes
        // its name.
        this.account = account;
        setActionBarTitle(account.getName());
        updateTotalAndProfit(account.getTotalAmount(), profitRate);
    }

    @Override
    public void showSaveError(Throwable e) {
        Logger.e(e, "获取浮动产品列表失败");
    }

    @Override
    public void showProduct(FloatProduct product) {
        // This is the presenter's reply to saveProduct, which deleteProduct calls, so it is
        // handled as a finished delete.
        productDeleted(product);
    }

    @Override
    public void showDeleteError(Throwable e) {
        Logger.e(e, "删除证券项目失败");
        ToastUtils.showToast(getActivity(), R.string.bk_account_delete_fail);
    }

    @Subscriber
    private void onBookkeepingEvent(BookkeepingEvent event) {
        // Example: type 0x10 with isTag3 true closes the page. Type 4 gives 4 & 0x10 = 0 and 4 & 7
        // = 4, so the account is updated from the payload and the data is reloaded. Type 0x10 with
        // isTag3 false gives 0x10 & 7 = 0 and is ignored.
        if((event.getType() & 0x10) > 0 && event.isTag3()) {
            closePage();
        }else if((event.getType() & 7) > 0){
            if(event.getData() != null && event.getData() instanceof Account) {
                this.account = (Account) event.getData();
            }
            refreshData();
        }
    }

    @Override
    public void onDestroyView() {
        // The managers are released first, then the RecyclerView drops its animator and adapter,
        // then the wrapper chain is released, all before super.onDestroyView(), so none of them
        // still holds the destroyed view.
        if(swipeManager != null) {
            swipeManager.release();
            swipeManager = null;
        }
        if(touchActionGuardManager != null) {
            touchActionGuardManager.release();
            touchActionGuardManager = null;
        }

        if(mRecyclerView != null) {
            mRecyclerView.setItemAnimator(null);
            mRecyclerView.setAdapter(null);
            mRecyclerView = null;
        }
        if(wrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(wrappedAdapter);
            wrappedAdapter = null;
        }
        super.onDestroyView();
    }


    /**
     * Called from initData once the views are bound and the adapter is injected, since it reads
     * both. Stable ids are turned on before the adapter is wrapped.
     */
    public void setupRecyclerView() {
        // 设置Adapter
        adapter.setHasStableIds(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // While swipe animations run, the guard intercepts vertical scrolling.
        touchActionGuardManager = new RecyclerViewTouchActionGuardManager();
        touchActionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        touchActionGuardManager.setEnabled(true);

        swipeManager = new RecyclerViewSwipeManager();

        // adapter
        wrappedAdapter = swipeManager.createWrappedAdapter(adapter);
        // Used for swipe-dismiss animations; change animations are turned off.
        GeneralItemAnimator animator = new SwipeDismissItemAnimator();
        animator.setSupportsChangeAnimations(false);

        mRecyclerView.setAdapter(wrappedAdapter);  // requires *wrapped* adapter
        mRecyclerView.setItemAnimator(animator);

        // 设置事件拦截
        touchActionGuardManager.attachRecyclerView(mRecyclerView);

        // 设置滑动删除
        swipeManager.attachRecyclerView(mRecyclerView);

        // The empty view and the click listeners go on the inner adapter, not on the wrapper.
        adapter.setEmptyView(createEmptyView());
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * The empty view is inflated against the RecyclerView without being attached to it. Its add
     * button reads account when clicked, so it uses the latest account.
     */
    private View createEmptyView() {
        final View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_bk_investment_account_list_empty, mRecyclerView, false);
        emptyView.findViewById(R.id.btn_add_view)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BkAddInvestmentProductActivity.launchForAccount(getActivity(), account.getId());
                    }
                });
        return emptyView;
    }

    private void setActionBarTitle(String title) {
        if(getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    /**
     * A null rate is shown as 0. The rate is passed to multiplyScaled with 100 and a scale of 2,
     * then signed and formatted as a percent. The colour is positive for any rate at or above
     * zero, so null and 0 both get the positive colour.
     */
    private void updateTotalAndProfit(Double totalAmount, Double profitRate) {
        mTotalAmountTv.setText(BkMoneyUtils.formatAmount(totalAmount));
        profitRate = profitRate == null ? 0d : profitRate;
        mProfitTv.setText(getString(R.string.bk_financial_product_profit_percent_format, BkMoneyUtils.formatSignedAmount(MathUtil.multiplyScaled(profitRate, 100.00d, 2))));

        mProfitTv.setTextColor(ContextCompat.getColor(getActivity(), profitRate >= 0 ? R.color.bk_profit_positive_color : R.color.bk_profit_negative_color));
    }


    /**
     * Both calls use the current account id; the summary is requested before the products.
     */
    private void refreshData() {
        loadAccountSummary();
        loadProducts();
    }

    /**
     * 加载浮动产品列表数据
     */
    private void loadProducts() {
        presenter.loadProducts(account.getId());
    }

    /**
     * 加载账户汇总数据
     */
    private void loadAccountSummary() {
        presenter.loadAccountInfo(account.getId());
    }

    /**
     * 删除产品
     */
    private void deleteProduct(FloatProduct  floatProduct) {
        if(floatProduct != null) {

            // Deletion goes through presenter.saveProduct; success comes back through showProduct
            // and failure through showDeleteError or showSaveError.
            presenter.saveProduct(floatProduct);
        }
    }

    private void productDeleted(FloatProduct floatProduct) {
        // After the row is removed, the remaining count is logged and an event of type 4 with tag
        // "300" is posted with the product as payload. Type 4 passes the & 7 test in
        // onBookkeepingEvent.
        adapter.removeProduct(floatProduct);

        Logger.d("删除证券项目成功，id=%1$d，还有%2$d个项目", floatProduct.getId(), adapter.getItemCount());
        EventBus.getDefault().post(new BookkeepingEvent(floatProduct, 4, "300"));

    }


}
