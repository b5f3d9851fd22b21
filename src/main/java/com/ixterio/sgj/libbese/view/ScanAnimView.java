/*
 * Draws a white pie wedge that starts as a full circle beginning at twelve o'clock. When
 * runScanAnimation is called, the wedge's sweep shrinks from 360 to 0 degrees, redrawing on every
 * animation frame. onMeasure makes all four paddings equal and sets the square bounds that the arc
 * is drawn in.
 */
package com.ixterio.sgj.libbese.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class ScanAnimView extends View {

    private Paint paint;
    private int startAngle, sweepAngle;
    private RectF arcBounds;
    private int padding;

    public ScanAnimView(Context context) {
        this(context, null);
    }

    public ScanAnimView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanAnimView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        // -90 degrees is the top of the circle, because Canvas angles run clockwise from three
        // o'clock.
        startAngle = -90;
        sweepAngle = 360;
        arcBounds = new RectF();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setColor(Color.parseColor("#FFFFFF"));
    }

    public void runScanAnimation(long duration, long delay) {
        // Each frame stores the new sweep and invalidates the view, so onDraw draws a wedge whose
        // far edge retracts toward the top.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(360, 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                sweepAngle = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.setStartDelay(delay);
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The largest of the four paddings becomes the padding on every side.
        padding = Math.max(Math.max(getPaddingLeft(), getPaddingTop()), Math.max(getPaddingRight(), getPaddingBottom()));
        setPadding(padding, padding, padding, padding);
        // setPadding has already run, so the paddings subtracted here both equal padding and
        // cancel the added padding × 2.
        setMeasuredDimension(getMeasuredWidth() - getPaddingLeft() - getPaddingRight() + padding * 2,
                getMeasuredHeight() - getPaddingTop() - getPaddingBottom() + padding * 2);
        // Both axes use the measured width, giving a square whose side is the width minus twice
        // the padding, whatever the view's height.
        arcBounds.set(padding, padding, getMeasuredWidth() - padding, getMeasuredWidth() - padding);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With useCenter true, the arc's ends are joined to the centre, so a filled wedge is drawn
        // in the paint's default fill style.
        canvas.drawArc(arcBounds, startAngle, sweepAngle, true, paint);
    }
}
