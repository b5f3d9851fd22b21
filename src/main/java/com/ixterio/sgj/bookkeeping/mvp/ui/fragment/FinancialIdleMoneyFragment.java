/*
 * Shows one lazily loaded page of idle money: the asset amount minus the combined
 * cooperation-fixed and fixed profit, a yearly rate from today's profit over that combined base, a
 * daily figure from both, and a picture and advice picked from configured ranges. lazyInitData
 * builds the picture table, checks for accounts, computes and renders; when no account exists the
 * add panel is shown and later steps leave its texts alone. Pull-to-refresh asks the shared
 * account-list presenter to sync, and a completion event stops the spinner. Bookkeeping events
 * either finish the activity or reload the rate through the presenter, and showYieldRate redraws
 * on a non-null result.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.R2;
import com.ixterio.sgj.bookkeeping.app.BookkeepingApp;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.di.component.DaggerYieldRateComponent;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.YieldRateModule;
import com.ixterio.sgj.bookkeeping.entity.YieldRateInfo;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.event.FetchCooperationComplete;
import com.ixterio.sgj.bookkeeping.mvp.contract.YieldRateContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkCloudAccountListPresenter;
import com.ixterio.sgj.bookkeeping.mvp.presenter.YieldRatePresenter;
import com.ixterio.sgj.bookkeeping.utils.BkMoneyUtils;
import com.ixterio.sgj.libbese.arouter.entities.profitLossAnalysisBean;
import com.ixterio.sgj.libbese.arouter.service.IHomeService;
import com.ixterio.sgj.libbese.base.BaseLazyFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.BkValueUtils;
import com.ixterio.sgj.libbese.utils.MathUtil;
import com.ixterio.sgj.libbese.utils.TypefaceUtil;
import com.ixterio.sgj.libbese.view.MoneyRefreshHeader;
import com.ixterio.sgj.libbese.view.dialog.MessageDialog;
import com.ixterio.sgj.modulecore.event.AssetAnalyzeJump;
import com.ixterio.sgj.modulecore.utils.KdStringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@SuppressLint("ValidFragment")
public class FinancialIdleMoneyFragment extends BaseLazyFragment<YieldRatePresenter> implements YieldRateContract.View {

    @BindView(R2.id.tv_idle_money)
    TextView mTvIdleMoney;
    @BindView(R2.id.tv_idle_money_tip)
    TextView mTvIdleMoneyTip;
    @BindView(R2.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R2.id.tv_idle_txt)
    TextView mTvIdleTxt;
    @BindView(R2.id.tv_idle_detail)
    TextView mTvIdleDetail;
    @BindView(R2.id.lly_bottom_txt)
    LinearLayout mLlyBottomTxt;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R2.id.btn_add_view)
    ImageButton mBtnAddView;
    @BindView(R2.id.fl_add)
    FrameLayout mFlAdd;
    @BindView(R2.id.iv_question)
    ImageView mIvQuestion;
    /**
     * idleMoney and dailyProfit are recomputed by each updateYieldDisplay and read by
     * renderIdleMoney, so that call must come first.
     */
    private double idleMoney;
    private double dailyProfit;
    private float dailyRate;
    /**
     * Fourteen drawables indexed in step with the configured range list; initPictures fills it and
     * must run before updateYieldDisplay.
     */
    private List<Integer> pictureResIds;
    /**
     * Advice for the last matching range; keeps its earlier value, null at first, when no range
     * matches.
     */
    private String proposal;
    private ArrayList<profitLossAnalysisBean> analysisList;
    private YieldRateInfo yieldRateInfo;
    private AccountDao accountDao;
    /**
     * Shared instance set in setupFragmentComponent after injection; only the refresh listener
     * uses it.
     */
    BkCloudAccountListPresenter accountListPresenter;

    /**
     * The system rebuilds the page with this one; onCreate then takes yieldRateInfo from the arguments.
     */
    public FinancialIdleMoneyFragment() {
    }

    /**
     * yieldRateInfo comes only from here, through the arguments, or from showYieldRate.
     * updateYieldDisplay dereferences it, so it must not be null.
     */
    @SuppressLint("ValidFragment")
    public FinancialIdleMoneyFragment(YieldRateInfo yieldRateInfo) {
        this.yieldRateInfo = yieldRateInfo;
        Bundle args = new Bundle();
        args.putSerializable("entity", yieldRateInfo);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments holding the "entity" key; a fragment built with the no-arg
        // constructor and no arguments set would get null from getArguments() and fail here.
        yieldRateInfo = (YieldRateInfo) getArguments().getSerializable("entity");
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        super.setupFragmentComponent(appComponent);
        DaggerYieldRateComponent
                .builder()
                .appComponent(appComponent)
                .bkAppModule(new BkAppModule())
                .yieldRateModule(new YieldRateModule(this))
                .build()
                .inject(this);
        accountListPresenter = BkCloudAccountListPresenter.getInstance();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_financial_idle_money, container, false);//onCreateView
    }

    @Override
    protected void lazyInitData(Bundle savedInstanceState) {
        super.lazyInitData(savedInstanceState);
        // Order matters: the pictures must exist before updateYieldDisplay indexes them,
        // checkAccountsEmpty must set mFlAdd before the next two steps test its visibility, and
        // updateYieldDisplay fills idleMoney and dailyProfit for renderIdleMoney.
        initPictures();
        checkAccountsEmpty();
        updateYieldDisplay();
        renderIdleMoney();
        setupListeners();
    }

    private void checkAccountsEmpty() {
        // Fetched afresh on each run, so clearing it in onDetach does not affect later calls.
        accountDao = BookkeepingApp.getInstance().getDatabase().getAccountDao();
        // no account under subject "2" yet: show the add-account prompt
        if (accountDao.getAccountsByParentSubject("2").size() == 0) {
            mFlAdd.setVisibility(View.VISIBLE);
            mTvIdleTxt.setText(R.string.bookkeeping_asset_liability_tc_zero);
            mTvIdleDetail.setText(R.string.bookkeeping_asset_liability_top3);
        }
    }

    public void updateYieldDisplay() {
        // Both today's profit and the combined base must be nonzero; if either is zero the rate is
        // 0, which also makes dailyProfit 0.
        if (0 != yieldRateInfo.getTodayProfit().doubleValue() && 0 != MathUtil.add2(yieldRateInfo.getCooperationFixedProfitTotal().doubleValue(), yieldRateInfo.getFixProfit().doubleValue())) {
            dailyRate = (float) MathUtil.multiply2(MathUtil.divide2(yieldRateInfo.getTodayProfit().doubleValue(), MathUtil.add2(yieldRateInfo.getCooperationFixedProfitTotal().doubleValue(), yieldRateInfo.getFixProfit().doubleValue())), 365);
            // Keeps five decimals: 0.123456 becomes 12345.6, rounds to 12346, giving 0.12346. The
            // next line then cuts it to four decimals.
            dailyRate = Math.round(dailyRate * 100000) / (float) 100000;
            // Float.toString gives the short decimal form, so the BigDecimal holds 0.12346 exactly
            // and ROUND_DOWN yields 0.1234 rather than acting on the float's binary expansion.
            dailyRate = new BigDecimal(Float.toString(dailyRate)).setScale(4, BigDecimal.ROUND_DOWN).floatValue();
        } else {
            //除数为0
            dailyRate = 0;
        }
        idleMoney = MathUtil.subtract2(yieldRateInfo.getAmount().doubleValue(), MathUtil.add2(yieldRateInfo.getCooperationFixedProfitTotal().doubleValue(), yieldRateInfo.getFixProfit().doubleValue()));
        // Spreads the yearly rate over 365 days of the idle sum to get the per-day figure used for
        // range matching.
        dailyProfit = MathUtil.divide2(MathUtil.multiply2(dailyRate, idleMoney), 365);
        IHomeService service = (IHomeService) ARouter.getInstance().build("/home/config").navigation();
        if (service != null && service.getCommonConfig() != null) {
            analysisList = service.getCommonConfig().getAssetAnalysis().getProfitLossAnalysis();
            // Every range is tested and a later match overwrites an earlier one, so the last match
            // wins. The lower bound is exclusive, so the second test lets a range with min 0 catch
            // exactly 0: with ranges [0,5] and [5,20], a dailyProfit of 0 fails the first test but
            // passes the second at index 0, while 3 matches only index 0. The list must not be
            // longer than pictureResIds, or the lookup throws.
            for (int j = 0; j < analysisList.size(); j++) {
                if ((analysisList.get(j).getMinValue() < dailyProfit) && (analysisList.get(j).getMaxValue() >= dailyProfit)) {
                    this.proposal = analysisList.get(j).getProposal();
                    mIvPicture.setImageResource(pictureResIds.get(j));
                } else if ((analysisList.get(j).getMaxValue() >= dailyProfit) && (analysisList.get(j).getMinValue() == 0.0F)) {
                    this.proposal = analysisList.get(j).getProposal();
                    mIvPicture.setImageResource(pictureResIds.get(j));
                }
            }
        }
        // Advice appears only while the add panel is hidden; otherwise the texts from
        // checkAccountsEmpty stay.
        if (View.GONE == mFlAdd.getVisibility()) {
            mTvIdleDetail.setText(this.proposal);
        }
    }

    private void renderIdleMoney() {
        TypefaceUtil.applyDefaultFont(mTvIdleTxt);
        TypefaceUtil.applyDefaultFont(mTvIdleMoney);
        mTvIdleMoney.setText(BkMoneyUtils.formatLargeAmountOptional(idleMoney, "0.0", 36, false, true));

        SpannableString dailyIdleIncomeTxt = KdStringUtils.formatHighlighted("每天损失收益%s",
                BkMoneyUtils.formatLargeAmountOptional(dailyProfit, "0.0", 36, false, true) + "元",
                getResources().getColor(R.color.C12));
        // The money figure is always written, but the daily-loss line replaces mTvIdleTxt only
        // while the add panel is hidden.
        if (mFlAdd.getVisibility() == View.GONE) {
            mTvIdleTxt.setText(dailyIdleIncomeTxt);
        }
    }

    private void setupListeners() {
        mSrlRefresh.setRefreshHeader(new MoneyRefreshHeader(getActivity()));
        mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Starts a cooperation sync; the spinner keeps turning until
                // onCooperationInfoFetched ends it with the reported success flag.
                accountListPresenter.syncLcCooperation();
            }
        });

        mBtnAddView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/bookkeeping/financial/add").navigation(getActivity());
            }
        });

        mIvQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageDialog ruleDialog = new MessageDialog(getActivity());
                ruleDialog.setMessage(FinancialIdleMoneyFragment.this.getString(R.string.bookkeeping_idle_ruler));
                ruleDialog.setOkText("我知道了");
                ruleDialog.setSingleButton();
                ruleDialog.show();
            }
        });
    }

    private void initPictures() {
        // Order is significant: entry j pairs with the j-th range in the configured profit-loss
        // list.
        pictureResIds = new ArrayList<Integer>();
        pictureResIds.add(R.drawable.bk_ic_idle_sack);
        pictureResIds.add(R.drawable.bk_ic_idle_lollipop);
        pictureResIds.add(R.drawable.bk_ic_idle_drink);
        pictureResIds.add(R.drawable.bk_ic_idle_breakfast);
        pictureResIds.add(R.drawable.bk_ic_idle_cake);
        pictureResIds.add(R.drawable.bk_ic_idle_coffee);
        pictureResIds.add(R.drawable.bk_ic_idle_kfc);

        pictureResIds.add(R.drawable.bk_ic_idle_shoe);

        pictureResIds.add(R.drawable.bk_ic_idle_bike);

        pictureResIds.add(R.drawable.bk_ic_idle_phone);

        pictureResIds.add(R.drawable.bk_ic_idle_family_movice);

        pictureResIds.add(R.drawable.bk_ic_idle_travel);

        pictureResIds.add(R.drawable.bk_ic_idle_car);

        pictureResIds.add(R.drawable.bk_ic_idle_houseboat);
    }

    @Subscriber
    private void onCooperationInfoFetched(FetchCooperationComplete event) {
        mSrlRefresh.finishRefresh(event.isSuccess());
    }

    @Subscriber
    public void onBookkeepingEvent(BookkeepingEvent event){
        // The test against 8 runs first and wins: type 9 gives 9 & 8 = 8, so the page posts
        // AssetAnalyzeJump(false) and closes; type 3 gives 3 & 8 = 0 and 3 & 7 = 3, so the yield
        // rate reloads instead.
        if((event.getType() & 8) > 0){//所有资产相关页面的改变，都发出AssetAnalyzeJump事件
            EventBus.getDefault().post(new AssetAnalyzeJump(false));
            closePage();
        } else if((event.getType() & 7) > 0){
            mPresenter.loadYieldRate();
        }
    }

    @Override
    public void closePage() {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        accountDao = null;
    }

    @Override
    public void showYieldRate(YieldRateInfo yieldRateInfo) {
        // A null result is ignored and the previous figures stay on screen.
        if (yieldRateInfo != null){
            this.yieldRateInfo = yieldRateInfo;
            updateYieldDisplay();
            renderIdleMoney();
        }
    }

    @Override
    public void showError(Throwable e) {

    }
}
