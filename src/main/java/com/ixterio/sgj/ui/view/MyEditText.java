/*
 * Edit box that pushes the caret back to the end of the text after every selection change. It also
 * swallows any touch-down that arrives within half a second of the previous one, so double taps
 * neither select text nor move the caret.
 */
package com.ixterio.sgj.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 光标始终在结尾、双击无效果的输入框
 */
public class MyEditText extends AppCompatEditText {

    //是用户输入每个字符时，都会调用 onSelectionChanged 保证光标在结尾
    public MyEditText(Context context) {
        super(context);
    }
    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public MyEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Runs after the default handling, so any tap or selection still ends with the caret after
        // the last character.
        setSelection(getText().length()); //保证光标在最后面
    }

    //双击无效果
    private long lastClickTime = 0;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean ret;
        long currentClickTime;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                currentClickTime = System.currentTimeMillis();
                // A down within 500 ms of the previous down is consumed. The time is stored either
                // way, so in a fast triple tap both later downs are swallowed.
                if (currentClickTime - lastClickTime < DateUtils.SECOND_IN_MILLIS / 2) {
                    lastClickTime = currentClickTime;
                    ret = true;  //消耗这个事件，停止后面的处理
                    break;
                }
                // Falls through to default, so a first tap reaches the normal handling.
                lastClickTime = currentClickTime;
                //非双击时继续交给父类处理
            default:
                ret = super.onTouchEvent( event );  //会引起事件传递
                break;
        }

        return ret;  //反馈给上层是否消耗了这个事件
    }
}
