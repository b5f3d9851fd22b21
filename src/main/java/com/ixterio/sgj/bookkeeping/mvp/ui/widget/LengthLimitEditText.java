/*
 * Extends RightCursorEditText with an optional byte-length limit read from its styled attributes.
 * When lengthLimit_type is 1, initHint installs a ByteLengthFilter. It uses android:maxLength as
 * the byte cap and lengthLimit_charsetName as the charset, falling back to UTF-8. Both constructor
 * paths that take attributes run initHint after the superclass constructor.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.appcompat.R;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;

public class LengthLimitEditText extends RightCursorEditText {

    public LengthLimitEditText(Context context) {
        this(context, (AttributeSet) null);
    }

    public LengthLimitEditText(Context context, String hint, float textSize) {
        // No AttributeSet is passed, so initHint sees only values coming from the theme's
        // editTextStyle.
        this(context, null, R.attr.editTextStyle, hint, textSize);
    }

    public LengthLimitEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public LengthLimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHint(context, attrs, defStyleAttr);
    }

    public LengthLimitEditText(Context context, AttributeSet attrs, int defStyleAttr, String hint, float textSize) {
        super(context, attrs, defStyleAttr, hint, textSize);
        initHint(context, attrs, defStyleAttr);
    }

    private void initHint(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.ixterio.sgj.bookkeeping.R.styleable.LengthLimitEditText, defStyleAttr, 0);
        int lengthLimitType = typedArray.getInt(com.ixterio.sgj.bookkeeping.R.styleable.LengthLimitEditText_lengthLimit_type, 0);
        switch (lengthLimitType) {
            case 1:
                String lengthLimit_charsetName = typedArray.getString(com.ixterio.sgj.bookkeeping.R.styleable.LengthLimitEditText_lengthLimit_charsetName);
                if(TextUtils.isEmpty(lengthLimit_charsetName)) {
                    lengthLimit_charsetName = "UTF-8";
                }
                // A missing maxLength gives -1, which ByteLengthFilter treats as no limit.
                int android_maxLength = typedArray.getInt(com.ixterio.sgj.bookkeeping.R.styleable.LengthLimitEditText_android_maxLength, -1);
                // setFilters replaces every filter already on the view, including the
                // character-count filter TextView builds from android:maxLength. The limit
                // therefore counts bytes rather than characters.
                setFilters(new InputFilter[]{new ByteLengthFilter(android_maxLength, lengthLimit_charsetName)});
                break;
            // Any other type leaves the filters as the superclass set them.
            default:
                break;
        }
        typedArray.recycle();
    }
}
