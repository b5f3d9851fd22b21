/*
 * Draws its characters with a paint resized to textSize dp and shifts their baseline so the glyph
 * box is centred on the line's top-to-bottom band. getSize measures with the same resized paint,
 * so the width it reserves matches what draw paints.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import com.ixterio.sgj.bookkeeping.app.BookkeepingApp;
import com.ixterio.sgj.libbese.utils.DeviceUtils;

/**
 * 使得TextView在vertical上居中对齐的span，仅对于给定的文字，设置的span不影响其他文字
 */
public class CustomVerticalCenterSpan extends ReplacementSpan {
    private int textSize;
    public CustomVerticalCenterSpan(int textSize){
        super();
        this.textSize = textSize;
    }
    /**
     * fm is left untouched, so the line height comes from the surrounding text.
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        CharSequence subText = text.subSequence(start, end);
        return (int) createTextPaint(paint).measureText(subText.toString());
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        CharSequence subText = text.subSequence(start, end);
        TextPaint textPaint = createTextPaint(paint);
        Paint.FontMetricsInt metricsInt = textPaint.getFontMetricsInt();
        String waitDraw = subText.toString();
        // The baseline moves by the gap between the glyph centre and the line centre. With top 0,
        // bottom 40, y 30, ascent -20 and descent 5, the shift is (5 + 30 - 20 + 30) / 2 - 40 / 2
        // = 22 - 20 = 2, so the text is drawn at 28.
        canvas.drawText(waitDraw, x, y - ((metricsInt.descent + y + metricsInt.ascent + y) / 2 - (bottom + top) / 2), textPaint);
    }

    private TextPaint createTextPaint(Paint origin) {
        TextPaint textPaint = new TextPaint(origin);
        textPaint.setTextSize(DeviceUtils.dp2px(BookkeepingApp.getInstance().getAppComponent().application(), this.textSize));
        return textPaint;
    }
}
