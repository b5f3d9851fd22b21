/*
 * An AppCompatEditText that uses its right compound drawable as a clear icon. The icon shows only
 * while the field has focus and holds text, unless alwaysVisible is set, and a tap released inside
 * the icon's area clears the text or hands off to the right-click listener. The view registers
 * itself as its own focus listener and text watcher, so the focused flag follows focus and each
 * edit rechecks the icon; afterTextChanged is passed to an optional OnTextChangeListener.
 */
package com.ixterio.sgj.libbese.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 右侧带清除图标的输入框
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher,
        View.OnFocusChangeListener {
    /**
     * Kept here because the view's right drawable slot is emptied while the icon is hidden, so
     * this field is the only copy to restore.
     */
    private Drawable rightDrawable;

    /**
     * 是否输入框获取到焦点
     */
    private boolean focused;

    private OnTextChangeListener textChangeListener;

    /**
     * 右边的图是否一直显示
     */
    private boolean alwaysVisible;

    public interface OnClickListener {
        void onClearClick();
    }

    public interface OnTextChangeListener {
        void onTextChanged(Editable s);
    }

    private OnClickListener rightClickListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Index 2 is the right drawable in the left, top, right, bottom array.
        rightDrawable = getCompoundDrawables()[2];
        if (rightDrawable != null) {
            // setCompoundDrawables draws with the drawable's existing bounds, so they must be set
            // to its intrinsic size first.
            rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(),
                    rightDrawable.getIntrinsicHeight());
        }
        setClearIconVisible(false);

        // An outside setOnFocusChangeListener call would replace this listener and the focused
        // flag would stop updating.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (rightDrawable != null && event.getAction() == MotionEvent.ACTION_UP) {
            int eventX = (int) event.getX();

            // Horizontal hit zone between the icon area and the inner right padding, e.g. width
            // 600, total right padding 80, padding 16 gives x in (520, 584). While the icon is
            // hidden both bounds are equal, so no tap matches.
            boolean isInnerWidth = (eventX > (getWidth() - getTotalPaddingRight())) && (eventX < (getWidth() - getPaddingRight()));

            Rect rect = rightDrawable.getBounds();
            final int height = rect.height();

            int y = (int) event.getY();
            // Vertical hit zone centered on the view, e.g. height 120 and icon 48 gives distance
            // 36 and y in (36, 84).
            int distance = (getHeight() - height) / 2;

            boolean isInnerHeight = (y > distance) && (y < (distance + height));

            if (isInnerWidth && isInnerHeight) {
                //清空输入框
                if (rightClickListener == null) {
                    this.setText("");
                } else {
                    rightClickListener.onClearClick();
                }
            }
        }
        // The event still goes to the superclass, so normal cursor and selection handling keeps
        // working.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View arg0, boolean hasFocus) {
        this.focused = hasFocus;
        if (hasFocus) {
            // Regaining focus shows the icon only when there is already text.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * Only stores the drawable; its bounds are not set and it is not displayed until the next
     * setClearIconVisible call.
     */
    public void setDrawableRight(Drawable rightDrawable) {
        this.rightDrawable = rightDrawable;
    }

    public void setRightOnClickListener(OnClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }

    public void setOnTextChangeListener(OnTextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable x = null;
        if (alwaysVisible) {
            x = rightDrawable;
        } else {
            x = visible ? rightDrawable : null;
        }
        // The left, top and bottom drawables are passed back unchanged.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], x, getCompoundDrawables()[3]);
        // Selected is true whenever there is text, even with the icon hidden, which lets
        // state-list drawables react to content.
        this.setSelected(visible || getText().length() > 0);
    }

    /**
     * 右边的删除图标是否一直显示
     */
    public void setIsAlwaysVisible(boolean isAlwaysVisible) {
        this.alwaysVisible = isAlwaysVisible;
        // With true the icon appears at once; with false it is hidden regardless of text until the
        // next focus or text change.
        setClearIconVisible(false);
    }

    /**
     * 控制右边的删除图标的显隐
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // Text set while unfocused, such as from code, leaves the icon as it was.
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (textChangeListener != null) {
            textChangeListener.onTextChanged(s);
        }
    }

}
