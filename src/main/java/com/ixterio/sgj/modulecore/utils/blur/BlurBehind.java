/*
 * Shares one blurred snapshot between screens through a lazily created singleton. capture shrinks
 * the current window's decor view eightfold, smooths it with a 3x3 box blur and keeps the bitmap.
 * applyBackground then sets that bitmap as a view's background under a translucent tint chosen
 * with withColor. capture must run first for the image to appear; otherwise only the tint is
 * drawn.
 */
package com.ixterio.sgj.modulecore.utils.blur;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 截取当前页面并做模糊，作为下一个页面的背景
 */
public class BlurBehind {

    /**
     * 截图缩小的倍数，缩小后再放大显示即得到模糊效果
     */
    private static final int SCALE = 8;
    /**
     * Overlay alpha out of 255, about 39% opacity.
     */
    private static final int DEFAULT_ALPHA = 100;

    private static BlurBehind instance;

    private Bitmap blurred;
    /**
     * 0 gives a black tint unless withColor is called; the value persists on the singleton across
     * captures.
     */
    private int color = 0;

    public static synchronized BlurBehind getInstance() {
        if (instance == null) {
            instance = new BlurBehind();
        }
        return instance;
    }

    /**
     * 截取 activity 当前画面并模糊；没有可截取的画面时只清空上次的结果
     */
    public void capture(Activity activity, OnBlurCompleteListener listener) {
        // Cleared first, so a failed or skipped capture never shows the previous screen's image.
        blurred = null;
        if (activity != null) {
            View decor = activity.getWindow().getDecorView();
            // A 1080x1920 window yields a 135x240 bitmap; a window not yet laid out has zero size
            // and is skipped.
            int width = decor.getWidth() / SCALE;
            int height = decor.getHeight() / SCALE;
            if (width > 0 && height > 0) {
                Bitmap small = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(small);
                // Scaling the canvas makes the full-size decor fit the small bitmap.
                canvas.scale(1f / SCALE, 1f / SCALE);
                decor.draw(canvas);
                blurred = boxBlur(small);
            }
        }
        if (listener != null) {
            listener.onBlurComplete();
        }
    }

    public BlurBehind withColor(int color) {
        this.color = color;
        return this;
    }

    /**
     * 把模糊图（叠加半透明的 withColor 颜色）设为 view 的背景
     */
    public void applyBackground(Activity activity, View view) {
        // Keeps the color's RGB and forces alpha 100 (0x64): color 0xFF336699 becomes 0x64336699.
        int overlay = (DEFAULT_ALPHA << 24) | (color & 0x00ffffff);
        Drawable background;
        if (blurred != null) {
            background = new BitmapDrawable(activity.getResources(), blurred);
            // SRC_ATOP paints the tint only over the bitmap's own pixels.
            background.setColorFilter(overlay, PorterDuff.Mode.SRC_ATOP);
        } else {
            background = new ColorDrawable(overlay);
        }
        view.setBackground(background);
    }

    /**
     * 3x3 均值模糊
     */
    private static Bitmap boxBlur(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        source.getPixels(in, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        int xx = x + dx;
                        int yy = y + dy;
                        if (xx >= 0 && xx < w && yy >= 0 && yy < h) {
                            int p = in[yy * w + xx];
                            a += (p >>> 24);
                            r += (p >> 16) & 0xff;
                            g += (p >> 8) & 0xff;
                            b += p & 0xff;
                            n++;
                        }
                    }
                }
                // n is at least 1 because the center pixel is always in range; a corner averages 4
                // pixels, an edge 6 and the rest 9. Reading from in and writing to out keeps the
                // neighbors at their unblurred values.
                out[y * w + x] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
        // The source bitmap itself is overwritten and returned.
        source.setPixels(out, 0, w, 0, 0, w, h);
        return source;
    }
}
