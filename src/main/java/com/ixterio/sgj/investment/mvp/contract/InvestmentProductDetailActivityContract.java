/*
 * Defines the MVP roles of the product-detail screen. The Model issues two network requests keyed
 * by business type and product number, one for the detail and one for the apply status. Each comes
 * back as an RxJava Observable of ResponseBean. The View receives results through display
 * callbacks, progress and error hooks and a button toggle, plus an isApplicable query.
 */
package com.ixterio.sgj.investment.mvp.contract;

import com.ixterio.sgj.investment.entities.ApplyStatus;
import com.ixterio.sgj.investment.entities.ProductDetail;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

import io.reactivex.Observable;

/**
 * <p>描述：产品详情Contract</p>
 */

public interface InvestmentProductDetailActivityContract {
    interface Model extends IModel {
        Observable<ResponseBean<ProductDetail>> getProductDetail(String businessType, String productNo);
        /**
         * InvestmentProductDetailActivityModel sends productType as its string form, so a null
         * argument reaches the body as the text null.
         */
        Observable<ResponseBean<ApplyStatus>> getApplyStatus(String businessType, String productNo, String productType);
    }

    interface View extends IView {

        void showProductDetail(ProductDetail productDetail);
        void showApplyInfo(ProductDetail productDetail);
        void showMessage(String message);
        void showAlert(String message);
        void showApplyState(String applyState, boolean hasAsked, int hasAskedCount, int applyType);
        void setButtonEnabled(boolean enabled);
        void showError(String error);
        void showProgress(int type);
        void hideProgress();

        boolean isApplicable();
    }
}
