/*
 * Pages come from router paths at fixed positions, and the page count always equals the number of
 * paths.
 */
package com.ixterio.sgj.home.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 首页三个 tab：市场、管家、我的。页面由各模块的路由提供，模块缺失时该 tab 显示空白页
 */
public class MainPagerAdaper extends FragmentPagerAdapter {

    /**
     * Array order is tab order.
     */
    private static final String[] PATHS = {
            "/investment/main/fragment",
            "/bookkeeping/main/fragment",
            "/mine/main/fragment"
    };

    public MainPagerAdaper(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // navigation returns Object; a null result or anything other than a Fragment falls through
        // to an empty Fragment.
        Object page = ARouter.getInstance().build(PATHS[position]).navigation();
        if (page instanceof Fragment) {
            return (Fragment) page;
        }
        return new Fragment();
    }

    @Override
    public int getCount() {
        return PATHS.length;
    }
}
