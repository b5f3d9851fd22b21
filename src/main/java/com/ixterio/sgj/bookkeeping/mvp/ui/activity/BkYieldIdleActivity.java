/*
 * Shows one YieldRateInfo on two swipeable pages, an AssetsYieldFragment and a
 * FinancialIdleMoneyFragment, under a CommonTabLayout. launch puts the info in the intent under
 * "entity" and opens the screen with a scene transition. initData reads the info back, builds both
 * fragments from it, and then gives the tab layout its two titles. Two listeners keep the pager
 * and tabs in step, so tab order must match fragment order in the list.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.R2;
import com.ixterio.sgj.bookkeeping.entity.YieldRateInfo;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.AssetsYieldFragment;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.FinancialIdleMoneyFragment;
import com.ixterio.sgj.libbese.entities.TabEntity;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.view.systembar.ImmersionBar;
import com.ixterio.sgj.libbese.view.tablayout.CommonTabLayout;
import com.ixterio.sgj.libbese.view.tablayout.listener.CustomTabEntity;
import com.ixterio.sgj.libbese.view.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 *   @desc 理财收益率和理财闲置金
 */
@Route(path = "/bookkeeping/yield/rate")
public class BkYieldIdleActivity extends BaseActivity
{

    /**
     * This is read from the intent in initData and handed as-is to both fragment constructors; it
     * is null if the screen was started without the extra.
     */
    private YieldRateInfo rateInfo;

    /**
     * This is the backing list for the pager adapter: index 0 is the yield page and index 1 is the
     * idle-money page, matching the tab order.
     */
    private List<Fragment> fragments;

    @BindView(R2.id.tab_main)
    CommonTabLayout mTabMain;

    @BindView(R2.id.pager_main)
    ViewPager mPagerMain;

    private FragmentPagerAdapter pagerAdapter;

    /**
     * The extra key must match the one read in initData, where the value is read back with
     * getSerializableExtra and cast to YieldRateInfo.
     */
    public static void launch(Activity activity, YieldRateInfo info) {
        Intent intent = new Intent(activity, BkYieldIdleActivity.class);
        intent.putExtra("entity", info);
        ActivityCompat.startActivity(activity, intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void initImmersionBar()
    {
        // Builds its own ImmersionBar here rather than the base setup, with dark status-bar text
        // and content not fitted to system windows.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.3F)
                .fitsSystemWindows(false)
                .init();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_yield_idle;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        rateInfo = (YieldRateInfo) getIntent().getSerializableExtra("entity");
        // rateInfo must be assigned on the line before this call, because both fragments receive
        // it in their constructors inside setupPager.
        setupPager();
        mToolbar.getTitleView().setVisibility(View.GONE);
        ArrayList<CustomTabEntity> tabEntityList = new ArrayList<>();
        tabEntityList.add(new TabEntity("理财收益率", 0, 0));
        tabEntityList.add(new TabEntity("理财闲置金", 0, 0));
        // The two entries follow the fragment order, and a tab index is passed straight to
        // setCurrentItem, so reordering only one side would open the wrong page.
        mTabMain.setTabData(tabEntityList);
    }

    private void setupPager() {
        fragments = new ArrayList<>();
        AssetsYieldFragment yieldFragment = new AssetsYieldFragment(rateInfo);
        FinancialIdleMoneyFragment idleMoneyFragment = new FinancialIdleMoneyFragment(rateInfo);
        fragments.add(yieldFragment);
        fragments.add(idleMoneyFragment);

        // getItem returns the prebuilt instances, and FragmentPagerAdapter asks for an item only
        // when that page's fragment is not already held by the fragment manager.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        mPagerMain.setAdapter(pagerAdapter);
        mPagerMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the tab highlight when the user swipes between pages.
                mTabMain.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mTabMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // A tab index maps directly to a pager position, for example tab 1 opens the
                // idle-money page.
                mPagerMain.setCurrentItem(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
    }
}
