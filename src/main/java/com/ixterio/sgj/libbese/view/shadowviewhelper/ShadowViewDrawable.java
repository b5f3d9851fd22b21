/*
 * Draws a filled rounded rectangle whose paint carries a shadow layer, inset from the drawable's
 * bounds so the blurred shadow has room. The paint shadow is read from ShadowProperty once, in the
 * constructor. The insets are read again on each bounds change. So later changes to the same
 * property object change only the insets.
 */
package com.ixterio.sgj.libbese.view.shadowviewhelper;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * 带阴影的圆角矩形背景
 * 需要View关闭硬件加速(LAYER_TYPE_SOFTWARE)阴影才会绘制
 */
public class ShadowViewDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF drawRect = new RectF();
    private final ShadowProperty shadowProperty;
    private final float rx;
    private final float ry;

    /**
     * @param shadowProperty 阴影属性
     * @param color          背景颜色
     * @param rx             圆角x半径
     * @param ry             圆角y半径
     */
    public ShadowViewDrawable(ShadowProperty shadowProperty, int color, float rx, float ry) {
        this.shadowProperty = shadowProperty;
        this.rx = rx;
        this.ry = ry;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        // The shadow is shifted only vertically (dx 0, dy offset) and blurred by the radius.
        paint.setShadowLayer(shadowProperty.getShadowRadius(), 0, shadowProperty.getShadowOffset(),
                shadowProperty.getShadowColor());
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        int side = shadowProperty.getShadowSide();
        int radius = shadowProperty.getShadowRadius();
        // Each edge flagged in the side mask is pulled in by the blur radius; unflagged edges stay
        // on the bounds. Example: bounds 0,0,300,100 with radius 24 and side ALL give
        // 24,24,276,76.
        drawRect.set(bounds.left + ((side & ShadowProperty.LEFT) != 0 ? radius : 0),
                bounds.top + ((side & ShadowProperty.TOP) != 0 ? radius : 0),
                bounds.right - ((side & ShadowProperty.RIGHT) != 0 ? radius : 0),
                bounds.bottom - ((side & ShadowProperty.BOTTOM) != 0 ? radius : 0));
    }

    @Override
    public void draw(Canvas canvas) {
        // drawRect stays empty until onBoundsChange sets it.
        canvas.drawRoundRect(drawRect, rx, ry, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent, since the shadow and the rounded corners leave partly
        // transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
