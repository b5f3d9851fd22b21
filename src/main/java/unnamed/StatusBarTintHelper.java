/*
 * Lays a coloured view over the top or bottom of the activity's decor view for each bar that is
 * enabled. After that it only shows, hides or colours the view. Each enable setter creates its
 * view at most once, through addTintView. The status tint colour can only be set after the status
 * bar tint has been enabled: a colour set before that is dropped.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Tints the system bars of a window with translucent bars: a coloured view of the bar's height is
 * laid over the top (status bar) or bottom (navigation bar) of the decor view.
 */
public class StatusBarTintHelper {

    private final Activity activity;
    private View statusBarTintView;
    private View navigationBarTintView;

    public StatusBarTintHelper(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        // Disabling before the first enable creates nothing. A later enable reuses the view
        // already added instead of adding a second one.
        if (enabled && statusBarTintView == null) {
            statusBarTintView = addTintView("status_bar_height", Gravity.TOP);
        }
        if (statusBarTintView != null) {
            statusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void setNavigationBarTintEnabled(boolean enabled) {
        if (enabled && navigationBarTintView == null) {
            navigationBarTintView = addTintView("navigation_bar_height", Gravity.BOTTOM);
        }
        if (navigationBarTintView != null) {
            navigationBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void setStatusBarTintColor(int color) {
        if (statusBarTintView != null) {
            statusBarTintView.setBackgroundColor(color);
        }
    }

    private View addTintView(String heightDimen, int gravity) {
        Resources res = activity.getResources();
        // The bar height comes from the platform's own dimension, looked up by name. If the name
        // is not found the id is 0 and the view gets height 0, so it covers nothing.
        int id = res.getIdentifier(heightDimen, "dimen", "android");
        int height = id > 0 ? res.getDimensionPixelSize(id) : 0;
        View view = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height, gravity);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view, params);
        return view;
    }
}
