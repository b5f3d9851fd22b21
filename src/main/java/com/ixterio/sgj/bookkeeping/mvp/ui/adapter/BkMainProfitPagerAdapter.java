/*
 * Supplies three pages to a ViewPager. Positions 0 to 2 are BkMainPureProfitItemView,
 * BkMainFinancialProfitItemView and BkMainInvestmentProfitItemView, each built with the activity,
 * its lifecycle and the current amount-visibility flag. Created views are kept by position in
 * itemViews, so that refreshItem and selectPage can reach them later. The flag starts from the
 * user service's isHideMoney setting, found through ARouter, and setAmountVisible only changes the
 * value that later-created pages receive.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.BkMainFinancialProfitItemView;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.BkMainInvestmentProfitItemView;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.BkMainProfitItemView;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.BkMainPureProfitItemView;
import com.ixterio.sgj.libbese.arouter.service.IUserService;

public class BkMainProfitPagerAdapter extends PagerAdapter {
    private final FragmentActivity activity;
    /**
     * Stays true when no user service is found.
     */
    private boolean amountVisible = true;
    private SparseArrayCompat<BkMainProfitItemView> itemViews;

    public BkMainProfitPagerAdapter(FragmentActivity activity) {
        this.activity = activity;
        itemViews = new SparseArrayCompat<>(3);
        // The service at /mine/user may be absent, hence the null check.
        IUserService userService = (IUserService) ARouter.getInstance().build("/mine/user").navigation();
        if(userService != null) {
            amountVisible = !userService.isHideMoney();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        BkMainProfitItemView view;
        switch (position) {
            case 0:
                view = new BkMainPureProfitItemView(activity, amountVisible, activity.getLifecycle());
                break;
            case 1:
                view = new BkMainFinancialProfitItemView(activity, amountVisible, activity.getLifecycle());
                break;
            case 2:
                view = new BkMainInvestmentProfitItemView(activity, amountVisible, activity.getLifecycle());
                break;
            default:
                // Unreached while getCount returns 3; the base view is the fallback.
                view = new BkMainProfitItemView(activity, amountVisible, activity.getLifecycle());
        }
        container.addView(view);
        // Replaces any earlier view stored at the same position; destroyItem leaves the entry in
        // place.
        itemViews.put(position, view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view== o;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes ViewPager destroy and re-instantiate every page on
        // notifyDataSetChanged, which is how a changed amountVisible reaches new views.
        return POSITION_NONE;
    }

    public void setAmountVisible(boolean amountVisible) {
        this.amountVisible = amountVisible;
    }

    public void refreshItem(int position) {
        BkMainProfitItemView itemView = itemViews.get(position);
        if(itemView != null) {
            itemView.loadData();
        }
    }

    public void selectPage(int position) {
        // Re-injects dependencies into each stored view it finds, but reloads data only for the
        // page at the given position.
        for(int i = 0; i < itemViews.size(); i ++) {
            BkMainProfitItemView itemView = itemViews.get(i);
            if(itemView != null) {
                itemView.reinjectDependencies();
                if(i == position) {
                    itemView.loadData();
                }
            }
        }
    }
}
