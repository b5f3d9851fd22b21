// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written for this project.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.impl.RefreshHeaderWrapper;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Hosts a header and one content view. Pulling the content down (while it cannot scroll up any
 * further) moves it and the header down; letting go past the header height starts a refresh,
 * which lasts until finishRefresh.
 * <p>
 * Children from XML: a child that implements RefreshHeader is the header; without one, the first
 * of two or more children is wrapped as the header. The first other child is the content.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /** Finger distance to content distance. */
    private static final float DRAG_RATE = 0.5f;
    /** How far the content can be pulled, in header heights. */
    private static final float HEADER_MAX_DRAG_RATE = 2.5f;
    private static final int REBOUND_DURATION = 250;

    private RefreshHeader mRefreshHeader;
    private View mContentView;
    private OnRefreshListener mRefreshListener;
    private OnMultiPurposeListener mOnMultiPurposeListener;
    private RefreshState mState = RefreshState.None;

    private int mHeaderHeight;
    private boolean mHeaderInitialized;
    /** How far the content is moved down, in pixels. */
    private int mSpinner;
    private int mHeaderBackgroundColor;
    private final Paint mPaint = new Paint();

    private final int mTouchSlop;
    private float mTouchX;
    private float mTouchY;
    private boolean mIsBeingDragged;
    private ValueAnimator mAnimator;

    private final RefreshKernel mKernel = new RefreshKernel() {
        @Override
        public RefreshKernel requestDrawBackgroundForHeader(int backgroundColor) {
            mHeaderBackgroundColor = backgroundColor;
            invalidate();
            return this;
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = defaultHeaderHeight();
    }

    private int defaultHeaderHeight() {
        return (int) (100 * getResources().getDisplayMetrics().density + 0.5f);
    }

    private int maxDragHeight() {
        return (int) (mHeaderHeight * HEADER_MAX_DRAG_RATE);
    }

    //<editor-fold desc="children and layout">
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int count = getChildCount();
        for (int i = 0; i < count && mRefreshHeader == null; i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                mRefreshHeader = (RefreshHeader) child;
            }
        }
        if (mRefreshHeader == null && count > 1) {
            mRefreshHeader = new RefreshHeaderWrapper(getChildAt(0));
        }
        for (int i = 0; i < count && mContentView == null; i++) {
            View child = getChildAt(i);
            if (mRefreshHeader == null || child != mRefreshHeader.getView()) {
                mContentView = child;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (mContentView != null && mContentView.getVisibility() != GONE) {
            measureChildWithMargins(mContentView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mContentView.getLayoutParams();
            width = mContentView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = mContentView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));

        if (mRefreshHeader != null) {
            View header = mRefreshHeader.getView();
            int widthSpec = MeasureSpec.makeMeasureSpec(
                    getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            ViewGroup.LayoutParams lp = header.getLayoutParams();
            int naturalHeight;
            if (lp.height > 0) {
                naturalHeight = lp.height;
            } else if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                naturalHeight = defaultHeaderHeight();
            } else {
                header.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                naturalHeight = header.getMeasuredHeight();
            }
            int headerHeight = naturalHeight > 0 ? naturalHeight : defaultHeaderHeight();
            if (!mHeaderInitialized || headerHeight != mHeaderHeight) {
                mHeaderHeight = headerHeight;
                mHeaderInitialized = true;
                mRefreshHeader.onInitialized(mKernel, mHeaderHeight, maxDragHeight());
            }
            // Scale headers are as tall as the pulled-open area, Translate headers keep their height.
            int shown = mRefreshHeader.getSpinnerStyle() == SpinnerStyle.Scale
                    ? Math.max(mSpinner, 0) : mHeaderHeight;
            header.measure(widthSpec, MeasureSpec.makeMeasureSpec(shown, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (mContentView != null && mContentView.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mContentView.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            mContentView.layout(cl, ct, cl + mContentView.getMeasuredWidth(), ct + mContentView.getMeasuredHeight());
        }
        if (mRefreshHeader != null) {
            View header = mRefreshHeader.getView();
            if (mRefreshHeader.getSpinnerStyle() == SpinnerStyle.Scale) {
                header.layout(left, top, left + header.getMeasuredWidth(), top + header.getMeasuredHeight());
            } else {
                header.layout(left, top - mHeaderHeight, left + header.getMeasuredWidth(), top);
            }
        }
        applySpinner();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mHeaderBackgroundColor != 0 && mSpinner > 0) {
            mPaint.setColor(mHeaderBackgroundColor);
            canvas.drawRect(0, getPaddingTop(), getWidth(), getPaddingTop() + mSpinner, mPaint);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends MarginLayoutParams {

        /** Colour drawn behind a header wrapped from a plain view (0: none). */
        public int backgroundColor = 0;
        /** Style of a header wrapped from a plain view (null: chosen from its height). */
        public SpinnerStyle spinnerStyle = null;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
    //</editor-fold>

    //<editor-fold desc="dragging">
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = ev.getX();
                mTouchY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged) {
                    startDragIfPulled(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = ev.getX();
                mTouchY = ev.getY();
                mIsBeingDragged = false;
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged && !startDragIfPulled(ev)) {
                    return canPull();
                }
                // The pull distance here is simply half the finger's move, capped at 2.5 header
                // heights. With a 200 px header, a 300 px move gives 150 and a 1200 px move gives
                // the cap of 500. The library's layout instead damps the pull more and more as it
                // grows.
                int spinner = Math.min((int) (Math.max(0f, ev.getY() - mTouchY) * DRAG_RATE), maxDragHeight());
                setState(spinner >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                moveSpinner(spinner, true);
                if (mRefreshHeader.isSupportHorizontalDrag() && getWidth() > 0) {
                    mRefreshHeader.onHorizontalDrag(ev.getX() / getWidth(), (int) ev.getX(), getWidth());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    onDragReleased();
                    return true;
                }
                break;
        }
        return false;
    }

    private boolean canPull() {
        return isEnabled() && mRefreshHeader != null && mState == RefreshState.None && mAnimator == null;
    }

    /**
     * Starts a drag for a downward move past the touch slop, when the content under the finger
     * is already at its top. The drag is measured from the point where the slop was passed.
     */
    private boolean startDragIfPulled(MotionEvent ev) {
        float dx = ev.getX() - mTouchX;
        float dy = ev.getY() - mTouchY;
        if (canPull() && dy > mTouchSlop && dy > Math.abs(dx)
                && (mContentView == null || !canScrollUp(mContentView, ev.getX(), ev.getY()))) {
            mIsBeingDragged = true;
            mTouchY += mTouchSlop;
            return true;
        }
        return false;
    }

    /** Whether the view, or a visible child of it under the point, can still scroll up. */
    private static boolean canScrollUp(View view, float x, float y) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            float localX = x - view.getLeft() - view.getTranslationX();
            float localY = y - view.getTop() - view.getTranslationY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE
                        && localX + group.getScrollX() >= child.getLeft() && localX + group.getScrollX() < child.getRight()
                        && localY + group.getScrollY() >= child.getTop() && localY + group.getScrollY() < child.getBottom()) {
                    return canScrollUp(child, localX + group.getScrollX(), localY + group.getScrollY());
                }
            }
        }
        return false;
    }

    private void onDragReleased() {
        if (mState == RefreshState.ReleaseToRefresh) {
            setState(RefreshState.RefreshReleased);
            mRefreshHeader.onReleased(this, mHeaderHeight, maxDragHeight());
            animateSpinner(mHeaderHeight, false, new Runnable() {
                @Override
                public void run() {
                    startRefresh();
                }
            });
        } else {
            setState(RefreshState.PullDownCanceled);
            animateSpinner(0, false, new Runnable() {
                @Override
                public void run() {
                    setState(RefreshState.None);
                }
            });
        }
    }
    //</editor-fold>

    //<editor-fold desc="spinner and state">
    private void moveSpinner(int spinner, boolean dragging) {
        mSpinner = spinner;
        applySpinner();
        if (mRefreshHeader != null) {
            float percent = 1f * spinner / mHeaderHeight;
            if (dragging) {
                mRefreshHeader.onPulling(percent, spinner, mHeaderHeight, maxDragHeight());
                if (mOnMultiPurposeListener != null) {
                    mOnMultiPurposeListener.onHeaderPulling(mRefreshHeader, percent, spinner, mHeaderHeight, maxDragHeight());
                }
            } else {
                mRefreshHeader.onReleasing(percent, spinner, mHeaderHeight, maxDragHeight());
                if (mOnMultiPurposeListener != null) {
                    mOnMultiPurposeListener.onHeaderReleasing(mRefreshHeader, percent, spinner, mHeaderHeight, maxDragHeight());
                }
            }
        }
    }

    private void applySpinner() {
        if (mContentView != null) {
            mContentView.setTranslationY(mSpinner);
        }
        if (mRefreshHeader != null) {
            if (mRefreshHeader.getSpinnerStyle() == SpinnerStyle.Scale) {
                if (mRefreshHeader.getView().getHeight() != Math.max(mSpinner, 0)) {
                    requestLayout();
                }
            } else {
                mRefreshHeader.getView().setTranslationY(mSpinner);
            }
        }
        invalidate();
    }

    private void animateSpinner(int end, final boolean dragging, final Runnable onEnd) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        if (mSpinner == end) {
            onEnd.run();
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofInt(mSpinner, end);
        animator.setDuration(REBOUND_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((int) animation.getAnimatedValue(), dragging);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animator) {
                    mAnimator = null;
                }
                if (!canceled) {
                    onEnd.run();
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, old, state);
        }
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        if (mRefreshHeader != null) {
            mRefreshHeader.onStartAnimator(this, mHeaderHeight, maxDragHeight());
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }
    //</editor-fold>

    //<editor-fold desc="RefreshLayout">
    @Override
    public RefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        mHeaderInitialized = false;
        View view = header.getView();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.addView(view, 0, lp);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mOnMultiPurposeListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // This method and finishRefresh(boolean) both start closing at once. The library's
        // versions of these two wait until the refresh has lasted about one second since it began.
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    private RefreshLayout finishRefresh(int delayed, final boolean success) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState != RefreshState.Refreshing) {
                    return;
                }
                int closeDelay = 0;
                if (mRefreshHeader != null) {
                    closeDelay = mRefreshHeader.onFinish(SmartRefreshLayout.this, success);
                    if (mOnMultiPurposeListener != null) {
                        mOnMultiPurposeListener.onHeaderFinish(mRefreshHeader, success);
                    }
                }
                setState(RefreshState.RefreshFinish);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animateSpinner(0, false, new Runnable() {
                            @Override
                            public void run() {
                                setState(RefreshState.None);
                            }
                        });
                    }
                }, Math.max(closeDelay, 0));
            }
        }, Math.max(delayed, 0));
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing;
    }

    @Override
    public boolean autoRefresh() {
        if (!canPull()) {
            return false;
        }
        setState(RefreshState.PullDownToRefresh);
        animateSpinner(mHeaderHeight, true, new Runnable() {
            @Override
            public void run() {
                setState(RefreshState.ReleaseToRefresh);
                setState(RefreshState.RefreshReleased);
                mRefreshHeader.onReleased(SmartRefreshLayout.this, mHeaderHeight, maxDragHeight());
                startRefresh();
            }
        });
        return true;
    }
    //</editor-fold>
}
