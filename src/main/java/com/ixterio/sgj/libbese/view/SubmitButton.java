/*
 * A text view set up as a submit button, with centered white text, a drawable background and a
 * default label from a string resource when no text is given; setEnableStatus only forwards to
 * setEnabled.
 */
package com.ixterio.sgj.libbese.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import com.ixterio.sgj.libbese.R;

/**
 * 提交按钮
 * 可用时为主题色背景, 不可用时为灰色背景且不响应点击
 */
public class SubmitButton extends AppCompatTextView {

    public SubmitButton(Context context) {
        this(context, null);
    }

    public SubmitButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubmitButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundResource(R.drawable.libbese_submit_button_bg);
        // The label is checked after the super constructor has applied the XML attributes, so text
        // set in layout is kept and only an empty label is replaced.
        if (TextUtils.isEmpty(getText())) {
            setText(R.string.libbese_submit);
        }
    }

    /**
     * 设置按钮是否可用, 背景随状态切换
     */
    public void setEnableStatus(boolean enable) {
        setEnabled(enable);
    }

    public void setContentText(String text) {
        setText(text);
    }
}
