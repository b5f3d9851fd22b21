/*
 * A ViewPager whose swipe paging can be switched off. While it is off, the pager neither
 * intercepts nor consumes touch events, so its children still receive them.
 */
package com.ixterio.sgj.libbese.view.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止手势滑动的ViewPager, setCurrentItem不受影响
 */
public class NoScrollableViewPager extends ViewPager {
    private boolean pagingEnabled = true;

    public NoScrollableViewPager(Context context) {
        super(context);
    }

    public NoScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The short-circuit keeps the pager from seeing the event at all while paging is off, so
        // no drag is ever tracked.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }
}
