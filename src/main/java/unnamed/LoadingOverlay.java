package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * A view laid over a whole window (e.g. a page-failed notice with a retry button) and taken off
 * again.
 */
public class LoadingOverlay {

    private final ViewGroup parent;
    private final View view;
    private LoadingOverlayCallback callback;

    public LoadingOverlay(ViewGroup parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    public void setCallback(LoadingOverlayCallback callback) {
        this.callback = callback;
    }

    public void show() {
        if (view.getParent() == null) {
            parent.addView(view);
        }
        view.bringToFront();
        if (callback != null) {
            callback.onShown();
        }
    }

    public void hide() {
        if (view.getParent() == parent) {
            parent.removeView(view);
        }
    }
}
