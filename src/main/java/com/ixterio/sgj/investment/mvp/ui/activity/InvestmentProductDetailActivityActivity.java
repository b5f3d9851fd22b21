/*
 * Shows the detail page for one investment product. ARouter fills type, productNo and saleStatus
 * from the launch intent, and Dagger supplies the presenter; initData then hands those values to
 * the presenter and starts the first load. The presenter drives the screen through the contract's
 * View callbacks: showApplyInfo fills the header, intro sections and up to three protocol links,
 * and showProductDetail feeds the buy view. showApplyState, showAlert, showMessage and
 * showProgress set the submit button, countdown, remaining amount and status image, while
 * pull-to-refresh repeats the load until hideProgress ends it. Clicks go back to the presenter
 * except the agreement toggle, and a global-layout listener pads the footer and scrolls when the
 * soft keyboard opens.
 */
package com.ixterio.sgj.investment.mvp.ui.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixterio.sgj.investment.R;
import com.ixterio.sgj.investment.R2;
import com.ixterio.sgj.investment.di.component.DaggerInvestmentProductDetailActivityComponent;
import com.ixterio.sgj.investment.di.module.InvestmentProductDetailActivityModule;
import com.ixterio.sgj.investment.entities.ProductDetail;
import com.ixterio.sgj.investment.mvp.contract.InvestmentProductDetailActivityContract;
import com.ixterio.sgj.investment.mvp.presenter.InvestmentProductDetailActivityPresenter;
import com.ixterio.sgj.investment.mvp.ui.view.ProductBuyView;
import com.ixterio.sgj.investment.mvp.ui.view.ProductIntroBaseView;
import com.ixterio.sgj.investment.mvp.ui.view.ProductIntroView;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.DeviceUtils;
import com.ixterio.sgj.libbese.utils.UiUtils;
import com.ixterio.sgj.libbese.view.MoneyRefreshHeader;
import com.ixterio.sgj.libbese.view.dialog.MessageDialog;
import com.ixterio.sgj.libbese.view.textview.FontTextView;
import com.ixterio.sgj.modulecore.utils.KdMathUtils;
import com.ixterio.sgj.modulecore.utils.KdStringUtils;

import java.util.List;

