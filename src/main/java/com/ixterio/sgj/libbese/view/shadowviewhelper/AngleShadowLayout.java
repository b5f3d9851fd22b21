/*
 * Gives a FrameLayout a white rounded-rectangle background with a soft shadow on all four sides,
 * sized in dp through the screen density.
 */
package com.ixterio.sgj.libbese.view.shadowviewhelper;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 白色圆角、四周带阴影的容器
 */
public class AngleShadowLayout extends FrameLayout {

    public AngleShadowLayout(Context context) {
        this(context, null);
    }

    public AngleShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AngleShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Offset, blur and corner are dp values multiplied by density. On a density of 3, the blur
        // is 24 px, the offset 6 px and the corner 18 px.
        float density = context.getResources().getDisplayMetrics().density;
        ShadowProperty shadowProperty = new ShadowProperty()
                .setShadowColor(0x26999999)
                .setShadowOffset((int) (2 * density))
                .setShadowRadius((int) (8 * density))
                .setShadowSide(ShadowProperty.ALL);
        float corner = 6 * density;
        ViewCompat.setBackground(this, new ShadowViewDrawable(shadowProperty, Color.WHITE, corner, corner));
        // Software layer, because the drawable's paint shadow draws only without hardware
        // acceleration.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }
}
