/*
 * Hosts the investment tab: a pager of sub-pages listed by the home config service, a tab strip, a
 * toolbar, an error view and an ad entry. Loading waits for two signals: the view becoming
 * visible, which sets viewCreated in lazyInitData, and a RefreshInvestPage event for page 2, which
 * sets investPageReady. Whichever arrives second lets checkAndLoad build the pager once with
 * initPager; later ready events rebuild it through refreshTabs. currentTabTitle lets a reload
 * return to the same tab, and reportTabView keeps those reloads out of the view statistics.
 */
package com.ixterio.sgj.investment.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.investment.R;
import com.ixterio.sgj.investment.R2;
import com.ixterio.sgj.investment.di.component.DaggerInvestmentComponent;
import com.ixterio.sgj.investment.di.module.InvestmentModule;
import com.ixterio.sgj.investment.mvp.contract.InvestmentContract;
import com.ixterio.sgj.investment.mvp.presenter.InvestmentPresenter;
import com.ixterio.sgj.libbese.arouter.service.IHomeService;
import com.ixterio.sgj.libbese.base.BaseLazyFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.DeviceUtils;
import com.ixterio.sgj.libbese.view.CommonToolbar;
import com.ixterio.sgj.libbese.view.ErrorView;
import com.ixterio.sgj.libbese.view.tablayout.CommonTabLayout;
import com.ixterio.sgj.libbese.view.tablayout.listener.OnTabSelectListener;
import com.ixterio.sgj.modulecore.event.MessageEvent;
import com.ixterio.sgj.modulecore.event.RefreshConfigDateEvent;
import com.ixterio.sgj.modulecore.event.RefreshInvestPage;
import com.ixterio.sgj.modulecore.event.TabViewChanged;
import com.ixterio.sgj.modulecore.modules.adsmanager.AdsManager;
import com.ixterio.sgj.modulecore.modules.datareport.DataReporter;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 理财
 */
@Route(path = "/investment/main/fragment")
public class InvestmentFragment extends BaseLazyFragment<InvestmentPresenter> implements InvestmentContract.View {
    @BindView(R2.id.tab_main)
    CommonTabLayout tabMain;
    @BindView(R2.id.pager_main)
    ViewPager pagerMain;
    @BindView(R2.id.status_bar_view)
    View statusBarView;
    @BindView(R2.id.common_toolbar)
    CommonToolbar toolbar;
    @BindView(R2.id.error_view)
    ErrorView errorView;
    @BindView(R2.id.enterAd)
    ImageView enterAds;
    @BindView(R2.id.red_point)
    View redPointView;

    /**
     * Set in onPageSelected and used by refreshTabs to reselect the same tab after pages are
     * replaced; null before any selection, which maps to index 0.
     */
    private String currentTabTitle;
    private boolean viewCreated = false;
    private boolean investPageReady = false;
    /**
     * True until initPager has run once; afterwards ready events only refresh the existing
     * adapter.
     */
    private boolean firstLoad = true;
    /**
     * While false, the next page selection posts TabViewChanged instead of reporting a tab view,
     * then turns this back on.
     */
    private boolean reportTabView = true;

    public static Fragment newInstance() {
        InvestmentFragment fragment = new InvestmentFragment();
        return fragment;
    }

    InvestmentPagerAdapter pagerAdapter;
    /**
     * Looked up through the router when the fragment is constructed; when it is null the pager
     * shows the network error instead of pages.
     */
    IHomeService homeService = (IHomeService) ARouter.getInstance().build("/home/config").navigation();

