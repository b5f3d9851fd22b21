/*
 * Gives a view a shadow by replacing its background with a ShadowViewDrawable built from color,
 * offset and radius, then switching the view to a software layer.
 */
package com.ixterio.sgj.libbese.utils;

import android.support.v4.view.ViewCompat;
import android.view.View;

import com.ixterio.sgj.libbese.view.shadowviewhelper.ShadowProperty;
import com.ixterio.sgj.libbese.view.shadowviewhelper.ShadowViewDrawable;

public class UiUtils {

    /**
     * 设置阴影效果
     * @param view 要设置阴影的view
     * @param shadowColor 阴影颜色
     */
    public static void setShadowBackground(View view, int shadowColor) {
        // Offset 1dp and radius 7dp are converted to pixels and truncated to int, e.g. at density
        // 3.0 they become 3px and 21px.
        ShadowProperty shadowProperty = new ShadowProperty()
                .setShadowColor(shadowColor)
                .setShadowOffset((int) DeviceUtils.dp2px(view.getContext(), 1.0f))
                .setShadowRadius((int) DeviceUtils.dp2px(view.getContext(), 7.0f))
                .setShadowSide(4369);

        ShadowViewDrawable shadowViewDrawable = new ShadowViewDrawable(shadowProperty, 0, 0, 0);
        ViewCompat.setBackground(view, shadowViewDrawable);

        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
}
