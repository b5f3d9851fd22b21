/*
 * Draws a pull-to-refresh header for the SmartRefresh layout as a flip-book of 64 images shown in
 * one image view. While the user drags, onPulling maps the drag percent to one of the first
 * sixteen frames. When refreshing starts, onStartAnimator plays an intro run of frames and then
 * loops a middle run. onFinish cancels that loop, plays the closing frames and returns how long
 * the layout should wait before collapsing. onStateChanged stores the current state, and onPulling
 * and onFinish read it to decide what to do.
 */
package com.ixterio.sgj.libbese.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.ixterio.sgj.libbese.R;

/**
 * 类说明：自定义下拉刷新头部
 */

public class MoneyRefreshHeader extends RelativeLayout implements RefreshHeader {

    private RelativeLayout imageContainer;
    private RelativeLayout rootLayout;
    /**
     * Single image view whose drawable is swapped on every drag step and animation tick.
     */
    private ImageView frameView;
    /**
     * Last state passed to onStateChanged; null until the first state change.
     */
    private RefreshState refreshState;

    /**
     * Highest frame index used while dragging, so the drag phase shows indices 0 to 15, which is
     * sixteen images.
     */
    private final int frameCount = 15;//动画帧数
    /**
     * Starts as an empty set so onFinish can cancel it even if refreshing never started;
     * onStartAnimator replaces it.
     */
    private AnimatorSet animatorSet=new AnimatorSet();

    /**
     * 64 frames, indices 0 to 63, used in four runs: 0-15 while pulling, 16-27 as the refresh
     * intro, 28-40 as the refresh loop and 41-63 as the finish run.
     */
    private final int[] frameResIds={
            R.mipmap.finance_forum_loading_anim_1,
            R.mipmap.finance_forum_loading_anim_2,
            R.mipmap.finance_forum_loading_anim_3,
            R.mipmap.finance_forum_loading_anim_4,
            R.mipmap.finance_forum_loading_anim_5,
            R.mipmap.finance_forum_loading_anim_6,
            R.mipmap.finance_forum_loading_anim_7,
            R.mipmap.finance_forum_loading_anim_8,
            R.mipmap.finance_forum_loading_anim_9,
            R.mipmap.finance_forum_loading_anim_10,
            R.mipmap.finance_forum_loading_anim_11,
            R.mipmap.finance_forum_loading_anim_12,
            R.mipmap.finance_forum_loading_anim_13,
            R.mipmap.finance_forum_loading_anim_14,
            R.mipmap.finance_forum_loading_anim_15,
            R.mipmap.finance_forum_loading_anim_16,
            R.mipmap.finance_forum_loading_anim_17,
            R.mipmap.finance_forum_loading_anim_18,
            R.mipmap.finance_forum_loading_anim_19,
            R.mipmap.finance_forum_loading_anim_20,
            R.mipmap.finance_forum_loading_anim_21,
            R.mipmap.finance_forum_loading_anim_22,
            R.mipmap.finance_forum_loading_anim_23,
            R.mipmap.finance_forum_loading_anim_24,
            R.mipmap.finance_forum_loading_anim_25,
            R.mipmap.finance_forum_loading_anim_26,
            R.mipmap.finance_forum_loading_anim_27,
            R.mipmap.finance_forum_loading_anim_28,
            R.mipmap.finance_forum_loading_anim_29,
            R.mipmap.finance_forum_loading_anim_30,
            R.mipmap.finance_forum_loading_anim_31,
            R.mipmap.finance_forum_loading_anim_32,
            R.mipmap.finance_forum_loading_anim_33,
            R.mipmap.finance_forum_loading_anim_34,
            R.mipmap.finance_forum_loading_anim_35,
            R.mipmap.finance_forum_loading_anim_36,
            R.mipmap.finance_forum_loading_anim_37,
            R.mipmap.finance_forum_loading_anim_38,
            R.mipmap.finance_forum_loading_anim_39,
            R.mipmap.finance_forum_loading_anim_40,
            R.mipmap.finance_forum_loading_anim_41,
            R.mipmap.finance_forum_loading_anim_42,
            R.mipmap.finance_forum_loading_anim_43,
            R.mipmap.finance_forum_loading_anim_44,
            R.mipmap.finance_forum_loading_anim_45,
            R.mipmap.finance_forum_loading_anim_46,
            R.mipmap.finance_forum_loading_anim_47,
            R.mipmap.finance_forum_loading_anim_48,
            R.mipmap.finance_forum_loading_anim_49,
            R.mipmap.finance_forum_loading_anim_50,
            R.mipmap.finance_forum_loading_anim_51,
            R.mipmap.finance_forum_loading_anim_52,
            R.mipmap.finance_forum_loading_anim_53,
            R.mipmap.finance_forum_loading_anim_54,
            R.mipmap.finance_forum_loading_anim_55,
            R.mipmap.finance_forum_loading_anim_56,
            R.mipmap.finance_forum_loading_anim_57,
            R.mipmap.finance_forum_loading_anim_58,
            R.mipmap.finance_forum_loading_anim_59,
            R.mipmap.finance_forum_loading_anim_60,
            R.mipmap.finance_forum_loading_anim_61,
            R.mipmap.finance_forum_loading_anim_62,
            R.mipmap.finance_forum_loading_anim_63,
            R.mipmap.finance_forum_loading_anim_64,

    };


    /**
     * Read only in onFinish, where an empty or null value adds 200 ms to the returned delay
     * instead of 650 ms.
     */
    private String tipText = null;
    private int backgroundRes;
    /**
     * Zero means no tint; any other value is applied as a colour filter on each pull frame.
     */
    private int tintColor;

