/*
 * A banner that shows one page per data item in a full-size NoScrollableViewPager, with a row of
 * dots at the bottom center. setSource stores the data and returns the subclass type for chaining.
 * startScroll then builds a new adapter and the dots, and schedules `scrollTask` on a main-looper
 * Handler, which advances one page every five seconds. Page changes repaint the dots through
 * onPageSelected. pauseScroll and detaching from the window remove the pending task. Pages come
 * from the subclass's onCreateItemView, and the adapter reads the size of `mDatas` each time it is
 * asked, so the page count follows that list.
 */
package com.ixterio.sgj.libbese.view.banner.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.ixterio.sgj.libbese.view.viewpager.NoScrollableViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 带圆点指示器、可自动轮播的Banner
 * 子类实现onCreateItemView为每条数据创建页面
 *
 * @param <E> 数据类型
 * @param <T> 子类自身, 用于链式调用
 */
public abstract class BaseIndicatorBanner<E, T extends BaseIndicatorBanner<E, T>> extends FrameLayout {
    /**
     * Milliseconds, used both as the first delay and as the interval between page advances.
     */
    private static final long SCROLL_PERIOD = 5000;

    protected List<E> mDatas = new ArrayList<>();
    protected Activity mActivity;

    private final NoScrollableViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Advances one page and wraps with the modulo: with 3 items, page 2 goes to page 0. It reposts
     * itself on every run, so once started it keeps running until pauseScroll removes it.
     */
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (mDatas.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % mDatas.size());
            }
            handler.postDelayed(this, SCROLL_PERIOD);
        }
    };

    public BaseIndicatorBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new NoScrollableViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = LibBaseUtils.dpToPx(getContext(), 10);
        addView(indicatorLayout, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    /**
     * 创建第position页的View
     */
    public abstract View onCreateItemView(int position);

    public NoScrollableViewPager getViewPager() {
        return viewPager;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    @SuppressWarnings("unchecked")
    public T setSource(List<E> list) {
        // A null list becomes an empty one, so later size checks never see null. The given list
        // object is stored as it is.
        this.mDatas = list == null ? new ArrayList<E>() : list;
        return (T) this;
    }

    /**
     * 按当前数据建立页面和指示器, 多于一页时开始自动轮播
     */
    public void startScroll() {
        // A fresh adapter on every call makes the pager rebuild its pages from the current data.
        viewPager.setAdapter(new BannerAdapter());
        indicatorLayout.removeAllViews();
        // Dots are made only for two or more items. With zero or one item the row stays empty, and
        // updateIndicator then loops zero times.
        if (mDatas.size() > 1) {
            for (int i = 0; i < mDatas.size(); i++) {
                View dot = new View(getContext());
                // Each dot is 6 dp with 3 dp of margin on each side, so dot centers are 12 dp
                // apart.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LibBaseUtils.dpToPx(getContext(), 6), LibBaseUtils.dpToPx(getContext(), 6));
                lp.leftMargin = LibBaseUtils.dpToPx(getContext(), 3);
                lp.rightMargin = LibBaseUtils.dpToPx(getContext(), 3);
                indicatorLayout.addView(dot, lp);
            }
        }
        // The dots are painted for the page on screen right now, so they are also correct before
        // any page change is reported.
        updateIndicator(viewPager.getCurrentItem());
        // Removing any pending task before posting keeps repeated startScroll calls from stacking
        // several timers that would each advance the pager.
        pauseScroll();
        if (mDatas.size() > 1) {
            handler.postDelayed(scrollTask, SCROLL_PERIOD);
        }
    }

    public void pauseScroll() {
        handler.removeCallbacks(scrollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the repeating post once the view leaves the window, so the handler no longer moves
        // a detached pager.
        pauseScroll();
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            // Every dot gets a new oval drawable: the selected one is opaque white, and the others
            // are white with alpha 0x80, about half transparent.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
            indicatorLayout.getChildAt(i).setBackground(dot);
        }
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by its own view, which instantiateItem returns.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = onCreateItemView(position);
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
