/*
 * Keeps a nested scroll view from taking touches away from its children once a drag turns out to
 * be mostly sideways. Each gesture starts at ACTION_DOWN, which clears the horizontal flag and
 * records the parent's own intercept decision. On each ACTION_MOVE the view intercepts only if the
 * parent would intercept and the gesture has not been marked horizontal. After that, the first
 * move past the touch slop decides whether the view keeps the gesture or hands it to the child for
 * the rest of the gesture.
 */
package com.ixterio.sgj.bookkeeping.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class PieScrollView extends NestedScrollView {
    /**
     * The last position is updated only when the switch reaches its break, so both early returns
     * leave it at the earlier point and the next move is measured from there.
     */
    private float lastX;
    private float lastY;
    private boolean intercepted;
    /**
     * Set by the first move outside the slop with more horizontal than vertical travel. It is
     * cleared only on ACTION_DOWN, so every later move in the same gesture returns false.
     */
    private boolean horizontalDrag;


    public PieScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PieScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                intercepted = super.onInterceptTouchEvent(ev);
                horizontalDrag = false;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                intercepted = super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (super.onInterceptTouchEvent(ev) && !horizontalDrag) {
                    // Movement within the touch slop is still intercepted
                    if (Math.pow(Math.abs(ev.getX() - lastX), 2) + Math.pow(Math.abs(ev.getY() - lastY), 2) <= Math.pow(ViewConfiguration.get(getContext()).getScaledTouchSlop(), 2)) {
                        return true;
                    }
                    // A mostly horizontal drag is left to the children
                    if (Math.abs(ev.getX() - lastX) > Math.abs(ev.getY() - lastY)) {
                        intercepted = false;
                        horizontalDrag = true;
                    } else {
                        intercepted = true;
                    }
                } else {
                    return false;
                }
                break;
            default:
                intercepted = super.onInterceptTouchEvent(ev);
        }

        lastX = ev.getX();
        lastY = ev.getY();
        return intercepted;
    }

}