@Route(path = "/investment/product/detail")
public class InvestmentProductDetailActivityActivity extends BaseActivity<InvestmentProductDetailActivityPresenter>
        implements ViewTreeObserver.OnGlobalLayoutListener, InvestmentProductDetailActivityContract.View {

    /**
     * Filled from the launch intent during setupActivityComponent; the injected value may be null,
     * which is normalized back to "" there.
     */
    @Autowired
    String type = "";
    @Autowired
    String productNo = "";
    @Autowired
    String saleStatus = "";
    @BindView(R2.id.percentile_tv)
    FontTextView percentileTv;
    @BindView(R2.id.percentile_ll)
    LinearLayout percentileLl;
    @BindView(R2.id.label_tv)
    TextView labelTv;
    @BindView(R2.id.surplus_title_tv)
    TextView surplusTitleTv;
    @BindView(R2.id.instr_ll)
    RelativeLayout instrLl;
    @BindView(R2.id.purchase_tv)
    FontTextView purchaseTv;
    @BindView(R2.id.purchase_unit_tv)
    TextView purchaseUnitTv;
    @BindView(R2.id.day_tv)
    FontTextView dayTv;
    @BindView(R2.id.surplus_tv)
    FontTextView surplusTv;
    @BindView(R2.id.surplus_unit_tv)
    TextView surplusUnitTv;
    @BindView(R2.id.order_status_img)
    ImageView orderStatusImg;
    @BindView(R2.id.FAQ_tv)
    TextView FAQTv;
    @BindView(R2.id.observe_scroll_view)
    ScrollView observeScrollView;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.project_intro_tv)
    TextView projectIntroTv;
    @BindView(R2.id.agreement_tv)
    TextView agreementTv;
    @BindView(R2.id.protocol_ll)
    LinearLayout protocolLl;
    @BindView(R2.id.submit_name_tv)
    TextView submitNameTv;
    @BindView(R2.id.countdown_tv)
    TextView countdownTv;
    @BindView(R2.id.submit_ll)
    LinearLayout submitLl;
    @BindView(R2.id.submit_parent_rl)
    RelativeLayout submitParentRl;
    @BindView(R2.id.view_stub)
    ViewStub viewStub;
    @BindView(R2.id.foot_ll)
    LinearLayout footLl;
    @BindView(R2.id.buy_product_view)
    ProductBuyView buyProductView;
    @BindView(R2.id.project_intro_view)
    ProductIntroBaseView projectIntroView;
    @BindView(R2.id.description_view)
    ProductIntroView descriptionView;
    @BindView(R2.id.safe_intro_view)
    ProductIntroView safeIntroView;
    /**
     * Exactly the three protocol text views, in layout order. showApplyInfo fills at most this
     * many and tags each one with its ProtocolBean, so the presenter receives that bean through
     * the clicked view.
     */
    @BindViews({R2.id.protocol_tv1, R2.id.protocol_tv2, R2.id.protocol_tv3})
    TextView[] protocolList;
    private MessageDialog messageDialog;

    //软件盘的高度
    private int keyboardHeight;
    /**
     * Tracks whether the agreement box currently shows as checked; it is set only by the agreement
     * branch of onViewClicked.
     */
    boolean agreementChecked;

    /**
     * Injection runs before the checks so the intent extras are already in the fields; each null
     * or empty value becomes "" so the presenter never receives null. Dagger then injects
     * mPresenter, which initData uses.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        ARouter.getInstance().inject(this);
        if (TextUtils.isEmpty(type)) {
            type = "";
        }
        if (TextUtils.isEmpty(productNo)) {
            productNo = "";
        }
        if (TextUtils.isEmpty(saleStatus)) {
            saleStatus = "";
        }
        DaggerInvestmentProductDetailActivityComponent.builder().appComponent(appComponent).investmentProductDetailActivityModule(new InvestmentProductDetailActivityModule(this, getDialog())).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.investmentmodule_activity_investment_product_detail;
    }

    /**
     * Paints the toolbar with the red background and uses it as the title bar under a transparent
     * status bar with light icons, without fitting content to system windows.
     */
    @Override
    protected void processImmersionBar() {
        mToolbar.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_red));
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false).transparentStatusBar().fitsSystemWindows(false).init();
    }

    /**
     * Views are set up before the presenter gets the route values and loads, so the refresh and
     * layout listeners exist before any result arrives.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        setupViews();
        mPresenter.setProduct(type, productNo, saleStatus);
        mPresenter.loadProductDetail();
    }

    private void setupViews() {
        // 监听布局变化以检测软键盘
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
        mToolbar.setLeftBtnColor(ContextCompat.getColor(this, R.color.C30));
        mToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.C30));
        refreshLayout.setRefreshHeader(new MoneyRefreshHeader(this, R.drawable.bg_red, ContextCompat.getColor(this, R.color.C30)));
        // Pull-to-refresh reruns the same load; the header keeps spinning until hideProgress calls
        // finishRefresh.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.loadProductDetail();
            }
        });
    }

    /**
     * Dispatches by view id; every branch except the agreement toggle hands the click to the
     * presenter.
     */
    @OnClick({R2.id.FAQ_tv, R2.id.agreement_tv, R2.id.protocol_tv1, R2.id.protocol_tv2, R2.id.protocol_tv3, R2.id.submit_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.FAQ_tv) {
            mPresenter.openProblemPage();
        } else if (id == R.id.agreement_tv) {
            // The toggle asks the presenter rather than flipping a stored flag: when not ready it
            // shows the unchecked icon, disables submit and uses the fainter C34_25 shadow;
            // otherwise it shows the checked icon, enables submit and uses C34_50.
            if (mPresenter.isNotReady()) {
                agreementChecked = false;
                submitLl.setEnabled(false);
                UiUtils.setShadowBackground(submitParentRl, ContextCompat.getColor(this, R.color.C34_25));
                setDrawables(agreementTv, R.mipmap.icon_check, -1);
            } else {
                agreementChecked = true;
                submitLl.setEnabled(true);
                UiUtils.setShadowBackground(submitParentRl, ContextCompat.getColor(this, R.color.C34_50));
                setDrawables(agreementTv, R.mipmap.icon_checked, -1);
            }
        } else if (id == R.id.protocol_tv1 || id == R.id.protocol_tv2 || id == R.id.protocol_tv3) {
            // The clicked view carries the ProtocolBean tag set in showApplyInfo.
            mPresenter.openProtocol(view);
        } else if (id == R.id.submit_ll) {
            mPresenter.onBuyClick(buyProductView);
        }
    }

    /**
     * Sets the left and right compound drawables, where -1 means none, and always clears top and
     * bottom. Bounds are set to each drawable's minimum size because setCompoundDrawables, unlike
     * its WithIntrinsicBounds variant, does not size the drawables.
     */
    private void setDrawables(TextView textView, int drawableLeft, int drawableRight) {
        Drawable drawablel = null;
        if (drawableLeft != -1) {
            drawablel = getResources().getDrawable(drawableLeft);
            drawablel.setBounds(0, 0, drawablel.getMinimumWidth(), drawablel.getMinimumHeight());
        }

        Drawable drawabler = null;
        if (drawableRight != -1) {
            drawabler = getResources().getDrawable(drawableRight);
            drawabler.setBounds(0, 0, drawabler.getMinimumWidth(), drawabler.getMinimumHeight());
        }
        textView.setCompoundDrawables(drawablel, null, drawabler, null);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void closePage() {
        finish();
    }

    /**
     * The last character goes to the unit view and the rest to the number view, so "1.5万" shows
     * "1.5" and "万". Null or empty hides all three views with INVISIBLE, which keeps their layout
     * space.
     */
    @Override
    public void showMessage(String str) {
        if (!TextUtils.isEmpty(str)) {
            surplusTv.setText(str.substring(0, str.length() - 1));
            surplusUnitTv.setText(str.substring(str.length() - 1));
            surplusTv.setVisibility(View.VISIBLE);
            surplusUnitTv.setVisibility(View.VISIBLE);
            surplusTitleTv.setVisibility(View.VISIBLE);
        } else {
            surplusTv.setVisibility(View.INVISIBLE);
            surplusUnitTv.setVisibility(View.INVISIBLE);
            surplusTitleTv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showProductDetail(ProductDetail productDetail) {
        if (productDetail == null) {
            buyProductView.setVisibility(View.GONE);
        } else {
            buyProductView.setData(productDetail);
            buyProductView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only shows or hides the protocol row; the submit button's enabled state is set in
     * showApplyState and onViewClicked.
     */
    @Override
    public void setButtonEnabled(boolean enabled) {
        protocolLl.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the submit button's enabled state, background resource, label and shadow in one call;
     * color is a color resource id resolved here.
     */
    @Override
    public void showApplyState(String str, boolean enabled, int layoutId, int color) {
        //按钮状态
        submitLl.setEnabled(enabled);
        submitLl.setBackgroundResource(layoutId);
        submitNameTv.setText(str);
        UiUtils.setShadowBackground(submitParentRl, ContextCompat.getColor(this, color));
    }

    /**
     * Null or empty text hides the countdown with GONE, freeing its space.
     */
    @Override
    public void showAlert(String str) {
        if (TextUtils.isEmpty(str)) {
            countdownTv.setVisibility(View.GONE);
        } else {
            countdownTv.setText(str);
            countdownTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only ends the pull-to-refresh animation.
     */
    @Override
    public void hideProgress() {
        refreshLayout.finishRefresh();
    }

    /**
     * imageRes is a drawable resource id; zero or a negative value hides the status image as
     * INVISIBLE, keeping its space.
     */
    @Override
    public void showProgress(int imageRes) {
        if (imageRes > 0) {
            orderStatusImg.setImageResource(imageRes);
            orderStatusImg.setVisibility(View.VISIBLE);
        } else {
            orderStatusImg.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Expects a non-null productDetail with a non-empty max tendered sum string, since its last
     * character is split off as the unit as in showMessage. The countdown is hidden here until
     * showAlert supplies text.
     */
    @Override
    public void showApplyInfo(ProductDetail productDetail) {
        mToolbar.setTitle(productDetail.getProductName());
        percentileTv.setText(KdMathUtils.trimTrailingZeros(productDetail.getAnnualRate()));
        // The tag view is shown only when a tag exists; an empty tag leaves its current visibility
        // and text unchanged.
        if (!KdStringUtils.isEmpty(productDetail.getTag())) {
            labelTv.setVisibility(View.VISIBLE);
            labelTv.setText(productDetail.getTag());
        }
        String maxTenderedSumStr = productDetail.getMaxTenderedSumStr();
        purchaseTv.setText(maxTenderedSumStr.substring(0, maxTenderedSumStr.length() - 1));
        purchaseUnitTv.setText(maxTenderedSumStr.substring(maxTenderedSumStr.length() - 1));
        dayTv.setText(productDetail.getProductTerm());
        //倒计时
        countdownTv.setVisibility(View.GONE);

        // 基本信息
        projectIntroView.setIntroName("基本介绍");
        projectIntroView.setBaseInfo(productDetail.getFee(), productDetail.getTotalAmount(), productDetail.getPaymentMode(), productDetail.getMoneyPurpose());
        projectIntroView.setPeriodInfo(productDetail.getCurrentTime(), productDetail.getRaiseStartTime(), productDetail.getRaiseEndTime(),
                productDetail.getCalculInterestDate(), productDetail.getEndInterestDate(), productDetail.getArrivalDateStart(), productDetail.getArrivalDateEnd());
        projectIntroView.setVisibility(View.VISIBLE);
        // 项目介绍
        descriptionView.setIntroName("项目介绍");
        descriptionView.setIntroContent(productDetail.getDescription());
        // 资金保障
        safeIntroView.setIntroName("资金保障");
        safeIntroView.setIntroContent(productDetail.getInsurance());

        //协议
        List<ProductDetail.ProtocolBean> protocol = productDetail.getProtocol();
        // Shows at most three protocols, one per view in order; extra entries are ignored, and
        // views past the list's size keep whatever state they had. Each name is wrapped in 《》.
        if (protocol != null && protocol.size() > 0) {
            for (int i = 0; i < protocol.size(); i++) {
                if (i > 2) {
                    break;
                }
                ProductDetail.ProtocolBean bean = protocol.get(i);
                protocolList[i].setVisibility(View.VISIBLE);
                protocolList[i].setTag(bean);
                protocolList[i].setText("《" + bean.getProtocolName() + "》");
            }
        }
    }

    /**
     * The dialog is created on the first error and reused afterward, so later errors replace the
     * message in the same dialog.
     */
    @Override
    public void showError(String message) {
        if (messageDialog == null) {
            messageDialog = new MessageDialog(this);
        }
        messageDialog.setMessage(message);
        messageDialog.show();
    }

    /**
     * Reports whether a pull-to-refresh is currently in progress.
     */
    @Override
    public boolean isApplicable() {
        return refreshLayout.isRefreshing();
    }

    /**
     * Runs on every layout pass of the decor view and reacts only when the gap below the visible
     * window frame changes.
     */
    @Override
    public void onGlobalLayout() {
        final Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = getWindow().getDecorView().getContext().getResources().getDisplayMetrics().heightPixels;

        int status = 0;
        // The gap in pixels between the screen height and the bottom of the visible frame, which
        // grows when the soft keyboard covers part of the window.
        int keyboardHeightTemp = screenHeight - r.bottom;
        // height is the signed change since the last measurement; the stored value is updated
        // before classifying, so the next pass compares against this one.
        if (keyboardHeightTemp != keyboardHeight) {
            int height = keyboardHeightTemp - keyboardHeight;
            keyboardHeight = keyboardHeightTemp;
            // Changes are bucketed around 300 px: a drop of more than 300 gives 1, smaller drops
            // 2, smaller rises 3, and rises above 300 give 4. A change of exactly -300 or 300
            // matches no branch and leaves status 0.
            if (height < -300) {
                status = 1;
            } else if (-300 < height && height < 0) {
                status = 2;
            } else if (height > 0 && height < 300) {
                status = 3;
            } else if (300 < height) {
                status = 4;
            }
            // Example: with a 1920 px screen, if r.bottom goes from 1920 to 1100, the gap goes
            // from 0 to 820, so height is 820 and status is 4. The footer then gets 820 px of
            // bottom padding.
            if (keyboardHeightTemp != 0 && status == 4) {
                // 软键盘弹出时,增加底部内边距并滚动
                footLl.setPadding(0, 0, 0, height);
                // Posted so the scroll runs after the new padding has been laid out; the target
                // offset is 156dp converted to pixels.
                observeScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        observeScrollView.smoothScrollTo(0, (int) DeviceUtils.dp2px(getActivity(), 156.0F));
                    }
                });

            }
            // When the keyboard closes, the gap falls back, for example from 820 to 0 (height
            // -820), and the footer padding is cleared.
            if (status == 1) {
                footLl.setPadding(0, 0, 0, 0);
            }
        }
    }

}
