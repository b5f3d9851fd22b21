/*
 * Draws an on/off switch as a rounded track with a round white thumb, where `opened` is the
 * logical state and `thumbFraction` is the drawn thumb position. toggleSwitch animates
 * `thumbFraction` toward 0 or 1, and setOpened jumps there directly; both cancel any running
 * animator first. A click toggles the switch itself only when no listener is set. With a listener,
 * the click only reports the requested direction, and the state stays unchanged until the caller
 * calls toggleSwitch or setOpened.
 */
package com.ixterio.sgj.libbese.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关控件
 * 点击时只通知监听器(toggleToOn/toggleToOff), 由调用方调用toggleSwitch改变状态;
 * 没有监听器时点击直接切换
 */
public class SwitchView extends View {
    /**
     * ARGB track colors, picked in onDraw from `opened`, not from the thumb position.
     */
    private static final int COLOR_ON = 0xFF3A7BF6;
    private static final int COLOR_OFF = 0xFFE0E0E0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened;
    /** 滑块位置, 0为关, 1为开 */
    private float thumbFraction;
    private ValueAnimator animator;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // With a listener attached, clicking changes nothing here: toggleToOn is called while
        // closed and toggleToOff while open.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    toggleSwitch(!opened);
                } else if (opened) {
                    listener.toggleToOff(SwitchView.this);
                } else {
                    listener.toggleToOn(SwitchView.this);
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 48x28 dp. At density 2 that is 96x56 px, which resolveSize keeps
        // unless the parent's measure spec forces another size.
        int width = resolveSize((int) (48 * density), widthMeasureSpec);
        int height = resolveSize((int) (28 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2f;
        rect.set(0, 0, w, h);
        // The track color follows `opened` at once, so it switches at the start of an animation
        // while the thumb is still moving.
        paint.setColor(opened ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        // The thumb leaves a gap of h/14 inside the track. For h = 56, radius is 28 and the thumb
        // radius is 24, leaving a 4 px gap.
        float thumbRadius = radius - h / 14f;
        // The thumb center moves from `radius` to `w - radius`. For w = 96 and h = 56 at fraction
        // 0.5, cx = 28 + 40 * 0.5 = 48, the middle of the track.
        float cx = radius + (w - 2 * radius) * thumbFraction;
        canvas.drawCircle(cx, radius, thumbRadius, paint);
    }

    /**
     * 以动画切换到指定状态
     */
    public void toggleSwitch(boolean open) {
        // Cancelling first keeps two animators from writing `thumbFraction` at once. The new
        // animator starts from the current fraction, so reversing mid-slide continues from where
        // the thumb is.
        if (animator != null) {
            animator.cancel();
        }
        this.opened = open;
        animator = ValueAnimator.ofFloat(thumbFraction, open ? 1f : 0f);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                thumbFraction = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * 直接设置状态, 无动画
     */
    public void setOpened(boolean open) {
        // The cancel stops a running toggle animation from overwriting the fixed fraction set just
        // below on its later frames.
        if (animator != null) {
            animator.cancel();
        }
        this.opened = open;
        this.thumbFraction = open ? 1f : 0f;
        invalidate();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }
}
