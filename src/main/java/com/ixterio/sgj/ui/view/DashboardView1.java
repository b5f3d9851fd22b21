/*
 * Draws a half-circle gauge: a thick and a thin background arc across the upper half, a gradient
 * arc filled to progressValue out of scaleRange, a short gradient tick at the fill end, a centred
 * label, and the value as a whole-number percentage or a limit text. onMeasure derives the radius,
 * the centre, both arc rectangles and the shared sweep gradient, so drawing relies on a measure
 * pass having run first. Callers set values through setValueWithAnimation, startEntranceAnimation
 * or setPullPercent. Each of these changes progressValue and invalidates, while currentValue
 * decides which text branch is drawn.
 */
package com.ixterio.sgj.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.ixterio.sgj.libbese.utils.BkValueUtils;
import com.ixterio.sgj.ui.R;

public class DashboardView1 extends View {
    /**
     * 圆心x
     */
    private float centerX;
    /**
     * 圆心y
     */
    private float centerY;
    /**
     * 两条弧线
     */
    private RectF outerRect, innerRect;
    /**
     * 指针指向的值
     */
    private double currentValue = 49.58;
    /**
     * 画刻度进度值
     */
    private double progressValue = 0.0;
    /**
     * 圆半径
     */
    private int radius;
    /**
     * 指示指针动画
     */
    private ValueAnimator pointerAnimator = ValueAnimator.ofInt(0, (int) this.initialIndexLength);
    /**
     * 刻度进度动画
     */
    private ValueAnimator degreeAnimator;
    /**
     * 表格数字大小
     */
    private float graduationTextSize = 12;
    /**
     * 中间字体大小
     */
    private float labelTextSize = 14;
    /**
     * 表格数字颜色
     */
    private int graduationTextColor;
    /**
     * 指示startColor
     */
    private int gradualStartColor;
    /**
     * 指示endColor
     */
    private int gradualEndColor;
    /**
     * 中间字体颜色
     */
    private int labelTextColor;
    /**
     * 中间字体
     */
    private String labelText;
    /**
     * 中间字体的上边距
     */
    private float labelTopPadding;
    /**
     * 表格数字的上边距
     */
    private float graduationTopPadding;
    /**
     * 背景色
     */
    private int progressBackgroundColor;
    /**
     * 背景色
     */
    private int secondProgressBackgroundColor;
    /**
     * 弧线宽度
     */
    private float progressWidth;
    /**
     * 弧线宽度
     */
    private float secondProgressWidth;
    /**
     * 水平刻度线的宽度
     */
    private float graduationIndexWidth;
    /**
     * 刻度线的垂直长度
     */
    private float graduationIndexLength;
    /**
     * 刻度值的起始角度
     */
    private int startAngle = 180;
    /**
     * 刻度值的最大的sweepAngle
     */
    private int sweepAngle = 180;
    /**
     * 刻度值的最大值
     */
    private int scaleMax = 100;
    /**
     * 刻度值的最小值
     */
    private int scaleMin = 0;
    /**
     * 刻度值的范围 默认为100
     */
    private int scaleRange = 100;
    /**
     * Text extents refilled by getTextBounds before each use: max and min in onMeasure, value and
     * percent in drawValueText.
     */
    private Rect maxTextBounds, minTextBounds, valueTextBounds, percentTextBounds;
    /**
     * 底盘+进度
     */
    private Paint backgroundPaint, progressPaint;
    /**
     * 数字
     */
    private Paint textPaint;
    /**
     * 指示针paint
     */
    private Paint indexPaint;
    /**
     * 指示针当前的长度
     */
    private float pointerRadius;
    /**
     * 指示针的长度
     */
    private float initialIndexLength;
    /**
     * Opacity 0–255; starts at 255 in initAttributes and is recomputed by the entrance animation
     * as the tick grows.
     */
    private int alpha;

    /**
     * Shown when currentValue is exactly 100 or negative, that is outside [0,100) but not above
     * 100.
     */
    private String maxLimitText;
    private String overLimitText;//超过100%的值
    private String percentSign;//百分号

    public DashboardView1(Context context) {
        this(context, null);
    }

