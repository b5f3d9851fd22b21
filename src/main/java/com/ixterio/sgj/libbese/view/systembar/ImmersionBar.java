/*
 * Collects status bar and navigation bar settings through chained calls and applies them to one
 * Activity's window in a single init call. Each setter only stores a value, and nothing reaches
 * the window until init runs, which returns at once below API 21. init sets the window flags and
 * bar colors, then fitsSystemWindows on the content root, the title bar padding and the soft input
 * mode. destroy drops the Activity, window and title bar references, so init must not run after
 * it.
 */
package com.ixterio.sgj.libbese.view.systembar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.ixterio.sgj.libbese.R;
import com.ixterio.sgj.libbese.utils.DeviceUtils;

/**
 * 沉浸式状态栏
 * 链式设置状态栏颜色、字体深浅、fitsSystemWindows、标题栏等, 最后调用init()生效
 */
public class ImmersionBar {

    private Activity activity;
    private Window window;
    /**
     * A resolved ARGB value, not a resource id; transparent by default.
     */
    private int statusBarColor = Color.TRANSPARENT;
    private boolean darkFont;
    /** 系统不支持深色字体时, 状态栏颜色向黑色混合的比例 */
    private float darkFontAlpha;
    private boolean fits;
    private boolean keyboardEnable;
    private boolean transparentNavigation;
    private View titleBar;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
        this.window = activity.getWindow();
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * 状态栏颜色
     *
     * @param colorRes 颜色资源id
     */
    public ImmersionBar statusBarColor(@ColorRes int colorRes) {
        // The resource id is turned into a color here, and init uses the stored value.
        this.statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    /**
     * 透明状态栏
     */
    public ImmersionBar transparentStatusBar() {
        this.statusBarColor = Color.TRANSPARENT;
        return this;
    }

    /**
     * 透明状态栏和导航栏
     */
    public ImmersionBar transparentBar() {
        this.statusBarColor = Color.TRANSPARENT;
        this.transparentNavigation = true;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return statusBarDarkFont(isDarkFont, 0f);
    }

    /**
     * 状态栏字体深色
     *
     * @param isDarkFont 是否深色字体
     * @param alpha      系统不支持深色字体时状态栏颜色变暗的程度(0~1)
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float alpha) {
        this.darkFont = isDarkFont;
        this.darkFontAlpha = alpha;
        return this;
    }

    /**
     * 内容是否留出状态栏的位置
     */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        this.fits = fits;
        return this;
    }

    /**
     * 标题栏顶部加上状态栏的高度, 让标题栏延伸到状态栏下面
     */
    public ImmersionBar titleBar(View view) {
        this.titleBar = view;
        return this;
    }

    /**
     * 软键盘弹出时调整布局, 避免遮挡输入框
     */
    public ImmersionBar keyboardEnable(boolean enable) {
        this.keyboardEnable = enable;
        return this;
    }

    public void init() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // The translucent-status flag overrides setStatusBarColor, so it is cleared and the window
        // is told to draw the bar background itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // These flags let content extend under the status bar; the fits setting on the content
        // root decides whether the content is padded back out.
        int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        int color = statusBarColor;
        if (darkFont) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                uiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                // Below API 23 the status bar icons cannot be switched to dark, so the bar color
                // is darkened instead.
                color = blendBlack(color, darkFontAlpha);
            }
        }
        if (transparentNavigation) {
            uiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        window.getDecorView().setSystemUiVisibility(uiFlags);
        window.setStatusBarColor(color);

        ViewGroup content = (ViewGroup) window.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            // Only the first child of android.R.id.content, the layout given to setContentView,
            // gets the flag; requestApplyInsets makes it take effect now.
            root.setFitsSystemWindows(fits);
            root.requestApplyInsets();
        }
        if (titleBar != null) {
            applyTitleBarPadding(titleBar);
        }
        if (keyboardEnable) {
            // Resize mode shrinks the window content when the soft keyboard opens.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    public void destroy() {
        titleBar = null;
        window = null;
        activity = null;
    }

    /**
     * 标题栏加上状态栏高度, 每个View只加一次
     */
    private void applyTitleBarPadding(View view) {
        // A view tag marks a view that is already padded, so calling init again, even from a new
        // ImmersionBar, does not add the height twice.
        if (view.getTag(R.id.immersion_title_bar_padded) != null) {
            return;
        }
        view.setTag(R.id.immersion_title_bar_padded, Boolean.TRUE);
        int statusBarHeight = DeviceUtils.getStatusBarHeight(activity);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A fixed height grows by the status bar height so the added top padding does not squeeze
        // the content. MATCH_PARENT and WRAP_CONTENT are negative and stay as they are, and so
        // does 0.
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * Scales each RGB channel by 1 - alpha toward black and raises the alpha to at least 255 *
     * alpha. Example: a transparent color with alpha 0.2 gives argb(51, 0, 0, 0); opaque white
     * with 0.2 gives argb(255, 204, 204, 204).
     */
    private static int blendBlack(int color, float alpha) {
        float keep = 1 - alpha;
        int r = (int) (Color.red(color) * keep);
        int g = (int) (Color.green(color) * keep);
        int b = (int) (Color.blue(color) * keep);
        int a = Math.max(Color.alpha(color), (int) (255 * alpha));
        return Color.argb(a, r, g, b);
    }
}
