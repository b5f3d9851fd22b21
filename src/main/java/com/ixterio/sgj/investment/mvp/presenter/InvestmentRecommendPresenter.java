/*
 * Loads the recommended product list into a shared list that backs a RecyclerView adapter. The
 * list arrives through the constructor and the adapter through setAdapter. On a non-empty
 * response, loadRecommendProducts replaces the list's contents and notifies the adapter, and
 * errors and failures call the view's no-data handler.
 */
package com.ixterio.sgj.investment.mvp.presenter;

import android.support.v7.widget.RecyclerView;

import com.ixterio.sgj.investment.entities.ProductItem;
import com.ixterio.sgj.investment.mvp.contract.InvestmentRecommendContract;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.BaseObserver;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.mvp.BasePresenter;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class InvestmentRecommendPresenter extends BasePresenter<InvestmentRecommendContract.Model, InvestmentRecommendContract.View> {
    private RecyclerView.Adapter adapter;
    /**
     * The list is edited in place and never reassigned, so any adapter built on this same list
     * object sees the new items.
     */
    private List<ProductItem> productItems;

    @Inject
    public InvestmentRecommendPresenter(InvestmentRecommendContract.Model model, InvestmentRecommendContract.View rootView, List<ProductItem> productItems) {
        super(model, rootView);
        this.productItems=productItems;
    }

    /**
     * Must be called before a non-empty load succeeds, because onSuccess calls
     * notifyDataSetChanged on this field.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
       this.adapter=adapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void loadRecommendProducts() {
        mModel.getProductList()
                .compose(this.<ResponseBean<List<ProductItem>>>applySchedulers())
                .subscribe(new BaseObserver<List<ProductItem>>(mRootView.getActivity(), null) {
                    @Override
                    protected void onSuccess(ResponseBean<List<ProductItem>> baseBean) throws Exception {
                      // showNoData runs on every success before the data check, and a null or
                      // empty list leaves the previous items in place.
                      mRootView.showNoData();
                       if(baseBean.data!=null&&baseBean.data.size()>0){
                           productItems.clear();
                           productItems.addAll(baseBean.data);
                           adapter.notifyDataSetChanged();
                       }
                    }

                    @Override
                    protected void provideDisposable(Disposable disposable) {
                        addDispose(disposable);
                    }

                    // Both error paths call showNoData after the base handling.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showNoData();
                    }


                    @Override
                    protected void onFailure(Throwable t, boolean netWorkConnect) throws Exception {
                        super.onFailure(t, netWorkConnect);
                        mRootView.showNoData();
                    }
                });

    }
}