    @Subscriber(mode = ThreadMode.MAIN)
    public void onInvestPageComplete(RefreshInvestPage refreshInvestPage) {
        // Only page 2 concerns this fragment; ready events for other pages are ignored.
        if (refreshInvestPage.getPage() == 2) {//理财
            investPageReady = true;
            checkAndLoad();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Events with what 2006 carry a Boolean in obj that the pager uses to allow or block touch
        // interception; any other obj type throws ClassCastException on the cast.
        switch (event.what) {
            case 2006:
                pagerMain.requestDisallowInterceptTouchEvent((boolean) event.obj);
                break;
        }
    }

    private void checkAndLoad() {
        // Nothing happens before the view exists; tabs are built or refreshed only once the pages
        // are also ready.
        if (viewCreated) {
            // Shows the toolbar title and hides the tabs first; setPages later switches back to
            // tabs unless exactly one page is loaded.
            showMessage(getString(R.string.investmentmodule_new));
            if (!DeviceUtils.isNetworkConnected(getActivity().getApplicationContext())) {
                errorView.setVisibility(View.VISIBLE);
            }
            // Retry only posts a RefreshConfigDateEvent and does not reload pages itself.
            errorView.setOnClickListener(new ErrorView.OnClickListener() {
                @Override
                public void onRetry(String msg) {
                    EventBus.getDefault().post(new RefreshConfigDateEvent());
                }
            });

            if (investPageReady) {
                if (firstLoad) {
                    initPager();
                    firstLoad = false;
                } else {
                    // Turned off around refreshTabs so a selection caused by the reload is not
                    // counted as a user tab view. It is set back here in case no selection
                    // happened.
                    reportTabView = false;
                    refreshTabs();
                    reportTabView = true;
                }

            }
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerInvestmentComponent
                .builder()
                .appComponent(appComponent)
                .investmentModule(new InvestmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.investmentmodule_fragment_main, null);
    }

    @Override
    protected void lazyInitData(Bundle savedInstanceState) {
        super.lazyInitData(savedInstanceState);
        // Marks the view as ready before checkAndLoad, which returns early without it.
        viewCreated = true;
        checkAndLoad();
        enterAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the market ad and passes the red point view for the ads manager to update.
                AdsManager.openAds(getActivity(), "MARKET_ACTIVITY_AD", redPointView);
            }
        });
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // 数据上报
        DataReporter.report(getContext(), "市场页", "市场页", "view");
        AdsManager.showAds(getActivity(),"MARKET_ACTIVITY_AD", enterAds, redPointView);
    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        // Pause makes the same showAds call as resume.
        AdsManager.showAds(getActivity(),"MARKET_ACTIVITY_AD", enterAds, redPointView);
    }

    /**
     * Requires initPager to have created pagerAdapter. After reloading pages it selects the tab
     * with the remembered title, falling back to index 0. For example, a tab at index 2 that moves
     * to index 1 is selected at 1.
     */
    public void refreshTabs() {
        if (homeService != null) {
            if (homeService.getInvestPages() != null) {
                showError(false);
                pagerAdapter.setPages(homeService.getInvestPages());
                pagerAdapter.notifyDataSetChanged();
                if (pagerAdapter.getTabEntities().size() > 0) {
                    tabMain.setTabData(pagerAdapter.getTabEntities());
                    int index = pagerAdapter.indexOfTab(currentTabTitle);
                    // When the index is unchanged the pager may not report a selection, so the
                    // change event is posted here instead.
                    if (pagerMain.getCurrentItem() == index) {
                        //前后pager startPage 一样
                        EventBus.getDefault().post(new TabViewChanged());
                    }
                    pagerMain.setCurrentItem(index);
                }
            } else {
                showError(true);
            }
        }
    }

    public void initPager() {
        // Sizes the placeholder view to the device's status bar height.
        statusBarView.getLayoutParams().height = DeviceUtils.getStatusBarHeight(getContext());

        //ViewPager
        pagerAdapter = new InvestmentPagerAdapter(getChildFragmentManager(), this);
        if (homeService != null) {
            if (homeService.getInvestPages() == null) {
                showError(true);
            } else {
                showError(false);
                pagerAdapter.setPages(homeService.getInvestPages());
            }
        } else {
            showError(true);
        }
        pagerMain.setAdapter(pagerAdapter);
        // Keeps every page alive offscreen, e.g. 4 pages give a limit of 4; with no pages the
        // limit falls back to 1.
        pagerMain.setOffscreenPageLimit(pagerAdapter.getCount() > 0 ? pagerAdapter.getCount() : 1);

        //Tab
        tabMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                pagerMain.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }

        });
        pagerMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // setPages fills tab entries and fragments together, so the position indexes both
                // lists alike.
                currentTabTitle = pagerAdapter.getTabEntities().get(position).getTabTitle();
                tabMain.setCurrentTab(position);
                // Normal swipes and tab taps are reported with the tab title; a reload-driven
                // selection posts the change event instead.
                if (reportTabView) {
                    DataReporter.report(getContext(), "市场页", "市场页-" + currentTabTitle, "view");
                } else {
                    EventBus.getDefault().post(new TabViewChanged());
                    reportTabView = true;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Tab data is set only when there are pages; with none, the strip is left as it was and
        // the error view is already shown.
        if (pagerAdapter.getTabEntities().size() > 0) {
            tabMain.setTabData(pagerAdapter.getTabEntities());
            pagerMain.setCurrentItem(0);
        }
    }

    /**
     * Showing the error also switches the error view to its network-error state; hiding only
     * removes it from layout.
     */
    public void showError(boolean isShow) {
        if (isShow) {
            errorView.setVisibility(View.VISIBLE);
            errorView.showNetworkError();
        } else {
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // An empty message means several pages: the tabs show and the toolbar hides. Any other
        // message becomes a bold toolbar title over a hidden tab strip, with the left button
        // background set to 0.
        if (TextUtils.isEmpty(message)) {
            tabMain.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
        } else {
            tabMain.setVisibility(View.GONE);
            toolbar.setTitleText(message);
            toolbar.getTitleView().getPaint().setFakeBoldText(true);
            toolbar.setLeftBtnBg(0);
            toolbar.setVisibility(View.VISIBLE);
        }
    }
}
