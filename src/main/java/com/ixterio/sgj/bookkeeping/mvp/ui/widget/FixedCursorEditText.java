/*
 * Keeps the cursor pinned to the end of the text. Any selection change that is not a collapsed
 * cursor at the end is replaced by a setSelection at the end, whether it comes from a tap or a
 * long press.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

/**
 * 一个光标永远固定在所输入文本的末尾的EditText，支持单击，长按lock到末尾
 */
public class FixedCursorEditText extends RightCursorEditText {
    public FixedCursorEditText(Context context) {
        this(context, (AttributeSet) null);
    }

    public FixedCursorEditText(Context context, String hint, float textSize) {
        super(context, hint, textSize);
    }

    public FixedCursorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedCursorEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FixedCursorEditText(Context context, AttributeSet attrs, int defStyleAttr, String hint, float textSize) {
        super(context, attrs, defStyleAttr, hint, textSize);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        Editable text = getText();
        // A tap at index 1 of "123" arrives as (1, 1) and is reset to (3, 3). That call re-enters
        // here with both ends at the text length and reaches super.
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length(), text.length());
        } else{
            super.onSelectionChanged(selStart, selEnd);
        }
    }
}
