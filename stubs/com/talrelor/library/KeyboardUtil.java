// Stand-in for the number keyboard library (com.talrelor.library), written for this project:
// an in-app number keyboard (digits, decimal point, delete, done) built in code and laid over the
// bottom of the activity's content. It types into the EditText it was opened for.
package com.talrelor.library;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class KeyboardUtil {
    /** Keyboard type with digits and the decimal point; other types get digits only. */
    private static final int INPUTTYPE_NUM_POINT = 3;
    private static final String DELETE = "⌫";

    private final Activity activity;
    private LinearLayout keyBoardLayout;
    private TextView pointKey;
    private EditText ed;
    private boolean isShow;

    public KeyboardUtil(Activity activity) {
        this.activity = activity;
    }

    /** Text fields that use the system keyboard: touching one hides this keyboard. */
    public void setOtherEdittext(EditText... edittexts) {
        for (EditText edittext : edittexts) {
            edittext.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        hideKeyboardLayout();
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Shows the keyboard for editText in place of the system keyboard. scrollTo is the scroll
     * position of the original library; the callers pass -1 (no scrolling).
     */
    public void showKeyBoardLayout(EditText editText, int keyBoardType, int scrollTo) {
        ed = editText;
        if (Build.VERSION.SDK_INT >= 21) {
            editText.setShowSoftInputOnFocus(false);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        if (keyBoardLayout == null) {
            keyBoardLayout = buildKeyboard();
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            content.addView(keyBoardLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        pointKey.setVisibility(keyBoardType == INPUTTYPE_NUM_POINT ? View.VISIBLE : View.INVISIBLE);
        keyBoardLayout.setVisibility(View.VISIBLE);
        keyBoardLayout.bringToFront();
        isShow = true;
    }

    /** Hides the keyboard; returns whether it was showing. */
    public boolean hideKeyboardLayout() {
        if (!isShow) {
            return false;
        }
        keyBoardLayout.setVisibility(View.GONE);
        isShow = false;
        return true;
    }

    private LinearLayout buildKeyboard() {
        LinearLayout board = new LinearLayout(activity);
        board.setOrientation(LinearLayout.VERTICAL);
        board.setBackgroundColor(0xFFD8DBDF);
        board.setClickable(true);

        TextView done = new TextView(activity);
        done.setText("完成");
        done.setTextColor(0xFF1A98FF);
        done.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        int pad = dp(12);
        done.setPadding(pad, pad, pad, pad);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboardLayout();
            }
        });
        board.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        String[][] rows = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {".", "0", DELETE}};
        for (String[] keys : rows) {
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (String key : keys) {
                TextView keyView = makeKey(key);
                if (".".equals(key)) {
                    pointKey = keyView;
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, dp(50), 1);
                lp.setMargins(1, 1, 1, 1);
                row.addView(keyView, lp);
            }
            board.addView(row);
        }
        return board;
    }

    private TextView makeKey(final String key) {
        TextView keyView = new TextView(activity);
        keyView.setText(key);
        keyView.setTextColor(0xFF3C3C3C);
        keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        keyView.setGravity(Gravity.CENTER);
        keyView.setBackgroundColor(Color.WHITE);
        keyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DELETE.equals(key)) {
                    delete();
                } else {
                    input(key);
                }
            }
        });
        return keyView;
    }

    /** Replaces the selection (or inserts at the cursor); the EditText's filters apply. */
    private void input(String text) {
        if (ed == null) {
            return;
        }
        Editable editable = ed.getText();
        int start = ed.getSelectionStart() < 0 ? editable.length() : ed.getSelectionStart();
        int end = ed.getSelectionEnd() < 0 ? start : ed.getSelectionEnd();
        editable.replace(Math.min(start, end), Math.max(start, end), text);
    }

    /** Deletes the selection, or the character before the cursor. */
    private void delete() {
        if (ed == null) {
            return;
        }
        Editable editable = ed.getText();
        int start = ed.getSelectionStart() < 0 ? editable.length() : ed.getSelectionStart();
        int end = ed.getSelectionEnd() < 0 ? start : ed.getSelectionEnd();
        if (start != end) {
            editable.delete(Math.min(start, end), Math.max(start, end));
        } else if (start > 0) {
            editable.delete(start - 1, start);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }
}
