/*
 * Shows recommended products in a pull-to-refresh list reachable at "/investment/recommend".
 * Dagger fills the layout manager, refresh header and product list. When the fragment first
 * becomes visible, lazyInitData builds the views and an adapter over that list, hands the adapter
 * to the presenter and asks it to load products. Pull-to-refresh reloads through the presenter,
 * and showNoData ends the refresh animation. Tapping a row opens the product detail route with
 * that product's type, number and status.
 */
package com.ixterio.sgj.investment.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixterio.sgj.investment.R;
import com.ixterio.sgj.investment.R2;
import com.ixterio.sgj.investment.di.component.DaggerInvestmentRecommendComponent;
import com.ixterio.sgj.investment.di.module.InvestmentRecommendModule;
import com.ixterio.sgj.investment.entities.ProductItem;
import com.ixterio.sgj.investment.mvp.contract.InvestmentRecommendContract;
import com.ixterio.sgj.investment.mvp.presenter.InvestmentRecommendPresenter;
import com.ixterio.sgj.investment.mvp.ui.adapter.InvestmentRecommendAdapter;
import com.ixterio.sgj.libbese.base.BaseLazyFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;

import java.util.List;

import javax.inject.Inject;

@Route(path = "/investment/recommend")
public class InvestRecommendFragment extends BaseLazyFragment<InvestmentRecommendPresenter> implements OnRefreshListener, InvestmentRecommendContract.View {
    @BindView(R2.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @Inject
    RecyclerView.LayoutManager layoutManager;
    /**
     * Created in initViews rather than injected, so it stays null until the fragment first becomes
     * visible.
     */
    InvestmentRecommendAdapter adapter;
    @Inject
    RefreshHeader refreshHeader;
    /**
     * The same list is handed to the adapter and read by the click handler to find the tapped
     * product.
     */
    @Inject
    List<ProductItem> products;


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Must run before the view is used, because it supplies the presenter and the injected
        // fields that initViews reads.
        DaggerInvestmentRecommendComponent.builder().appComponent(appComponent).investmentRecommendModule(new InvestmentRecommendModule(this)).build().inject(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.investmentmodule_fragment_recommend, container, false);
    }

    @Override
    protected void lazyInitData(Bundle savedInstanceState) {
        super.lazyInitData(savedInstanceState);
        loadData();
    }

    public void loadData() {
        // Views and adapter are built first so the presenter receives a non-null adapter before
        // loading starts.
        initViews();
        mPresenter.setAdapter(adapter);
        mPresenter.loadRecommendProducts();
    }

    public void initViews() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshHeader(refreshHeader);

        //RecyclerView
        LibBaseUtils.setupRecyclerView(mRecyclerView, layoutManager);
        // Built over the injected products list, so the click handler indexes the list the adapter
        // was given.
        adapter = new InvestmentRecommendAdapter(R.layout.investmentmodule_rplist_item, products);
        //Header
        View headerview = getLayoutInflater().inflate(R.layout.investmentmodule_rplist_header, (ViewGroup) mRecyclerView.getParent(), false);
        TextView describe = headerview.findViewById(R.id.product_name_tv);
        describe.getPaint().setFakeBoldText(true);
        adapter.addHeaderView(headerview);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends the type converted to a string, the product number and the sale status to
                // the detail route.
                ARouter.getInstance().build("/investment/product/detail")
                        .withString("type", String.valueOf(products.get(position).getType()))
                        .withString("productNo", products.get(position).getProductNo())
                        .withString("saleStatus", products.get(position).getStatus())
                        .navigation();
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.loadRecommendProducts();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showNoData() {
        // Closes the pull-to-refresh header when the presenter reports there is nothing to show.
        refreshLayout.finishRefresh();
    }
}
