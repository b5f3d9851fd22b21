/*
 * A text view that draws a number itself with its own Paint and animates it upward. setTotal
 * stores the target, formats totalText and starts a one-second animator from 0 to total. Each
 * animator update writes currentValue and invalidates the view. onDraw either centers a formatted
 * amount horizontally, or, when not centered, draws a two-decimal percentage at x 0, vertically
 * centering either one from the font metrics. setPercent instead sets currentValue directly from
 * total, and onMeasure under AT_MOST sizes the width to totalText.
 */
package com.ixterio.sgj.bookkeeping.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.libbese.utils.BkValueUtils;
import com.ixterio.sgj.libbese.utils.DensityUtils;
import com.ixterio.sgj.libbese.utils.DoubleEvaluator;
import com.ixterio.sgj.libbese.utils.MathUtil;

public class ChangeTextView extends AppCompatTextView{
    //当前变化值
    private double currentValue;
    //要显示的数字
    private String displayText = "";
    //字体颜色资源
    private int textColor = R.color._000000;
    //比例
    private double percent;
    //动画结束后的值
    private double total;
    //字体大小
    private float textSize = 15f;
    //控件宽度
    private int viewWidth;
    private int viewHeight;
    private String totalText;
    //是否居中
    private boolean centered;

    private Paint paint;

    private ValueAnimator animator;

    public ChangeTextView(Context context) {
        this(context, null);
    }

    public ChangeTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ChangeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);
        // The typeface is loaded from the app's assets once per construction; this 15dp size is
        // replaced on every draw by the textSize field.
        paint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "SGJv2-Light.otf"));
        paint.setTextSize(DensityUtils.dp2px(getContext(), 15f));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The stored size is what onDraw uses for horizontal centering and the vertical baseline.
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // textSize is in dp and is converted on each draw, so settextSize and settextColor take
        // effect only on the next redraw, since neither setter invalidates.
        paint.setTextSize(DensityUtils.dp2px(getContext(), textSize));
        paint.setColor(getResources().getColor(textColor));
        // Values above zero are formatted with formatLargeAmountSpan, while zero and negative
        // values go through formatLargeAmountOptional.
        if(currentValue>0){
            displayText = "" + BkMoneyUtils.formatLargeAmountSpan(currentValue, "0.0", 36, false, true, true);
        }else {
            displayText = "" + BkMoneyUtils.formatLargeAmountOptional(currentValue, "0.0", 36, false, true);
        }
        float width = paint.measureText(displayText);
        float x = 0;
        if(centered) {
                x = viewWidth / 2 - (width / 2);
        } else {
            // In non-centered mode the amount text is discarded and replaced by a percentage, e.g.
            // 12.5 becomes "12.50%". Storing it in totalText and requesting layout lets onMeasure
            // resize the width to the text currently shown.
            displayText = BkValueUtils.formatDouble(currentValue, "###,##0.00");
            displayText = displayText + "%";
            totalText = displayText;
            requestLayout();
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative and descent positive, so this shifts the baseline to put the text's
        // middle on the view's middle. For example, with height 100, ascent -30 and descent 10, y
        // = 50 + 10 = 60.
        float y = viewHeight / 2 + (-(fm.descent + fm.ascent) / 2); // 将Y坐标设置为1/2的分割线

        canvas.drawText(displayText, x, y, paint);
    }

    /**
     * 动画结束后的值总数
     * @param total
     */
    public void setTotal(double total){
        this.total = total;
        totalText = BkValueUtils.formatDouble(this.total, "###,##0.00");
        startAnimation();
    }

    public void settextSize(float textSize) {
        this.textSize = textSize;
    }
    public void settextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setPercent(double percent) {
        this.percent = percent;
        if(this.percent>=1){
            this.percent = 1;
        }
        // The shown value is the remaining share of total, e.g. total 200 and percent 0.25 give
        // 200 × 0.75 = 150. Percent is capped at 1, so the result is 0 at or beyond 1.
        currentValue = MathUtil.multiply2(total, MathUtil.subtract2(1.0,this.percent));
        invalidate();
    }

    public void setCentered(boolean centered) {
        this.centered = centered;
    }

    /**
     * 开始动画
     */
    public void startAnimation() {
        // Cancelling the previous animator keeps two animations from writing currentValue at once.
        if (animator != null) {
            animator.cancel();
        }
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new DoubleEvaluator(), 0.0, total);
        animator = valueAnimator;
        valueAnimator.setDuration(1000);
        valueAnimator.setStartDelay(50);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                currentValue = (Double) valueAnimator.getAnimatedValue();
                invalidate();
            }
        });
        if(!valueAnimator.isStarted()) {
            valueAnimator.start();
            percent = 0;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Only wrap-content style measuring is overridden, with width set to the pixel width of
        // totalText. It relies on totalText having been set by setTotal or an earlier non-centered
        // draw; other modes keep the size from super.
        if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension((int)paint.measureText(totalText), heightSize);
        }
    }
}
