/*
 * Shows a full-screen splash layout with no toolbar or status bar and posts a SplashTask on the
 * helper to run two seconds later; initToolbar opens MainActivity and finishes the splash.
 */
package com.zenlanix.myfinance.widget.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.zenlanix.myfinance.base.BaseActivity;

import unnamed.SplashTask;

public class SplashScreenActivity extends BaseActivity {

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and fullscreen flag are set before super.onCreate and before any
        // content view, while Android still accepts them.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        // If the activity was only brought to the front of an existing task, it closes at once, so
        // the splash and its delayed task do not run again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(2130903066);
        helper.postDelayed(new SplashTask(this), 2000);
    }

    @Override
    public void findViews() {

    }

    @Override
    public void initData() {

    }

    /**
     * finish keeps the splash off the back stack.
     */
    public void initToolbar() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