    public MoneyRefreshHeader(Context context) {
        super(context);
        initView(context, null);
    }

    /**
     * The fields are set before initView so that initView can apply the background right after
     * inflating.
     */
    public MoneyRefreshHeader(Context context, int backgroundRes, int tintColor) {
        super(context);
        this.backgroundRes = backgroundRes;
        this.tintColor = tintColor;
        initView(context, null);
    }


    public MoneyRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public MoneyRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * The argument is stored and used as a background resource id, not a colour value; nothing
     * happens unless a non-zero background was given to the constructor.
     */
    public void setRefreshBackgroundColor(int refreshBackgroundColor) {
        if (backgroundRes != 0) {
            this.backgroundRes=refreshBackgroundColor;
            this.rootLayout.setBackgroundResource(backgroundRes);
        }
    }

    public void initView(Context context, AttributeSet attrs) {
        // Inflates the layout with this view as the attached parent, so the ids below are looked
        // up among its own children.
        LayoutInflater.from(context).inflate(R.layout.layout_money_refresh_header, this, true);
        rootLayout = findViewById(R.id.root_rl);
        frameView = findViewById(R.id.refresh_image_view);
        imageContainer = findViewById(R.id.refresh_image_ly);
        // Only the constructor that takes a background sets this field before this call; the other
        // constructors leave it at zero, so no background is applied.
        if (backgroundRes != 0) {

            rootLayout.setBackgroundResource(backgroundRes);
        }
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    /**
     * Runs when refreshing begins and plays the intro frames once before looping the middle run.
     */
    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        //刷新中
        ValueAnimator firstAnimator = ValueAnimator.ofInt(16,27);
        firstAnimator.setInterpolator(new LinearInterpolator());
        // 432 ms for the 12 values 16 to 27, which is 36 ms per frame, the same pace used by the
        // other runs.
        firstAnimator.setDuration(24 * 18);
        firstAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value=(int)animation.getAnimatedValue();
                frameView.setImageResource(frameResIds[value]);
            }
        });

        // Loops indices 28 to 40 until onFinish cancels the set.
        ValueAnimator loopValueAnimator =ValueAnimator.ofInt(28,40);
        loopValueAnimator.setInterpolator(new LinearInterpolator());
        loopValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        loopValueAnimator.setRepeatMode(ValueAnimator.RESTART);
        // 468 ms for the 13 values 28 to 40, which is again 36 ms per frame.
        loopValueAnimator.setDuration(26 * 18);
        loopValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value=(int)animation.getAnimatedValue();
                frameView.setImageResource(frameResIds[value]);
            }
        });
        // A new set is stored in the field so that onFinish cancels the one that is actually
        // running.
        animatorSet = new AnimatorSet();
        animatorSet.play(firstAnimator).before(loopValueAnimator);
        animatorSet.start();
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onReleasing(float percent, int offset, int height, int maxDragHeight) {
    }

    /**
     * Maps the drag to a frame, for example percent 0.5 gives (int)(15 * 0.5) = 7, and percent 1.0
     * gives 15.
     */
    @Override
    public void onPulling(float percent, int offset, int height, int maxDragHeight) {
        //手指下拉
        if(refreshState==RefreshState.Refreshing){//刷新中
            return;
        }
        int position=(int)(frameCount*percent);
        // Overscroll past full height gives a percent above 1, so the index is clamped to 15 to
        // stay inside the pull run.
        if(position>frameCount){
            position=frameCount;
        }
        frameView.setImageResource(frameResIds[position]);
        // The tint is applied only here, so frames set by the refresh and finish animators carry
        // whatever filter was last set.
        if(tintColor!=0){
            frameView.setColorFilter(tintColor);
        }
    }

    /**
     * The returned value is the delay in milliseconds that the refresh layout waits before
     * collapsing the header.
     */
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        int delay = 0;
        // Zero is returned, so the layout collapses at once, unless the last recorded state is
        // Refreshing.
        if(refreshState==RefreshState.Refreshing){
            // Stops the intro and the infinite loop so they no longer write frames over the finish
            // run.
            animatorSet.cancel();
            // Plays the closing frames from 41 to the last index, which is 63 with 64 frames.
            final ValueAnimator valueAnimator= ValueAnimator.ofInt(41,frameResIds.length - 1);
            valueAnimator.setInterpolator(new LinearInterpolator());
            // (64 - 15 - 26) * 36 = 23 * 36 = 828 ms, which is 23 steps at 36 ms each, so the
            // finish run keeps the same pace.
            delay=(frameResIds.length-15-26)*36;
            valueAnimator.setDuration(delay);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    final int value=(int)animation.getAnimatedValue();
                    frameView.setImageResource(frameResIds[value]);
                }
            });
            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (TextUtils.isEmpty(tipText)) {
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            valueAnimator.start();

            // Adds a pause after the animation: with no tip text, 828 + 200 = 1028 ms is returned;
            // with tip text, 828 + 650 = 1478 ms.
            if (TextUtils.isEmpty(tipText)) delay += 200;
            else delay += 500+150;

        }
        return delay;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout,
                                             RefreshState oldState, RefreshState newState) {
        // Stored before the switch so that onPulling and onFinish see the newest state.
        refreshState = newState;
        switch (newState){
            case None:
                break;
            case PullDownToRefresh:
                // Makes the image container visible as soon as a pull begins.
                imageContainer.setVisibility(View.VISIBLE);
                break;
            case Refreshing:
                break;
        }
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }
    /**
     * Translate makes the header move down together with the content rather than stay fixed behind
     * it.
     */
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

}
