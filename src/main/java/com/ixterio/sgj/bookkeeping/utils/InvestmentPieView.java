/*
 * Draws a ring of arcs, one per fraction in segments, each sweeping fraction × 360° × percent.
 * Shared state steers drawing and hit-testing alike: rotateIndex moves the start angle,
 * clickedIndex dims every other segment, and percent (set directly or stepped by animateTo) grows
 * the ring. A tap is turned into an angle and matched against the same start angle, then reported
 * through ClickPositionListener.
 */
package com.ixterio.sgj.bookkeeping.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Ring chart of the investment accounts' shares. Each segment is a fraction of the whole (the
 * fractions add up to 1). setPercent scales the ring while the refresh header is pulled; a tap on
 * a segment reports its index.
 */
public class InvestmentPieView extends View {

    /**
     * Colors repeat by index: a seventh segment reuses the first color.
     */
    private static final int[] COLORS = {
            0xFFE8544E, 0xFFF6A623, 0xFF4A90E2, 0xFF7ED321, 0xFF9013FE, 0xFFB8B8B8
    };

    public interface ClickPositionListener {
        void onPositionSelected(int position);
    }

    private final List<Float> segments = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ClickPositionListener clickPositionListener;
    private double total;
    /**
     * Share of each sweep drawn, kept in 0..1.
     */
    private float percent = 1f;
    private boolean ringVisible = true;
    /**
     * -1 means no highlight, so every segment draws fully opaque.
     */
    private int clickedIndex = -1;
    /**
     * -1 leaves the chart unrotated because the loop in startAngle never runs.
     */
    private int rotateIndex = -1;

    public InvestmentPieView(Context context) {
        this(context, null);
    }

    public InvestmentPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setClickPositionListener(ClickPositionListener clickPositionListener) {
        this.clickPositionListener = clickPositionListener;
    }

    /**
     * Values are copied into the view's own list; null just empties it.
     */
    public void setPiePercent(List<Float> percents) {
        segments.clear();
        if (percents != null) {
            segments.addAll(percents);
        }
        invalidate();
    }

    public void clearSegments() {
        segments.clear();
        clickedIndex = -1;
        invalidate();
    }

    public void setTotal(double total) {
        this.total = total;
    }

    /**
     * Share of the ring drawn, 0..1 (pull progress of the refresh header).
     */
    public void setPercent(float percent) {
        // Clamped, so 1.4 becomes 1 and -0.2 becomes 0; it also brings back a ring hidden by
        // hideRing.
        this.percent = Math.max(0f, Math.min(1f, percent));
        ringVisible = true;
        invalidate();
    }

    public void hideRing() {
        ringVisible = false;
        invalidate();
    }

    /**
     * Highlights segment number (1-based).
     */
    public void setClick(int position) {
        // Converts to the 0-based index used when drawing; setClick(0) gives -1 and clears the
        // highlight.
        clickedIndex = position - 1;
        invalidate();
    }

    /**
     * Turns the chart so that segment index (0-based) starts at the top.
     */
    public void setRotate(int index) {
        rotateIndex = index;
        invalidate();
    }

    /**
     * Restarts from an empty ring and grows it to full.
     */
    public void startIntroAnimation() {
        percent = 0f;
        ringVisible = true;
        animateTo(1f);
    }

    public void reset() {
        clickedIndex = -1;
        rotateIndex = -1;
        invalidate();
    }

    private void animateTo(final float target) {
        post(new Runnable() {
            @Override
            public void run() {
                // Steps 0.1 per frame every 16 ms, so from 0 the ring is full after about ten
                // steps; Math.min stops the last step at exactly the target.
                percent = Math.min(target, percent + 0.1f);
                invalidate();
                if (percent < target) {
                    postDelayed(this, 16);
                }
            }
        });
    }

    /**
     * Starts at -90°, the top, because arc angles run clockwise from three o'clock. It then steps
     * back by the segments before rotateIndex. Example: fractions 0.25, 0.5 and rotateIndex 1 give
     * -90 - 90 = -180, so segment 1 begins at the top.
     */
    private float startAngle() {
        float start = -90f;
        for (int i = 0; i < rotateIndex && i < segments.size(); i++) {
            start -= segments.get(i) * 360f;
        }
        return start;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A hidden or empty chart draws nothing.
        if (!ringVisible || segments.isEmpty()) {
            return;
        }
        // Stroke is an eighth of the smaller side, and the oval is inset by half of it so the ring
        // stays inside the padding. Example: 400×400 with no padding gives stroke 50 and oval
        // 25..375.
        float stroke = Math.min(getWidth(), getHeight()) / 8f;
        paint.setStrokeWidth(stroke);
        float half = stroke / 2f;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        float angle = startAngle();
        for (int i = 0; i < segments.size(); i++) {
            float sweep = segments.get(i) * 360f * percent;
            paint.setColor(COLORS[i % COLORS.length]);
            // While one segment is highlighted, the others are drawn at alpha 120.
            paint.setAlpha(clickedIndex < 0 || clickedIndex == i ? 255 : 120);
            canvas.drawArc(oval, angle, sweep, false, paint);
            angle += sweep;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Taps are reported on release and always consumed when segments exist.
        if (event.getAction() == MotionEvent.ACTION_UP && !segments.isEmpty()) {
            int index = indexAt(event.getX(), event.getY());
            if (index >= 0 && clickPositionListener != null) {
                clickPositionListener.onPositionSelected(index);
            }
            return true;
        }
        // Returning true for ACTION_DOWN is what makes the later ACTION_UP arrive here.
        return event.getAction() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
    }

    private int indexAt(float x, float y) {
        // atan2 uses the view's y-down axes, giving the same clockwise angle frame as drawArc, in
        // -180..180.
        double degrees = Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
        // Makes the angle relative to the chart start and folds it into 0..360. Example: start -90
        // with a tap right of center gives (0 + 90) % 360 = 90; with fractions 0.25, 0.5 it falls
        // in segment 1. Distance from center and percent are not checked.
        float angle = (float) ((degrees - startAngle()) % 360 + 360) % 360;
        float sum = 0;
        for (int i = 0; i < segments.size(); i++) {
            sum += segments.get(i) * 360f;
            if (angle < sum) {
                return i;
            }
        }
        // Reached when the fractions add up to less than 1 and the tap lands in the undrawn gap.
        return -1;
    }
}
