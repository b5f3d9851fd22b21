/*
 * Draws a semicircular gauge: a gradient progress arc with a pointer, a ring of tick marks, end
 * labels with a title, and a central number or an out-of-range message. onMeasure fixes the radius
 * at 140dp, sizes the view from label text bounds, then computes the center, the arc rectangle and
 * the sweep gradient that the draw methods read. Arc, pointer, ticks and center number follow
 * displayValue, while currentValue is the target and chooses which center text appears.
 * setPullPercent and the two animators move displayValue and call invalidate;
 * startEntranceAnimation grows the pointer first, then sweeps displayValue from maxValue down to
 * the target.
 */
package com.ixterio.sgj.libbese.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.ixterio.sgj.libbese.utils.BkValueUtils;

/**
 * 仪表盘View
 */
public class DashboardView extends View {

    /**
     * 画笔
     */
    private Paint paint;
    private Paint pointerPaint;
    private Paint arcPaint;

    /**
     * 背景刻度圆弧
     */
    private int arcStrokeWidth;
    private int tickWidth;
    /**
     * drawTicks divides sweepAngle by this to get the rotation per tick (180 / 100 = 1.8 degrees),
     * and compares tick index + 1 with displayValue, so with the default range each tick stands
     * for one unit.
     */
    private int tickCount = 100;
    private RectF arcBounds;

    /**
     * 仪表盘文字
     */
    private String underflowText;
    private String overflowText;
    private String titleText;
    private String unitText;

    private int labelTextSize = 14;
    private int valueTextSize = 12;
    private Rect maxLabelBounds;
    private Rect minLabelBounds;
    private Rect valueBounds;
    private Rect unitBounds;

    /**
     * 仪表盘指针
     */
    private int pointerLength;
    private int pointerWidth;
    // 指针最大长度
    private int pointerMaxLength;

    /**
     * Canvas angles run clockwise from 3 o'clock, so start 180 with sweep 180 covers the upper
     * half from the left end over the top to the right end.
     */
    private int startAngle = 180;
    private int sweepAngle = 180;
    private int padding;
    private int radius;
    private float centerX;
    private float centerY;
    private int alpha;

    private int minValue = 0;
    private int maxValue = 100;
    /**
     * Target value: drawCenterValue tests it against the range, and setPullPercent and
     * animateValue start from it, while drawing uses displayValue.
     */
    private double currentValue = 49.58d;
    private double displayValue = 0;

    private ValueAnimator valueAnimator;
    private ValueAnimator entranceAnimator;

    public DashboardView(Context context) {
        this(context, null);
    }

