/*
 * Shows a breakdown of investment accounts: a pie of up to six slices, a legend of six rows, and a
 * header with a returns figure and an up, down or neutral indicator. initData reads amount and
 * profit from the intent and asks the presenter for the account list; the presenter answers
 * through the show* callbacks. summaryLoaded and accountsLoaded gate refreshIfReady, which redraws
 * the header, re-sorts the accounts and, through sortAccounts, calculatePieAngles and
 * showPieItems, rebuilds the slices and legend before clearing any selection. Pull-to-refresh
 * starts a cooperation sync through the shared cloud account presenter. Pie clicks and row taps
 * both go through selectItem and share selectedIndex.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Outline;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.app.BookkeepingApp;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.di.component.DaggerBkInvestmentDetailComponent;
import com.ixterio.sgj.bookkeeping.di.module.BkInvestmentDetailModule;
import com.ixterio.sgj.bookkeeping.entity.InvestmentAccount;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.event.FetchCooperationComplete;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkInvestmentDetailContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkCloudAccountListPresenter;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkInvestmentDetailPresenter;
import com.ixterio.sgj.bookkeeping.utils.ChangeTextView;
import com.ixterio.sgj.bookkeeping.utils.InvestmentPieView;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.BkValueUtils;
import com.ixterio.sgj.libbese.utils.Logger;
import com.ixterio.sgj.libbese.utils.MathUtil;
import com.ixterio.sgj.libbese.utils.ViewUtil;
import com.ixterio.sgj.libbese.view.CommonToolbar;
import com.ixterio.sgj.libbese.view.MoneyRefreshHeader;
import com.ixterio.sgj.modulecore.event.AssetAnalyzeJump;
import com.ixterio.sgj.modulecore.event.MessageEvent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class BkInvestmentDetailActivity extends BaseActivity<BkInvestmentDetailPresenter> implements BkInvestmentDetailContract.View {

    @BindView(R.id.common_toolbar)
    CommonToolbar mCommonToolbar;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.ipv_pie)
    InvestmentPieView mPieView;
    @BindView(R.id.tv_money)
    ChangeTextView mTvMoney;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_ratio)
    ChangeTextView mTvRatio;
    @BindView(R.id.lly_ratio)
    LinearLayout mLlyRatio;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.btn_add_view)
    ImageButton mBtnAddView;
    @BindView(R.id.fl_add)
    FrameLayout mFlAdd;
    @BindView(R.id.tv_percent)
    TextView mTvPercent;
    @BindView(R.id.tv_product_name)
    TextView mTvProductName;
    @BindView(R.id.layout_invalid_account)
    ConstraintLayout mLayoutInvalidAccount;
    @BindView(R.id.item_invest1)
    ViewGroup mItemInvest1;
    @BindView(R.id.item_invest2)
    ViewGroup mItemInvest2;
    @BindView(R.id.item_invest3)
    ViewGroup mItemInvest3;
    @BindView(R.id.item_invest4)
    ViewGroup mItemInvest4;
    @BindView(R.id.item_invest5)
    ViewGroup mItemInvest5;
    @BindView(R.id.item_invest6)
    ViewGroup mItemInvest6;
    /**
     * There are only five tvMiddle fields because row six's name is set once to fixed text in
     * bindInvestItems. The tvRight fields cover all six rows.
     */
    private TextView tvMiddle1, tvMiddle2, tvMiddle3, tvMiddle4, tvMiddle5;
    private TextView tvRight1, tvRight2, tvRight3, tvRight4, tvRight5, tvRight6;
    /**
     * There is one flag per legend row. toggleItem returns true when it raises a row, so a true
     * flag means that row is currently raised and highlighted. deselectItem calls store false.
     */
    private boolean item1Unselected;
    private boolean item2Unselected;
    private boolean item3Unselected;
    private boolean item4Unselected;
    private boolean item5Unselected;

    /**
     * All legend rows share this provider through raiseItem and resetItem. It is built in
     * initOutlineProvider, so it stays null until bindInvestItems has run.
     */
    private ViewOutlineProvider outlineProvider;
    private float elevation;

    /**
     * Holds the latest list from the presenter. Null means no list has arrived yet, and
     * showInvestmentAccounts uses that to draw the first delivery at once.
     */
    private List<InvestmentAccount> accountList;
    private List<InvestmentAccount> sortedAccounts;
    private BkCloudAccountListPresenter cloudAccountPresenter;
    private List<Float> sweepAngles;
    /**
     * summaryLoaded and accountsLoaded each turn true when their request finishes, whether it
     * succeeded or not. refreshIfReady acts only when both are true and then clears them, so each
     * refresh round needs both answers again.
     */
    private boolean summaryLoaded;
    private boolean accountsLoaded;
    /**
     * Set true when a refresh round has been drawn, and false as soon as the header is pulled.
     * This stops a release after a finished load from pushing release percentages onto the pie and
     * labels.
     */
    private boolean pieReady;
    private AccountDao accountDao;

    private double profit;//折算收益
    private double amount;//现有资产

    /**
     * True when the database has no accounts under parent subject "3". showPieItems then keeps the
     * legend hidden even when slices are computed.
     */
    private boolean noAccounts;

    @BindView(R.id.lly_item)
    LinearLayout mLlyItem;
    private boolean item6Unselected;
    /**
     * The 0-based legend row and slice index. Pie clicks and row taps both write it, and
     * showSelectedItem reads it.
     */
    private int selectedIndex;
    // 这是颜色的数组
    List<Integer> colorResIds = new ArrayList<>();
    //饼状图各扇形的占比
    private List<Float> percents;
    /**
     * The sorted account list last shown. It is aligned by index with percents, so index i gives
     * the name and share shown for row i.
     */
    private List<InvestmentAccount> accounts;

    /**
     * Amount and profit are passed as double extras under the keys "amount" and "profit", which
     * initData reads back. The activity opens with a scene transition from the caller.
     */
    public static void launch(Activity activity, double totalAmount, double profit) {
        Intent it = new Intent(activity, BkInvestmentDetailActivity.class);
        it.putExtra("amount",totalAmount);
        it.putExtra("profit", profit);
        ActivityCompat.startActivity(activity,it, ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger fills mPresenter here, and initData calls it directly afterwards.
        DaggerBkInvestmentDetailComponent.builder()
                .appComponent(appComponent)
                .bkInvestmentDetailModule(new BkInvestmentDetailModule(this))
                .build()
                .injectBkInvestmentDetailActivity(this);

        // This presenter comes from a static getInstance rather than from injection.
        // Pull-to-refresh uses it to sync cooperation data.
        cloudAccountPresenter = BkCloudAccountListPresenter.getInstance();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bk_investment_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Runs first so the empty state and noAccounts are in place before data reaches
        // showPieItems.
        checkValidAccounts();
        mSrlRefresh.setRefreshHeader(new MoneyRefreshHeader(getActivity()));


        // Both default to 0, so a launch without extras shows a zero summary in the neutral
        // colour.
        profit = getIntent().getDoubleExtra("profit", 0D);
        amount = getIntent().getDoubleExtra("amount",0D);
        // Only the account list is requested here. The header keeps the intent values until
        // showInvestmentTotals replaces them.
        mPresenter.loadInvestmentAccounts();
        // Creates the row text views, the outline provider and the colour list that row filling
        // and selection later read.
        bindInvestItems();
        updateSummary();

        setRefreshListeners();
        mTvMoney.setCentered(true);
        mTvMoney.settextSize(48f);
        mTvRatio.settextSize(15f);
    }


    private void setRefreshListeners() {

        mSrlRefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderPulling(header, percent, offset, headerHeight, extendHeight);
                if (mPieView == null) {
                    return;
                }
                mPieView.setPercent(percent);
                mTvMoney.setPercent(BkValueUtils.floatToDouble(percent));
                mTvRatio.setPercent(BkValueUtils.floatToDouble(percent));
                pieReady = false;
                Logger.logInfo("拉的时候的百分比 " + percent);
                if (0 == percent) {
                    mPieView.hideRing();
                }
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderReleasing(header, percent, offset, headerHeight, extendHeight);
                if (pieReady || mPieView == null) {
                    return;
                }

                mPieView.setPercent(percent);
                mTvMoney.setPercent(BkValueUtils.floatToDouble(percent));
                mTvRatio.setPercent(BkValueUtils.floatToDouble(percent));
                Logger.logInfo("百分比 " + percent);
                if (0 == percent) {
                    mPieView.hideRing();
                }
            }

        });

        mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Starts the cooperation sync. The spinner stops in refreshIfReady, or, on a
                // failed sync, in onCooperationInfoFetched.
                cloudAccountPresenter.syncTzCooperation();
            }
        });

        mBtnAddView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BkAddInvestmentAccountActivity.launch(getActivity());
            }
        });


        mPieView.setClickPositionListener(new InvestmentPieView.ClickPositionListener() {
            @Override
            public void onPositionSelected(int position) {
                // Maps pie slices 0 to 5 to the matching legend row ids. Any other position leaves
                // -1, which matches no row in selectItem, so only showSelectedItem runs for that
                // index. selectFromPie is true so the pie is not told to click or rotate again.
                selectedIndex = position;
                int itemSelected = -1;
                switch (position) {
                    case 0:
                        itemSelected = R.id.item_invest1;
                        break;
                    case 1:
                        itemSelected = R.id.item_invest2;
                        break;
                    case 2:
                        itemSelected = R.id.item_invest3;
                        break;
                    case 3:
                        itemSelected = R.id.item_invest4;
                        break;
                    case 4:
                        itemSelected = R.id.item_invest5;
                        break;
                    case 5:
                        itemSelected = R.id.item_invest6;
                        break;
                    default:
                        break;
                }

                selectItem(itemSelected, true);
            }
        });

    }


    private void checkValidAccounts() {
        // Counts accounts whose parent subject is "3". Only a count of zero changes the UI: it
        // switches to the invalid-account layout and hides the legend.
        accountDao = BookkeepingApp.getInstance().getDatabase().getAccountDao();
        List<?> tzAccounts = accountDao.getAccountsByParentSubject("3");
        int accountNum = tzAccounts.size();
        if (accountNum == 0) {
            mLayoutInvalidAccount.setVisibility(View.VISIBLE);
            animateIn(mLayoutInvalidAccount);
            mLlyItem.setVisibility(View.GONE);
            noAccounts = true;
        }
    }

    private void animateIn(View view) {
        // Fades the view from transparent to opaque while moving it up 50 px, both over 1000 ms in
        // parallel. The view ends 50 px above its layout position.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha",0f, 1f);
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(view, "translationY",
                0f, -50f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(alphaAnimator).with(translationAnimator);
        animatorSet.setDuration(1000);
        animatorSet.start();
    }

    private void slideView(View ivIcon,float from, float to) {
        // Moves the view vertically between the two offsets over 1000 ms. updateSummary uses it to
        // slide the arrow icon into place from below or above.
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(ivIcon, "translationY",
                from, to);
        translationAnimator.setDuration(1000);
        if (!translationAnimator.isStarted()) {
            translationAnimator.start();
        }

    }



    private void bindInvestItems() {
        // Colours the left bar of each row. The same six colours are added to colorResIds in the
        // same order, so row i, slice i and colorResIds index i share one colour.
        ViewUtil.setViewBackground(mItemInvest1, R.id.view_left, R.color.invest1);
        ViewUtil.setViewBackground(mItemInvest2, R.id.view_left, R.color.invest2);
        ViewUtil.setViewBackground(mItemInvest3, R.id.view_left, R.color.invest3);
        ViewUtil.setViewBackground(mItemInvest4, R.id.view_left, R.color.invest4);
        ViewUtil.setViewBackground(mItemInvest5, R.id.view_left, R.color.invest5);
        ViewUtil.setViewBackground(mItemInvest6, R.id.view_left, R.color.invest6);

        tvMiddle1 = ViewUtil.findTextView(mItemInvest1, R.id.tv_middle);
        tvMiddle2 = ViewUtil.findTextView(mItemInvest2, R.id.tv_middle);
        tvMiddle3 = ViewUtil.findTextView(mItemInvest3, R.id.tv_middle);
        tvMiddle4 = ViewUtil.findTextView(mItemInvest4, R.id.tv_middle);
        tvMiddle5 = ViewUtil.findTextView(mItemInvest5, R.id.tv_middle);
        tvRight1 = ViewUtil.findTextView(mItemInvest1, R.id.tv_right);
        tvRight2 = ViewUtil.findTextView(mItemInvest2, R.id.tv_right);
        tvRight3 = ViewUtil.findTextView(mItemInvest3, R.id.tv_right);
        tvRight4 = ViewUtil.findTextView(mItemInvest4, R.id.tv_right);
        tvRight5 = ViewUtil.findTextView(mItemInvest5, R.id.tv_right);
        tvRight6 = ViewUtil.findTextView(mItemInvest6, R.id.tv_right);
        // Row six always reads "其他" and has no tvMiddle field, so only its amount changes later.
        ViewUtil.setViewText(mItemInvest6, R.id.tv_middle, "其他");
        initOutlineProvider();
        //初始化扇形图的颜色
        // 在colorResIds的添加圆环的颜色，以下为6种颜色
        colorResIds.add(com.ixterio.sgj.libbese.R.color.invest1);
        colorResIds.add(com.ixterio.sgj.libbese.R.color.invest2);
        colorResIds.add(com.ixterio.sgj.libbese.R.color.invest3);
        colorResIds.add(com.ixterio.sgj.libbese.R.color.invest4);
        colorResIds.add(com.ixterio.sgj.libbese.R.color.invest5);
        colorResIds.add(com.ixterio.sgj.libbese.R.color.invest6);
    }

    private void updateSummary() {
        // Shows profit times amount. For example, profit 0.05 and amount 10000 show 500, and the
        // ratio label below shows 5.00, from profit × 100 scaled to 2 places.
        mTvMoney.setTotal(MathUtil.multiply2(profit,amount));
        // The sign of profit picks the arrow, background and text colour. A positive value slides
        // an up arrow in from 50 px below, a negative one slides a down arrow in from 50 px above,
        // and zero hides the arrow but keeps its space.
        if (profit > 0) {
            mIvIcon.setBackgroundResource(R.drawable.bk_ic_up);
            mIvIcon.setVisibility(View.VISIBLE);
            mLlyRatio.setBackgroundResource(R.drawable.shape_round_rectangle_c34);
            mTvRatio.settextColor(R.color.C34);
            slideView(mIvIcon, 50f, 0F);
        } else if (profit == 0) {
            mIvIcon.setVisibility(View.INVISIBLE);
            mLlyRatio.setBackgroundResource(R.drawable.shape_round_rectangle_c5);
            mTvRatio.settextColor(R.color.C5);
        } else {
            mIvIcon.setBackgroundResource(R.drawable.bk_ic_dowm);
            mIvIcon.setVisibility(View.VISIBLE);
            mLlyRatio.setBackgroundResource(R.drawable.shape_round_rectangle_c11);
            mTvRatio.settextColor(R.color.C11);
            slideView(mIvIcon, -50f, 0F);
        }
        mTvRatio.setTotal(MathUtil.multiplyScaled(profit,100,2));
    }


    /*********** Subscriber ***********/

    @Subscriber
    private void onCooperationInfoFetched(FetchCooperationComplete event) {
        // Only a failed sync is handled here. Both flags are forced true so refreshIfReady redraws
        // with the data already held, and then the refresh is finished again directly.
        if(!event.isSuccess()){
            accountsLoaded = true;
            summaryLoaded = true;
            refreshIfReady();
            mSrlRefresh.finishRefresh();
        }
    }

    @Subscriber
    public void onBookkeepingEvent(BookkeepingEvent event) {
        int type = event.getType();
        // The type is read as bit flags and only the 8 bit is tested. So type 9 (8|1) also posts
        // the jump to asset analysis and closes this screen.
        if ((type & 8) > 0) {
            // 跳转资金分析
            EventBus.getDefault().post(new AssetAnalyzeJump(false));
            closePage();
        }
    }

    @Subscriber
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.what) {
            case 1013:
                // Code 1013 with obj "TZ" reloads both accounts and totals. This starts a round
                // that refreshIfReady draws once both answers arrive. equals is called on obj, so
                // obj must be non-null for this code.
                if (messageEvent.obj.equals("TZ")){
                    mPresenter.loadInvestmentAccounts();
                    mPresenter.loadInvestmentTotals();
                }
                break;
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void closePage() {
        this.finish();
    }


    private void sortAccounts(List<InvestmentAccount> sortedAccounts) {
        // This line resets the field to an empty list. The sort below works on the parameter,
        // which shadows the field, so the caller's list is reordered in place.
        this.sortedAccounts = new ArrayList<>();
        Collections.sort(sortedAccounts, new Comparator<InvestmentAccount>() {
            @Override
            public int compare(InvestmentAccount o1, InvestmentAccount o2) {
                return compareByTotal(o1, o2);
            }

            public int compareByTotal(InvestmentAccount o1, InvestmentAccount o2) {
                // Sorts by total amount, largest first: both totals are scaled by 1000, and o2
                // minus o1 is cast to int. For 1000.5 and 1000.0005 the delta is -499.5, cast to
                // -499, so the larger total goes first. Totals that differ by less than 0.001
                // compare as equal, and a very large gap saturates at the int limits with its sign
                // kept.
                double delta = -MathUtil.multiply2(o1.getAccount().getTotalAmount().doubleValue(),1000) + MathUtil.multiply2(o2.getAccount().getTotalAmount().doubleValue(),1000);
                return (int) delta;
            }
        });
        if (mPieView != null) {
            // The returned angles are not kept here. The call matters for what it sets on the pie
            // view and the legend.
            calculatePieAngles(sortedAccounts);
        }

    }

    public List<Float> calculatePieAngles(List<InvestmentAccount> accounts) {
        // Builds up to six slices. Five or fewer accounts each get their own share. With more than
        // five, the first five keep their shares and a sixth slice takes the rest. Angles are
        // rounded with BkValueUtils.round and shares with round4.
        List<Float> pieAngles = new ArrayList<>();
        List<Float> piePercents = new ArrayList<>();

        double total = 0;
        for (InvestmentAccount account : accounts) {
            total = MathUtil.add2(total,account.getAccount().getTotalAmount().doubleValue());
        }
        // The sum of all totals is passed to the pie before any share is derived.
        mPieView.setTotal(total);

        // With more than five accounts, those from index 5 on are never computed one by one. Their
        // combined slice is 360 minus the five rounded angles, and its share is 1 minus the five
        // rounded shares.
        if (accounts.size() > 5) {
            List<InvestmentAccount> subList = accounts.subList(0, 5);
            //计算前5个的角度和百分比
            for (InvestmentAccount account : subList) {
                double percent = MathUtil.divide2(account.getAccount().getTotalAmount(),total);
                pieAngles.add((float)BkValueUtils.round(MathUtil.multiply2(percent,360)));
                piePercents.add((float) BkValueUtils.round4(percent));
            }
            //计算剩余项
            //获取前5个占总数角度
            float totalAngle = 0.0f;
            for (Float angle : pieAngles) {
                totalAngle = MathUtil.addFloat(totalAngle,angle);
            }
            float angle = MathUtil.subtractFloat(360,totalAngle);
            pieAngles.add(angle);
            //获取前5个占比(0-1)
            float totalPercent = 0.0f;
            for (Float percent : piePercents) {
                totalPercent = MathUtil.addFloat(totalPercent, percent);
            }
            float otherPercent = MathUtil.subtractFloat(1f,totalPercent);
            piePercents.add(otherPercent);
        } else {
            // With one to five accounts, every account except the last gets its rounded share, and
            // the last gets the remainder, so angles add up to 360 and shares to 1 despite
            // rounding. For example, totals 50, 30 and 20 give 180 and 108 degrees for the first
            // two, then 360 − 288 = 72 and a share of 1 − 0.8 = 0.2 for the last.
            for (int i = 0; i < accounts.size(); i ++) {
                double percent = MathUtil.divide2(accounts.get(i).getAccount().getTotalAmount(),total);
                if (accounts.size() > 1) {
                    if (i == accounts.size() - 1) {
                        float totalAngle = 0.0f;
                        for (Float angle : pieAngles) {
                            totalAngle = MathUtil.addFloat(totalAngle,angle);
                        }
                        float angle = MathUtil.subtractFloat(360,totalAngle);
                        pieAngles.add(angle);
                        float totalPercent = 0.0f;
                        for (Float piePercent : piePercents) {
                            totalPercent = MathUtil.addFloat(totalPercent,piePercent);
                        }
                        float otherPercent = MathUtil.subtractFloat(1f,totalPercent);
                        piePercents.add(otherPercent);
                    } else {
                        pieAngles.add((float)BkValueUtils.round(MathUtil.multiply2(percent,360)));
                        piePercents.add((float) BkValueUtils.round4(percent));
                    }
                } else {
                    // A single account takes its own rounded share rather than a remainder.
                    pieAngles.add((float)BkValueUtils.round(MathUtil.multiply2(percent,360)));
                    piePercents.add((float) BkValueUtils.round4(percent));
                }


            }
        }

        // The pie and legend are set from the rounded shares, not from the angles.
        showPieItems(accounts,piePercents);
        return pieAngles;
    }

    public void showPieItems(List<InvestmentAccount> accounts, List<Float> percents) {
        // sweepAngles, accounts and percents are rebuilt from scratch on each call, replacing the
        // data that selection reads.
        sweepAngles = new ArrayList<>();
        this.accounts = new ArrayList<>();
        this.percents = new ArrayList<>();
        float totalPercent = 0.0f;
        double sum = 0.0;
        // Keeps only shares of at least 1 percent, in order. For example, 0.9, 0.095 and 0.005
        // keep 0.9 and 0.095, with a kept total of 0.995.
        for (int i = 0; i < percents.size(); i ++) {
            if (MathUtil.multiplyFloat(percents.get(i), 100) >= 1) {
                this.percents.add(percents.get(i));
                totalPercent = MathUtil.addFloat(totalPercent, percents.get(i));
            }
        }

        // With six kept shares, the sixth account's amount is set to the overall amount field
        // minus the first five accounts' totals. With none kept, nothing is changed.
        if (this.percents.size() == 0 || this.percents.size() >= 6) {
            if (this.percents.size() != 0) {
                for (int i = 0; i < 5; i ++) {
                    sum = MathUtil.add2(sum,accounts.get(i).getAccount().getTotalAmount().doubleValue());
                }
                accounts.get(5).getAccount().setAmount(MathUtil.subtract2(amount,sum));
            }
        } else {
            // With one to five kept shares, their accounts' totals are summed. Unless the kept
            // shares add up to exactly 1, the dropped remainder is appended as one more share. The
            // account at the new last index is then renamed "other" and given the overall amount
            // minus the sum. In the example above, 0.005 is appended and account 2 becomes the
            // remainder.
            for (int i = 0; i < this.percents.size(); i++) {
                sum = MathUtil.add2(sum,accounts.get(i).getAccount().getTotalAmount().doubleValue());
            }
            if (totalPercent != 1) {
                this.percents.add(MathUtil.subtractFloat(1, totalPercent));
                accounts.get(this.percents.size() - 1).getAccount().setName(getString(R.string.other));
                accounts.get(this.percents.size() - 1).getAccount().setAmount(MathUtil.subtract2(amount,sum));
            }

        }
        mPieView.setPiePercent(this.percents);
        // Each sweep angle is a kept share times 360; for example, 0.3 gives 108.
        for (Float percent : this.percents) {
            sweepAngles.add(MathUtil.multiplyFloat(360,percent));
        }
        // With six or more accounts, the sixth is renamed "other", since its slice stands for
        // every account from index 5 on.
        if (accounts.size() >= 6) {
            accounts.get(5).getAccount().setName(getString(R.string.other));
        }

        // The caller's list itself is kept, so the renames and amount changes above show through
        // this.accounts.
        this.accounts = accounts;

        try {

            // Shows every row, then hides the rows past the number of kept slices, so only rows
            // with a slice stay visible.
            mLlyItem.setVisibility(View.VISIBLE);
            mItemInvest1.setVisibility(View.VISIBLE);
            mItemInvest2.setVisibility(View.VISIBLE);
            mItemInvest3.setVisibility(View.VISIBLE);
            mItemInvest4.setVisibility(View.VISIBLE);
            mItemInvest5.setVisibility(View.VISIBLE);
            mItemInvest6.setVisibility(View.VISIBLE);
            // The switch uses the number of kept shares. A count of 6 hides no row and a count of
            // 0 hides the whole legend.
            switch (this.percents.size()) {
                case 0:
                    mLlyItem.setVisibility(View.GONE);
                    break;
                case 1:
                    mItemInvest2.setVisibility(View.GONE);
                    mItemInvest3.setVisibility(View.GONE);
                    mItemInvest4.setVisibility(View.GONE);
                    mItemInvest5.setVisibility(View.GONE);
                    mItemInvest6.setVisibility(View.GONE);

                    break;
                case 2:
                    mItemInvest3.setVisibility(View.GONE);
                    mItemInvest4.setVisibility(View.GONE);
                    mItemInvest5.setVisibility(View.GONE);
                    mItemInvest6.setVisibility(View.GONE);

                    break;
                case 3:
                    mItemInvest4.setVisibility(View.GONE);
                    mItemInvest5.setVisibility(View.GONE);
                    mItemInvest6.setVisibility(View.GONE);

                    break;
                case 4:
                    mItemInvest5.setVisibility(View.GONE);
                    mItemInvest6.setVisibility(View.GONE);

                    break;
                case 5:
                    mItemInvest6.setVisibility(View.GONE);
                    break;
            }

            // noAccounts overrides the switch and keeps the legend hidden.
            if (noAccounts) {
                mLlyItem.setVisibility(View.GONE);
            }


            // Rows are filled in order until an index is missing. Each percents.get reads the
            // parameter list and throws once that list has fewer entries, as accounts.get does,
            // and the catch below ends the filling at that row. For example, with two shares, rows
            // 1 and 2 are filled and the read of percents index 2 stops the rest.
            tvMiddle1.setText(accounts.get(0).getAccount().getName());

            tvRight1.setText(BkValueUtils.formatOrFallback(roundAmount(accounts.get(0).getAccount().getTotalAmount().doubleValue()), "###,##0.00"));
            float angle = percents.get(1);
            tvMiddle2.setText(accounts.get(1).getAccount().getName());

            tvRight2.setText(BkValueUtils.formatOrFallback(roundAmount(accounts.get(1).getAccount().getTotalAmount().doubleValue()), "###,##0.00"));
            angle = percents.get(2);
            tvMiddle3.setText(accounts.get(2).getAccount().getName());

            tvRight3.setText(BkValueUtils.formatOrFallback(roundAmount(accounts.get(2).getAccount().getTotalAmount().doubleValue()), "###,##0.00"));
            angle = percents.get(3);
            tvMiddle4.setText(accounts.get(3).getAccount().getName());

            tvRight4.setText(BkValueUtils.formatOrFallback(roundAmount(accounts.get(3).getAccount().getTotalAmount().doubleValue()), "###,##0.00"));
            angle = percents.get(4);
            tvMiddle5.setText(accounts.get(4).getAccount().getName());

            tvRight5.setText(BkValueUtils.formatOrFallback(roundAmount(accounts.get(4).getAccount().getTotalAmount().doubleValue()), "###,##0.00"));
            angle = percents.get(5);
            // Row six shows only an amount; its name stays the fixed text from bindInvestItems.
            tvRight6.setText(BkValueUtils.formatOrFallback(roundAmount(accounts.get(5).getAccount().getTotalAmount().doubleValue()), "###,##0.00"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 与两位小数的差值极小时取两位小数的值，去除浮点误差（如 724.8200000000008）
     */
    public double roundAmount(double amount){
        // The BigDecimal is built from the exact binary value of the double and rounded half-even
        // to 2 places. The rounded value is returned only when MathUtil.subtract2 puts it within
        // 2e-9 of the input; otherwise the input is returned unchanged.
        double d = new BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_EVEN).doubleValue();
        if (Math.abs(MathUtil.subtract2(d,amount)) < 0.000000002) {
            return d;
        } else {
            return amount;
        }

    }

    @OnClick({R.id.item_invest1, R.id.item_invest2, R.id.item_invest3, R.id.item_invest4, R.id.item_invest5, R.id.item_invest6})
    public void onItemClick(View v) {
        // Row taps pass selectFromPie as false, so selectItem also tells the pie which slice to
        // click and rotate to.
        selectItem(v.getId(), false);
    }

    private void selectItem(int itemId, boolean selectFromPie) {
        // Each branch lowers the other five rows and clears their flags, then toggles the tapped
        // row. A first tap raises it; a second tap on the same row lowers it and hides the detail
        // labels. For taps from the legend, the pie gets a 1-based click number and a 0-based
        // rotate index, so row 3 sends setClick(3) and setRotate(2).
        if (itemId == R.id.item_invest1) {
            selectedIndex = 0;
            item2Unselected = deselectItem(mItemInvest2, false);
            item3Unselected = deselectItem(mItemInvest3, false);
            item4Unselected = deselectItem(mItemInvest4, false);
            item5Unselected = deselectItem(mItemInvest5, false);
            item6Unselected = deselectItem(mItemInvest6, false);
            item1Unselected = toggleItem(mItemInvest1, item1Unselected);
            if (!selectFromPie) {
                mPieView.setClick(1);
                mPieView.setRotate(0);
            }
        } else if (itemId == R.id.item_invest2) {
            selectedIndex = 1;
            item1Unselected = deselectItem(mItemInvest1, false);
            item3Unselected = deselectItem(mItemInvest3, false);
            item4Unselected = deselectItem(mItemInvest4, false);
            item5Unselected = deselectItem(mItemInvest5, false);
            item6Unselected = deselectItem(mItemInvest6, false);
            item2Unselected = toggleItem(mItemInvest2, item2Unselected);
            if (!selectFromPie) {
                mPieView.setClick(2);
                mPieView.setRotate(1);
            }

        } else if (itemId == R.id.item_invest3) {
            selectedIndex = 2;
            item1Unselected = deselectItem(mItemInvest1, false);
            item2Unselected = deselectItem(mItemInvest2, false);
            item4Unselected = deselectItem(mItemInvest4, false);
            item5Unselected = deselectItem(mItemInvest5, false);
            item6Unselected = deselectItem(mItemInvest6, false);
            item3Unselected = toggleItem(mItemInvest3, item3Unselected);
            if (!selectFromPie) {
                mPieView.setClick(3);
                mPieView.setRotate(2);
            }

        } else if (itemId == R.id.item_invest4) {
            selectedIndex = 3;
            item1Unselected = deselectItem(mItemInvest1, false);
            item2Unselected = deselectItem(mItemInvest2, false);
            item3Unselected = deselectItem(mItemInvest3, false);
            item5Unselected = deselectItem(mItemInvest5, false);
            item6Unselected = deselectItem(mItemInvest6, false);
            item4Unselected = toggleItem(mItemInvest4, item4Unselected);
            if (!selectFromPie) {
                mPieView.setClick(4);
                mPieView.setRotate(3);
            }
        } else if (itemId == R.id.item_invest5) {
            selectedIndex = 4;
            item1Unselected = deselectItem(mItemInvest1, false);
            item2Unselected = deselectItem(mItemInvest2, false);
            item3Unselected = deselectItem(mItemInvest3, false);
            item4Unselected = deselectItem(mItemInvest4, false);
            item6Unselected = deselectItem(mItemInvest6, false);
            item5Unselected = toggleItem(mItemInvest5, item5Unselected);
            if (!selectFromPie) {
                mPieView.setClick(5);
                mPieView.setRotate(4);
            }
        } else if (itemId == R.id.item_invest6) {
            selectedIndex = 5;
            item1Unselected = deselectItem(mItemInvest1, false);
            item2Unselected = deselectItem(mItemInvest2, false);
            item3Unselected = deselectItem(mItemInvest3, false);
            item4Unselected = deselectItem(mItemInvest4, false);
            item5Unselected = deselectItem(mItemInvest5, false);
            item6Unselected = toggleItem(mItemInvest6, item6Unselected);
            if (!selectFromPie) {
                mPieView.setClick(6);
                mPieView.setRotate(5);
            }
        }
        // Runs on every call, even when the toggle has just hidden the labels, so their text
        // always follows the last index.
        showSelectedItem(selectedIndex);
    }

    public void showSelectedItem(int selectedIndex) {
        try {
            // The colour and the share both come from the index; for example, index 1 with share
            // 0.25 prints 25.00 in the second colour. Before any data arrives, or for an index
            // past the kept shares, the lookup throws and the catch leaves the labels as they
            // were.
            mTvPercent.setTextColor(getResources().getColor(colorResIds.get(selectedIndex)));
            mTvPercent.setText(String.format(getString(R.string.bk_invest_detail_percent_format), BkValueUtils.formatFloat(MathUtil.multiplyFloat(percents.get(selectedIndex),100), "#0.00")));
            mTvProductName.setTextColor(getResources().getColor(colorResIds.get(selectedIndex)));
            mTvProductName.setText(accounts.get(selectedIndex).getAccount().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean deselectItem(ViewGroup viewGroup, boolean selected) {
        //去除圆柱体
        TextView textview = ViewUtil.findTextView(viewGroup, R.id.tv_middle);
        TextPaint tp_textview = textview.getPaint();
        TextView textview2 = ViewUtil.findTextView(viewGroup, R.id.tv_right);
        TextPaint tp_textview2 = textview2.getPaint();
        tp_textview2.setFakeBoldText(false);
        textview2.setTextSize(14);
        tp_textview.setFakeBoldText(false);
        textview.setTextSize(14);
        resetItem(viewGroup);
        return selected;
    }

    // return true if selected
    private boolean toggleItem(ViewGroup viewGroup, boolean selected) {

        // A row that is not yet raised is raised, its texts turn bold at 15 sp, and the shared
        // detail labels appear. Otherwise the row is lowered and the labels are hidden. The return
        // value is the row's new raised state.
        TextView textview = ViewUtil.findTextView(viewGroup, R.id.tv_middle);
        TextPaint tp_textview = textview.getPaint();
        TextView textview2 = ViewUtil.findTextView(viewGroup, R.id.tv_right);
        TextPaint tp_textview2 = textview2.getPaint();
        if (!selected) {
            //加入圆柱体
            raiseItem(viewGroup);
            mTvProductName.setVisibility(View.VISIBLE);
            mTvPercent.setVisibility(View.VISIBLE);
            tp_textview.setFakeBoldText(true);
            tp_textview2.setFakeBoldText(true);
            textview.setTextSize(15);
            textview2.setTextSize(15);
        } else {
            //去除圆柱体
            resetItem(viewGroup);
            mTvProductName.setVisibility(View.INVISIBLE);
            mTvPercent.setVisibility(View.INVISIBLE);
            tp_textview.setFakeBoldText(false);
            tp_textview2.setFakeBoldText(false);
            textview.setTextSize(14);
            textview2.setTextSize(14);
        }

        return !selected;
    }

    private void raiseItem(ViewGroup viewGroup) {
        // Raising and lowering differ only in elevation, 2 versus 0, and both reapply the shared
        // outline and clipping. The elevation field only records the last value set.
        elevation = 2.0f;
        viewGroup.setElevation(elevation);
        viewGroup.setOutlineProvider(outlineProvider);
        viewGroup.setClipToOutline(true);
    }

    private void resetItem(ViewGroup viewGroup) {
        elevation = 0.0f;
        viewGroup.setElevation(elevation);
        viewGroup.setOutlineProvider(outlineProvider);
        viewGroup.setClipToOutline(true);
    }

    public void initOutlineProvider() {
        outlineProvider = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Every row uses row one's current width and height, so all rows are assumed to be
                // the same size. The rounded rectangle starts 2 px above the top edge and has a
                // corner radius of 3.
                int left = 0;
                int top = -2;
                int right = mItemInvest1.getWidth();
                int bottom = mItemInvest1.getHeight();
                float x = 3.0f;
                outline.setRoundRect(left, top, right, bottom, x);
            }
        };
    }

    /******************MVP*************************************************************************/
    @Override
    public void showInvestmentTotals(@android.support.annotation.Nullable Double  cooperationTotalCapital, @Nullable Double  cooperationTotalProfit) {
        // Null or NaN totals count as 0. The values then replace the amount and profit read from
        // the intent, which updateSummary and showPieItems use.
        double totalCapital = cooperationTotalCapital == null ? 0D : cooperationTotalCapital.isNaN() ? 0D : cooperationTotalCapital;
        double totalProfit = cooperationTotalProfit == null ? 0D : cooperationTotalProfit.isNaN() ? 0D : cooperationTotalProfit;
        amount = totalCapital;
        profit = totalProfit;

        summaryLoaded = true;
        refreshIfReady();

    }

    @Override
    public void showTotalError(Throwable throwable) {
        // A failed totals request still counts as answered, so the round can finish with the
        // previous amount and profit.
        summaryLoaded = true;
        refreshIfReady();

    }

    @Override
    public void showInvestmentAccounts(@NonNull List<InvestmentAccount> list) {
        // The first non-null list is sorted and drawn at once and returns without setting
        // accountsLoaded, so the first load does not wait for totals. Later lists only replace
        // accountList and wait in refreshIfReady for the totals answer. A null list marks the
        // accounts as answered and keeps the previous list.
        if (list != null) {
            if (accountList == null) {
                accountList = list;
                sortAccounts(accountList);
                return;
            }
            accountList = list;
        }

        accountsLoaded = true;
        refreshIfReady();

    }

    @Override
    public void showAccountListError(Throwable throwable) {
        // Counts as answered, so a failed account request does not keep the refresh spinner open.
        accountsLoaded = true;
        refreshIfReady();

    }

    public void refreshIfReady() {
        // Runs only when both answers of a round are in. In order, it redraws the header and
        // re-sorts the accounts, which also recomputes slices and legend. It then stops the
        // spinner, starts the pie animation, clears segments, resets the flags, and sets pieReady
        // so a trailing release callback is ignored.
        if (summaryLoaded && accountsLoaded){
            updateSummary();
            if (accountList != null) {
                sortAccounts(accountList);
            }
            mSrlRefresh.finishRefresh();
            mPieView.startIntroAnimation();
            mPieView.clearSegments();
            accountsLoaded = false;
            summaryLoaded = false;
            pieReady = true;
            // Every row is lowered with its flag cleared and the detail labels are hidden, so no
            // selection survives a reload.
            item1Unselected = deselectItem(mItemInvest1, false);
            item2Unselected = deselectItem(mItemInvest2, false);
            item3Unselected = deselectItem(mItemInvest3, false);
            item4Unselected = deselectItem(mItemInvest4, false);
            item5Unselected = deselectItem(mItemInvest5, false);
            item6Unselected = deselectItem(mItemInvest6, false);

            mTvProductName.setVisibility(View.INVISIBLE);
            mTvPercent.setVisibility(View.INVISIBLE);
        }
    }
}
