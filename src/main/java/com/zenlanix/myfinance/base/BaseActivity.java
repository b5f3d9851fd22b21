/*
 * Base activity that gives subclasses a tinted status bar, a custom toolbar with back and
 * right-action controls, app-wide activity tracking, analytics start and stop calls, and a
 * gesture-lock check on resume. Most setup runs in setContentView once the layout is set. It
 * fetches the input method manager, tints the status bar, finds the toolbar by id and sets
 * fitsSystemWindows on the layout root. It then calls the subclass's findViews, inflates the
 * toolbar contents and finally calls initData. The toolbar setters touch views that exist only
 * after that inflation, and subclasses change behaviour by overriding the boolean hook methods.
 */
package com.zenlanix.myfinance.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixterio.sgj.libbese.utils.Logger;
import com.zenlanix.myfinance.AppContext;
import com.zenlanix.myfinance.R;
import com.zenlanix.myfinance.widget.activity.setting.SecurityActivity;

import unnamed.ActivityHelper;
import unnamed.ActivityLifecycleTracker;
import unnamed.AppSettings;
import unnamed.OnRightClickListener;
import unnamed.ResourcesWrapper;
import unnamed.StatisticsHelper;
import unnamed.StatusBarTintHelper;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Alias of this, for code that needs an AppCompatActivity reference.
     */
    public final AppCompatActivity activity = this;
    /**
     * Assigned in setContentView; null before it runs.
     */
    public InputMethodManager inputMethodManager;
    private Toolbar toolbar;
    private TextView titleView;
    private TextView subtitleView;
    private View toolbarView;
    private TextView centerTitleView;
    private ImageView backIconView;
    private LinearLayout backContainer;
    private TextView rightActionView;
    private ImageView logoView;
    /**
     * These defaults are read only through the hook methods and nothing here changes them, so
     * subclasses change the behaviour by overriding the hooks.
     */
    private boolean toolbarEnabled = true;
    private boolean subtitleVisible = false;
    private boolean leftVisible = true;
    private boolean rightVisible = true;
    private boolean statusBarEnabled = true;
    /**
     * Called when the right toolbar action is tapped; while it is null, those taps do nothing.
     */
    public OnRightClickListener rightClickListener = null;
    public ActivityHelper helper = new ActivityHelper();

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        inputMethodManager = (InputMethodManager) activity.getSystemService(Context
                .INPUT_METHOD_SERVICE);

        if (isStatusBarEnabled()) {
            applyDefaultStatusBarColor();
        }

        if (isToolbarEnabled()) {
            // Looked up only when the toolbar hook is on; if the layout has no custom_toolbar,
            // toolbar stays null and initToolbar does nothing.
            toolbar = (Toolbar) findViewById(R.id.custom_toolbar);
        }

        // Targets the first child of the content frame, which is the root of the layout just set.
        if (isFitsSystemWindowsEnabled()) {
            ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0).setFitsSystemWindows
                    (true);
        }

        // Order matters: findViews runs before the toolbar views exist and initData runs after, so
        // only initData may call the toolbar setters.
        findViews();
        initToolbar();
        initData();
    }

    private void initToolbar() {
        if (toolbar != null) {
            inflateToolbar();
            applyToolbarVisibility();
        }
    }

    /**
     * Opens the security check only when the lifecycle tracker reports a return from background
     * and this screen has not opted out.
     */
    private void checkSecurityLock() {
        if (ActivityLifecycleTracker.isReturnedFromBackground() && shouldCheckSecurity()) {
            startSecurityVerification();
        }
    }

    /**
     * Turns off the action bar's own title and home elements and adds include_toolbar inside the
     * Toolbar instead; zero content insets let that layout reach both edges. Back and right-action
     * taps are routed to onClick.
     */
    private void inflateToolbar() {
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        getSupportActionBar().setDisplayShowHomeEnabled(false);

        toolbarView = LayoutInflater.from(this).inflate(R.layout.include_toolbar, null);

        toolbar.addView(toolbarView);

        toolbar.setContentInsetsAbsolute(0, 0);

        titleView = (TextView) toolbar.findViewById(R.id.custom_toolbar_title);

        subtitleView = (TextView) toolbar.findViewById(R.id.custom_toolbar_sub_title);

        backContainer = (LinearLayout) toolbar.findViewById(R.id.custom_toolbar_back_container);

        centerTitleView = (TextView) toolbar.findViewById(R.id.custom_toolbar_center_title);

        backIconView = (ImageView) toolbar.findViewById(R.id.custom_toolbar_back_icon);

        rightActionView = (TextView) toolbar.findViewById(R.id.custom_toolbar_right_action);

        logoView = (ImageView) toolbar.findViewById(R.id.custom_toolbar_logo);

        backContainer.setOnClickListener(this);
        rightActionView.setOnClickListener(this);
    }

    /**
     * Runs after inflation because each setter touches the subtitle, back or right views.
     */
    private void applyToolbarVisibility() {

        setSubtitleVisible(shouldShowSubtitle());

        setLeftVisible(shouldShowLeft());

        setRightVisible(shouldShowRight());
    }

    public void setTitleTextSize(float textSize) {
        titleView.setTextSize(textSize);
    }

    public void setStatusBarColor(int color) {
        // Does nothing below KitKat. On KitKat and later it makes the status bar translucent and
        // has StatusBarTintHelper tint it with the given color, with navigation bar tint left off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            Window window = getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            StatusBarTintHelper statusBarTintManager = new StatusBarTintHelper(this);

            statusBarTintManager.setNavigationBarTintEnabled(false);

            statusBarTintManager.setStatusBarTintEnabled(true);

            statusBarTintManager.setStatusBarTintColor(color);

        }
    }

    /**
     * Clears the center title text and sizes the logo with the given width and height and a layout
     * weight of 16.
     */
    public void setLogoImage(int imageId, int height, int width) {
        centerTitleView.setText("");
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height, 16.0f);
        logoView.setLayoutParams(params);
        logoView.setImageResource(imageId);
    }

    /**
     * Shows the title and hides the back icon and subtitle. Titles longer than 8 characters are
     * cut to their first 5 plus "...", e.g. "Investment Plans" (16 characters) shows "Inves...",
     * while 6 to 8 characters show in full. A null or empty title keeps the previous text.
     */
    public void setTitle(String title) {
        titleView.setVisibility(View.VISIBLE);
        backIconView.setVisibility(View.GONE);
        subtitleView.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(title)) {
            if (title.length() > 8) {
                String str = title.substring(0, 5) + "...";
                titleView.setText(str);
            } else {
                titleView.setText(title);
            }
        }
    }

    public void setRightClickListener(OnRightClickListener clickListener) {
        rightClickListener = clickListener;
    }

    public void setSubtitleVisible(boolean subtitleVisible) {
        if (subtitleVisible) {
            subtitleView.setVisibility(View.VISIBLE);
        } else {
            subtitleView.setVisibility(View.GONE);
        }
    }

    /**
     * Switches to icon mode: the back icon is shown and the title and subtitle are hidden.
     */
    public void setBackIcon(int imageId) {
        backIconView.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.GONE);
        subtitleView.setVisibility(View.GONE);

        backIconView.setImageResource(imageId);
    }

    /**
     * Shows the title and subtitle together; a null or empty subtitle keeps the text already
     * there.
     */
    public void setSubtitle(String subtitle) {
        titleView.setVisibility(View.VISIBLE);
        backIconView.setVisibility(View.GONE);
        subtitleView.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(subtitle)) {
            subtitleView.setText(subtitle);
        }
    }

    public void setRightVisible(boolean rightVisible) {
        if (rightVisible) {
            rightActionView.setVisibility(View.VISIBLE);
        } else {
            rightActionView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads through the wrapped resources returned by getResources.
     */
    public String getLocalizedString(int stringId) {
        return getResources().getString(stringId);
    }

    /**
     * null keeps the current text, while an empty string clears it.
     */
    public void setCenterText(String center) {
        if (center != null) {
            centerTitleView.setText(center);
        }
    }

    public void setLeftVisible(boolean leftVisible) {
        if (leftVisible) {
            backContainer.setVisibility(View.VISIBLE);
        } else {
            backContainer.setVisibility(View.GONE);
        }
    }

    public abstract void findViews();

    public abstract void initData();

    public int getColorValue(int colorId) {
        return getResources().getColor(colorId);
    }

    public void setRightText(String rightText) {
        if (!TextUtils.isEmpty(rightText)) {
            rightActionView.setText(rightText);
        }
    }

    /**
     * Called from setContentView when the status bar hook is on, with color_e6113e as the tint.
     */
    public void applyDefaultStatusBarColor() {
        int color = getResources().getColor(R.color.color_e6113e);
        setStatusBarColor(color);
    }

    public boolean isFitsSystemWindowsEnabled() {
        // 视图容器就可以调整整个整体的View的大小去适应系统窗口来用于显示状态导航栏。
        return true;
    }

    public void finishAllActivities() {
        AppContext.finishAllActivities();
    }

    @Override
    public Resources getResources() {
        return ResourcesWrapper.wrap(super.getResources());
    }

    /**
     * Read by checkSecurityLock on every resume; returning false skips the lock check for that
     * screen.
     */
    public boolean shouldCheckSecurity() {
        return true;
    }

    public boolean isToolbarEnabled() {
        return toolbarEnabled;
    }

    public boolean isStatusBarEnabled() {
        return statusBarEnabled;
    }

    /**
     * Returns the same value as isToolbarEnabled; nothing in this class calls it.
     */
    public boolean isToolbarRequired() {
        return isToolbarEnabled();
    }

    /**
     * Reached from a tap on the back container; override it to change what back does.
     */
    public void closeActivity() {
        finish();
    }

    protected boolean shouldShowSubtitle() {
        return subtitleVisible;
    }

    protected boolean shouldShowLeft() {
        return leftVisible;
    }

    protected boolean shouldShowRight() {
        return rightVisible;
    }

    /**
     * Dispatches by view id for the two toolbar controls; any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.custom_toolbar_back_container:
                closeActivity();
                break;
            case R.id.custom_toolbar_right_action:
                if (rightClickListener != null)
                    rightClickListener.onRightClick();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Registered in both the name map and the ordered list, and the list size is then logged.
        AppContext.cacheActivity(this);
        AppContext.addActivity(this);
        Logger.logInfo("长度：" + AppContext.getActivityList().size());
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, so the list no longer holds this activity while
        // destruction proceeds.
        AppContext.removeActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, but only opens the lock screen when the tracker reports a return
        // from background.
        checkSecurityLock();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reports a session start and then a page start; onStop reports only the session stop.
        StatisticsHelper.onStart(this);

        StatisticsHelper.onPageStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        StatisticsHelper.onStop(this);
    }

    public void startSecurityVerification() {
        // SecurityActivity is started only when a gesture password is enabled in settings and this
        // screen requires security; both hooks return true by default.
        if (AppSettings.isGesturePasswordEnabled() && isSecurityRequired()) {
            Intent intent = new Intent(this, SecurityActivity.class);
            startActivity(intent);
        }
    }

    public boolean isSecurityRequired() {
        return true;
    }
}