    public DashboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Creates the paints and the Rect/RectF holders once; onMeasure and the draw methods refill
     * these objects on each pass.
     */
    private void initView() {
        // 初始化指针
        pointerMaxLength = pointerLength = dpToPx(64);
        pointerWidth = dpToPx(2);

        // 指针初始位置最大
        displayValue = maxValue;
        alpha = 0xff;

        // 背景弧
        arcStrokeWidth = dpToPx(20);
        arcBounds = new RectF();

        // 标题
        titleText = "资产负债率";
        unitText = "%";

        // 超出范围时的文本
        underflowText = "爆表了";
        overflowText = "爆表了";

        maxLabelBounds = new Rect();
        minLabelBounds = new Rect();
        valueBounds = new Rect();
        unitBounds = new Rect();

        tickWidth = dpToPx(1);

        // 背景
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setAlpha(alpha);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // 指针
        pointerPaint = new Paint();
        pointerPaint.setAntiAlias(true);
        pointerPaint.setStrokeWidth(pointerWidth);
        pointerPaint.setStrokeCap(Paint.Cap.BUTT);

        arcPaint = new Paint();
        arcPaint.setAlpha(alpha);
        arcPaint.setAntiAlias(true);
        arcPaint.setStrokeWidth(arcStrokeWidth);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.BUTT);
        arcPaint.setDither(true);
    }

    /**
     * The five stops are spread evenly around the full circle, so after the 180-degree rotation
     * the first color sits at 9 o'clock, the second at 12 and the third at 3, and the upper half
     * blends through the first three colors.
     */
    private void applyGradient() {
        int colorStart = Color.parseColor("#14BA89");
        int colorMid = Color.parseColor("#FFC800");
        int colorMidReserve = Color.parseColor("#FE6448");

        if (colorStart == 0 || colorMid == 0 || colorMidReserve == 0) return;

        // palette
        SweepGradient sweepGradient = new SweepGradient(centerX, centerY, new int[]{colorStart, colorMid, colorMidReserve, colorMid, colorStart}, null);
        // rotate from 180 to 0
        Matrix matrix = new Matrix();
        matrix.preRotate(180, centerX, centerY);
        sweepGradient.setLocalMatrix(matrix);
        // Pointer and arc share one shader, so the pointer takes the arc's color at the angle
        // where it lies.
        pointerPaint.setShader(sweepGradient);
        arcPaint.setShader(sweepGradient);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 获取padding的最大值
        padding = Math.max(Math.max(getPaddingLeft(), getPaddingTop()), Math.max(getPaddingRight(), getPaddingBottom()));
        setPadding(padding, padding, padding, padding);
        // 动态设置view的高度及字体的大小

        radius = this.dpToPx(280) / 2;

        paint.setTextSize(spToPx(valueTextSize));
        // Half the width of the widest end label is reserved on each side so labels under the arc
        // ends are not clipped.
        paint.getTextBounds("100%", 0, "100%".length(), maxLabelBounds);

        paint.setTextSize(spToPx(labelTextSize));
        paint.getTextBounds("0", 0, "0".length(), minLabelBounds);

        // Width is the 280dp diameter plus padding on both sides plus one label width, resolved
        // against the spec; e.g. at density 1 with padding 10 and label width 30 it asks for 280 +
        // 20 + 30 = 330px. Height ignores heightMeasureSpec.
        setMeasuredDimension(resolveSize(this.dpToPx(280) + padding * 2 + maxLabelBounds.width(), widthMeasureSpec),
                radius + minLabelBounds.height() * 2 + dpToPx(8) + getPaddingTop() + getPaddingBottom());


        centerX = getMeasuredWidth() / 2;
        centerY = radius + getPaddingTop();

        // 刻度圆弧区域
        arcBounds.set(
                padding + maxLabelBounds.width() / 2 + arcStrokeWidth / 2,
                padding + arcStrokeWidth / 2,
                getMeasuredWidth() - padding - maxLabelBounds.width() / 2 - arcStrokeWidth / 2,
                padding + radius * 2 - arcStrokeWidth / 2);

        // Runs after centerX/centerY are set because the gradient is centered on them; the arc
        // rectangle is inset by half the stroke width so the stroke stays inside the padding and
        // label margin.
        applyGradient();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Ticks are drawn after the arc so they lie on top of it, and the text is drawn last.
        super.onDraw(canvas);

        // 进度圆弧和指针
        drawProgress(canvas);

        // 背景刻度
        drawTicks(canvas);

        // 背景数字刻度
        drawScaleLabels(canvas);

        // 中心数据
        drawCenterValue(canvas);

    }

    /**
     * ratio = displayValue / maxValue, capped at 1; e.g. 49.58 gives 0.4958, an arc of about 89.2
     * degrees. The pointer runs from the circle's edge toward the center for pointerLength pixels
     * at the matching angle.
     */
    private void drawProgress(Canvas canvas) {
        arcPaint.setStrokeWidth(arcStrokeWidth);

        // 圆弧 begin
        float ratio = (float) (displayValue / maxValue);
        if (ratio > 1) {
            ratio = 1;
        }
        // A zero or negative value draws no arc.
        if(ratio > 0) {
            canvas.drawArc(arcBounds, startAngle, ratio * sweepAngle, false, arcPaint);
        }

        // 指针
        if (displayValue > 0) {
            // Angle 180 - 180 * (1 - ratio): ratio 0.4958 gives about 89.2 degrees, so sinD is
            // about 0.013 and cosD about 1, placing the pointer just left of the top.
            double sinD = Math.cos(Math.toRadians(startAngle - 180 * (1 - ratio)));
            double cosD = Math.sin(Math.toRadians(startAngle - 180 * (1 - ratio)));
            canvas.drawLine(
                    (float) (padding + maxLabelBounds.width() / 2 + radius * (1 - sinD)),
                    (float) (padding + radius * (1 - cosD)),
                    (float) (padding + maxLabelBounds.width() / 2 + radius - sinD * (radius - pointerLength)),
                    (float) (padding + radius - cosD * (radius - pointerLength)),
                    pointerPaint);
        }
    }

    /**
     * 画背景刻度
     */
    private void drawTicks(Canvas canvas) {
        // Draws one guide line at the left end across the stroke width, then rotates the canvas
        // clockwise by the per-tick angle before each of tickCount more lines, ending at the right
        // end. Lit ticks use the light color, the rest the dark one.
        paint.setStrokeWidth(tickWidth);
        double sinD;
        double cosD;

        // 判断区域是否有入场动画
        if (displayValue > 0) {
            paint.setColor(Color.parseColor("#33ffffff"));
        } else {
            paint.setColor(Color.parseColor("#33333333"));
        }

        // 第一条引导刻度线
        sinD = Math.cos(Math.toRadians(startAngle - 180));
        cosD = Math.sin(Math.toRadians(startAngle - 180));
        float startX = (float) (padding + maxLabelBounds.width() / 2 + (radius - dpToPx(1) / 2) * (1 - sinD));
        float startY = (float) (padding + (radius - dpToPx(1) / 2) * (1 - cosD));
        float stopX = (float) (padding + maxLabelBounds.width() / 2 + radius - sinD * (radius - arcStrokeWidth + dpToPx(1)));
        float stopY = (float) (padding + radius - cosD * (radius - arcStrokeWidth + dpToPx(1)));
        // The rotations add up, so the canvas is saved before them and restored after, leaving
        // later drawing unrotated.
        canvas.save();
        canvas.drawLine(startX, startY, stopX, stopY, paint);

        float sweep = sweepAngle * 1f / tickCount;

        for (int i = 0; i < tickCount; i++) {
            // Compared with the raw value, not the ratio: displayValue 49.58 lights ticks 0 to 48.
            if (i + 1 <= displayValue) {
                paint.setColor(Color.parseColor("#33ffffff"));
            } else {
                paint.setColor(Color.parseColor("#33333333"));
            }
            canvas.rotate(sweep, centerX, centerY);
            canvas.drawLine(startX, startY, stopX, stopY, paint);
        }
        canvas.restore();
    }

    /**
     * 画背景数字刻度
     */
    private void drawScaleLabels(Canvas canvas) {
        // The typeface stays on the shared paint, so drawCenterValue also draws with it.
        paint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "SGJv2-Light.otf"));
        // 数字刻度
        String min = this.minValue + unitText;
        String max = this.maxValue + unitText;

        paint.setColor(Color.parseColor("#999999"));
        paint.setTextSize(spToPx(valueTextSize));
        paint.setTextAlign(Paint.Align.CENTER);

        Paint.FontMetrics fm = paint.getFontMetrics();
        float top = fm.top;
        float bottom = fm.bottom;

        // 垂直方向字体居中绘制
        int y = (int) (centerY + dpToPx(13) + maxLabelBounds.height() / 2 - top / 2 - bottom / 2);

        // These match the horizontal center of the arc stroke at each end, so each label sits
        // under its arc end.
        int x1 = padding + maxLabelBounds.width() / 2 + arcStrokeWidth / 2;
        int x2 = getMeasuredWidth() - padding - maxLabelBounds.width() / 2 - arcStrokeWidth / 2;

        // 画左右两端数字刻度
        canvas.drawText(min, x1, y, paint);
        canvas.drawText(max, x2, y, paint);

        // 标题
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextSize(spToPx(labelTextSize));
        paint.setTextAlign(Paint.Align.CENTER);
        // The title shares the labels' baseline, centered between them.
        canvas.drawText(titleText, centerX, y, paint);

    }

    /**
     * 画中间的数字和单位，如果超出一些极端的值也要显示特定的文本
     */
    private void drawCenterValue(Canvas canvas) {
        paint.setColor(Color.parseColor("#333333"));

        // Formatted from displayValue, so during an animation the number moves while the branch
        // below is chosen from the fixed target.
        String text = BkValueUtils.formatWithPattern(displayValue, 0d, "#0.00");
        // The range is half-open: a value of exactly maxValue goes to the else branch and, not
        // being greater, selects underflowText.
        if (minValue <= currentValue && currentValue < maxValue) {

            paint.setTextSize(spToPx(40));
            paint.getTextBounds(text, 0, text.length(), valueBounds);
            paint.setTextSize(spToPx(24));
            paint.getTextBounds(unitText, 0, unitText.length(), unitBounds);

            // Text align is still CENTER from drawScaleLabels, which runs earlier in onDraw. The
            // number is centered left of centerX by half the unit width plus 2dp, and the unit is
            // centered 2dp past the number's right half-width.
            int x1 = (int) (centerX - unitBounds.width() / 2 - dpToPx(2));
            int x2 = (int) (centerX + valueBounds.width() / 2 + dpToPx(2));
            int y = (int) (centerY - dpToPx(6));

            paint.setTextSize(spToPx(40));
            canvas.drawText(text, x1, y, paint);
            paint.setTextSize(spToPx(24));
            canvas.drawText(unitText, x2, y, paint);
        } else {
            String text2 = currentValue > maxValue ? overflowText : underflowText;

            paint.setTextSize(spToPx(32));
            paint.getTextBounds(text2, 0, text2.length(), valueBounds);
            Paint.FontMetrics fm = paint.getFontMetrics();
            float bottom = fm.descent;
            // Raising the baseline by the descent keeps descenders above centerY.
            canvas.drawText(text2, (int) centerX, (int) (centerY - bottom), paint);
        }
    }

    /**
     * Truncates to int and uses the system display metrics, not the view's context.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, Resources.getSystem().getDisplayMetrics());
    }

    private int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                sp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Only stores the value; nothing is redrawn until something calls invalidate.
     */
    public void setCurrentValue(double currentValue) {
        this.currentValue = currentValue;
    }

    public double getCurrentValue() {
        return this.currentValue;
    }

    /**
     * 设置下拉百分比
     *
     * @param percent
     */
    public void setPullPercent(float percent) {
        // Only the upper bound is clamped. Percent 0 shows currentValue, 1 shows maxValue; e.g.
        // current 40 with 0.5 shows 40 + 60 * 0.5 = 70.
        if (percent > 1f) {
            percent = 1f;
        }
        this.displayValue = this.currentValue + (maxValue - this.currentValue) * percent;
        invalidate();
    }

    /**
     * 设置指针实际位置
     *
     * @param currentValue
     */
    public void animateValue(final double currentValue, long delay) {
        // Animates only when the target is below maxValue, always from maxValue down. Duration
        // shrinks as the target nears the top: 40 gives 660 * 0.6 = 396 ms. Otherwise displayValue
        // is left unchanged.
        this.currentValue = currentValue;
        if (this.currentValue < maxValue) {
            valueAnimator = ValueAnimator.ofFloat(maxValue, (float) this.currentValue);
            valueAnimator.setDuration((int) (660 * (1 - (this.currentValue / maxValue))));
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    DashboardView.this.displayValue = (Float) animation.getAnimatedValue();
                    DashboardView.this.invalidate();
                }
            });
            valueAnimator.setStartDelay(delay);
            valueAnimator.start();
        }
    }

    public void startEntranceAnimation(double currentValue) {
        // Grows the pointer from zero to full length over 330 ms after a 300 ms delay, ending at
        // 630 ms, the delay passed to animateValue, so the sweep starts once the pointer is fully
        // grown.
        entranceAnimator = ValueAnimator.ofInt(0, pointerMaxLength);
        entranceAnimator.setDuration(330);
        entranceAnimator.setStartDelay(300);
        entranceAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();

                // Scales the pointer length to 0..255; half length gives 127.
                DashboardView.this.alpha = value * 0xff / DashboardView.this.pointerMaxLength;
                DashboardView.this.pointerLength = value;
                DashboardView.this.invalidate();
            }
        });
        entranceAnimator.start();
        animateValue(currentValue, 630);
    }

    /**
     * Cancels any running animator and drops the references so later calls start fresh.
     */
    public void cancelAnimations() {
        if (entranceAnimator != null) {
            entranceAnimator.cancel();
        }
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }

        valueAnimator = null;
        entranceAnimator = null;
    }

}
