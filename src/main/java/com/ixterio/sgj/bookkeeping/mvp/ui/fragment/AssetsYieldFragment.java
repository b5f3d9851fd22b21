/*
 * Shows the user's yield rate, the day's profit scaled by 365, on a ruler chart with animated
 * texts, and lets a pull-to-refresh resync the data. The rate comes from the YieldRateInfo held in
 * the arguments. calculateYield turns it into yieldRate, loadYieldAnalysis picks the matching name
 * and advice from the home module's common config, and showYield animates the texts and scrolls
 * the ruler to the rate. Pulling the header calls the shared account-list presenter, and the
 * refresh ends when a FetchCooperationComplete event arrives. A BookkeepingEvent either closes the
 * page or asks the presenter to reload, and the reload's result comes back through showYieldRate,
 * which reruns the same compute-and-show steps.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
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
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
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
import com.ixterio.sgj.libbese.arouter.entities.YieldRateBean;
import com.ixterio.sgj.libbese.arouter.entities.yieldAnalysisBean;
import com.ixterio.sgj.libbese.arouter.service.IHomeService;
import com.ixterio.sgj.libbese.base.BaseLazyFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.MathUtil;
import com.ixterio.sgj.libbese.utils.TypefaceUtil;
import com.ixterio.sgj.libbese.view.MoneyRefreshHeader;
import com.ixterio.sgj.libbese.view.ScanAnimView;
import com.ixterio.sgj.libbese.view.SgjRulerScrollView;
import com.ixterio.sgj.libbese.view.dialog.MessageDialog;
import com.ixterio.sgj.libbese.view.textview.YieldRateTextView;
import com.ixterio.sgj.modulecore.event.AssetAnalyzeJump;
import com.ixterio.sgj.modulecore.utils.KdStringUtils;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Has a constructor that takes a YieldRateInfo, which the suppressed lint check flags for
 * fragments. That constructor also copies the value into the arguments Bundle, so a recreated
 * instance can read it back in onCreate.
 */
@SuppressLint("ValidFragment")
public class AssetsYieldFragment extends BaseLazyFragment<YieldRatePresenter> implements YieldRateContract.View {


