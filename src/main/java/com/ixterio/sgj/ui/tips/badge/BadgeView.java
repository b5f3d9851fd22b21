/*
 * Badge text view styled in code: centered white 10sp text on the badge drawable, 4dp side padding
 * and at least 16dp wide, with setBadgeNumber limiting what is shown.
 */
package com.ixterio.sgj.ui.tips.badge;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.ixterio.sgj.ui.R;

/**
 * 红色圆形角标, 显示未读数量, 超过99显示"99+"
 */
public class BadgeView extends AppCompatTextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setBackgroundResource(R.drawable.ui_badge_bg);
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        // A 16dp minimum width keeps a one-digit badge from being narrower than the badge at its
        // smallest.
        setMinWidth((int) (16 * getResources().getDisplayMetrics().density));
    }

    public void setBadgeNumber(int number) {
        // Negatives show as 0 and anything above 99 as 99+, e.g. -3 gives 0, 42 gives 42 and 120
        // gives 99+.
        setText(number > 99 ? "99+" : String.valueOf(Math.max(number, 0)));
    }
}
