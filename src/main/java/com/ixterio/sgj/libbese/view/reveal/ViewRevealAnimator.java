/*
 * Switches between a ViewAnimator's children with a circular reveal: moving to a higher index
 * grows the new child out from a point, and moving back shrinks the current child into it.
 * showChild checks the request, tells the listener it started, then either switches at once or
 * runs the animator. Both paths end in finish, which clears the busy flag, sets the displayed
 * child and reports the end. So every switch that passes the checks gets one start callback and,
 * for the immediate path, one end callback.
 */
package com.ixterio.sgj.libbese.view.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.ViewAnimator;

/**
 * 以圆形揭露动画切换子View的ViewAnimator
 * 切到序号更大的子View时新View从origin处展开, 切回序号更小的子View时当前View向origin收起
 */
public class ViewRevealAnimator extends ViewAnimator {
    private int animationDuration = 300;
    private boolean hideBeforeReveal = true;
    /**
     * True only while a reveal animator runs; showChild rejects new requests until finish clears
     * it.
     */
    private boolean animating;
    private OnViewAnimationListener listener;

    public ViewRevealAnimator(Context context) {
        super(context);
    }

    public ViewRevealAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnViewAnimationListener(OnViewAnimationListener listener) {
        this.listener = listener;
    }

    public void setAnimationDuration(int duration) {
        this.animationDuration = duration;
    }

    /**
     * @param hide 为true时展开新View前先隐藏当前View
     */
    public void setHideBeforeReveal(boolean hide) {
        this.hideBeforeReveal = hide;
    }

    /**
     * 显示第childIndex个子View
     *
     * @param withAnimation 是否使用揭露动画
     * @param origin        动画圆心, 本View坐标系
     */
    public void showChild(final int childIndex, boolean withAnimation, Point origin) {
        final int previousIndex = getDisplayedChild();
        // Rejects a switch to the child already shown, any out-of-range index, and any call while
        // an animation is still running; the listener hears nothing in these cases.
        if (childIndex == previousIndex || animating || childIndex < 0 || childIndex >= getChildCount()) {
            return;
        }
        if (listener != null) {
            listener.onViewAnimationStart(previousIndex, childIndex);
        }
        // Circular reveal needs API 21, and a view that is not laid out has no size to compute a
        // radius from, so these cases switch directly.
        if (!withAnimation || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
                || getWidth() == 0 || getHeight() == 0) {
            finish(previousIndex, childIndex);
            return;
        }
        final View current = getChildAt(previousIndex);
        final View next = getChildAt(childIndex);
        int cx = origin == null ? getWidth() / 2 : origin.x;
        int cy = origin == null ? getHeight() / 2 : origin.y;
        // The radius reaches the corner farthest from the center, so the circle covers the whole
        // view. Example: a 1080x1920 view with origin (200, 300) gives hypot(880, 1620), about
        // 1843.6.
        float maxRadius = (float) Math.hypot(Math.max(cx, getWidth() - cx), Math.max(cy, getHeight() - cy));
        Animator animator;
        if (childIndex > previousIndex) {
            if (hideBeforeReveal) {
                current.setVisibility(View.GONE);
            }
            // The next child is made visible before the animation so it can be drawn while it
            // grows; the displayed child is set only when the animation ends.
            next.setVisibility(View.VISIBLE);
            animator = ViewAnimationUtils.createCircularReveal(next, cx, cy, 0, maxRadius);
        } else {
            // Going back, the lower child is shown underneath while the current child shrinks to
            // radius 0 over it.
            next.setVisibility(View.VISIBLE);
            animator = ViewAnimationUtils.createCircularReveal(current, cx, cy, maxRadius, 0);
        }
        animator.setDuration(animationDuration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finish(previousIndex, childIndex);
            }
        });
        // Set before start so any showChild call that arrives while the animation runs is
        // rejected.
        animating = true;
        animator.start();
    }

    private void finish(int previousIndex, int childIndex) {
        animating = false;
        setDisplayedChild(childIndex);
        if (listener != null) {
            listener.onViewAnimationEnd(previousIndex, childIndex);
        }
    }

    public interface OnViewAnimationListener {
        void onViewAnimationStart(int previousIndex, int nextIndex);

        void onViewAnimationEnd(int previousIndex, int nextIndex);
    }
}
