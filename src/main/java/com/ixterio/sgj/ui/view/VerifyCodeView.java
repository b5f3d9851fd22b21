/*
 * Six-box code entry. A cursor-less EditText from the inflated layout receives the text, and a
 * TextWatcher mirrors each character into its own TextView and moves a blue underline to the next
 * empty box. On every change, the listener (if set) gets onInputComplete once the text has at
 * least maxCodeLength characters and onInputChanged otherwise, before the boxes are updated. The
 * layout must contain the six digit ids, the six underline ids and the edit-text id.
 */
package com.ixterio.sgj.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixterio.sgj.ui.R;

/**
 * 6位验证码输入框
 */

public class VerifyCodeView extends RelativeLayout {
    //几个位数
    private static int maxCodeLength = 6;
    //保存位数布局
    private TextView[] digitViews;
    /**
     * Underlines under each box: the one after the last entered character is blue, the rest
     * translucent.
     */
    private View[] underlineViews;
    //输入框
    private EditText editText;
    //输入完毕监听事件
    private InputCompleteListener inputCompleteListener;
    //当前输入的内容
    private String editContent;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.minemodule_view_verify_code, this);
        // Both init steps must follow inflate, because they look up views inside the inflated
        // layout.
        initDateView();
        initInputView();
    }

    /**
     * 初始化位数布局
     */
    private void initDateView() {
        // Sized from maxCodeLength but filled from exactly six fixed ids, so the arrays line up
        // only while it is 6.
        digitViews = new TextView[maxCodeLength];//六个位数
        underlineViews = new View[maxCodeLength];
        digitViews[0] = findViewById(R.id.tv_0);
        digitViews[1] = findViewById(R.id.tv_1);
        digitViews[2] = findViewById(R.id.tv_2);
        digitViews[3] = findViewById(R.id.tv_3);
        digitViews[4] = findViewById(R.id.tv_4);
        digitViews[5] = findViewById(R.id.tv_5);
        underlineViews[0] = findViewById(R.id.view_bottom_line0);
        underlineViews[1] = findViewById(R.id.view_bottom_line1);
        underlineViews[2] = findViewById(R.id.view_bottom_line2);
        underlineViews[3] = findViewById(R.id.view_bottom_line3);
        underlineViews[4] = findViewById(R.id.view_bottom_line4);
        underlineViews[5] = findViewById(R.id.view_bottom_line5);
    }

    /**
     * 初始化输入布局
     */
    private void initInputView() {
        editText = findViewById(R.id.edit_text_view);
        // The caret is hidden; the digits appear in the boxes instead.
        editText.setCursorVisible(false);
        addTextWatcher();
    }

    /**
     * Exposes the inner field; text set through it still runs the watcher below.
     */
    public EditText getEditText() {
        return editText;
    }

    private void addTextWatcher() {
        // 添加监听事件
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 获取输入内容
                editContent = editText.getText().toString();

                // 处理数字
                if (inputCompleteListener != null) {
                    // Six or more characters count as complete, so each further character fires
                    // onInputComplete again with the longer text.
                    if (editContent.length() >= maxCodeLength) {
                        inputCompleteListener.onInputComplete(editContent);
                    } else {
                        inputCompleteListener.onInputChanged(editContent);
                    }
                }
                try {
                    for (int i = 0; i < maxCodeLength; i++) {
                        // Empty text resets every underline and highlights the first box.
                        if (editContent.length() == 0) {
                            for (View view : underlineViews) {
                                view.setBackgroundResource(R.color.transparent_black_20);
                            }
                            underlineViews[0].setBackgroundResource(R.color.blue1);
                        }
                        //输入每个位数的内容
                        if (i < editContent.length()) {
                            // For each entered character all underlines are reset and the next one
                            // is highlighted, so the last pass wins: "12" leaves underline 2 blue,
                            // and at six characters none is highlighted.
                            digitViews[i].setText(String.valueOf(editContent.charAt(i)));
                            for (View view : underlineViews) {
                                view.setBackgroundResource(R.color.transparent_black_20);
                            }
                            if (i + 1 < maxCodeLength) {
                                underlineViews[i + 1].setBackgroundResource(R.color.blue1);
                            }
                        } else {
                            // Boxes past the end of the text are cleared, so deleting shrinks the
                            // display; characters beyond the sixth are never shown.
                            digitViews[i].setText("");
                        }
                    }
                } catch (Exception e) {
                    // Any failure while updating the views is printed and swallowed, which can
                    // leave the boxes partly updated.
                    e.printStackTrace();
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public String getEditContent() {
        // Null until the first text change.
        return editContent;
    }

    /**
     * Implementations receive the whole current text, not single digits.
     */
    public interface InputCompleteListener {
        void onInputComplete(String str);

        void onInputChanged(String str);
    }

}
