/*
 * Drives a bookkeeping home screen: it shows a logged-in account list or a logged-out subject
 * list, keeps a looping profit pager, and runs a circular reveal overlay before opening the
 * add-account screen. Data comes in through BkMainPresenter callbacks such as
 * showFirstLevelAccounts and showSubjects, and EventBus events trigger reloads. Pull-to-refresh
 * only asks the cloud account presenter to sync, and the spinner stops when
 * FetchCooperationComplete arrives. The add buttons set isAddPending and post a CooperationEvent
 * with code 2, but the add flow starts only when a code 4 CooperationEvent arrives while that flag
 * is still set. isRevealing, addViewClicked and pendingReveal track the reveal across animation
 * callbacks and fragment resume.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.transition.Slide;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.di.component.DaggerBkMainComponent;
import com.ixterio.sgj.bookkeeping.di.module.BkMainModule;
import com.ixterio.sgj.bookkeeping.entity.AccountSubject;
import com.ixterio.sgj.bookkeeping.entity.CooperationTransition;
import com.ixterio.sgj.bookkeeping.entity.FirstLevelAccount;
import com.ixterio.sgj.bookkeeping.entity.SecondLevelAccount;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.event.FetchCooperationComplete;
import com.ixterio.sgj.bookkeeping.event.MainMoneyShowEvent;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkMainContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkCloudAccountListPresenter;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkMainPresenter;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkAssetsListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkCashListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkCooperationTransitionActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkDebtListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkFinancialListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkFinancialProductListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkInvestmentListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkInvestmentProductListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkSecondLevelSubjectListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkUpdateAssetsAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkUpdateCashAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkUpdateCreditCardAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkUpdateDebtAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkUpdateDepositAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkExtensibleSubjectAccountAdapter;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkFirstLevelSubjectAdapter;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkMainProfitPagerAdapter;
import com.ixterio.sgj.bookkeeping.utils.NewAccountManager;
import com.ixterio.sgj.libbese.arouter.service.IUserService;
import com.ixterio.sgj.libbese.base.BaseLazyFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.http.imageloader.glide.ImageConfigImpl;
import com.ixterio.sgj.libbese.utils.DeviceUtils;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.ixterio.sgj.libbese.view.MoneyRefreshHeader;
import com.ixterio.sgj.libbese.view.reveal.ViewRevealAnimator;
import com.ixterio.sgj.modulecore.event.AssetAnalyzeJump;
import com.ixterio.sgj.modulecore.event.CooperationEvent;
import com.ixterio.sgj.modulecore.event.MessageEvent;
import com.ixterio.sgj.modulecore.event.RefreshDataEvent;
import com.ixterio.sgj.modulecore.event.RefreshHeadEvent;
import com.ixterio.sgj.modulecore.event.StartBottomAnim;
import com.ixterio.sgj.modulecore.event.UserLevelUpdateEvent;
import com.ixterio.sgj.modulecore.modules.datareport.DataReporter;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Main bookkeeping page. It shows an account list to logged-in users and a subject list to
 * logged-out ones, plus a profit pager and a reveal animation that runs before the add-account
 * list opens.
 */
