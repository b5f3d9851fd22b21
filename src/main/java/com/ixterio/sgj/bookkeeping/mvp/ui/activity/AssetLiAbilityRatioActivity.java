/*
 * Shows the asset-liability ratio screen: it reads a LiabilityRatioTransitionEntity from the
 * launching Intent, animates the total assets and debt, picks either the funded-account layout or
 * the empty-account layout, and drives a DashboardView dial from the ratio. A pull-to-refresh sets
 * reloadPending and asks the shared cloud-account presenter to sync. FetchCooperationComplete ends
 * the refresh, and a later BookkeepingEvent whose type has any of bits 1, 2 or 4 calls the
 * presenter's showPureProfit once. The showLiabilityRatio callback matches the ratio against debt
 * ranges configured in the home service to choose a name, a proposal and a colour, then showEntity
 * redraws the views without the entrance animations.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.transition.Fade;
import android.transition.Transition;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.di.component.DaggerAssetLiAbilityRatioComponent;
import com.ixterio.sgj.bookkeeping.di.module.AssetLiAbilityRatioModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkMainPureProfitItemModule;
import com.ixterio.sgj.bookkeeping.entity.LiabilityRatioTransitionEntity;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.event.FetchCooperationComplete;
import com.ixterio.sgj.bookkeeping.mvp.contract.AssetLiAbilityRatioContract;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkMainPureProfitItemContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.AssetLiAbilityRatioPresenter;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkCloudAccountListPresenter;
import com.ixterio.sgj.libbese.arouter.entities.AssetAnalysisBean;
import com.ixterio.sgj.libbese.arouter.service.IHomeService;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.BkValueUtils;
import com.ixterio.sgj.libbese.utils.DeviceUtils;
import com.ixterio.sgj.libbese.utils.TypefaceUtil;
import com.ixterio.sgj.libbese.view.DashboardView;
import com.ixterio.sgj.libbese.view.MoneyRefreshHeader;
import com.ixterio.sgj.libbese.view.ScanAnimView;
import com.ixterio.sgj.libbese.view.dialog.MessageDialog;
import com.ixterio.sgj.libbese.view.textview.MoneyAnimationTextView;
import com.ixterio.sgj.modulecore.event.AssetAnalyzeJump;

import java.math.BigDecimal;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 资产负债率
 */
