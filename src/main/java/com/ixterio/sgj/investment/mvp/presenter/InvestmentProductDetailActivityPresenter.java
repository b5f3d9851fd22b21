/*
 * Drives a product detail screen. setProduct records which product to show and its sale status,
 * loadProductDetail fetches the details and picks the buy button state, and onBuyClick runs the
 * purchase checks before opening a web page. Button states come from the ProductStatus table
 * through applyProductStatus. When a product has not opened yet, a one-second countdown runs,
 * reloads the detail when it ends, and is disposed by onDestroy. setProduct must run before
 * loadProductDetail, and a load must succeed before buying, because the buy path reads the URLs,
 * business type and product type that the load stores.
 */
package com.ixterio.sgj.investment.mvp.presenter;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.investment.R;
import com.ixterio.sgj.investment.entities.ApplyStatus;
import com.ixterio.sgj.investment.entities.ProductDetail;
import com.ixterio.sgj.investment.mvp.contract.InvestmentProductDetailActivityContract;
import com.ixterio.sgj.investment.mvp.ui.view.ProductBuyView;
import com.ixterio.sgj.libbese.arouter.service.IUserService;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.BaseObserver;
import com.ixterio.sgj.libbese.http.retofit.GlobalToken;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.mvp.BasePresenter;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.ixterio.sgj.modulecore.utils.KdDateUtils;
import com.ixterio.sgj.modulecore.utils.KdStringUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@ActivityScope
public class InvestmentProductDetailActivityPresenter extends BasePresenter<InvestmentProductDetailActivityContract.Model, InvestmentProductDetailActivityContract.View> {

    private String problemUrl;
    private String goBuyUrl;
    private String saleStatus;
    private int productType;

    /**
     * Each constant bundles the button label, whether the button is enabled, its background and
     * its shadow colour, and applyProductStatus passes all four to the view unchanged.
     */
    enum ProductStatus {
        OUT("已售罄", false, R.drawable.investmentmodule_btn_round_orange_enable1, R.color.C5_50),
        CLEAN("已还款", false, R.drawable.investmentmodule_btn_round_orange_enable1, R.color.C5_50),
        INVEST("投一笔", true, R.drawable.btn_round_orange_select, R.color.C34_50),
        WAIT("敬请期待", false, R.drawable.btn_round_orange_select, R.color.C34_50);

        int status;
        String submitText;
        boolean btnEnable;
        int btnBackgroundRes;
        int submitShadowColor;

        ProductStatus(String submitText, boolean btnEnable, int btnBackgroundRes, int shadowColor) {
            this.submitShadowColor = shadowColor;
            this.submitText = submitText;
            this.btnEnable = btnEnable;
            this.btnBackgroundRes = btnBackgroundRes;
        }
    }

    private void applyProductStatus(ProductStatus status) {
        mRootView.showApplyState(status.submitText, status.btnEnable, status.btnBackgroundRes, status.submitShadowColor);
    }

    /**
     * Holds the running countdown subscription so that a new countdown or onDestroy can dispose
     * it; it is null when no countdown is running.
     */
    private Disposable countdownDisposable;

    private String businessType;
    /**
     * Both times are milliseconds parsed from the last detail response, and startCountdown
     * compares them and uses their difference.
     */
    private long currentTime;
    private long raiseStartTime;

    /**
     * productId holds the businessType argument of setProduct. Both fields start empty, so a
     * request made before setProduct sends empty strings.
     */
    private String productId = "";
    private String productNo = "";

    private boolean isReady=true;

    @Autowired(name = "/mine/user")
    IUserService userService;

    private Dialog loadingDialog;

    @Inject
    public InvestmentProductDetailActivityPresenter(InvestmentProductDetailActivityContract.Model model, InvestmentProductDetailActivityContract.View rootView, Dialog loadingDialog) {
        super(model, rootView);
        this.loadingDialog = loadingDialog;
        // Fills userService through ARouter during construction, so the field is set before any
        // other method runs.
        ARouter.getInstance().inject(this);
    }

    public void setProduct(String businessType, String productNo, String saleStatus) {
       productId=businessType;
       this.productNo=productNo;
       this.saleStatus=saleStatus;
       // saleStatus must be non-null because equals is called on it. "1" shows the sold-out icon
       // and the OUT state, "3" shows the paid-out icon and the CLEAN state, and any other value
       // leaves the view unchanged until loadProductDetail answers.
       if(saleStatus.equals("1")){
           mRootView.showMessage("");
           mRootView.showProductDetail(null);
           mRootView.showProgress(R.mipmap.icon_sold_out);
           applyProductStatus(ProductStatus.OUT);
       }else if(saleStatus.equals("3")){
           mRootView.showMessage("");
           mRootView.showProductDetail(null);
           mRootView.showProgress(R.mipmap.icon_payment_out);
           applyProductStatus(ProductStatus.CLEAN);
       }

        // Runs for every saleStatus, so the button is disabled here whatever state was just
        // applied.
        mRootView.setButtonEnabled(false);
    }

