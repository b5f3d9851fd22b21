/*
 * Decides once per gesture whether the nearest ViewPager ancestor may take a touch away from this
 * row. On down it finds that pager and, if either swipe direction is enabled, stops it from
 * intercepting. On the first move past the touch slop, a mainly horizontal move keeps the pager
 * blocked only when that direction is enabled and otherwise hands the touch back. A mainly
 * vertical move leaves the setting from down in place. Every event is still passed on to the
 * children.
 */
package com.ixterio.sgj.ui.view.sliding_conflict;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * 放在ViewPager内可侧滑列表项的容器
 * 按下时先阻止外层ViewPager拦截; 横向滑动方向不允许侧滑时再交还给ViewPager翻页
 */
public class PagerSwipeItemFrameLayout extends FrameLayout {
    private boolean canSwipeLeft;
    private boolean canSwipeRight;
    private float downX;
    private float downY;
    /**
     * Set once the direction is settled, so later moves leave the pager setting alone until the
     * next down resets it.
     */
    private boolean decided;
    private ViewPager viewPager;
    /**
     * Distance in pixels a finger must travel before the movement counts as a drag.
     */
    private final int touchSlop;

    public PagerSwipeItemFrameLayout(Context context) {
        this(context, null);
    }

    public PagerSwipeItemFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCanSwipeLeft(boolean canSwipeLeft) {
        this.canSwipeLeft = canSwipeLeft;
    }

    public void setCanSwipeRight(boolean canSwipeRight) {
        this.canSwipeRight = canSwipeRight;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                decided = false;
                // Looked up on every down rather than once, so it follows the current parent
                // chain.
                viewPager = findViewPager();
                if (viewPager != null && (canSwipeLeft || canSwipeRight)) {
                    viewPager.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!decided && viewPager != null) {
                    float dx = ev.getX() - downX;
                    float dy = ev.getY() - downY;
                    // Example with a slop of 8: dx -20 and dy 5 is horizontal and leftward, so
                    // canSwipeLeft decides; dx 3 and dy 12 is vertical.
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        decided = true;
                        boolean allowed = dx < 0 ? canSwipeLeft : canSwipeRight;
                        viewPager.requestDisallowInterceptTouchEvent(allowed);
                    } else if (Math.abs(dy) > touchSlop) {
                        decided = true;
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private ViewPager findViewPager() {
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof ViewPager) {
                return (ViewPager) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }
}