@Route(path = "/bookkeeping/asset/debt")
public class AssetLiAbilityRatioActivity extends BaseActivity<AssetLiAbilityRatioPresenter> implements
    AssetLiAbilityRatioContract.View, BkMainPureProfitItemContract.View {

    /**
     * The dial that shows the ratio as a percentage; its animations are cancelled in onDestroy.
     */
    @BindView(R.id.dashboard)
    DashboardView dashboard;
    @BindView(R.id.view_scan)
    ScanAnimView viewScan;
    @BindView(R.id.total_amount)
    MoneyAnimationTextView totalAmount;
    @BindView(R.id.total_debt)
    MoneyAnimationTextView totalDebt;
    @BindView(R.id.asset_value)
    TextView assetValue;
    @BindView(R.id.asset_detail)
    TextView assetDetail;
    @BindView(R.id.asset_label1)
    TextView assetDetail1;
    @BindView(R.id.layout_valid_account)
    ConstraintLayout layoutValidAccount;
    @BindView(R.id.fl_add)
    FrameLayout flAdd;
    @BindView(R.id.layout_invalid_account)
    ConstraintLayout layoutInvalidAccount;
    @BindView(R.id.swipe_container)
    SmartRefreshLayout swipeContainer;

    /**
     * Taken from BkCloudAccountListPresenter.getInstance() rather than injected, and used only to
     * start a cooperation sync when the user pulls to refresh.
     */
    BkCloudAccountListPresenter cloudAccountPresenter;
    /**
     * Overwritten on every onHeaderPulling callback; true only while the drag is at or past the
     * full trigger distance (percent 1).
     */
    boolean pullReachedThreshold;
    @BindView(R.id.iv_question)
    ImageView mIvQuestion;

    /**
     * Set when a pull-to-refresh starts and cleared after the next qualifying BookkeepingEvent, so
     * only a refresh begun on this screen leads to a showPureProfit reload.
     */
    boolean reloadPending;

    /**
     * Does nothing when entity is null. The entity travels under "assetAnalysisEntity", which is
     * the key loadAnalysisFromIntent reads, and the scene-transition options bundle lets the Fade
     * transitions set in initView play.
     */
    public static void start(Activity activity, LiabilityRatioTransitionEntity entity) {
        if (entity != null) {
            Intent intent = new Intent(activity, AssetLiAbilityRatioActivity.class);
            intent.putExtra("assetAnalysisEntity", entity);
            ActivityCompat.startActivity(activity, intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
        }
    }

    /**
     * The event type is a bit mask. Bit 8 takes priority: for example, type 9 closes the page and
     * never reaches the reload branch. Any of bits 1, 2 or 4 (mask 7), as in type 3, reloads only
     * if a refresh is pending.
     */
    @Subscriber
    public void onBookkeepingEvent(BookkeepingEvent event) {
        if ((event.getType() & 8) > 0) {
            EventBus.getDefault().post(new AssetAnalyzeJump(false));
            closePage();
        } else if ((event.getType() & 7) > 0) {
            if (reloadPending) {
                mPresenter.showPureProfit();
                reloadPending = false;
            }
        }
    }

    @Subscriber
    private void onCooperationInfoFetched(FetchCooperationComplete event) {
        if (!event.isSuccess()) {
            // On failure the dial returns from the pulled-up maximum to its current value. The
            // refresh layout call below runs whether or not the fetch succeeded.
            dashboard.animateValue(dashboard.getCurrentValue(), 0L);
        }
        swipeContainer.finishRefresh();
    }

    /**
     * Builds the Dagger component with this activity as the view for both modules, and inject
     * fills mPresenter before initData runs.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAssetLiAbilityRatioComponent.builder()
            .appComponent(appComponent)
            .bkAppModule(new BkAppModule())
            .bkMainPureProfitItemModule(new BkMainPureProfitItemModule(this))
            .assetLiAbilityRatioModule(new AssetLiAbilityRatioModule(this))
            .build()
            .inject(this);

        cloudAccountPresenter = BkCloudAccountListPresenter.getInstance();
    }

    /**
     * The enter fade excludes the toolbar and the dial, so they stay visible while the rest of the
     * content fades in after a 300 ms delay. The return transition is a plain 300 ms fade.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        Transition enter = new Fade();
        enter.setDuration(300);
        enter.excludeTarget(mToolbar, true);
        enter.excludeTarget(dashboard, true);
        enter.setStartDelay(300);
        Transition exit = new Fade();
        exit.setDuration(300);
        getWindow().setEnterTransition(enter);
        getWindow().setReturnTransition(exit);
        return R.layout.activity_asset_li_ability_ratio;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRefreshViews();
    }

    /**
     * Fonts, the refresh header and the listeners are set up first. The money format is applied
     * before loadAnalysisFromIntent writes the first values.
     */
    private void initRefreshViews() {
        TypefaceUtil.applyDefaultFont(totalAmount);
        TypefaceUtil.applyDefaultFont(totalDebt);
        swipeContainer.setRefreshHeader(new MoneyRefreshHeader(this));
        swipeContainer.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Must be set before the sync starts so that the BookkeepingEvent received
                // afterwards knows to reload.
                reloadPending = true;
                refreshCloudAccounts();
            }
        });

        // setFixedDecimal returns the view itself, so the decimal format is chained onto the same
        // view.
        totalAmount.setFixedDecimal(true).setDecimalFormat(BkValueUtils.getMoneyFormat());
        totalDebt.setFixedDecimal(true).setDecimalFormat(BkValueUtils.getMoneyFormat());
        loadAnalysisFromIntent();

        swipeContainer.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight,
                int maxDragHeight) {
                // Records whether the drag reached percent 1. onHeaderReleasing reads this flag
                // and leaves the dial alone once it is set.
                pullReachedThreshold = percent >= 1f;
                if (dashboard != null) {
                    dashboard.setPullPercent(percent);
                }
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight,
                int maxDragHeight) {
                // 触发加载时，dashboard 会不断要求动画，此时引入 pullPercent 干扰没有意义
                if (dashboard != null && !pullReachedThreshold) {
                    dashboard.setPullPercent(percent);
                }
            }
        });
    }

    /**
     * Finishes the activity when no entity was passed. Otherwise the totals count up over 462 ms
     * after a 465 ms delay, and the dial runs its entrance animation to the ratio.
     */
    private void loadAnalysisFromIntent() {
        LiabilityRatioTransitionEntity result = (LiabilityRatioTransitionEntity) getIntent()
            .getSerializableExtra("assetAnalysisEntity");
        if (result == null) {
            finish();
        } else {
            totalAmount.setDuration(462).setStartDelay(465)
                .setText(result.getTotalAmount().doubleValue());
            totalDebt.setDuration(462).setStartDelay(465)
                .setText(result.getTotalDebt().doubleValue());

            // Stays 0 when both totals are zero, so the dial starts empty for accounts that hold
            // no money.
            double ratio;
            if (result.getTotalAmount().doubleValue() == 0
                && result.getTotalDebt().doubleValue() == 0) {
                // 全是空账户
                layoutValidAccount.setVisibility(View.GONE);
                layoutInvalidAccount.setVisibility(View.VISIBLE);
                animateViewIn(layoutInvalidAccount);
                ratio = 0;
            } else {
                // 有实际资金账户
                layoutValidAccount.setVisibility(View.VISIBLE);
                layoutInvalidAccount.setVisibility(View.GONE);
                animateViewIn(layoutValidAccount);
                viewScan.runScanAnimation(300, 660);
                ratio = result.getRatio();
                // A ratio of 1 or more means debt is at least 100% of assets, which selects the
                // second label text.
                if (result.getRatio() >= 1) {
                    //当资产负债率达到100%及以上
                    assetDetail1.setText(getString(R.string.bookkeeping_asset_liablity_asset_label2));
                } else {
                    assetDetail1.setText(getString(R.string.bookkeeping_asset_liablity_asset_label1));
                }
                assetValue.setTextColor(ContextCompat.getColor(this, result.getColorRes()));
                assetValue.setText(result.getAssetType());
                assetDetail.setText(result.getAssetDetail());
            }
            //计算最终的阴影值
            int dashRatio;
            // Double.MAX_VALUE stands for an unbounded ratio. Scaling it would give a huge
            // BigDecimal whose intValue keeps only the low 32 bits, so it is pinned to
            // Integer.MAX_VALUE instead.
            if (ratio == Double.MAX_VALUE) {
                dashRatio = Integer.MAX_VALUE;
            } else {
                // BigDecimal.valueOf uses the double's decimal string, so the scaling is exact
                // before intValue truncates. For example, 0.45678 × 10000 = 4567.8, which
                // truncates to 4567, and 4567 / 100.0 gives 45.67 on the dial.
                dashRatio = BigDecimal.valueOf(ratio).multiply(
                    BigDecimal.valueOf(10000L)).intValue();
            }
            dashboard.startEntranceAnimation(dashRatio / 100.0);
        }
    }

    /**
     * The refresh spinner is stopped elsewhere, by onCooperationInfoFetched or by showEntity.
     */
    private void refreshCloudAccounts() {
        cloudAccountPresenter.syncCooperation();
    }

    /**
     * Alpha is zeroed first so the view does not show at full opacity during the 330 ms start
     * delay. It then fades in while sliding up from 20 dp below its resting place over 660 ms.
     */
    private void animateViewIn(View view) {
        view.setAlpha(0);

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "translationY",
            DeviceUtils.dp2px(this, 20.0f), 0);
        animatorSet.setDuration(660);
        animatorSet.setStartDelay(330);
        animatorSet.playTogether(animator1, animator2);
        animatorSet.start();
    }

    /**
     * Both ids are wired through the generated binding's debouncing listeners. The question icon
     * opens a single-button explanation dialog.
     */
    @OnClick({R.id.btn_add_view, R.id.iv_question})
    public void onViewClicked(View view) {
        if (R.id.btn_add_view == view.getId()) {
            BkSecondLevelSubjectListActivity.start(getActivity());
        } else if (R.id.iv_question == view.getId()) {
            MessageDialog dialog = new MessageDialog(getActivity());
            dialog.setMessage(getString(R.string.bookkeeping_ratio_assest));
            dialog.setOkText("我知道了");
            dialog.setSingleButton();
            dialog.show();
        }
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
     * Posts the same AssetAnalyzeJump(false) that the bit-8 close path posts, after the normal
     * back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post(new AssetAnalyzeJump(false));
    }

    /**
     * When the home config or its asset-analysis flag is unavailable, the dial is animated back to
     * its current value and the views are left as they are. An infinite ratio is treated as
     * Double.MAX_VALUE so it can be compared against the range bounds.
     */
    @Override
    public void showLiabilityRatio(LiabilityRatioTransitionEntity entity) {
        IHomeService iHomeService = (IHomeService) ARouter.getInstance().build("/home/config").navigation();
        if (iHomeService == null || iHomeService.getCommonConfig() == null || !iHomeService
            .getCommonConfig().getAssetAnalysis().isAvailable()) {
            dashboard.animateValue(dashboard.getCurrentValue(), 0L);
            return;
        }
        List<AssetAnalysisBean> ratios = iHomeService.getCommonConfig().getAssetAnalysis()
            .getDebtAnalysis();
        Double statistics = entity.getRatio() == null ? null
            : entity.getRatio().isInfinite() ? Double.MAX_VALUE : entity.getRatio().doubleValue();

        // statistics is unboxed in the comparisons below, which is only done here, where the ratio
        // is non-null.
        if (entity.getRatio() != null) {
            int i = 0;
            // i is the 1-based position of the range. Example: a range of min 1 and max 1 matches
            // a statistic of 3.5 through the both-bounds-at-least-100% rule, while a range of
            // 0.4–0.6 matches 0.5 because 0.6 > 0.5. showEntity runs for each match, so the last
            // matching range is what remains on screen. If nothing matches, showEntity is not
            // called from here.
            for (AssetAnalysisBean item : ratios) {
                i++;
                // 满足分区
                if (item.getMinValue() <= statistics
                    && (
                    (item.getMaxValue() >= 1 && item.getMinValue() >= 1 && statistics >= 1)
                        // 上下限都不低于 100% 的分区，统计值达到 100% 即满足
                        || item.getMaxValue() > statistics // 否则上限需大于统计值
                )) {
                    entity.setAssetType(item.getName());
                    entity.setAssetDetail(item.getProposal());
                    // 前两个、中间两个和其余分区各用一种颜色
                    if (i < 3) {
                        entity.setColorRes(R.color.C38);
                    } else if (i < 5) {
                        entity.setColorRes(R.color.C39);
                    } else {
                        entity.setColorRes(R.color.C40);
                    }
                    showEntity(entity);
                }
            }
        } else {
            // 没有负债率时不显示类型和说明
            entity.setAssetType("");
            entity.setAssetDetail("");
            showEntity(entity);
        }
    }

    /**
     * Stops the refresh header at once, then sets the totals with no delay. It repeats the layout
     * choice made in loadAnalysisFromIntent, but without animateViewIn or the scan animation, and
     * moves the dial from its current value instead of replaying the entrance.
     */
    public void showEntity(LiabilityRatioTransitionEntity entity) {
        swipeContainer.finishRefresh(0);
        totalAmount.setStartDelay(0).setValue(entity.getTotalAmount().doubleValue(), true);
        totalDebt.setStartDelay(0).setValue(entity.getTotalDebt().doubleValue(), true);
        if (entity.getTotalAmount().doubleValue() == 0
            && entity.getTotalDebt().doubleValue() == 0) {
            // 全是空账户
            layoutValidAccount.setVisibility(View.GONE);
            layoutInvalidAccount.setVisibility(View.VISIBLE);
        } else {
            // 有实际资金账户
            layoutValidAccount.setVisibility(View.VISIBLE);
            layoutInvalidAccount.setVisibility(View.GONE);
            if (entity.getRatio() != null && entity.getRatio() >= 1) {
                //当资产负债率达到100%及以上
                assetDetail1.setText(getString(R.string.bookkeeping_asset_liablity_asset_label2));
            } else {
                assetDetail1.setText(getString(R.string.bookkeeping_asset_liablity_asset_label1));
            }
            assetValue.setTextColor(ContextCompat.getColor(this, entity.getColorRes()));
            assetValue.setText(entity.getAssetType());
            assetDetail.setText(entity.getAssetDetail());
        }
        //计算最终的阴影值
        Double entityRatio = entity.getRatio();
        int dashRatio;
        // A missing ratio shows 0 on the dial. Infinity and Double.MAX_VALUE are both pinned to
        // Integer.MAX_VALUE so that BigDecimal is never given a non-finite value.
        if (entityRatio == null) {
            dashRatio = 0;
        } else if (entityRatio == Double.MAX_VALUE || entityRatio.isInfinite()) {
            dashRatio = Integer.MAX_VALUE;
        } else {
            dashRatio = BigDecimal.valueOf(entityRatio.doubleValue()).multiply(
                BigDecimal.valueOf(10000L)).intValue();
        }
        dashboard.animateValue(dashRatio / 100.0, 0L);
    }

    /**
     * These contract callbacks have empty bodies, so presenter errors and pure-profit values cause
     * no change on this screen.
     */
    @Override
    public void showError(Throwable e) {

    }

    @Override
    public void showLoadError(Throwable e) {

    }

    @Override
    public void showPureProfit(double pureProfit) {

    }

    /**
     * Stops the dial's running animations once the activity is destroyed. The null check allows
     * for the binding's unbind(), which sets the field to null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dashboard != null) {
            dashboard.cancelAnimations();
        }
    }
}
