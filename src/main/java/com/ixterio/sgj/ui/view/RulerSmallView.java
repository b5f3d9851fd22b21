/*
 * Draws a horizontal ruler with 21 ticks across the width: a tall dashed grey tick every fifth and
 * short light ones between, plus a grey baseline. A red marker sits on top: a vertical line, a
 * rounded label pill and a 45°-rotated square beneath it, with percentValue ×100 shown as
 * two-decimal percent text in the pill. Width and height come from onSizeChanged and are read in
 * onDraw. The marker always sits at 11/20 of the width; percentValue changes only the text.
 */
package com.ixterio.sgj.ui.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.ixterio.sgj.libbese.utils.BkValueUtils;
import com.ixterio.sgj.libbese.utils.DensityUtils;
import com.ixterio.sgj.libbese.utils.MathUtil;

/**
 * 功能描述：标尺view
 */

public class RulerSmallView extends View {

    private Paint axisPaint;
    /**
     * A fraction, not a percent: 0.45 is shown as 45.00%.
     */
    private float percentValue = 0.45f;
    private float tickSpacing;//刻度之间的距离
    private float markerX; //游标的x坐标
    private int viewWidth;
    private int viewHeight;
    private Paint fillPaint;
    private Paint baselinePaint;
    private Paint textPaint;

    public RulerSmallView(Context context) {
        this(context, null);
    }

    public RulerSmallView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RulerSmallView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        axisPaint = new Paint();
        axisPaint.setColor(Color.parseColor("#d2d2d2"));
        axisPaint.setAntiAlias(true);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setTextSize(15);
        axisPaint.setStrokeWidth(3);
        // Dashes of 5 on and 4 off, applied to the tall ticks drawn with this paint.
        axisPaint.setPathEffect(new DashPathEffect(new float[]{5, 4,}, 0));

        //填充小竖线画笔
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStrokeWidth(3);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(2);

        //画底线
        baselinePaint = new Paint();
        baselinePaint.setColor(Color.parseColor("#d2d2d2"));
        baselinePaint.setAntiAlias(true);
        baselinePaint.setStyle(Paint.Style.STROKE);
        baselinePaint.setTextSize(15);
        baselinePaint.setStrokeWidth(3);

        //画字
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);//FIll实心
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(2);
        textPaint.setTextSize(15);
        AssetManager mgr = getContext().getAssets();
        // Loaded from assets during construction; Typeface.createFromAsset throws if the file is
        // missing.
        Typeface tf = Typeface.createFromAsset(mgr, "SGJv2-Light.otf");//根据路径得到Typeface
        textPaint.setTypeface(tf);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        String currentPercent = BkValueUtils.formatFloat(MathUtil.multiplyFloat(percentValue, 100.0F), "###,##0.00");
        String persent = currentPercent + "%";
        //求百分数字字符串的宽度
        float textSize = textPaint.measureText(persent);
        // Measured text width, capped at 150 px. It serves as half the pill's width, so the pill
        // spans twice the text width.
        if (textSize > 150){
            textSize = 150;
        }

        // 关闭硬件加速，使用软件图层
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Integer division: a width of 400 gives a spacing of 20 and the marker at 400·11/20 =
        // 220.
        tickSpacing = viewWidth / 20;
        markerX = viewWidth * 11 / 20;

        //画竖线
        for (int i = 0; i < 21; i++) {
            //画大刻度
            if (i % 5 == 0) {
                // Each tick is drawn at x = 0 and the canvas is then translated, so tick i lands
                // at i·spacing. Ticks 0, 5, 10, 15 and 20 are tall and run from 3/5 of the height
                // to the bottom.
                canvas.drawLine(0, viewHeight * 3 / 5, 0, viewHeight, axisPaint);

                canvas.translate(tickSpacing, 0);
            } else { //画小刻度

                // fillPaint is shared with the marker, so its colour is reset for every small
                // tick.
                fillPaint.setColor(Color.parseColor("#efefef"));
                canvas.drawLine(0, viewHeight, 0, viewHeight * 6 / 7, fillPaint);

                //坐标系的默认 左上角为 0，0坐标
                canvas.translate(tickSpacing, 0);
            }
        }
        // Undoes the accumulated translation before drawing the marker, which uses absolute
        // coordinates.
        canvas.restore();

        //画标尺
        canvas.save();
        fillPaint.setColor(Color.parseColor("#fe6448"));
        canvas.drawLine(markerX, viewHeight, markerX, viewHeight * 2 / 5, fillPaint);
        // Pill centred at height/5, 10 dp tall, with a 20 dp corner radius.
        canvas.drawRoundRect(markerX - textSize, viewHeight * 4 / 20 - DensityUtils.dp2px(getContext(), 5), markerX + textSize, viewHeight * 4 / 20 + DensityUtils.dp2px(getContext(), 5), DensityUtils.dp2px(getContext(), 20), DensityUtils.dp2px(getContext(), 20), fillPaint);
        float centerX = markerX; //旋转中心X的坐标
        float centerY = viewHeight * 1 / 4; // 旋转中心Y的坐标
        // Rotating about the square's centre at height/4 turns it into a diamond that points down
        // below the pill.
        canvas.rotate(45f, centerX, centerY);
        canvas.drawRect(markerX - DensityUtils.dp2px(getContext(), 3), viewHeight / 4 - DensityUtils.dp2px(getContext(), 3), markerX + DensityUtils.dp2px(getContext(), 3), viewHeight / 4 + DensityUtils.dp2px(getContext(), 3), fillPaint);
        canvas.restore();

        //画底线并绘制文字
        canvas.drawLine(0, viewHeight, viewWidth, viewHeight, baselinePaint);
        // Drawn after the pill so it sits on top. It is left aligned, starting half the text width
        // plus width/100 left of the marker, with the baseline width/60 below the pill centre.
        canvas.drawText(persent, markerX - textSize / 2 - viewWidth / 100, viewHeight * 4 / 20 + viewWidth / 60, textPaint);
    }

    /**
     * Only stores the value; it appears on the next draw, since no invalidate is requested here.
     */
    public void setPercentValue(float percentValue) {
        this.percentValue = percentValue;

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Cached for onDraw; both stay 0 until the first size change.
        viewWidth = w;
        viewHeight = h;
    }
}