    public void loadProductDetail() {
        mModel.getProductDetail(productId, productNo)
                .compose(this.<ResponseBean<ProductDetail>>applySchedulers())
                .subscribe(new BaseObserver<ProductDetail>(mRootView.getActivity(), mRootView.isApplicable() ? null : loadingDialog) {

                    @Override
                    protected void onSuccess(ResponseBean<ProductDetail> baseBean) throws Exception {
                        // A response with no data returns before hideProgress, so the progress
                        // view set by setProduct stays on screen.
                        if (baseBean.data == null) {
                            return;
                        }
                        businessType = String.valueOf(baseBean.data.getBusinessType());
                        ProductDetail productDetail = baseBean.data;
                        mRootView.hideProgress();
                        productType=productDetail.getProductType();
                        mRootView.showApplyInfo(productDetail);

                        // Sold-out and repaid products keep the empty detail and empty message set
                        // in setProduct instead of the fetched values.
                        if(!saleStatus.equals("1")&&!saleStatus.equals("3")){
                            mRootView.showProductDetail(productDetail);
                            mRootView.showMessage(productDetail.getRemainAmountStr());
                        }

                        currentTime = KdStringUtils.parseLong(productDetail.getCurrentTime());
                        raiseStartTime = KdStringUtils.parseLong(productDetail.getRaiseStartTime());
                        // The order of checks matters. Status 5 with the current time at or past
                        // the raise start gives INVEST. Status 9 gives CLEAN before the broader
                        // checks run. Any other value up to 5 gives WAIT and a countdown, and any
                        // value above 5 gives OUT. For example, status 5 with currentTime 1000 and
                        // raiseStartTime 4000 falls through to WAIT, and status 7 gives OUT.
                        if (productDetail.getProductStatus() == 5 && currentTime >= raiseStartTime) {
                            applyProductStatus(ProductStatus.INVEST);
                        } else if (productDetail.getProductStatus() == 9) {
                            applyProductStatus(ProductStatus.CLEAN);
                        } else if (productDetail.getProductStatus() <= 5) {
                            applyProductStatus(ProductStatus.WAIT);
                            startCountdown();
                        } else if (productDetail.getProductStatus() > 5) {
                            applyProductStatus(ProductStatus.OUT);
                        }
                        // openProblemPage and onBuyClick read these values. Until a load succeeds
                        // they are null, and both methods show a link-error toast.
                        problemUrl = productDetail.getProblemUrl();
                        goBuyUrl = productDetail.getGoBuyUrl();
                    }

                    @Override
                    protected void provideDisposable(Disposable disposable) {
                        addDispose(disposable);
                    }

                    @Override
                    protected void onCodeError(ResponseBean<ProductDetail> baseBean) throws Exception {
                        // Both failure paths only hide the progress view and keep the button state
                        // set by setProduct.
                        super.onCodeError(baseBean);
                        mRootView.hideProgress();
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean netWorkConnect) throws Exception {
                        super.onFailure(t, netWorkConnect);
                        mRootView.hideProgress();
                    }
                });

    }