    public DashboardView1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so attributes and paints are set up before any
     * measure or draw.
     */
    public DashboardView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Reads the DashboardView styleable attributes with dp/sp fallbacks, then builds the four
     * paints. The shader for progressPaint and indexPaint is added later by updateGradient,
     * because the gradient needs the centre, which is known only after measuring.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        labelText = "资产负债率";
        maxLimitText = "爆表了";
        overLimitText = "爆表了";
        percentSign = "%";

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DashboardView);
        graduationTextSize = typedArray.getDimension(R.styleable.DashboardView_graduation_text_size, spToPx(14));
        labelTextSize = typedArray.getDimension(R.styleable.DashboardView_label_text_size, spToPx(12));
        gradualStartColor = typedArray.getColor(R.styleable.DashboardView_gradual_start_color, Color.parseColor("#14BA89"));
        gradualEndColor = typedArray.getColor(R.styleable.DashboardView_gradual_end_color, Color.parseColor("#FE6448"));
        progressWidth = typedArray.getDimension(R.styleable.DashboardView_progress_with, dipToPx(5));
        graduationIndexLength = typedArray.getDimension(R.styleable.DashboardView_graduation_index_length, dipToPx(5));
        graduationIndexWidth = typedArray.getDimension(R.styleable.DashboardView_graduation_index_width, dipToPx(1));
        labelTextColor = typedArray.getColor(R.styleable.DashboardView_label_text_color, Color.parseColor("#FFFFFF"));
        graduationTextColor = typedArray.getColor(R.styleable.DashboardView_graduation_text_color, Color.parseColor("#FFFFFF"));
        labelTopPadding = typedArray.getDimension(R.styleable.DashboardView_label_top_padding, dipToPx(44));
        graduationTopPadding = typedArray.getDimension(R.styleable.DashboardView_graduation_top_padding, dipToPx(22));
        progressBackgroundColor = typedArray.getColor(R.styleable.DashboardView_progress_background_color, Color.parseColor("#FFFFFF"));
        secondProgressBackgroundColor = typedArray.getColor(R.styleable.DashboardView_second_progress_background_color, Color.parseColor("#FFFFFF"));
        secondProgressWidth = typedArray.getDimension(R.styleable.DashboardView_second_progress_with, dipToPx(1));
        String attrLabelText = typedArray.getString(R.styleable.DashboardView_label_text);
        // 未设置属性时保留默认文字
        if (attrLabelText != null) {
            labelText = attrLabelText;
        }
        // Recycled after the last read; the array must not be touched afterwards.
        typedArray.recycle();

        // The tick starts at full length and the progress at the full scale, so before any value
        // is set the arc draws fully filled, with a full-length tick at the right end.
        pointerRadius = graduationIndexLength;
        initialIndexLength = graduationIndexLength;
        progressValue = scaleRange;
        alpha = 255;
        //paint background
        outerRect = new RectF();
        innerRect = new RectF();
        maxTextBounds = new Rect();
        minTextBounds = new Rect();
        valueTextBounds = new Rect();
        percentTextBounds = new Rect();
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setAlpha(alpha);
        textPaint.setStrokeCap(Paint.Cap.ROUND);
        //paint index
        indexPaint = new Paint();
        indexPaint.setAntiAlias(true);
        indexPaint.setStrokeWidth(graduationIndexWidth);
        indexPaint.setStrokeCap(Paint.Cap.BUTT);  //设置线段顶端样式
        //paint background arc
        backgroundPaint = new Paint();
        backgroundPaint.setAlpha(alpha);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeWidth(progressWidth);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeCap(Paint.Cap.BUTT);
        backgroundPaint.setDither(true);
        //paint scale progress arc
        progressPaint = new Paint();
        progressPaint.setAlpha(alpha);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(progressWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        //画笔样式
        progressPaint.setStrokeCap(Paint.Cap.BUTT);  //设置线段顶端样式
        progressPaint.setDither(true);
    }

    /**
     * The three colours sit evenly at 0, 0.5 and 1 of the sweep, which Android starts at 3 o'clock
     * going clockwise. Rotating 180° about the centre moves the start to 9 o'clock, so the upper
     * half blends from the start colour at the left to the end colour at the right, and the lower
     * half blends back.
     */
    private void updateGradient() {
        SweepGradient sweepGradient = new SweepGradient(centerX, centerY, new int[]{gradualStartColor,
                gradualEndColor, gradualStartColor
        }, null);

        Matrix gradientMatrix = new Matrix();
        gradientMatrix.preRotate(180, centerX, centerY);
        sweepGradient.setLocalMatrix(gradientMatrix);

        // Both paints share one shader, so the tick takes the same colour as the arc at the same
        // angle.
        indexPaint.setShader(sweepGradient);
        progressPaint.setShader(sweepGradient);
    }

    /**
     * Rebuilds the shader at once. Before the first measure the centre is still (0,0), but
     * onMeasure rebuilds the gradient anyway.
     */
    public void setGradientColors(int gradualStartColor, int gradualEndColor) {
        this.gradualStartColor = gradualStartColor;
        this.gradualEndColor = gradualEndColor;
        updateGradient();
        invalidate();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Width-limited when the content box is taller than half its width, otherwise
        // height-limited, because the gauge is a half circle twice as wide as it is tall. Example:
        // 300×200 with no padding and progressWidth 10 gives 200 > 150, so radius = (300−10)/2 =
        // 145 and the centre is (150,150).
        if (getMeasuredHeight() - getPaddingTop() - getPaddingBottom() > (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / 2) {
            radius = (getMeasuredWidth() - (int) progressWidth - getPaddingLeft() - getPaddingRight()) / 2;
        } else {
            // Height-limited case: the radius plus half a stroke on top must fit the content
            // height.
            radius = getMeasuredHeight() - (int) (progressWidth / 2) - getPaddingTop() - getPaddingBottom();
        }
        // The centre is offset by half the stroke so that the outer stroke edge touches the
        // padding.
        centerX = getPaddingLeft() + progressWidth / 2 + radius;
        centerY = getPaddingTop() + progressWidth / 2 + radius;

        // maxTextBounds is measured at the graduation size and minTextBounds at the label size;
        // drawBackground centres the label using minTextBounds.
        textPaint.setTextSize(graduationTextSize);
        textPaint.getTextBounds("100%", 0, "100%".length(), maxTextBounds);
        textPaint.setTextSize(labelTextSize);
        textPaint.getTextBounds("0", 0, "0".length(), minTextBounds);

        // This rectangle is the circle through the stroke's centreline, so half the thick stroke
        // lies outside it.
        outerRect.set(
                getPaddingLeft() + progressWidth / 2,
                getPaddingTop() + progressWidth / 2,
                getPaddingLeft() + progressWidth / 2 + radius * 2,
                getPaddingTop() + progressWidth / 2 + radius * 2);
        // Each side is inset by graduationIndexLength − progressWidth/2 + secondProgressWidth/2.
        // This puts the thin arc's outer edge exactly graduationIndexLength inside the thick arc's
        // outer edge, where a full-length tick ends.
        innerRect.set(
                outerRect.left + graduationIndexLength - progressWidth / 2 + secondProgressWidth / 2,
                outerRect.top + graduationIndexLength - progressWidth / 2 + secondProgressWidth / 2,
                outerRect.right - graduationIndexLength + progressWidth / 2 - secondProgressWidth / 2,
                outerRect.bottom - graduationIndexLength + progressWidth / 2 - secondProgressWidth / 2);

        // Placed here because the gradient is centred on the centerX and centerY computed above.
        updateGradient();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters: drawBackground sets centre alignment on textPaint, and drawValueText
        // relies on it to centre its strings on centerX.
        drawBackground(canvas);
        drawProgress(canvas);
        drawValueText(canvas);
    }

    private void drawBackground(Canvas canvas) {
        backgroundPaint.setStrokeWidth(progressWidth);
        backgroundPaint.setColor(progressBackgroundColor);
        // Both background arcs start at 180° and sweep 180° (the upper half), independently of
        // startAngle and sweepAngle.
        canvas.drawArc(outerRect, 180, 180, false, backgroundPaint);

        backgroundPaint.setStrokeWidth(secondProgressWidth);
        backgroundPaint.setColor(secondProgressBackgroundColor);
        canvas.drawArc(innerRect, 180, 180, false, backgroundPaint);

        //画资产负债率
        textPaint.setTextSize(labelTextSize);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float top = fontMetrics.top;//为基线到字体上边框的距离,即上图中的top
        float bottom = fontMetrics.bottom;//为基线到字体下边框的距离,即上图中的bottom

        // Puts the midpoint of the font box (top is negative) at padTop + labelTopPadding + half
        // the height of "0". Example: top −14, bottom 4, "0" 10 px high, labelTopPadding 44, no
        // padding gives 44 + 5 + 7 − 2 = 54.
        int baseLineY = (int) (getPaddingTop() + labelTopPadding + minTextBounds.height() / 2 - top / 2 - bottom / 2);//基线中间点的y轴计算公式
        textPaint.setColor(labelTextColor);
        textPaint.setTextSize(labelTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(labelText, centerX, baseLineY, textPaint);
    }

    private void drawProgress(Canvas canvas) {
        progressPaint.setStrokeWidth(progressWidth);

        // Fraction of the full sweep; values above scaleRange clamp to 1. For example 49.58/100
        // gives 0.4958, about 89° of arc.
        float percentage = (float)(progressValue / scaleRange);
        if (percentage > 1) {
            percentage = 1;
        }

        // A zero or negative fraction draws no arc.
        if (!(percentage <= 0)) {
            canvas.drawArc(outerRect, startAngle, percentage * sweepAngle, false, progressPaint);
        }

        // Radius to the outer edge of the thick stroke, where the tick begins.
        int progressIndexRadius = (int) (radius + progressWidth/2);
        if (progressValue > 0) {
            // startAngle − (1 − p)·180 equals 180·p degrees. x uses 1 − cos and y uses 1 − sin
            // around (padL + R, padT + R), which is the centre, so p = 0 gives the left end, 0.5
            // the top and 1 the right end.
            double angle = Math.toRadians(startAngle - (1 - percentage) * 180);
            double cosX = Math.cos(angle);
            double sinY = Math.sin(angle);
            double x1 = getPaddingLeft() + progressIndexRadius * (1 - cosX);
            double y1 = getPaddingTop() + progressIndexRadius * (1 - sinY);
            // The inner end lies pointerRadius closer to the centre along the same ray, so the
            // tick grows inward as the entrance animation raises pointerRadius.
            double x2 = getPaddingLeft() + (progressIndexRadius) - (progressIndexRadius - pointerRadius) * cosX;
            double y2 = getPaddingTop() + (progressIndexRadius) - (progressIndexRadius - pointerRadius) * sinY;

            canvas.drawLine((float) x1, (float) y1, (float) x2, (float) y2, indexPaint);
        }
    }

    private void drawValueText(Canvas canvas) {
        textPaint.setColor(graduationTextColor);
        // Shows progressValue (the animated value) as a whole number, while the branch below is
        // chosen by currentValue, the target.
        String money = BkValueUtils.formatNumber(progressValue, 0D, "#0");
        // Values in [0,100) draw a number plus a percent sign; exactly 100, values above 100 and
        // negatives draw a limit text instead.
        if (0 <= currentValue && currentValue < 100) {
            textPaint.setTextSize(graduationTextSize);
            textPaint.getTextBounds(money, 0, money.length(), valueTextBounds);

            textPaint.setTextSize(graduationTextSize);
            textPaint.getTextBounds(percentSign, 0, percentSign.length(), percentTextBounds);

            //画百分数值
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float top = fontMetrics.top;//为基线到字体上边框的距离,即上图中的top
            float bottom = fontMetrics.bottom;//为基线到字体下边框的距离,即上图中的bottom

            // The number is centred left of centerX and the sign right of it, leaving a 2+2 dp
            // gap. With widths n and p, the number's right edge is at cx − p/2 − 2 + n/2 and the
            // sign's left edge at cx + n/2 + 2 − p/2.
            int textX = (int)(centerX - percentTextBounds.width()/2 - dipToPx(2));
            int textPercentX = (int)(centerX + valueTextBounds.width()/2 + dipToPx(2));

            // Same centring formula as the label, but measured from graduationTopPadding without
            // paddingTop, using the number's own bounds.
            int baseLineY = (int) (graduationTopPadding + valueTextBounds.height() / 2 - top / 2 - bottom / 2);//基线中间点的y轴计算公式
            textPaint.setTextSize(graduationTextSize);
            canvas.drawText(money, textX, baseLineY, textPaint);

            textPaint.setTextSize(graduationTextSize);
            canvas.drawText(percentSign, textPercentX, baseLineY, textPaint);
        } else {
            String limitText;
            // Exactly 100 and negatives take maxLimitText; both limit texts default to the same
            // string.
            if (currentValue > 100) {
                limitText = overLimitText;
            } else {
                limitText = maxLimitText;
            }
            textPaint.setTextSize(graduationTextSize);
            textPaint.getTextBounds(limitText, 0, limitText.length(), valueTextBounds);

            float descent = textPaint.getFontMetrics().descent;//基线到字符最低处的距离

            // Centred on centerX by the alignment set in drawBackground; the baseline lies the
            // text height minus the descent below graduationTopPadding.
            canvas.drawText(limitText, (int)(centerX), (int)(graduationTopPadding + valueTextBounds.height() - descent), textPaint);
        }
    }

    /**
     * Uses the system display metrics rather than the view's context, and truncates: 5 dp at
     * density 2.75 gives 13.
     */
    private int dipToPx(int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, Resources.getSystem().getDisplayMetrics());
    }

    private int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Stores the target only, with no clamping and no redraw. It affects the next draw's text
     * branch and the base used by setPullPercent.
     */
    public void setCurrentValue(double currentValue) {
        this.currentValue = currentValue;
    }

    public double getCurrentValue() {
        return this.currentValue;
    }

    /**
     * Moves progressValue from currentValue toward 100 by percent; only the upper bound is
     * clamped. Example: currentValue 40 and percent 0.5 give 40 + 60·0.5 = 70.
     */
    public void setPullPercent(float percent) {
        if (percent > 1) {
            percent = 1;
        }
        progressValue = currentValue + (100 - currentValue)*percent;
        invalidate();
    }

    /**
     * @param value 当前变化值
     */
    public void setValueWithAnimation(double value, long startDelay, boolean isFromMin) {
        // The target is clamped to [0,100], so through this path only exactly 100 reaches the
        // limit-text branch.
        this.currentValue = value;
        if (currentValue > 100) {
            currentValue = 100;
        } else if (currentValue < 0) {
            currentValue = 0;
        }
        float fromValue;
        // isFromMin starts from scaleRange (the full arc); otherwise the animation starts from the
        // value currently drawn.
        if (isFromMin) {
            fromValue = scaleRange;
        } else {
            fromValue = (float)progressValue;
        }
        // Cancelling first stops an older animation from overwriting progressValue after this
        // call.
        if (degreeAnimator != null) {
            degreeAnimator.cancel();
        }
        // At 100 the value is set at once, with no animation and no start delay.
        if (currentValue < 100) {  //超过最大值的话可以直接显示
            degreeAnimator = ValueAnimator.ofFloat(fromValue, (float) currentValue);
            // Duration scales with distance, 660 ms for the whole scale: 100 → 49.58 gives
            // 660·0.5042 ≈ 332 ms, and equal values give 0 ms.
            degreeAnimator.setDuration((int) (660.0 * Math.abs((fromValue - currentValue) / scaleRange)));
            degreeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each frame redraws the arc, the tick and the number from the new value.
                    progressValue = ((float) animation.getAnimatedValue());
                    invalidate();
                }
            });
            degreeAnimator.setStartDelay(startDelay);
            degreeAnimator.start();
        } else {
            progressValue = currentValue;
            invalidate();
        }
    }

    /**
     * 开始动画
     */
    public void startEntranceAnimation(double currentValue) {

        // The tick grows from 0 to full length over 330 ms after a 300 ms delay. (int)
        // initialIndexLength must be nonzero, because the listener divides by it.
        pointerAnimator = ValueAnimator.ofInt(0, (int) initialIndexLength);
        pointerAnimator.setDuration(330);
        pointerAnimator.setStartDelay(300);
        pointerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // Alpha rises linearly with length; half length gives about 127.
                alpha = value * 255 / (int) initialIndexLength;
                pointerRadius = value;
                invalidate();
            }
        });
        pointerAnimator.start();
        // The delay of 630 ms equals 300 + 330, so the arc starts moving from full only after the
        // tick has reached full length.
        setValueWithAnimation(currentValue, 630, true);
    }
}
