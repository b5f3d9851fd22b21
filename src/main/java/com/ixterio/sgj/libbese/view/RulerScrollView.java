/*
 * Shows a horizontally scrolling ruler and reports the tick under the middle of the view as an
 * integer value, in steps of 100. An inner Ruler view draws one tick per 100 and a labelled major
 * tick per 1000. The outer scroll view converts its scroll position to and from values through the
 * Ruler's pixelToValue and valueToPixel. When a touch is released, a handler checks the scroll
 * position every 100 ms until it stops, then snaps to the nearest tick. attachListener plays an
 * animation from position 0 to the default value, so setDefaultValue and setMinPurchaseAmount must
 * run before it to affect the animation's target.
 */
package com.ixterio.sgj.libbese.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

/**
 * <p> 触屏快速滚动，并停在尺码中间，使得一半尺码显示在左边，一半显示在右边 </p>
 * <p/> A Ruler.
 */
public class RulerScrollView extends HorizontalScrollView {

    /**
     * Value the ruler initially scrolls to.
     */
    private int defaultValue;
    /**
     * The handler uses the looper of the thread that builds the view. Each message carries in arg1
     * the scroll position seen 100 ms earlier, so a matching position means scrolling has settled.
     */
    private Handler scrollHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // pixelToValue adds half a tick step before dividing, and valueToPixel converts the
            // result back, so the view lands on the nearest multiple of 100.
            if (getScrollX() == msg.arg1) {
                /**
                 * Scrolled position is equal to last value.
                 * Time to correct position: set to nearest advance value.
                 */
                smoothScrollTo(ruler.valueToPixel(ruler.pixelToValue(getScrollX())), 0);
            } else {
                /**
                 * Scrolled position has changed.
                 * Schedule to check again.
                 */
                Message message = scrollHandler.obtainMessage();
                // Re-arm the check with the current position, so polling goes on until two
                // readings 100 ms apart are equal.
                message.arg1 = getScrollX();
                scrollHandler.sendMessageDelayed(message, 100);
            }
            return true;
        }
    });
    /**
     * While true, onScrollChanged skips the listener. It is set around programmatic jumps and
     * during the initial animation when reports are suppressed.
     */
    private boolean ignoreScroll;
    private OnStuffScrollListener listener;
    /**
     * The overall width of this scroll view.
     */
    private int viewWidth;
    /**
     * 解决画布可滑动部分与控件宽度不一致的偏移值
     */
    private int scrollOffset;
    /**
     * The only child, which fills the scroll view; its measured width sets how far the view can
     * scroll.
     */
    private final Ruler ruler;


    public RulerScrollView(Context context) {
        this(context, null);
    }

    public RulerScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ruler = new Ruler(context);
        addView(ruler, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Record the width before super.onMeasure, because measuring the Ruler child inside it
        // reads viewWidth to size itself and to centre the ticks.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Every scroll step reports the rounded value, so the listener can receive the same value
        // several times while moving within one tick.
        if (listener != null && !ignoreScroll) {
            listener.onValueChanged(ruler.pixelToValue(getScrollX()));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) // touch has been released
        {
            /**
             * Check again shortly whether scrolling has stopped,
             * then snap to the nearest value.
             */
            Message message = scrollHandler.obtainMessage();
            // Store the release position; the handler compares it with the position 100 ms later
            // to tell whether a fling is still running.
            message.arg1 = getScrollX();
            scrollHandler.sendMessageDelayed(message, 100);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drop pending snap checks so that none runs after the view has left the window.
        scrollHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /**
     * Use this method if you want scroll view to scroll to a value, without animation.
     */
    public void scrollToValue(int value) {
        // View.scrollTo calls onScrollChanged synchronously, so clearing the flag right after the
        // call silences only this jump.
        ignoreScroll = true;
        scrollTo(ruler.valueToPixel(value), 0);
        ignoreScroll = false;
    }

    /**
     * Method must be called before {@link #attachListener(OnStuffScrollListener, boolean)} method.
     */
    public void setDefaultValue(int value) {
        defaultValue = value;
    }

    public void setMaxValue(int maxValue) {
        ruler.setMaxValue(maxValue);
    }

    public void setMinPurchaseAmount(int minPurchaseAmount) {
        // The integer division drops anything below 100 before converting ticks to pixels. With a
        // 17-pixel step, 500 gives 5 × 17 = 85, and pixelToValue then maps scroll position 0 to
        // 500, making this amount the leftmost reachable value.
        scrollOffset = minPurchaseAmount / 100 * (ruler.tickSpacing + ruler.lineWidth);
        ruler.invalidate();
    }

    /**
     * Set listener for this scroll view.
     * The listener is notified of the default value right away.
     *
     * @param listener
     *            listener
     */
    @SuppressWarnings("unused")
    public void setStuffScrollListener(OnStuffScrollListener listener) {
        attachListener(listener, true);
    }

    /**
     * Set listener for this scroll view and animate to the value set by {@link #setDefaultValue(int)}.
     *
     * @param listener
     *            listener
     * @param notifyDefaultValue
     *            if {@code true}, the listener is notified of the default value at once;
     *            if {@code false}, scroll changes are not reported until the initial animation ends.
     */
    public void attachListener(OnStuffScrollListener listener, boolean notifyDefaultValue) {
        this.listener = listener;
        // The default value is reported before any scrolling, and because ignoreScroll stays
        // false, every animation frame is reported as well.
        if (notifyDefaultValue) {
            this.listener.onValueChanged(defaultValue);
        } else {
            // Suppress reports from the animation frames; playInitialAnimation clears the flag
            // after 1000 ms.
            ignoreScroll = true;
        }
        playInitialAnimation();
    }


    private void playInitialAnimation() {
        // The target depends on the current scrollOffset and on blockWidth, which the Ruler sets
        // when it is measured.
        final int targetX = ruler.valueToPixel(defaultValue);
        // Start from the left edge so the animation always runs from position 0.
        setScrollX(0);

        // A 200 ms delay plus an 800 ms duration ends at 1000 ms, the same moment the delayed
        // runnable below runs.
        ValueAnimator animator = ValueAnimator.ofInt(0, targetX);
        animator.setDuration(800);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setScrollX((Integer) animation.getAnimatedValue());
            }
        });
        animator.setStartDelay(200);
        animator.start();

        // The runnable pins the final position and re-enables listener reports once the
        // animation's scheduled time is over.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setScrollX(targetX);
                ignoreScroll = false;
            }
        }, 1000);
    }

    /**
     * Scrolled listener, will be called when the value under the scrolled position changes.
     */
    public interface OnStuffScrollListener {
        void onValueChanged(int value);
    }

    /**
     * The ruler.
     */
    class Ruler extends View {
        /**
         * Ruler is an inner class and reads the outer viewWidth and scrollOffset. A single Paint
         * is shared by labels and ticks, and its colour is switched before each draw.
         */
        private Paint paint;
        /**
         * The dash alternate with space.
         */
        private int tickSpacing, spacingDp = 8;
        private Rect textBounds;
        /**
         * Pixels covered by one 1000-value block, which is ten tick steps; onMeasure computes it.
         */
        private int blockWidth;// 刻度块宽度
        private int lineWidth = 1, tickColor, majorTickColor, labelColor;
        /**
         * Highest value drawn; it is 100000 when the Ruler is built with the single-argument
         * constructor.
         */
        private int maxValue;
        private int minorTickHeight;
        private int labelOffset;

        public Ruler(Context context) {
            this(context, 100000);
        }

        public Ruler(Context context, int maxValue) {
            this(context, null);
            this.maxValue = maxValue;
        }

        public Ruler(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public Ruler(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            tickColor = majorTickColor = labelColor = Color.parseColor("#CCCCCC");
            // Gap between ticks in pixels. With lineWidth 1, one tick step, worth 100, is
            // tickSpacing + 1 pixels.
            tickSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacingDp, getResources().getDisplayMetrics());
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.GRAY);
            float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9, getResources().getDisplayMetrics());
            paint.setTextSize(size);
            // Minor ticks rise minorTickHeight from the bottom and major ticks rise labelOffset.
            minorTickHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
            labelOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17, getResources().getDisplayMetrics());
            textBounds = new Rect();
        }

        private void setMaxValue(int maxValue) {
            this.maxValue = maxValue;
            // requestLayout is needed because onMeasure derives the Ruler's width from maxValue.
            requestLayout();
            invalidate();
        }

        /**
         * Convert from pixels to value.
         */
        private int pixelToValue(int pixel) {
            int value = 0;
            // Adding half a step rounds to the nearest tick, and adding scrollOffset moves the
            // origin back to value 0. Example with step 17, blockWidth 170 and offset 0: pixel 400
            // gives x 408, which is 2 blocks (2000) with 68 left, and 68 / 17 = 4 ticks, so the
            // result is 2400.
            int x = pixel + (tickSpacing + lineWidth) / 2 + scrollOffset;
            if (x >= blockWidth) {
                // Whole blocks give the thousands; the remaining x, now below blockWidth, is then
                // split into hundreds.
                value = x / blockWidth * 1000;
                x = (x - value / 1000 * blockWidth);
            }
            // Less than one step adds no hundreds, so a position within half a step after a major
            // tick maps to the thousand itself.
            if (x >= lineWidth + tickSpacing) {
                value += x / (lineWidth + tickSpacing) * 100;
            }
            return value;
        }

        /**
         * Convert from value to pixels.
         */
        private int valueToPixel(int value) {
            int pixel = 0;
            if (value >= 1000) {
                // This is the inverse of pixelToValue: with step 17, 2400 gives 2 × 170 + 4 × 17 =
                // 408. Any remainder under 100 is dropped.
                pixel += blockWidth * (value / 1000);
                value = (value - value / 1000 * 1000);
            }
            if (value >= 100) {
                pixel += value / 100 * (tickSpacing + lineWidth);
            }
            // Subtracting scrollOffset puts the minimum amount at scroll position 0.
            return pixel - scrollOffset;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The lineWidth terms cancel, leaving maxValue/1000 blocks plus one view width minus
            // scrollOffset. The scroll range is therefore N × blockWidth − scrollOffset, which
            // equals valueToPixel of the highest major tick.
            int width = maxValue / 1000 * (10 * lineWidth + 10 * tickSpacing) + lineWidth + viewWidth - lineWidth - scrollOffset;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            // Cached here for pixelToValue and valueToPixel.
            blockWidth = (tickSpacing + lineWidth) * 10;
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }


        /**
         * {@inheritDoc}
         */
        @Override
        protected void onDraw(Canvas canvas) {
            // baseline of the labels above the major ticks
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            int labelHeight = fontMetricsInt.bottom - fontMetricsInt.top;
            // Label baseline: start at the top of a major tick, move up half a label height and a
            // further 10dp, then subtract the negative font top. That point becomes the top of the
            // text, with the baseline one ascent below it.
            int h = (int) ((canvas.getHeight() - labelOffset) - labelHeight / 2 -
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()) - fontMetricsInt.top);
            //draw scale
            for (int i = 0; i <= maxValue / 1000; i++) {
                // Ten ticks per block, one per 100; j == 0 is the labelled major tick.
                for (int j = 0; j < 10; j++) {
                    float left = blockWidth * i + (lineWidth + tickSpacing) * j;// 左边ruler view 滑动距离
                    // Centre the tick line on the view's middle and shift it by scrollOffset. This
                    // matches valueToPixel, so the value at scrollX sits under the centre.
                    float x = (float) (viewWidth / 2.0 - lineWidth / 2.0 - scrollOffset) + left;
                    float top = 0;
                    if (j == 0) {
                        top = (canvas.getHeight() - labelOffset);
                        String text = String.valueOf((i) * 1000);
                        paint.getTextBounds(text, 0, text.length(), textBounds);
                        paint.setColor(labelColor);
                        // Centre the label horizontally on the tick using its measured text
                        // bounds.
                        canvas.drawText(text, x - (textBounds.right - textBounds.left) / 2, h, paint);
                        paint.setColor(majorTickColor);
                    } else {
                        paint.setColor(tickColor);
                        top = (canvas.getHeight() - minorTickHeight);
                    }
                    // Each tick is a rectangle lineWidth wide, running from its top down to the
                    // bottom edge.
                    canvas.drawRect(x, top, x + lineWidth, canvas.getHeight(), paint);
                    // The last block draws only its major tick, so the ruler ends at maxValue
                    // rounded down to a thousand.
                    if (i == maxValue / 1000) {
                        break;
                    }
                }
            }
        }
    }
}