// Not routed: "/bookkeeping/main/fragment" leads to BkMainFragmentV1Fragment, which replaced this page.
public class BkMainFragment extends BaseLazyFragment<BkMainPresenter> implements
        BaseQuickAdapter.OnItemClickListener, BkMainContract.View, ViewRevealAnimator.OnViewAnimationListener {

    @BindView(2131493216)
    AppBarLayout mAppBarLayout;
    @BindView(2131493384)
    SmartRefreshLayout swipeContainer;
    @BindView(2131493280)
    ViewRevealAnimator revealAnimator;
    @BindView(2131493167)
    ConstraintLayout mHeaderLayout;
    @BindView(2131492918)
    ConstraintLayout mAddLayout;
    @BindView(2131493060)
    View mAddView;
    /**
     * Shown together with mUnLoggedLayout as a pair; refreshLoginState makes exactly one of the
     * two visible.
     */
    @BindView(2131492879)
    FrameLayout mLoggedLayout;
    @BindView(2131493512)
    ConstraintLayout mUnLoggedLayout;
    @BindView(2131493513)
    RecyclerView mUnLoggedRecycleView;
    @BindView(2131493273)
    RecyclerView mUserAllAccountsRecyclerView;
    @BindView(2131493148)
    ImageView mAddImgView;
    @BindView(2131493534)
    UltraViewPager mViewPager;
    @BindView(2131493152)
    ImageView ivHeadProtrait;
    @BindView(2131493521)
    View viewAnchor;

    /**
     * A new adapter is created each time initProfitPager runs, so code that holds this reference
     * must read it after a forced refresh.
     */
    BkMainProfitPagerAdapter profitPagerAdapter;
    /**
     * Kept so initProfitPager can remove the previous listener before adding a new one; otherwise
     * each forced refresh would stack another onPageSelected callback.
     */
    ViewPager.OnPageChangeListener profitPageChangeListener;

    @Inject
    ImageLoader imageLoader;

    @Inject
    BkFirstLevelSubjectAdapter firstLevelAdapter;
    /**
     * Created in initAdapters, not injected, so any method that touches it (refreshLoginState,
     * refreshPage, onMoneyHideEvent) needs initData to have run first.
     */
    BkExtensibleSubjectAccountAdapter accountAdapter;

    /**
     * Obtained from BkCloudAccountListPresenter.getInstance() instead of through the Dagger
     * component; setupFragmentComponent fetches it again on every re-injection.
     */
    BkCloudAccountListPresenter cloudAccountPresenter;

    boolean isInitialized = false;
    boolean isViewCreated = false;

    /**
     * Guards startAddFlow against re-entry; set when the flow starts and cleared only when a
     * reveal animation ends in a state other than 1.
     */
    boolean isRevealing = false;

    /**
     * Screen coordinates of the last tapped add button, used as the centre of both reveal
     * directions; they stay 0 until rememberRevealCenter first runs.
     */
    int revealCenterX;
    int revealCenterY;
    /**
     * Set when the reveal-in animation ends in state 1, so the next onFragmentResume plays
     * revealOut and clears it.
     */
    boolean pendingReveal = false;

    boolean isUserVisible = false;

    /**
     * True between an add tap and the code 4 CooperationEvent that starts the flow;
     * onFragmentInvisible clears it so a late event cannot open the add screen while the page is
     * hidden.
     */
    boolean isAddPending = false;

    /**
     * Set only by the btn_add_view path, so only that button gets the shrink animation on start
     * and the grow animation after the overlay closes.
     */
    boolean addViewClicked = false;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with a module bound to this view and injects the annotated fields;
        // refreshDisplay calls this again, which replaces the injected instances.
        DaggerBkMainComponent.builder().appComponent(appComponent)
                .bkMainModule(new BkMainModule(this)).build()
                .inject(this);
        this.cloudAccountPresenter = BkCloudAccountListPresenter.getInstance();
    }

    @Subscriber
    public void onBookkeepingEvent(BookkeepingEvent event) {
        // Masks the low five bits: type 5 gives 5 and reloads the accounts, type 32 gives 0 and
        // falls to the next branch, and type 33 gives 1 and takes this branch, so it never reaches
        // refreshPage.
        if ((event.getType() & 0x1f) > 0) {
            mPresenter.loadFirstLevelAccounts();
            profitPagerAdapter.refreshItem(mViewPager.getCurrentItem());
            // Tag2 is checked first, so an event with both tags refreshes only the income badge.
            if (event.isTag2()) {
                mPresenter.refreshIncomePlanBadge();
            } else if (event.isTag9()) {
                mPresenter.refreshExpensePlanBadge();
            }
        } else if (event.getType() == 32) {
            refreshPage(false);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(RefreshDataEvent event) {
        // The page reload runs before the login-state update, so the add button is re-evaluated
        // against the account list as it stood before the new data arrives.
        refreshPage(event.getForceRefresh());
        refreshLoginState();
    }

    private void refreshPage(boolean forceRefresh) {
        // Expands the app bar so the header is visible again after the reload, whatever scroll
        // state the user left.
        mAppBarLayout.setExpanded(true);
        refreshDisplay();
        mPresenter.refresh();
        mPresenter.loadFirstLevelAccounts();
        // A forced refresh rebuilds the pager with a fresh adapter; otherwise the existing adapter
        // just reselects the current page.
        if (forceRefresh) {
            initProfitPager();
        } else {
            profitPagerAdapter.selectPage(mViewPager.getCurrentItem());
        }

        accountAdapter.refreshAmountVisibility();
        // Reloads the cloud model and starts a sync; the sync's completion event is also what
        // stops the pull-to-refresh spinner.
        cloudAccountPresenter.reloadModel();
        cloudAccountPresenter.syncCooperation();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onAssetJump(AssetAnalyzeJump assetJumpBeen) {
        // A true jump slides the header out and fades the list; false plays the reverse, starting
        // from the off-screen offsets.
        if (assetJumpBeen.getJump()) {
            hideHeaderViews();
        } else {
            showHeaderViews();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onCooperationInfoFetched(FetchCooperationComplete event) {
        // Ends the pull-to-refresh started by the listener set in initAdapters, which only
        // triggers syncCooperation and never stops the spinner itself.
        swipeContainer.finishRefresh();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onCooperationEvent(CooperationEvent event) {
        // Code 1 re-syncs the cloud accounts; code 4 starts the add flow only if an add tap is
        // still pending; every other code is ignored.
        switch (event.getCode()) {
            case 1:
                cloudAccountPresenter.syncCooperation();
                break;
            case 4:
                if (isAddPending) {
                    // Cleared before starting so a repeated code 4 event does not open the add
                    // screen twice.
                    isAddPending = false;
                    startAddFlow();
                }
                break;
            default:
                break;
        }
    }

    @Subscriber
    public void onMoneyHideEvent(MainMoneyShowEvent event) {
        // Applies the same flag to both the account list and the profit pager so amounts are
        // hidden or shown together.
        accountAdapter.setShowAmount(event.isShow());
        profitPagerAdapter.setAmountVisible(event.isShow());
    }

    @Subscriber
    public void onLoginEvent(UserLevelUpdateEvent event) {
        cloudAccountPresenter.syncCooperation();
    }

    @Subscriber
    public void onHeaderViewRefresh(RefreshHeadEvent event) {
        loadAvatar();
    }

    @Subscriber
    public void onMessageEvent(MessageEvent msgEvent) {
        // Only 3001 is handled, by reloading the first-level accounts; every other message code is
        // ignored.
        switch (msgEvent.what) {
            case 3001:
                mPresenter.loadFirstLevelAccounts();
                break;
        }
    }

    // 重新注入依赖
    public void refreshDisplay() {
        setupFragmentComponent(LibBaseUtils.getAppComponent(getActivity()));
    }

    private void hideHeaderViews() {
        AnimatorSet animatorSet = new AnimatorSet();
        // Each header view moves up by its own current height, so heights are read when the
        // animation starts; all five animators share the 300 ms set duration.
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(mAppBarLayout, "translationY", 0, -mAppBarLayout.getHeight());
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(viewAnchor, "translationY", 0, -viewAnchor.getHeight());
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(mHeaderLayout, "translationY", 0, -mHeaderLayout.getHeight());
        ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(mUserAllAccountsRecyclerView, "alpha", 1, 0);
        ObjectAnimator objectAnimator5 = ObjectAnimator.ofFloat(mAddLayout, "alpha", 1, 0);
        animatorSet.setDuration(300);
        animatorSet.playTogether(objectAnimator1, objectAnimator2, objectAnimator3, objectAnimator4, objectAnimator5);
        animatorSet.start();
    }

    private void showHeaderViews() {
        AnimatorSet animatorSet = new AnimatorSet();
        // Starts from the negative heights read now, which matches hideHeaderViews only if the
        // view heights have not changed in between.
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(mAppBarLayout, "translationY", -mAppBarLayout.getHeight(), 0);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(viewAnchor, "translationY", -viewAnchor.getHeight(), 0);
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(mHeaderLayout, "translationY", -mHeaderLayout.getHeight(), 0);
        ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(mUserAllAccountsRecyclerView, "alpha", 0, 1);
        ObjectAnimator objectAnimator5 = ObjectAnimator.ofFloat(mAddLayout, "alpha", 0, 1);
        animatorSet.setDuration(300);
        animatorSet.playTogether(objectAnimator1, objectAnimator2, objectAnimator3, objectAnimator4, objectAnimator5);
        animatorSet.start();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bk_main, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Order matters here: initAdapters creates accountAdapter, which refreshLoginState reads,
        // so the login-state call must stay after it.
        super.initData(savedInstanceState);
        mPresenter.refresh();
        cloudAccountPresenter.syncCooperation();
        isViewCreated = true;
        isInitialized = true;
        initProfitPager();
        initAdapters();
        initRevealAnimator();
        refreshLoginState();
        setupExitTransition();

        DataReporter.report(getContext(), "资产页", "资产页", "view");

    }

    private void initAdapters() {
        // Pull-to-refresh only starts a cloud sync; the spinner keeps running until
        // onCooperationInfoFetched calls finishRefresh.
        swipeContainer.setRefreshHeader(new MoneyRefreshHeader(getContext(),
                R.drawable.bg_red, ContextCompat.getColor(getContext(), R.color.C30)));
        swipeContainer.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                cloudAccountPresenter.syncCooperation();
            }
        });
        mUserAllAccountsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        accountAdapter = new BkExtensibleSubjectAccountAdapter(new ArrayList<MultiItemEntity>());
        accountAdapter.setOnItemClickListener(this);
        accountAdapter.bindToRecyclerView(mUserAllAccountsRecyclerView);
        // The empty layout appears when replaceData gives an empty list, which is also the case
        // where updateAddButton shows the add layout.
        accountAdapter.setEmptyView(R.layout.fragment_bk_first_level_subject_list_empty);

        mUnLoggedRecycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        firstLevelAdapter.bindToRecyclerView(mUnLoggedRecycleView);
        // Every row of the logged-out list leads to the user info route, whatever the position, so
        // the click acts as a login prompt.
        firstLevelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build("/mine/user/info").navigation();
            }
        });

    }

    private void initRevealAnimator() {
        revealAnimator.setOnViewAnimationListener(this);
        // 500 ms is longer than the 300 ms delay in startAddFlow, so the add screen launches while
        // the reveal is still running.
        revealAnimator.setAnimationDuration(500);
        revealAnimator.setHideBeforeReveal(false);
        // Tapping the overlay itself plays the reveal back out to child 0.
        revealAnimator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                revealOut();
            }
        });
    }

    private void initProfitPager() {

        // Removes the listener from the previous build so only the current adapter gets
        // onPageSelected calls.
        if (profitPageChangeListener != null) {
            mViewPager.getViewPager().removeOnPageChangeListener(profitPageChangeListener);
        }
        mViewPager.getViewPager()
                .addOnPageChangeListener(profitPageChangeListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Reads the current item from the UltraViewPager rather than using
                        // position, which may differ from it when infinite looping is on.
                        profitPagerAdapter.refreshItem(mViewPager.getCurrentItem());
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
        mViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        profitPagerAdapter = new BkMainProfitPagerAdapter(getActivity());
        mViewPager.setAdapter(profitPagerAdapter);
        // 无限循环
        mViewPager.setInfiniteLoop(true);
        mViewPager.setCurrentItem(0);

        // Refreshes the first page 100 ms after the adapter is attached, so the refresh runs after
        // the pager has set up its pages.
        mViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                profitPagerAdapter.refreshItem(mViewPager.getCurrentItem());
            }
        }, 100);
    }

    private void refreshLoginState() {
        // A null user service counts as logged out, so the logged-out layout is shown.
        if (isLoggedIn()) {
            mUnLoggedLayout.setVisibility(View.GONE);
            mLoggedLayout.setVisibility(View.VISIBLE);
            loadAvatar();
        } else {
            mUnLoggedLayout.setVisibility(View.VISIBLE);
            mLoggedLayout.setVisibility(View.GONE);
        }
        // Calls isLoggedIn a second time instead of reusing the branch result, so the route lookup
        // runs again.
        updateAddButton(
                isLoggedIn(),
                accountAdapter.getData().size());
    }

    private void loadAvatar() {
        // A null or empty URL falls to the default avatar, because TextUtils.isEmpty treats both
        // as empty.
        if (!TextUtils.isEmpty(getAvatarUrl())) {
            ImageConfigImpl config = ImageConfigImpl.builder()
                    .imageView(ivHeadProtrait)
                    .transformation(new CircleCrop())
                    .url(getAvatarUrl())
                    .build();
            // Loads through the injected ImageLoader with Glide's CircleCrop, so the avatar is
            // drawn as a circle.
            imageLoader.loadImage(getActivity(), config);
        } else {
            ivHeadProtrait.setImageResource(R.drawable.bk_ic_default_avatar);
        }
    }

    private boolean isLoggedIn() {
        IUserService userService = getUserService();
        return userService != null && userService.isLoggedIn();
    }

    private String getAvatarUrl() {
        IUserService userService = getUserService();
        return userService != null ? userService.getRealName() : null;
    }

    private IUserService getUserService() {
        // Looks up the service through ARouter each call; the result may be null, and every caller
        // here checks for that.
        return (IUserService) ARouter.getInstance().build("/mine/user").navigation();
    }

    public void updateAddButton(boolean isLoggedIn, int accountCount) {
        // Visible only when logged in and there are no accounts: count 0 shows it, count 3 hides
        // it.
        mAddLayout.setVisibility(isLoggedIn && accountCount < 1 ? View.VISIBLE : View.GONE);
        // The cast needs mAddLayout to sit inside a FrameLayout; any other parent layout params
        // throw ClassCastException here.
        ViewGroup.MarginLayoutParams layoutParams = (FrameLayout.LayoutParams) mAddLayout.getLayoutParams();
        // Example: count 0 gives a 27 dp bottom margin, any positive count gives 7 dp, converted
        // to pixels for the current screen.
        layoutParams.bottomMargin = (int) DeviceUtils.dp2px(getContext(), accountCount > 0 ? 7 : 27);
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // Undoes a reveal that ended in state 1 once the user comes back, so the overlay does not
        // stay on screen.
        if (pendingReveal) {
            pendingReveal = false;
            revealOut();
        }
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        DataReporter.report(getContext(), "资产页", "资产页", "view");

    }

    @Override
    protected void onFragmentInvisible() {
        super.onFragmentInvisible();
        // Drops any pending add tap when the page is hidden, so a later code 4 event is ignored.
        isAddPending = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Mirrors the visibility hint into isUserVisible after the base class handles it.
        this.isUserVisible = isVisibleToUser;
    }

    @OnClick({2131492962, 2131492940, 2131493214, 2131493152, 2131493148})
    void onClickAddView(View view) {
        int viewId = view.getId();
        // Compared against R.id constants, so each branch applies only if the matching view is one
        // of the ids bound in the annotation.
        if (viewId == R.id.btn_add_view) {
            isAddPending = true;
            addViewClicked = true;
            // Records the centre before posting, so the reveal that startAddFlow may start later
            // grows from this button.
            rememberRevealCenter(mAddView);
            EventBus.getDefault().post(new CooperationEvent(2, true));
        } else if (viewId == R.id.iv_head_portrait || viewId == R.id.login_tv || viewId == R.id.avatar_iv) {
            ARouter.getInstance().build("/mine/user/info").navigation();
        } else if (viewId == R.id.iv_add) {
            isAddPending = true;
            rememberRevealCenter(mAddImgView);
            EventBus.getDefault().post(new CooperationEvent(2, true));
        }
    }

    void triggerAddView() {
        // Leaves the reveal centre as last recorded, which is 0,0 if no button has been tapped
        // yet.
        isAddPending = true;
        EventBus.getDefault().post(new CooperationEvent(2, true));
    }

    public void startAddFlow() {
        if (!isRevealing) {
            isRevealing = true;
            // Tells listeners a bottom animation is starting; onViewAnimationEnd posts the
            // matching false when the overlay closes.
            EventBus.getDefault().post(new StartBottomAnim(true));
            revealIn();
            if (addViewClicked) {
                collapseAddView();
            }
            // Opens the second-level subject list 300 ms after the reveal starts, so the overlay
            // is partly drawn before the new screen covers it.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    BkSecondLevelSubjectListActivity.start(getActivity());
                }
            }, 300);
        }
    }

    private void collapseAddView() {
        // Overshoots to 1.3 before shrinking to 0 within the 300 ms, giving a pop-then-vanish
        // effect; expandAddView plays the reverse path.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 1.3f, 0);
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                mAddView.setScaleX(value);
                mAddView.setScaleY(value);
            }
        });
        valueAnimator.start();
    }

    private void expandAddView() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1.3f, 1);
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                mAddView.setScaleX(value);
                mAddView.setScaleY(value);
            }
        });
        valueAnimator.start();
    }

    public void rememberRevealCenter(View view) {
        if (view == null) return;
        Rect viewBounds = new Rect();
        // Uses the visible rect in screen coordinates; a partly clipped view gives the centre of
        // its visible part only.
        view.getGlobalVisibleRect(viewBounds);
        // Example: left 100 and right 200 give x 150; integer division drops any half pixel.
        revealCenterX = (viewBounds.left + viewBounds.right) / 2;
        revealCenterY = (viewBounds.top + viewBounds.bottom) / 2;
    }

    public void revealIn() {
        // Child 1 is the overlay shown during the add flow; revealOut returns to child 0, both
        // from the same remembered centre.
        revealAnimator.showChild(1, true, new Point(revealCenterX, revealCenterY));
    }

    public void revealOut() {
        revealAnimator.showChild(0, true, new Point(revealCenterX, revealCenterY));
    }

    @Override
    public void onViewAnimationStart(int animationId, int state) {

    }

    @Override
    public void onViewAnimationEnd(int animationId, int state) {
        // State 1 marks the overlay as shown, so closing it waits for the next resume; any other
        // state finishes the flow and re-enables startAddFlow.
        if (state == 1) {
            pendingReveal = true;
        } else {

            EventBus.getDefault().post(new StartBottomAnim(false));
            if (addViewClicked) {
                // Cleared before animating so the grow animation runs once per btn_add_view tap.
                addViewClicked = false;
                expandAddView();
            }
            isRevealing = false;
        }
    }

    @Override
    public void closePage() {
        // A detached fragment has no activity, so the call does nothing in that case.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void setupExitTransition() {
        Slide slideTransition = new Slide(Gravity.BOTTOM);
        // The slide runs for 1000 ms; the overlap flags let incoming and returning transitions
        // start before it finishes.
        slideTransition.setDuration(1000);
        setExitTransition(slideTransition);

        setAllowEnterTransitionOverlap(true);
        setAllowReturnTransitionOverlap(true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MultiItemEntity item = accountAdapter.getItem(position);
        // Type 1 rows are first-level groups and type 2 rows are individual accounts; any other
        // type does nothing.
        if (item.getItemType() == 1) {
            FirstLevelAccount tmpFirstLevelAccount = (FirstLevelAccount) item;
            // Opens a list screen by exact subject string; a subject not in these five cases does
            // nothing.
            switch (tmpFirstLevelAccount.mFirstAccount.getSubject()) {
                case "9":
                    BkDebtListActivity.launch(getActivity());
                    break;
                case "1":
                    BkCashListActivity.launch(getActivity());
                    break;
                case "4":
                    BkAssetsListActivity.launch(getActivity());
                    break;
                case "3":
                    BkInvestmentListActivity.start(getActivity());
                    break;
                case "2":
                    BkFinancialListActivity.launch(getActivity());
                    break;
            }
        } else if (item.getItemType() == 2) {
            SecondLevelAccount tmpSecondLevelAccount = (SecondLevelAccount) item;
            // Exact codes are matched first, so 903 opens the credit-card editor before the 9
            // prefix check in default; 905 would fall to default and open the debt editor.
            switch (tmpSecondLevelAccount.mFullAccount.getSubject()) {
                case "101":
                    BkUpdateCashAccountActivity.start(getActivity(), tmpSecondLevelAccount.mFullAccount.getId());
                    break;
                case "102":
                    BkUpdateDepositAccountActivity.start(getActivity(), tmpSecondLevelAccount.mFullAccount.getId());
                    break;
                case "903":
                    BkUpdateCreditCardAccountActivity.start(getActivity(), tmpSecondLevelAccount.mFullAccount.getId());
                    break;
                default:
                    if (tmpSecondLevelAccount.mFullAccount.getSubject().startsWith("4")) {
                        BkUpdateAssetsAccountActivity.start(getActivity(), tmpSecondLevelAccount.mFullAccount.getId());
                    } else if (tmpSecondLevelAccount.mFullAccount.getSubject().startsWith("9")) {
                        BkUpdateDebtAccountActivity.start(getActivity(), tmpSecondLevelAccount.mFullAccount.getId());
                    } else {

                        // Counts as logged in when the service exists and its level code is 0 or
                        // higher; the service is looked up twice here.
                        boolean isLogined = getUserService() != null && getUserService().getLevelCode() >= 0;
                        // Local accounts go straight to a product list by prefix 2 or 3; a local
                        // account with any other prefix does nothing.
                        if (tmpSecondLevelAccount.mFullAccount.isLocalAccount()) {
                            if (tmpSecondLevelAccount.mFullAccount.getSubject().startsWith("2")) {
                                BkFinancialProductListActivity.launchWithAccount(getActivity(), tmpSecondLevelAccount.mFullAccount);
                            } else if (tmpSecondLevelAccount.mFullAccount.getSubject().startsWith("3")) {
                                BkInvestmentProductListActivity.startWithAccount(getActivity(), tmpSecondLevelAccount.mFullAccount);
                            }
                        } else if (tmpSecondLevelAccount.mFullAccount.isLogin()) {
                            String indexUrl = tmpSecondLevelAccount.mFullAccount.getHoldingURL();

                            // An empty holding URL leaves the tap with no effect for a logged-in
                            // cooperation account.
                            if (!TextUtils.isEmpty(indexUrl)) {
                                final CooperationTransition cooperationTransition = new CooperationTransition();
                                cooperationTransition.setCode(tmpSecondLevelAccount.mFullAccount.getCooperationLinkInfo().getCooperationCode());
                                cooperationTransition.setUid(tmpSecondLevelAccount.mFullAccount.getCooperationLinkInfo().getCooperationUid());
                                cooperationTransition.setImgUrl(tmpSecondLevelAccount.mFullAccount.getCooperationLinkInfo().getIconUrl());
                                cooperationTransition.setIndexUrl(tmpSecondLevelAccount.mFullAccount.getHoldingURL());
                                cooperationTransition.setLabel(tmpSecondLevelAccount.mFullAccount.getAgencyName());
                                cooperationTransition.setLoginUrl(tmpSecondLevelAccount.mFullAccount.getLoginURL());

                                ARouter.getInstance().build("/base/webview")
                                        .withString("url", tmpSecondLevelAccount.mFullAccount.getHoldingURL())
                                        .navigation(getActivity(), new NavCallback() {
                                            @Override
                                            public void onArrival(Postcard postcard) {
                                                // These run only once the web view route has
                                                // arrived, so the account is marked read and its row
                                                // redrawn after navigation succeeds.
                                                BkCooperationTransitionActivity.launch(cooperationTransition);

                                                NewAccountManager.getInstance().markRead(tmpSecondLevelAccount.mFullAccount.getAccountId());
                                                accountAdapter.notifyItemChanged(position);
                                            }
                                        });
                            }
                        } else if (isLogined) {
                            String loginUrl = tmpSecondLevelAccount.mFullAccount.getLoginURL();
                            if (!TextUtils.isEmpty(loginUrl)) {
                                ARouter.getInstance().build("/base/webview")
                                        .withString("url", loginUrl).navigation();
                            }
                        } else {
                            // The fallback for a user who does not count as logged in: the same
                            // prefix-based product lists as for local accounts.
                            if (tmpSecondLevelAccount.mFullAccount.getSubject().startsWith("2")) {
                                BkFinancialProductListActivity.launchWithAccount(getActivity(), tmpSecondLevelAccount.mFullAccount);
                            } else if (tmpSecondLevelAccount.mFullAccount.getSubject().startsWith("3")) {
                                BkInvestmentProductListActivity.startWithAccount(getActivity(), tmpSecondLevelAccount.mFullAccount);
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void showFirstLevelAccounts(@NonNull List<FirstLevelAccount> accountList) {
        Logger.d((Object) ("获取首页记账列表成功：" + accountList.size()));
        // expandAll runs after replacing the data, so second-level rows are added under their
        // groups and the size passed on includes them.
        accountAdapter.replaceData(accountList);
        accountAdapter.expandAll();
        // Passes true as the login state instead of asking the user service, so the add layout
        // shows whenever the expanded list is empty.
        updateAddButton(
                true,
                accountAdapter.getData().size());
    }

    @Override
    public void showError(Throwable throwable) {
        Logger.e(throwable, "获取首页一级账户列表失败");
    }

    @Override
    public void showSubjects(List<AccountSubject> accountSubjects) {
        // Feeds the logged-out list only; the logged-in account list is unaffected.
        firstLevelAdapter.replaceData(accountSubjects);
    }

    @Override
    public void showLoadError(Throwable throwable) {
        // Only logs the failure; neither list is cleared or changed.
        Logger.e(throwable, "获取首页一级账户列表失败");
    }
}
