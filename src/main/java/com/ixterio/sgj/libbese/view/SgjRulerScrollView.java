/*
 * Draws a horizontal percentage scale inside a horizontally scrolling container and moves a
 * pointer along it to a value, with staggered entrance animations. The container records its own
 * width in onMeasure before measuring its child. The inner Ruler derives its width, tick spacing
 * and every pixel position from that width. getRuler().setValue sets the value and, on its first
 * call, starts the entrance animations. setPercent then moves the pointer back and reports the
 * result through a PercentListener that must be set first. Scrolling is driven separately:
 * startAutoScroll walks the scroll offset forward from a background timer, and setScrollPercent
 * rescales the offset saved while percent was zero.
 */
package com.ixterio.sgj.libbese.view;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import com.alibaba.android.arouter.thread.DefaultThreadFactory;
import com.ixterio.sgj.libbese.R;
import com.ixterio.sgj.libbese.utils.BkValueUtils;
import com.ixterio.sgj.libbese.utils.DensityUtils;
import com.ixterio.sgj.libbese.utils.MathUtil;

import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SgjRulerScrollView extends HorizontalScrollView {

    /**
     * Timer that drives startAutoScroll; each call shuts the previous one down and replaces it,
     * and detaching from the window shuts it down as well.
     */
    private ScheduledThreadPoolExecutor scrollExecutor;
    private Ruler ruler;
    /**
     * Width in pixels from the last width measure spec; the Ruler reads it in onMeasure, onDraw
     * and toPixel, so it is zero until this view has been measured.
     */
    private float viewWidth;
    /**
     * Scroll offset captured by onScrollChanged while percent is zero; setScrollPercent scales
     * back from it and does nothing while it is zero or less.
     */
    private int savedScrollX;
    /**
     * Last value passed to setScrollPercent, capped at 1; it starts at zero, which keeps
     * onScrollChanged updating savedScrollX.
     */
    private float percent;
    /**
     * Pixel offset the auto-scroll timer has reached; it is never reset, so a second
     * startAutoScroll continues counting from where the first one stopped.
     */
    private int scrollPosition;

    public SgjRulerScrollView(Context context) {
        this(context, null);
    }

    public SgjRulerScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SgjRulerScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.ruler = new Ruler(context);
        addView(this.ruler, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Scrolls right one pixel per 3 ms tick on a single background thread until scrollPosition
     * passes min(amount - 1125, 1000). The scroll itself is posted to the UI thread, because views
     * may only be changed there.
     */
    public void startAutoScroll(final float amount) {
        if (this.scrollExecutor != null) {
            this.scrollExecutor.shutdown();
        }
        // The task keeps its own executor in a local, so each tick shuts down the executor it runs
        // on, even after a later call has replaced scrollExecutor.
        final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1, new DefaultThreadFactory());
        this.scrollExecutor = executor;
        this.scrollExecutor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // Amounts under 1000 never scroll, so the timer stops on its first tick.
                if (amount < 1000.0f) {
                    executor.shutdown();
                    return;
                }
                SgjRulerScrollView.this.scrollPosition++;
                // Example, starting from a scrollPosition of 0: amount 1500 gives a limit of 375,
                // so offsets 1 to 375 are posted and the tick that reaches 376 stops the timer.
                // Amount 3000 gives 1875, capped to 1000. An amount between 1000 and 1125 gives a
                // negative limit and stops on the first tick.
                if (SgjRulerScrollView.this.scrollPosition > (amount - 1125.0f > 1000.0f ? 1000.0f : amount - 1125.0f)) {
                    executor.shutdown();
                } else {
                    // Copied into a final local so the posted runnable scrolls to this tick's
                    // offset, not to whatever scrollPosition holds when it runs.
                    final int target = SgjRulerScrollView.this.scrollPosition;
                    SgjRulerScrollView.this.post(new Runnable() {
                        @Override
                        public void run() {
                            SgjRulerScrollView.this.smoothScrollTo(target, 0);
                        }
                    });
                }
            }
        }, 0, 3, TimeUnit.MILLISECONDS);
    }

    /**
     * Moves the scroll back toward zero in proportion to percent; the target is savedScrollX * (1
     * - percent). Example: savedScrollX 400 and percent 0.25 scroll to 300, and a percent of 1.5
     * is capped to 1, which scrolls to 0. Only the upper bound is capped, so a negative percent
     * scrolls past savedScrollX.
     */
    public void setScrollPercent(float percent) {
        if (percent > 1.0f) {
            percent = 1.0f;
        }
        this.percent = percent;
        if (savedScrollX > 0) {
            smoothScrollTo((int) (((float) savedScrollX) - (((float) savedScrollX) * percent)), 0);
        }
    }

    /**
     * Only while percent is zero does each scroll refresh savedScrollX. The offset reached before
     * the first nonzero setScrollPercent therefore stays the baseline, and the scrolls that method
     * starts do not overwrite it.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (percent == 0.0f) {
            savedScrollX = getScrollX();
        }
    }

    /**
     * Inner, non-static view, so it can read the container's viewWidth. It works in scale units,
     * where 100 units is one percent, as drawLabel's value / 100 plus a percent sign shows, and
     * toPixel maps units to pixels. Tick zero is drawn 140 units in from the left edge. For that
     * reason setValue and setPercent add 140 to the pointer position, and drawPointer subtracts it
     * for its text.
     */
    public class Ruler extends View {
        private Paint majorTickPaint;
        private Paint backgroundPaint;
        private Paint markerPaint;
        private Paint labelPaint;
        private Paint hintPaint;
        private Paint pointerStrokePaint;
        private Paint pointerFillPaint;
        private Paint valuePaint;
        /**
         * Pixels between ticks, viewWidth / 57 * 0.8, set in onMeasure. This equals toPixel(20),
         * so each tick is 20 units and every fifth tick marks one percent.
         */
        private float tickSpacing;
        private float majorTickLength;
        private float minorTickLength;
        /**
         * Marker positions in scale units, drawn at toPixel of each value and labelled with value
         * / 100 followed by a percent sign.
         */
        private float markValue1 = 175.0f;
        private float markValue2 = 400.0f;
        private float markValue3 = 600.0f;
        private float markValue4 = 900.0f;
        private float markValue5 = 1500.0f;
        private float markValue6 = 2000.0f;

        /**
         * Text drawn in the second drawLabel pass, paired by number with markValue1 to markValue6.
         */
        private String markLabel1 = "一年期存款";
        private String markLabel2 = "货基";
        private String markLabel3 = "通胀";
        private String markLabel4 = "信托";
        private String markLabel5 = "中国房产";
        private String markLabel6 = "巴菲特";


        /**
         * Current upward length of each dashed marker line, animated from 0 to markerSpacing by
         * startEntranceAnimation; it stays zero until that runs, so markers are invisible before
         * the first setValue.
         */
        private float markerHeight1;
        private float markerHeight2;
        private float markerHeight3;
        private float markerHeight4;
        private float markerHeight5;
        private float markerHeight6;

        /**
         * 96 dp, used both as the full marker height and as the base height of the labels in
         * drawLabel.
         */
        private float markerSpacing;
        /**
         * indicatorX places the vertical pointer line and is animated from 0 during the entrance;
         * targetX places the bubble and is set straight to the final value. Both are scale units
         * that include the 140 offset.
         */
        private float indicatorX;
        private float targetX;
        /**
         * Pointer value in scale units plus 140; drawPointer shows (displayValue - 140) / 100 as
         * the percent text. Unlike indicatorX, it has no upper cap.
         */
        private float displayValue;

        /**
         * Colors of the numeric and of the text labels, faded from white to grey by
         * startColorAnimation.
         */
        private int primaryLabelColor;
        private int secondaryLabelColor;


        /**
         * How far each label has risen, in pixels. startLabelAnimation animates it from 0 to 15
         * dp, and drawLabel subtracts it from the label's y.
         */
        private int labelOffset1;
        private int labelOffset2;
        private int labelOffset3;
        private int labelOffset4;
        private int labelOffset5;
        private int labelOffset6;

        /**
         * Length in ms of the label color fade; it must be set before startColorAnimation runs in
         * the constructor.
         */
        private int colorDuration;
        /**
         * Size factor of the bubble, its pointed square and its text, from 0 to 1. It stays 0
         * until the entrance's delayed pointer step, so the bubble is hidden before that.
         */
        private float pointerScale;
        /**
         * Extra horizontal padding of the bubble in pixels, animated to 2 dp after pointerScale
         * has finished.
         */
        private int pointerGap;
        /**
         * Share of the width the scale uses (0.8), applied in tickSpacing, toPixel and the
         * measured width.
         */
        private float scaleFactor;


        /**
         * Set by the first setValue, so the entrance and label animations run only once per Ruler.
         */
        private boolean animationStarted;
        private int pendingSteps;
        private PercentListener listener;
        /**
         * Entrance length in ms, chosen by setValue from the value's size. startEntranceAnimation
         * and startLabelAnimation read it, so it must be set before they run; it is 0 until then.
         */
        private int animDuration;

        /**
         * Must be called before setPercent, which calls the listener without a null check.
         */
        public void setPercentListener(PercentListener percentListener) {
            this.listener = percentListener;

        }


        /**
         * Note players created in the constructor and released in onDetachedFromWindow;
         * MediaPlayer.create returns null when it fails, hence the null checks there.
         */
        private MediaPlayer notePlayerC;
        private MediaPlayer notePlayerD;
        private MediaPlayer notePlayerE;
        private MediaPlayer notePlayerF;
        private MediaPlayer notePlayerG;


        /**
         * markerSpacing, colorDuration and scaleFactor are set before initPaints and
         * startColorAnimation, because those read them. The label color fade therefore starts as
         * soon as the Ruler is built, before it is attached.
         */
        public Ruler(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            this.markerSpacing = DensityUtils.dp2px(getContext(), 96.0f);
            this.colorDuration = 1500;
            this.scaleFactor = 0.8f;

            this.notePlayerC = MediaPlayer.create(getContext(), R.raw.pianoc);
            this.notePlayerD = MediaPlayer.create(getContext(), R.raw.pianod);
            this.notePlayerE = MediaPlayer.create(getContext(), R.raw.pianoe);
            this.notePlayerF = MediaPlayer.create(getContext(), R.raw.pianof);
            this.notePlayerG = MediaPlayer.create(getContext(), R.raw.pianog);

            initPaints();
            startColorAnimation();
        }

        public Ruler(Context context) {
            this(context, null);
        }

        public Ruler(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }


        /**
         * Draws, in order, the background strip and ticks, the dashed markers, the numeric labels,
         * the text labels and the pointer. All y values are measured from a baseline 208 dp below
         * the top, with negative y above it.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            canvas.save();
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            canvas.translate(0.0F, DensityUtils.dp2px(getContext(), 208));

            // Grey strip 12 dp tall below the baseline, twice the container width long.
            canvas.drawRect(0.0F, 0.0F, SgjRulerScrollView.this.viewWidth * 2.0F, DensityUtils.dp2px(getContext(), 12f), this.backgroundPaint);


            // Tick zero sits 7 ticks, that is 140 units, from the left edge.
            canvas.translate(tickSpacing * 7.0F, 0.0F);
            // 101 ticks (57 * 2 - 13), numbered 0 to 100, span 0 to 2000 units. Every fifth tick
            // is long and drawn with majorTickPaint; the others are short and drawn with
            // backgroundPaint. Each tick moves the origin one tickSpacing to the right, which the
            // restore below undoes.
            for (int i = 0; i < 57 * 2 - 13; i++) {

                if (i % 5 == 0) {
                    canvas.drawLine(0.0F, 0.0F, 0.0F, -this.majorTickLength, this.majorTickPaint);
                    canvas.translate(tickSpacing, 0.0F);
                } else {
                    canvas.drawLine(0.0F, 0.0F, 0.0F, -this.minorTickLength, this.backgroundPaint);
                    canvas.translate(tickSpacing, 0.0F);
                }
            }

            canvas.restore();
            // Re-applies the tick-zero origin without the per-tick shifts, so markers and labels
            // are placed at toPixel(value) from tick zero and line up with the ticks.
            canvas.translate(tickSpacing * 7.0F, DensityUtils.dp2px(getContext(), 208));


            canvas.drawLine(toPixel(markValue1), 0.0f, toPixel(markValue1), -this.markerHeight1, this.markerPaint);
            canvas.drawLine(toPixel(markValue2), 0.0f, toPixel(markValue2), -this.markerHeight2, this.markerPaint);
            canvas.drawLine(toPixel(markValue3), 0.0f, toPixel(markValue3), -this.markerHeight3, this.markerPaint);
            canvas.drawLine(toPixel(markValue4), 0.0f, toPixel(markValue4), -this.markerHeight4, this.markerPaint);

            canvas.drawLine(toPixel(markValue5), 0.0f, toPixel(markValue5), -this.markerHeight5, this.markerPaint);
            canvas.drawLine(toPixel(markValue6), 0.0f, toPixel(markValue6), -this.markerHeight6, this.markerPaint);

            // First label pass: an empty label makes drawLabel print the value itself as a
            // percent, in the darker color, above the text labels.
            this.labelPaint.setColor(this.primaryLabelColor);


            drawLabel(canvas, "", markValue1, DensityUtils.dp2px(getContext(), 15.0f), labelOffset1);
            drawLabel(canvas, "", markValue2, DensityUtils.dp2px(getContext(), 15.0f), labelOffset2);
            drawLabel(canvas, "", markValue3, DensityUtils.dp2px(getContext(), 15.0f), labelOffset3);
            drawLabel(canvas, "", markValue4, DensityUtils.dp2px(getContext(), 15.0f), labelOffset4);
            drawLabel(canvas, "", markValue5, DensityUtils.dp2px(getContext(), 15.0f), labelOffset5);
            drawLabel(canvas, "", markValue6, DensityUtils.dp2px(getContext(), 15.0f), labelOffset6);


            this.labelPaint.setColor(this.secondaryLabelColor);

            drawLabel(canvas, markLabel1, markValue1, DensityUtils.dp2px(getContext(), 31.0f), labelOffset1);
            drawLabel(canvas, markLabel2, markValue2, DensityUtils.dp2px(getContext(), 31.0f), labelOffset2);
            drawLabel(canvas, markLabel3, markValue3, DensityUtils.dp2px(getContext(), 31.0f), labelOffset3);
            drawLabel(canvas, markLabel4, markValue4, DensityUtils.dp2px(getContext(), 31.0f), labelOffset4);
            drawLabel(canvas, markLabel5, markValue5, DensityUtils.dp2px(getContext(), 31.0f), labelOffset5);
            drawLabel(canvas, markLabel6, markValue6, DensityUtils.dp2px(getContext(), 31.0f), labelOffset6);


            // Moves the origin back to the left edge, so the pointer is drawn at toPixel of a
            // value that already includes the 140 offset.
            canvas.translate(-tickSpacing * 7.0F, 0.0F);
            drawPointer(canvas);
        }

        /**
         * Draws the label right-aligned, 4 dp left of the marker at xPosition. With markerSpacing
         * at 96 dp the base y is -87 dp; the numeric row adds 15 dp and the text row 31 dp.
         * Subtracting animatedOffset, up to 15 dp, raises each row by that much. An empty or null
         * label is replaced by xPosition / 100 and a percent sign.
         */
        private void drawLabel(Canvas canvas, String label, float xPosition, float verticalOffset, float animatedOffset) {
            if (TextUtils.isEmpty(label)) {
                label = BkValueUtils.formatOptionalDecimals(xPosition / 100f) + "%";
            }
            float textWidth = this.labelPaint.measureText(label);
            int horizontalPadding = DensityUtils.dp2px(getContext(), 4f);
            float baseTopPadding = markerSpacing - DensityUtils.dp2px(getContext(), 9f);
            canvas.drawText(label, toPixel(xPosition) - horizontalPadding - textWidth, -baseTopPadding + verticalOffset - animatedOffset, this.labelPaint);
        }

        /**
         * Maps scale units to pixels as viewWidth / 1140 * value * 0.8. Example: with viewWidth
         * 1140, 175 units map to 140 px and 140 units map to 112 px, which matches 7 * tickSpacing
         * (1140 / 57 * 0.8 = 16).
         */
        public float toPixel(float xPosition) {
            return SgjRulerScrollView.this.viewWidth / 1140 * xPosition * scaleFactor;
        }

        /**
         * Draws the red vertical line at indicatorX, 160 dp tall. Above it, at targetX, a rounded
         * bubble holds the value text, and a square rotated 45 degrees points down from the
         * bubble. The bubble, square and text all scale with pointerScale.
         */
        private void drawPointer(Canvas canvas) {
            // Shows displayValue minus the 140 offset as a percent with the pattern ###,##0.00;
            // example: displayValue 512 gives (512 - 140) / 100 = 3.72.
            String valueText = BkValueUtils.formatFloat((this.displayValue - 140.0f) / 100.0f, "###,##0.00");
            // The width is measured before the setTextSize below, so it uses the text size left by
            // the previous draw. It is capped at 150 px and sets the bubble's half-width.
            float textWidth = this.valuePaint.measureText(valueText);
            if (textWidth > 150.0f) {
                textWidth = 150.0f;
            }

            float lineStartX = toPixel(this.indicatorX);
            float lineStartY = 0.0f;
            float lineEndX = toPixel(this.indicatorX);
            float lineEndY = -DensityUtils.dp2px(getContext(), 160.0f);

            canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, this.pointerStrokePaint);


            // Rotates about a point near the square's centre, draws the square, then rotates back
            // by the same angle about the same point, so the bubble and text are drawn unrotated.
            canvas.rotate(45.0f, toPixel(this.targetX) + DensityUtils.dp2px(getContext(), 1.0f), -DensityUtils.dp2px(getContext(), 190.0f) + pointerScale * 10.0f);
            canvas.drawRect(toPixel(this.targetX) - DensityUtils.dp2px(getContext(), 4.0f) * pointerScale, -DensityUtils.dp2px(getContext(), 190.0f) + DensityUtils.dp2px(getContext(), 7.0f) * pointerScale, toPixel(this.targetX) + DensityUtils.dp2px(getContext(), 7.0f) * pointerScale,
                    -DensityUtils.dp2px(getContext(), 190.0f) + DensityUtils.dp2px(getContext(), 13.0f) * pointerScale, this.pointerFillPaint);
            canvas.rotate(-45.0f, toPixel(this.targetX) + DensityUtils.dp2px(getContext(), 1.0f), -DensityUtils.dp2px(getContext(), 190.0f) + pointerScale * 10.0f);
            // The bubble spans targetX ± (pointerScale * textWidth + pointerGap) horizontally.
            // Vertically it runs from 13 dp above to 10 dp below the 190 dp line, with corners of
            // 30 dp scaled.
            canvas.drawRoundRect(toPixel(this.targetX) - pointerScale * textWidth - pointerGap, -DensityUtils.dp2px(getContext(), 190.0f) - DensityUtils.dp2px(getContext(), 13.0f) * pointerScale, toPixel(this.targetX) + pointerScale * textWidth + pointerGap,
                    -DensityUtils.dp2px(getContext(), 190.0f) + DensityUtils.dp2px(getContext(), 10.0f) * pointerScale, pointerScale * DensityUtils.dp2px(getContext(), 30.0f), pointerScale * DensityUtils.dp2px(getContext(), 30.0f), this.pointerFillPaint);
            this.valuePaint.setTextSize(DensityUtils.dp2px(getContext(), 14.0f) * pointerScale);
            canvas.drawText(valueText + "%", toPixel(this.targetX) - textWidth / 2.0f - DensityUtils.dp2px(getContext(), 5.0f), -DensityUtils.dp2px(getContext(), 192f) + DensityUtils.dp2px(getContext(), 5.0f) * pointerScale, this.valuePaint);
        }


        /**
         * Moves the pointer back by a share of the value. totalAmount is scaled by 10000 into
         * units, and both the text value and the position become (units + 140) * (1 - percentage),
         * floored at 140 so the text never falls below 0. For the position, units are first capped
         * at 2080. Percentages above 1 are capped, and setPercentListener must have been called
         * first, or the listener call throws NullPointerException.
         */
        public void setPercent(float totalAmount, float percentage) {
            float amountValue = totalAmount * 10000F;
            pendingSteps = 6;

            if (percentage > 1.0f) {
                percentage = 1.0f;
            }

            // Example: totalAmount 0.05 gives 500 units, and percentage 0.2 gives 640 * 0.8 = 512,
            // shown as 3.72. With totalAmount 0.3, the text uses 3140 * 0.8 = 2512 (23.72), while
            // the position uses (2080 + 140) * 0.8 = 1776.
            float calculatedPercent = (amountValue + 140.0f) * (1.0f - percentage);
            this.displayValue = calculatedPercent < 140.0f ? 140.0f : calculatedPercent;
            // the listener receives the unclamped value
            listener.onPercentChanged(calculatedPercent);

            float indicatorPosition = (amountValue > 2080.0f ? 2080.0f : amountValue) + 140.0f;
            indicatorPosition = indicatorPosition * (1.0f - percentage);
            if (indicatorPosition < 140.0f) {
                indicatorPosition = 140.0f;
            }
            this.indicatorX = indicatorPosition;

            this.targetX = indicatorPosition;
            invalidate();
        }

        /**
         * Starts every entrance animation at once. The pointer line grows from 0 to targetX, the
         * markers rise with start delays from 200 to 700 ms, the ticks grow, and the bubble
         * appears only after animDuration. targetX and animDuration must already be set, which
         * setValue does before calling this.
         */
        private void startEntranceAnimation() {
            ValueAnimator indicatorAnimator = ValueAnimator.ofFloat(0.0f, targetX);
            indicatorAnimator.setInterpolator(new LinearInterpolator());
            indicatorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    indicatorX = (float) animation.getAnimatedValue();
                }
            });
            // setFrameDelay is static and applies to every ValueAnimator in the process, not only
            // these.
            ValueAnimator.setFrameDelay(1L);
            ValueAnimator.getFrameDelay();
            indicatorAnimator.setDuration(animDuration);
            indicatorAnimator.start();


            ValueAnimator animator1 = ValueAnimator.ofFloat(0.0f, markerSpacing);
            animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    markerHeight1 = (float) animation.getAnimatedValue();
                }
            });

            animator1.setStartDelay(200);

            ValueAnimator animator2 = ValueAnimator.ofFloat(0.0f, markerSpacing);
            animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    markerHeight2 = (float) animation.getAnimatedValue();
                }
            });
            animator2.setStartDelay(300);

            ValueAnimator animator3 = ValueAnimator.ofFloat(0.0f, markerSpacing);
            animator3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    markerHeight3 = (float) animation.getAnimatedValue();
                }
            });
            animator3.setStartDelay(400);

            ValueAnimator animator4 = ValueAnimator.ofFloat(0.0f, markerSpacing);
            animator4.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    markerHeight4 = (float) animation.getAnimatedValue();

                }
            });
            animator4.setStartDelay(500);

            ValueAnimator animator5 = ValueAnimator.ofFloat(0.0f, markerSpacing);
            animator5.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    markerHeight5 = (float) animation.getAnimatedValue();
                }
            });
            animator5.setStartDelay(600);

            ValueAnimator animator6 = ValueAnimator.ofFloat(0.0f, markerSpacing);
            animator6.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    markerHeight6 = (float) animation.getAnimatedValue();
                }
            });
            animator6.setStartDelay(700);

            AnimatorSet animatorSet = new AnimatorSet();
            // The set's setDuration gives each child animDuration as its duration, while the
            // per-child start delays still apply, so the markers start one after another.
            animatorSet.play(animator1).with(animator3).with(animator2).with(animator4).with(animator5).with(animator6);
            animatorSet.setDuration(animDuration);
            animatorSet.start();

            ValueAnimator tickAnimator = ValueAnimator.ofFloat(0.0f, DensityUtils.dp2px(getContext(), 24f));
            tickAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    majorTickLength = (float) animation.getAnimatedValue();
                }
            });
            tickAnimator.setDuration(animDuration);
            tickAnimator.start();

            ValueAnimator minorTickAnimator = ValueAnimator.ofFloat(0.0f, DensityUtils.dp2px(getContext(), 12f));
            minorTickAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    minorTickLength = (float) animation.getAnimatedValue();
                }
            });
            minorTickAnimator.setDuration(animDuration);
            minorTickAnimator.start();


            // The bubble grows after the line: it waits animDuration and then takes 500 ms, and
            // the padding animation below waits a further 500 ms.
            ValueAnimator pointerAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
            pointerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    pointerScale = (float) valueAnimator.getAnimatedValue();
                }
            });

            pointerAnimator.setStartDelay(animDuration);
            pointerAnimator.setDuration(500);
            pointerAnimator.start();

            ValueAnimator pointerFillAnimator = ValueAnimator.ofInt(0, DensityUtils.dp2px(getContext(), 2.0f));
            pointerFillAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    pointerGap = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                }
            });

            pointerFillAnimator.setStartDelay(animDuration + 500);
            pointerFillAnimator.setDuration(500);
            pointerFillAnimator.start();


        }

        /**
         * Fades both label colors from white over colorDuration. It is started from the
         * constructor, so it runs whether or not setValue has been called.
         */
        private void startColorAnimation() {
            ValueAnimator darkColorAnimator = ValueAnimator.ofArgb(0xffffffff, 0xff444444);
            darkColorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    primaryLabelColor = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                }
            });
            ValueAnimator lightColorAnimator = ValueAnimator.ofArgb(0xffffffff, 0xff888888);
            lightColorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    secondaryLabelColor = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                }
            });
            AnimatorSet colorAnimatorSet = new AnimatorSet();
            colorAnimatorSet.play(darkColorAnimator).with(lightColorAnimator);
            colorAnimatorSet.setDuration(colorDuration);
            colorAnimatorSet.start();
        }

        /**
         * Raises each label by 15 dp with the same staggered 200 to 700 ms delays as the markers
         * and the set's animDuration. It is public, and setValue also calls it once.
         */
        public void startLabelAnimation() {

            ValueAnimator labelAnimator1 = ValueAnimator.ofInt(0, DensityUtils.dp2px(getContext(), 15f));
            labelAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    labelOffset1 = (int) animation.getAnimatedValue();
                }
            });

            labelAnimator1.setStartDelay(200);

            ValueAnimator labelAnimator2 = ValueAnimator.ofInt(0, DensityUtils.dp2px(getContext(), 15f));
            labelAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    labelOffset2 = (int) animation.getAnimatedValue();
                }
            });

            labelAnimator2.setStartDelay(300);

            ValueAnimator labelAnimator3 = ValueAnimator.ofInt(0, DensityUtils.dp2px(getContext(), 15f));
            labelAnimator3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    labelOffset3 = (int) animation.getAnimatedValue();
                }
            });
            labelAnimator3.setStartDelay(400);

            ValueAnimator labelAnimator4 = ValueAnimator.ofInt(0, DensityUtils.dp2px(getContext(), 15f));

            labelAnimator4.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    labelOffset4 = (int) animation.getAnimatedValue();
                }
            });

            labelAnimator4.setStartDelay(500);

            ValueAnimator labelAnimator5 = ValueAnimator.ofInt(0, DensityUtils.dp2px(getContext(), 15f));
            labelAnimator5.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    labelOffset5 = (int) animation.getAnimatedValue();
                }
            });

            labelAnimator5.setStartDelay(600);

            ValueAnimator labelAnimator6 = ValueAnimator.ofInt(0, DensityUtils.dp2px(getContext(), 15f));
            labelAnimator6.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    labelOffset6 = (int) animation.getAnimatedValue();
                }
            });

            labelAnimator6.setStartDelay(700);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(labelAnimator1).with(labelAnimator2).with(labelAnimator3).with(labelAnimator4).with(labelAnimator5).with(labelAnimator6);
            animatorSet.setDuration(animDuration);
            animatorSet.start();

        }


        /**
         * Creates the paints once per Ruler. backgroundPaint serves both the strip and the short
         * ticks, and the label and value paints load the same font from the app's assets.
         */
        private void initPaints() {
            this.majorTickPaint = new Paint();
            this.majorTickPaint.setColor(Color.parseColor("#d2d2d2"));
            this.majorTickPaint.setAntiAlias(true);
            this.majorTickPaint.setStyle(Paint.Style.STROKE);
            this.majorTickPaint.setStrokeWidth(2.0f);

            this.backgroundPaint = new Paint();
            this.backgroundPaint.setColor(Color.parseColor("#efefef"));
            this.backgroundPaint.setAntiAlias(true);
            this.backgroundPaint.setStyle(Paint.Style.FILL);
            this.backgroundPaint.setStrokeWidth(2.0f);

            this.markerPaint = new Paint();
            this.markerPaint.setColor(Color.parseColor("#323232"));
            this.markerPaint.setAntiAlias(true);
            this.markerPaint.setStyle(Paint.Style.STROKE);
            this.markerPaint.setTextSize(15.0f);
            // Dashes of 6 px on and 5 px off for the marker lines.
            this.markerPaint.setPathEffect(new DashPathEffect(new float[]{6, 5}, 0));

            this.labelPaint = new Paint();
            this.labelPaint.setAntiAlias(true);
            this.labelPaint.setStyle(Paint.Style.FILL);
            this.labelPaint.setStrokeWidth(2.0f);
            this.labelPaint.setTextSize(DensityUtils.dp2px(getContext(), 11f));
            this.labelPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "SGJv2-Light.otf"));

            this.hintPaint = new Paint();

            this.hintPaint.setColor(Color.parseColor("#c7c7c7"));
            this.hintPaint.setAntiAlias(true);
            this.hintPaint.setStyle(Paint.Style.FILL);
            this.hintPaint.setStrokeWidth(2.0f);
            this.hintPaint.setTextSize(25.0f);

            this.pointerStrokePaint = new Paint();
            this.pointerStrokePaint.setAntiAlias(true);
            this.pointerStrokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            this.pointerStrokePaint.setTextSize(15.0f);
            this.pointerStrokePaint.setColor(Color.parseColor("#fe6448"));
            this.pointerStrokePaint.setStrokeWidth(4.0f);

            this.pointerFillPaint = new Paint();
            this.pointerFillPaint.setAntiAlias(true);
            this.pointerFillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            this.pointerFillPaint.setTextSize(15.0f);
            this.pointerFillPaint.setColor(Color.parseColor("#fe6448"));
            this.pointerFillPaint.setStrokeWidth(4.0f);

            this.valuePaint = new Paint();
            this.valuePaint.setAntiAlias(true);
            this.valuePaint.setStyle(Paint.Style.FILL);
            // White text inside the red bubble; drawPointer sets its size on each draw.
            this.valuePaint.setColor(0xffffffff);
            this.valuePaint.setStrokeWidth(2.0f);
            this.valuePaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "SGJv2-Light.otf"));

        }

        /**
         * Sets the pointer value. amount is scaled by 10000 into units; the text value is units +
         * 140, and the line and bubble position is units + 140, capped at 2220. That cap is 2080
         * units, just past the last tick at 2000.
         */
        public void setValue(float amount, ArrayList references) {
            float amountValue = MathUtil.multiplyFloat(amount, 10000.0f);
            // The entrance is longer for larger values. Example: amount 0.035 gives 350 units and
            // 700 ms, and 0.25 gives 2500 units and 2000 ms. The bounds are exclusive, so exactly
            // 200 units gets 500 ms.
            if (amountValue > 2000.0f) {
                animDuration = 2000;
            } else if (amountValue > 1000.0f) {
                animDuration = 1400;
            } else if (amountValue > 500.0f) {
                animDuration = 800;
            } else if (amountValue > 200.0f) {
                animDuration = 700;
            } else {
                animDuration = 500;
            }

            this.displayValue = amountValue + 140.0f;
            float indicatorPosition = amountValue + 140.0f;
            if (indicatorPosition > 2220.0f) {
                indicatorPosition = 2220.0f;
            }
            this.indicatorX = indicatorPosition;

            // 初始化 targetX 为 indicatorX
            this.targetX = indicatorPosition;

            // Only the first call animates; later calls change the fields without starting any
            // animation.
            if (!this.animationStarted) {
                this.animationStarted = true;
                startEntranceAnimation();
                startLabelAnimation();

            }

        }

        /**
         * Widens the Ruler past the container so it can be scrolled. The width is viewWidth * 2 *
         * 0.8 plus 30 dp, and tickSpacing is recomputed from viewWidth on each measure. Example:
         * viewWidth 1140 gives 1824 px plus 30 dp, with tick 100 at (7 + 100) * 16 = 1712 px.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            tickSpacing = SgjRulerScrollView.this.viewWidth / 57.0f * scaleFactor;
            setMeasuredDimension((int) (SgjRulerScrollView.this.viewWidth * 2.0f * scaleFactor + DensityUtils.dp2px(getContext(), 30f)), heightMeasureSpec);
        }

        /**
         * Releases each player that MediaPlayer.create produced; the players are created only in
         * the constructor.
         */
        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();


            if (this.notePlayerC != null) {
                this.notePlayerC.release();
            }
            if (this.notePlayerD != null) {
                this.notePlayerD.release();
            }
            if (this.notePlayerE != null) {
                this.notePlayerE.release();
            }
            if (this.notePlayerF != null) {
                this.notePlayerF.release();
            }
            if (this.notePlayerG != null) {
                this.notePlayerG.release();
            }
        }
    }

    /**
     * The Ruler is measured inside super.onMeasure, so the width is stored before it for the
     * Ruler's tickSpacing and width.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public Ruler getRuler() {
        return this.ruler;
    }

    /**
     * Receives the value setPercent computes, (units + 140) * (1 - percentage), before it is
     * floored at 140.
     */
    public interface PercentListener {
        void onPercentChanged(float p);
    }

    /**
     * Stops the auto-scroll timer so it does not keep posting scrolls after this view leaves the
     * window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (scrollExecutor != null) {
            scrollExecutor.shutdown();
        }
    }
}
