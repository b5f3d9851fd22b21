/*
 * Draws a yield percentage that counts up from zero, keeping its value in an offset scale where
 * 140 means 0.00 and each further 100 adds one percent. setTotal converts a rate into that scale
 * and starts animatePercent, whose per-frame value goes into currentValue and triggers onDraw;
 * setPercent sets the scaled value directly. onDraw converts back, clamps values below zero, and
 * paints the number and a smaller % sign centred in the size recorded by onSizeChanged.
 */
package com.ixterio.sgj.libbese.view.textview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.ixterio.sgj.libbese.utils.BkValueUtils;
import com.ixterio.sgj.libbese.utils.DensityUtils;
import com.ixterio.sgj.libbese.utils.MathUtil;

/**
 * 页面加载动画收益率控件
 */
public class YieldRateTextView extends AppCompatTextView {
    /**
     * Paints the number at 48sp; the % sign uses the 40sp percentPaint.
     */
    private Paint valuePaint;
    private Paint percentPaint;
    private float currentValue;//当前值
    /**
     * Held in the offset scale and set only by setTotal.
     */
    private float targetValue;//需要到达的值
    private int viewWidth;
    private int viewHeight;
    private ValueAnimator animator;

    public YieldRateTextView(Context context) {
        this(context, null);
    }

    public YieldRateTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YieldRateTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setStrokeWidth(2);
        valuePaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "SGJv2-Light.otf"));
        valuePaint.setTextSize(DensityUtils.sp2px(getContext(), 48));

        percentPaint = new Paint();
        percentPaint.setAntiAlias(true);
        percentPaint.setStyle(Paint.Style.FILL);
        percentPaint.setStrokeWidth(2);
        percentPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "SGJv2-Light.otf"));
        percentPaint.setTextSize(DensityUtils.sp2px(getContext(), 40));
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();

        // E.g. currentValue 665 gives 525 / 100 = 5.25; anything under 140, including the start of
        // every animation from 0, shows 0.00.
        float valueWithoutOffset = (currentValue - 140);
        float value = valueWithoutOffset / 100;
        if (value < 0) {
            value = 0;
        }
        String text = BkValueUtils.formatFloat(value, "###,##0.00");
        // 数值文字水平居中
        float valueStartX = viewWidth / 2 - valuePaint.measureText(text) / 2;

        //文字基线
        Paint.FontMetrics fontMetrics = valuePaint.getFontMetrics();
        float distance = (fontMetrics.descent + fontMetrics.ascent) / 2;
        // ascent is negative, so subtracting the average of descent and ascent centres the glyphs
        // vertically on viewHeight / 2.
        float baseline = viewHeight / 2 - distance;

        // The number and the % are both shifted 20sp left of the centred position, and the % sits
        // right after the number's measured width.
        canvas.drawText(text, valueStartX - DensityUtils.sp2px(getContext(), 20), baseline, valuePaint);
        canvas.drawText("%", valuePaint.measureText(text) + valueStartX - DensityUtils.sp2px(getContext(), 20), baseline, percentPaint);
    }

    public void setTotal(float total) {
        // With total 0.0525, and multiplyFloat returning the product, the target is 525 + 140 =
        // 665, which onDraw shows as 5.25.
        this.targetValue = MathUtil.multiplyFloat(total, 10_000f) + 140f;
        animatePercent();
    }

    public void setPercent(float percent) {
        // Takes an offset-scale value, not a percent: 665 shows 5.25, and anything under 140 is
        // raised to 140, which shows 0.00.
        this.currentValue = percent < 140 ? 140 : percent;
        invalidate();
    }

    public void animatePercent() {
        // A new animator on every call, always starting from 0 whatever currentValue holds. The
        // previous one is cancelled first.
        if (animator != null) {
            animator.cancel();
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, targetValue);
        valueAnimator.setDuration(800);
        valueAnimator.setStartDelay(100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofFloat produces Float values, matching the cast.
                currentValue = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator = valueAnimator;
        valueAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);

        if (widthMode == MeasureSpec.AT_MOST) {
            // An AT_MOST width gives half the available width and the full height spec size; other
            // modes keep the size chosen by super.onMeasure.
            setMeasuredDimension(wSize / 2, hSize);
        }
    }
}
