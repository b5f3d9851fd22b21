/*
 * Resolves theme attributes of one context to colour ints and sets them as a view's background or
 * text colour. getInstance builds a new helper around the given context on each call, and both
 * apply methods go through getAttrColor and do nothing for a null view.
 */
package com.ixterio.sgj.libbese.theme;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * 从当前主题解析 ?attr 颜色并应用到控件
 */
public class ThemeResourceHelper {

    private final Context context;

    private ThemeResourceHelper(Context context) {
        this.context = context;
    }

    /**
     * The helper reads the theme of the given context (an Activity's after ThemeUtils.applyTheme),
     * so it is bound to that context rather than shared.
     */
    public static ThemeResourceHelper getInstance(Context context) {
        return new ThemeResourceHelper(context);
    }

    /**
     * 解析主题属性对应的颜色，属性指向颜色资源时取该资源的颜色；未定义时返回0（透明）
     */
    public int getAttrColor(int attr) {
        TypedValue typedValue = new TypedValue();
        // resolveRefs true follows attribute references, so typedValue ends as either a literal
        // colour or a value that carries a resourceId.
        if (!context.getTheme().resolveAttribute(attr, typedValue, true)) {
            return 0;
        }
        // A literal colour such as #FF0000 comes back directly in data; any other type, such as a
        // colour state list, is looked up by its resourceId.
        if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return typedValue.data;
        }
        return ContextCompat.getColor(context, typedValue.resourceId);
    }

    public void applyBackgroundColor(View view, int attr) {
        if (view != null) {
            view.setBackgroundColor(getAttrColor(attr));
        }
    }

    public void applyTextColor(TextView textView, int attr) {
        if (textView != null) {
            textView.setTextColor(getAttrColor(attr));
        }
    }
}
