/*
 * Shows a row of equal-width text tabs, each with an icon above its text, and draws an indicator
 * bar under the selected one. setTabData rebuilds one TextView per entry. The click handler,
 * setCurrentTab and updateTabStyles share currentTab, which picks each tab's text color and icon
 * and tells onDraw where to place the bar. Colors, text size and bar size come from XML
 * attributes, with defaults.
 */
package com.ixterio.sgj.libbese.view.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixterio.sgj.libbese.R;
import com.ixterio.sgj.libbese.view.tablayout.listener.CustomTabEntity;
import com.ixterio.sgj.libbese.view.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 等分宽度的Tab栏, 当前Tab下方绘制指示条
 */
public class CommonTabLayout extends LinearLayout {
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the selected tab; setTabData resets it to 0 when it falls outside the new list.
     */
    private int currentTab;
    private OnTabSelectListener listener;

    private int textSelectColor;
    private int textUnselectColor;
    private float textSize;
    private float indicatorHeight;
    private float indicatorWidth;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw by default, and the indicator is drawn there, so drawing has
        // to be enabled.
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonTabLayout);
        textSelectColor = ta.getColor(R.styleable.CommonTabLayout_tl_textSelectColor, 0xFF333333);
        textUnselectColor = ta.getColor(R.styleable.CommonTabLayout_tl_textUnselectColor, 0xFF999999);
        // Stored in pixels and applied with COMPLEX_UNIT_PX; the 15 dp default on a density of 2
        // gives 30 px text.
        textSize = ta.getDimension(R.styleable.CommonTabLayout_tl_textsize, 15 * density);
        indicatorPaint.setColor(ta.getColor(R.styleable.CommonTabLayout_tl_indicator_color, 0xFF3A7BF6));
        indicatorHeight = ta.getDimension(R.styleable.CommonTabLayout_tl_indicator_height, 2 * density);
        // 0 表示与Tab等宽
        indicatorWidth = ta.getDimension(R.styleable.CommonTabLayout_tl_indicator_width, 20 * density);
        ta.recycle();
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        tabEntities.clear();
        tabEntities.addAll(tabEntitys);
        removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            final int position = i;
            TextView tabView = new TextView(getContext());
            tabView.setGravity(Gravity.CENTER);
            tabView.setText(tabEntities.get(i).getTabTitle());
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the selected tab only reports a reselect. A tap on another tab
                    // updates the styles first, so the listener sees the new selection.
                    if (currentTab != position) {
                        setCurrentTab(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            // Width 0 with weight 1 splits the row equally among the tabs.
            addView(tabView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // A selection beyond the new list falls back to the first tab, for example index 3 after
        // four tabs are replaced with two.
        if (currentTab >= tabEntities.size()) {
            currentTab = 0;
        }
        updateTabStyles();
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabStyles();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void updateTabStyles() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tabView = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            tabView.setTextColor(selected ? textSelectColor : textUnselectColor);
            CustomTabEntity entity = tabEntities.get(i);
            // Icons are resource ids placed above the text; an id of 0 shows no icon.
            int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            tabView.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
        // Redraws so that onDraw moves the indicator to the new tab.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getChildAt(currentTab);
        // No child at currentTab, as before any setTabData call, means no indicator is drawn.
        if (tab == null) {
            return;
        }
        float width = indicatorWidth > 0 ? indicatorWidth : tab.getWidth();
        // The bar is centered in its tab and sits on the bottom edge. Example: a 180 px tab at
        // left 360 with a 60 px bar gives left 360 + 60 = 420 and right 480.
        float left = tab.getLeft() + (tab.getWidth() - width) / 2f;
        canvas.drawRect(left, getHeight() - indicatorHeight, left + width, getHeight(), indicatorPaint);
    }
}
