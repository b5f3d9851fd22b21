/*
 * Draws the hint itself instead of leaving it to the EditText, right-aligned and vertically
 * centred. During construction initHint reads the hint set in XML or passed in, keeps it in
 * hintText and clears the real hint so the base class draws nothing. It also sets up a paint that
 * uses the current text size. onDraw draws the stored hint only while the text is empty, in the
 * hint colour for the current drawable state. Both hintText and the paint's text size are read
 * once, at construction.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.appcompat.R;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

public class RightCursorEditText extends AppCompatEditText {

    /**
     * Text
     */
    private CharSequence hintText;

    /**
     * 画笔
     */
    private Paint hintPaint;

    /**
     * 提示文字颜色
     */
    private int lastHintColor;

    public RightCursorEditText(Context context) {
        this(context, (AttributeSet) null);
    }

    public RightCursorEditText(Context context, String hintText, float textSize) {
        this(context, null, R.attr.editTextStyle, hintText, textSize);
    }

    public RightCursorEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public RightCursorEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHint(context, attrs, defStyleAttr);
    }

    /**
     * The hint and a pixel text size must be applied before initHint, because initHint copies
     * both.
     */
    public RightCursorEditText(Context context, AttributeSet attrs, int defStyleAttr, String hintText, float textSize) {
        super(context, attrs, defStyleAttr);
        setHint(hintText);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        initHint(context, attrs, defStyleAttr);
    }

    private void initHint(Context context, AttributeSet attrs, int defStyleAttr) {
        hintText = getHint();

        // Clearing the real hint stops the base class from drawing a second, left-aligned hint.
        // The hint colours stay available through getHintTextColors.
        setHint("");

        hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        hintPaint.setTextSize(getTextSize());
        // With RIGHT alignment, the x passed to drawText is where the text ends.
        hintPaint.setTextAlign(Paint.Align.RIGHT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!TextUtils.isEmpty(hintText) && TextUtils.isEmpty(getText())) {

            //draw
            canvas.save();

            //Hint Color
            ColorStateList colors = getHintTextColors();
            if (colors != null){
                int currentColor = colors.getColorForState(getDrawableState(), 0);
                // Caches the last colour so the paint is updated only when the state colour
                // changes.
                if (currentColor != lastHintColor){
                    lastHintColor = currentColor;
                    hintPaint.setColor(currentColor);
                }
            }

            //hint 右对齐、垂直居中
            Paint.FontMetricsInt fontMetrics = hintPaint.getFontMetricsInt();
            // Uses the right edge inside the padding. getScrollX is added because the canvas is
            // already shifted by the scroll.
            int x = getWidth() - getPaddingRight() + getScrollX();
            // Picks a baseline that centres the text box. For height 100, top -30 and bottom 8,
            // ((100 - 8) - 30) / 2 + 30 = 61, and the text then spans 31 to 69 around the centre,
            // 50.
            int y = ((getHeight() - fontMetrics.bottom) + fontMetrics.top) / 2 - fontMetrics.top;
            canvas.drawText(hintText, 0, hintText.length(), x, y, hintPaint);

            canvas.restore();
        }
    }
}
