package com.ixterio.sgj.investment.mvp.model.api;

import com.ixterio.sgj.investment.entities.ApplyStatus;
import com.ixterio.sgj.investment.entities.ProductDetail;
import com.ixterio.sgj.investment.entities.ProductItem;
import com.ixterio.sgj.libbese.http.retofit.entities.RequestBean;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * <p>描述：找钱理财相关接口</p>
 */

public interface InvestmentApi {

    /**
     * 获取产品列表
     */
    @POST("sgjws/ws/product/v1/productList")
    Observable<ResponseBean<List<ProductItem>>> productList(@Body RequestBean requestBean);

    /**
     * 产品详情
     */
    @POST("sgjws/ws/product/v1/productDetail")
    Observable<ResponseBean<ProductDetail>> productDetail(@Body RequestBean requestBean);

    /**
     * 申请状态
     */
    @POST("sgjws/ws/product/v1/applyStatus")
    Observable<ResponseBean<ApplyStatus>> applyStatus(@Body RequestBean requestBean);

}