    // Counts down the seconds until the raise starts, then reloads the detail.
    private void startCountdown() {
        // When the raise start has already passed, no countdown runs, so WAIT stays on screen with
        // no reload.
        if (currentTime < raiseStartTime) {
            // Disposes any earlier countdown so that repeated reloads never leave two timers
            // updating the alert.
            stopCountdown();
            // Integer division drops the partial second, so a gap of 90500 ms gives 90.
            final long totalSeconds = (raiseStartTime - currentTime) / 1000;
            // The first tick arrives at once, and map turns tick numbers 0, 1, 2 into remaining
            // seconds 90, 89, 88. take(totalSeconds + 1) stops after the tick that maps to 0,
            // which makes 91 ticks for 90 seconds.
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Function<Long, Long>() {
                        @Override
                        public Long apply(Long aLong) throws Exception {
                            return totalSeconds - aLong;
                        }
                    })
                    .take(totalSeconds + 1)
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                        }
                    })
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // The subscription is stored here because subscribe with an Observer
                            // returns nothing.
                            countdownDisposable = disposable;
                        }

                        @Override
                        public void onNext(Long aLong) {
                            showRemaining(aLong);
                        }

                        private void showRemaining(Long aLong) {
                            mRootView.showAlert(KdDateUtils.formatDuration((long) aLong.intValue()));
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                            // When the count reaches zero, the detail is fetched again, so the
                            // server's response decides the new button state.
                            loadProductDetail();
                        }
                    });
        }
    }

    private void stopCountdown() {
        // Clearing the reference after disposing lets this null check recognise that no countdown
        // is active.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }

    public void openProblemPage() {
        // An empty or null URL shows an error toast instead of opening the web view.
        if (TextUtils.isEmpty(problemUrl)) {
            ToastUtils.showToast(mRootView.getActivity(), "链接异常");
        } else {
            ARouter.getInstance().build("/base/webview").withString("url", problemUrl).withString("titleName", "常见问题").navigation();
        }
    }

    public boolean isNotReady(){
        return !isReady;
    }

    /**
     * The clicked view's tag must hold a ProtocolBean; any other tag makes the cast throw.
     */
    public void openProtocol(android.view.View v) {
        ProductDetail.ProtocolBean protocolBean = (ProductDetail.ProtocolBean) v.getTag();
        ARouter.getInstance().build("/base/webview").withString("url", protocolBean.getProtocolUrl()).withString("titleName", protocolBean.getProtocolName()).navigation();
    }

    /**
     * checkBuyMoney sets this on every call, whether the amount is valid or not, and openBuyPage
     * appends it to goBuyUrl.
     */
    private int buyMoney;

    public void onBuyClick(ProductBuyView buyView) {
        // The checks run in this order: a buy URL from a loaded detail, then a stored login token
        // (without one the login page opens), then the amount limits, then the server's apply
        // check in requestApply.
        if (KdStringUtils.isEmpty(goBuyUrl)) {
            ToastUtils.showToast(mRootView.getActivity(), "购买链接异常");
        } else if (TextUtils.isEmpty(GlobalToken.getInstance(mRootView.getActivity()).getToken().getToken())) {
            ARouter.getInstance().build("/mine/login/new").navigation();
        } else {
            if (checkBuyMoney(buyView)) {
                requestApply();
            }
        }
    }

    private void requestApply() {
        // businessType and productType come from the last successful detail load.
        mModel.getApplyStatus(businessType, productNo, String.valueOf(productType))
                .compose(this.<ResponseBean<ApplyStatus>>applySchedulers())
                .subscribe(new BaseObserver<ApplyStatus>(mRootView.getActivity(), loadingDialog) {

                    @Override
                    protected void onSuccess(ResponseBean<ApplyStatus> baseBean) throws Exception {
                        // Null data does nothing. Otherwise the server decides whether the buy
                        // page opens or its content text is shown as an error.
                        if (baseBean.data != null) {
                            if (baseBean.data.isCanApply()) {
                                openBuyPage();
                            } else {
                                mRootView.showError(baseBean.data.getContent());
                            }
                        }
                    }

                    @Override
                    protected void provideDisposable(Disposable d) {
                        addDispose(d);
                    }
                });
    }

    private void openBuyPage() {
        // The amount is joined to the URL with no separator, so a URL X with the amount 5000
        // becomes X5000.
        ARouter.getInstance().build("/base/webview").withString("url", goBuyUrl + buyMoney).withString("titleName", "购买").navigation();
    }

    public boolean checkBuyMoney(ProductBuyView buyView) {
        buyMoney = buyView.getBuyMoney();
        int maxMoney = buyView.getMaxMoney();
        int minMoney = buyView.getMinMoney();
        int surplus = buyView.getSurpluMoney();
        // Take a minimum of 100, a maximum of 10000 and a remaining amount of 3000. An entry of 50
        // fails the minimum. An entry of 5000 exceeds the remaining amount, and since 3000 is
        // below 10000 the toast names 3000. An entry of 2000 returns true. If the remaining amount
        // is 20000, an entry of 15000 fails and the toast names the 10000 limit.
        if (buyMoney >= minMoney) {
            if (buyMoney <= surplus && buyMoney <= maxMoney) {
                return true;
            } else {
                if (surplus < maxMoney) {
                    ToastUtils.showToast(mRootView.getActivity(), "不能大于剩余金额" + surplus);
                } else {
                    ToastUtils.showToast(mRootView.getActivity(), "不能大于限购金额" + maxMoney);
                }
            }
        } else {
            ToastUtils.showToast(mRootView.getActivity(), "不能少于起购金额" + minMoney);
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the countdown keeps its onComplete from reloading into a destroyed view.
        stopCountdown();
    }
}
