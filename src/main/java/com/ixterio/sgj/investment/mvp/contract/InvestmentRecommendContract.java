/*
 * Defines the MVP roles of the recommendation screen: the Model fetches the product list as an
 * Observable, and the View has only a no-data callback.
 */
package com.ixterio.sgj.investment.mvp.contract;

import com.ixterio.sgj.investment.entities.ProductItem;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface InvestmentRecommendContract {

    interface Model extends IModel {
        Observable<ResponseBean<List<ProductItem>>> getProductList();
    }

    interface View extends IView {
        void showNoData();
    }

}