    @BindView(R2.id.tv_yield)
    YieldRateTextView mTvYield;
    @BindView(R2.id.tv_yield_tip)
    TextView mTvYieldTip;
    @BindView(R2.id.ssv_yield_picture)
    SgjRulerScrollView mSsvYieldPicture;
    @BindView(R2.id.icon)
    ImageView mIcon;
    @BindView(R2.id.tv_yield_txt)
    TextView mTvYieldTxt;
    @BindView(R2.id.tv_yield_detail)
    TextView mTvYieldDetail;
    @BindView(R2.id.tv_yield_percent)
    TextView mTvYieldPercent;
    @BindView(R2.id.lly_bottom_txt)
    LinearLayout mLlyBottomTxt;
    @BindView(R2.id.view_scan)
    ScanAnimView mViewScan;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R2.id.fl_add)
    FrameLayout mFlAdd;
    @BindView(R2.id.btn_add_view)
    ImageButton mBtnAddView;
    @BindView(R2.id.layout_invalid_account)
    ConstraintLayout mLayoutInvalidAccount;
    @BindView(R2.id.iv_question)
    ImageView mIvQuestion;

    /**
     * Shared instance taken in setupFragmentComponent; each pull-to-refresh goes through its
     * syncLcCooperation.
     */
    BkCloudAccountListPresenter accountListPresenter;
    private AccountDao accountDao;


    /**
     * In milliseconds, as passed to AnimatorSet.setDuration; shared by the text animation and
     * every fadeInView call.
     */
    private int animDuration = 1200;   //动画持续时间
    private YieldRateInfo yieldInfo;  //理财收益率

    private float yieldRate;   //理财收益利率
    private String yieldName;   //理财收益利率名
    private String yieldProposal;  //收益率建议
    private ArrayList<YieldRateBean> yieldRateBeans;   //上方标尺对应的ruleInfo
    private ArrayList<yieldAnalysisBean> yieldAnalysisList; //配置理财收益利率信息列表

    /**
     * The system rebuilds the page with this one; onCreate then takes yieldInfo from the arguments.
     */
    public AssetsYieldFragment() {
    }

    /**
     * onCreate replaces the field set here with the copy read back from the arguments, so both
     * paths end with the value stored under "entity".
     */
    @SuppressLint("ValidFragment")
    public AssetsYieldFragment(YieldRateInfo yieldInfo) {
        this.yieldInfo = yieldInfo;
        Bundle args = new Bundle();
        args.putSerializable("entity", yieldInfo);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold a non-null "entity", because calculateYield dereferences
        // yieldInfo without a null check.
        yieldInfo = (YieldRateInfo) getArguments().getSerializable("entity");
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent2) {
        super.setupFragmentComponent(appComponent2);
        // Builds the injection graph with this fragment as the view given to YieldRateModule and
        // injects into it; the account-list presenter is not injected but taken from its
        // getInstance singleton.
        DaggerYieldRateComponent.builder()
                .appComponent(appComponent2)
                .bkAppModule(new BkAppModule())
                .yieldRateModule(new YieldRateModule(this))
                .build()
                .inject(this);
        accountListPresenter = BkCloudAccountListPresenter.getInstance();
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_assest_yield, container, false);
    }

    @Override
    protected void lazyInitData(@Nullable Bundle savedInstanceState) {
        // The order matters. yieldRate must be computed before loadYieldAnalysis, which picks the
        // name and advice by comparing against it. The ruler must get its value before showYield
        // starts the auto-scroll. Listeners come last, once the ruler holds its value.
        super.lazyInitData(savedInstanceState);
        //检测是否存在有效账户
        checkValidAccount();
        //计算收益率
        calculateYield();
        //获取利率信息
        loadYieldAnalysis();
        TypefaceUtil.applyDefaultFont(mTvYield);
        TypefaceUtil.applyDefaultFont(mTvYieldTxt);

        mSsvYieldPicture.getRuler().setValue(yieldRate, yieldRateBeans);
        showYield();
        setupListeners();
    }

    /**
     * 检测是否存在有效账户，不存在时显示无有效账户提示
     */
    private void checkValidAccount() {
       accountDao = BookkeepingApp.getInstance().getDatabase().getAccountDao();
       // With no account under parent subject "2", the invalid-account notice fades in and the
       // bottom text is hidden. showYield later fades mLlyBottomTxt in again, but that changes
       // only alpha and translation, so the view stays GONE.
       if (accountDao.getAccountsByParentSubject("2").size() == 0) {
          mLayoutInvalidAccount.setVisibility(View.VISIBLE) ;
          fadeInView(mLayoutInvalidAccount);
          mLlyBottomTxt.setVisibility(View.GONE);
       }
    }
    /**
      * 计算理财收益利率
    */
    private void calculateYield(){
        // A zero profit today or a zero combined principal gives a rate of 0, which also keeps the
        // division from running with a zero divisor.
        if (0.0 == yieldInfo.getTodayProfit().doubleValue() ||
                0.0 == MathUtil.add2(yieldInfo.getCooperationFixedProfitTotal().doubleValue(),yieldInfo.getFixProfit().doubleValue())){
            yieldRate = 0;
        } else {
            //理财收益利率 = 今日收益/(CooperationFixedProfitTotal + FixProfit) * 365
            yieldRate = (float) MathUtil.multiply2(MathUtil.divide2(yieldInfo.getTodayProfit().doubleValue(),
                    MathUtil.add2(yieldInfo.getCooperationFixedProfitTotal().doubleValue(),yieldInfo.getFixProfit().doubleValue())), 365.0);
            // Rounds to five decimals: 0.0365012 × 100000 = 3650.12, Math.round gives 3650, and
            // dividing by 100000 gives 0.0365.
            yieldRate = ((float) Math.round(yieldRate * 100_000)) / 100_000;
        }
    }

    /**
     * Called once, from lazyInitData; showYieldRate does not call it again, so the listeners are
     * never attached twice. A header pull passes its percent to the ruler, and the ruler's percent
     * listener passes the value it reports on to mTvYield, so the chart and the big number follow
     * the header together.
     */
    private void setupListeners() {
        mSrlRefresh.setRefreshHeader(new MoneyRefreshHeader(getActivity()));

        mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Only starts the sync; onCooperationInfoFetched ends the refresh when the
                // completion event arrives.
                accountListPresenter.syncLcCooperation();
            }
        });

        mSrlRefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderPulling(header, percent, offset, headerHeight, extendHeight);
                // Pulling and releasing both pass yieldRate and the current header percent, so the
                // ruler follows the header both ways.
                mSsvYieldPicture.setScrollPercent(percent);
                mSsvYieldPicture.getRuler().setPercent(yieldRate, percent);
            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean isDragging) {
                super.onHeaderFinish(header, isDragging);
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderReleasing(header, percent, offset, headerHeight, extendHeight);
                mSsvYieldPicture.setScrollPercent(percent);
                mSsvYieldPicture.getRuler().setPercent(yieldRate, percent);
            }
        });

        mBtnAddView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/bookkeeping/financial/add").navigation(getActivity());
            }
        });

        mSsvYieldPicture.getRuler().setPercentListener(new SgjRulerScrollView.PercentListener() {
            @Override
            public void onPercentChanged(float percent) {
                mTvYield.setPercent(percent);
            }
        });

        mIvQuestion.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                MessageDialog dialog = new MessageDialog(getActivity());
                dialog.setMessage(getString(R.string.bookkeeping_yield_rate_ruler));
                dialog.setOkText("我知道了");
                dialog.setSingleButton();
                dialog.show();
            }
        });
    }

    /**
     * 监听合作信息提取通知
     *
     * @param event FetchCooperationComplete
     */
    @Subscriber
    private void onCooperationInfoFetched(FetchCooperationComplete event) {
        // A failed fetch ends the refresh as failed; a successful one ends it normally.
        if (!event.isSuccess()) {
            mSrlRefresh.finishRefresh(false);
            return;
        }
        mSrlRefresh.finishRefresh();
    }

    @Subscriber
    public void onBookkeepingEvent(BookkeepingEvent event) {
        // The type is tested bit by bit, not as a whole value. A type with the 8 bit set, such as
        // 12, posts AssetAnalyzeJump(false) and finishes the activity. Otherwise a type with any
        // of the 1, 2 or 4 bits set, such as 5, reloads through the presenter, and a type such as
        // 16 does nothing.
        if ((event.getType() & 8) > 0) {
            EventBus.getDefault().post(new AssetAnalyzeJump(false));
            closePage();
        } else {
            // 重新加载收益率数据
            if ((event.getType() & 7) > 0) {
                mPresenter.loadYieldRate();
            }
        }
    }

    /**
     * Replays every entrance animation on each call, both on first load and after each reload. It
     * reads yieldRate, yieldName and yieldProposal, so these must be updated before it runs.
     */
    public void showYield() {
        //yield_text_fade_in
        animateYieldText();
        //update bottom yieldTxt
        updateYieldText();
        //标尺自动滚动
        animatePicture();
        //yield_picture_fade_in
        fadeInView(mSsvYieldPicture);
        //bottom_text_slide_up
        fadeInView(mLlyBottomTxt);
        //中间扫描动画
        mViewScan.runScanAnimation(800, 400);
    }

    private void updateYieldText() {
        // yieldName is put into the fixed sentence and highlighted in colour C12; the detail line
        // shows yieldProposal as it is.
        SpannableString yieldTxtStyle = KdStringUtils.formatHighlighted(
                "您的理财收益率%s", yieldName, getResources().getColor(R.color.C12));
        mTvYieldTxt.setText(yieldTxtStyle);
        mTvYieldDetail.setText(yieldProposal);

    }

    /**
     * 加载理财收益率分析配置
     */
    public void loadYieldAnalysis() {
        // If the service or its common config is missing, yieldName and yieldProposal keep
        // whatever they held before.
        IHomeService homeService = (IHomeService) ARouter.getInstance().build("/home/config").navigation();
        if (homeService != null) {
            if (homeService.getCommonConfig() != null) {
                yieldAnalysisList = homeService.getCommonConfig().getAssetAnalysis().getYieldAnalysis();
                // Every entry is checked, and a later match overwrites an earlier one. The range
                // is open at the minimum and closed at the maximum, so with entries (0, 0.03] and
                // (0.03, 0.06] a rate of 0.03 takes the first and 0.0301 the second. A rate of
                // exactly 0 fails the test of a (0, max] entry and takes instead any entry whose
                // maximum is 0. continue only skips that zero test for an entry that has already
                // matched.
                for (yieldAnalysisBean yieldAnalysis : yieldAnalysisList) {
                    //收益率介于部分间
                    if (yieldAnalysis.getMinValue() < yieldRate && yieldRate <= yieldAnalysis.getMaxValue()) {
                        yieldName = yieldAnalysis.getName();
                        yieldProposal = yieldAnalysis.getProposal();
                        continue;
                    }
                    //收益率介于0~0的区间
                    if (yieldRate == 0 && yieldAnalysis.getMaxValue() == 0) {
                        yieldName = yieldAnalysis.getName();
                        yieldProposal = yieldAnalysis.getProposal();
                    }
                }
            }
        }
    }

    private void animateYieldText() {
        // The value, percent label and tip fade in together over animDuration, then mTvYield is
        // given the current yieldRate.
        ObjectAnimator textAlpha = ObjectAnimator.ofFloat(mTvYield, "alpha", 0, 1);
        ObjectAnimator percentAlpha = ObjectAnimator.ofFloat(mTvYieldPercent, "alpha", 0, 1);
        ObjectAnimator tipAlpha = ObjectAnimator.ofFloat(mTvYieldTip, "alpha", 0, 1);

        AnimatorSet set = new AnimatorSet();
        set.play(textAlpha).with(tipAlpha).with(percentAlpha);
        set.setDuration(animDuration);
        set.start();
        mTvYield.setTotal(yieldRate);
    }

    /**
     * animation for 收益标尺图效果
     */
    private void animatePicture() {
        // Queued on a Handler for the calling thread's looper and run about 5 ms later rather than
        // inline. The scroll target is the rate times 10000, so 0.0365 scrolls to 365.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSsvYieldPicture.startAutoScroll(yieldRate * 10000.0F);
            }
        }, 5);
    }

    private void fadeInView(View view) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
        // Animates to -50 rather than by -50, so repeated calls end in the same place instead of
        // drifting upward.
        ObjectAnimator ty = ObjectAnimator.ofFloat(view, "translationY", 0, -50);

        AnimatorSet set = new AnimatorSet();
        set.play(alpha).with(ty);
        set.setDuration(animDuration);

        set.start();
    }

    @Override
    public void showYieldRate(YieldRateInfo info) {
        // A null result keeps the old data. Otherwise the fields are recomputed and the ruler and
        // texts are redrawn.
        if ( info != null ) {
            this.yieldInfo = info;
            calculateYield();
            loadYieldAnalysis();
            mSsvYieldPicture.getRuler().setValue(yieldRate, yieldRateBeans);
            showYield();
        }
    }

    @Override
    public void showError(Throwable error) {

    }


    @Override
    public void closePage() {
        getActivity().finish();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the DAO reference taken in checkValidAccount.
        accountDao = null;
    }
}
