/*
 * Routes a launch, usually one that carries a data URI, to the main screen. When the intent has
 * data, the URL taken from it is opened at once through WebViewUtils if a MainActivity is already
 * in the app manager's activity list. If there is no MainActivity, the URL is passed to a new
 * MainActivity as the "url" extra. Without data, an app that already holds more than one activity
 * is left as it is; otherwise MainActivity is started. This activity finishes itself on every
 * path.
 */
package com.ixterio.sgj.home.mvp.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.ixterio.sgj.modulecore.utils.KdStringUtils;
import com.ixterio.sgj.modulecore.utils.WebViewUtils;

import java.util.LinkedList;

public class LaunchActivity extends BaseActivity {

    /**
     * Raw data string of the launching intent; null when the app was opened without a URI.
     */
    private String dataUrl;

    public void setupActivityComponent(AppComponent appComponent) {
    }

    public int initView(Bundle bundle) {
        return 0;
    }

    public void initData(Bundle bundle) {
        Intent intent = new Intent(this, MainActivity.class);
        dataUrl = getIntent().getDataString();
        boolean isOpened = false;
        // The app manager's list of live activities, used to find a running MainActivity and to
        // count open screens.
        LinkedList<Activity> activities = (LinkedList<Activity>) LibBaseUtils.getAppComponent(this).appManager().getActivityList();

        if (dataUrl != null) {
            String openUrl = KdStringUtils.extractUrl(dataUrl);
            intent.putExtra("url", openUrl);
            // when the main screen is already running, open the link there directly
            for (Activity activity : activities) {
                if (activity.getClass().equals(MainActivity.class)) {
                    isOpened = true;
                    break;
                }
            }
            if (isOpened) {
                WebViewUtils.openLaunchUrl(openUrl);
                finish();
                return;
            }
        }
        // Reached with no data, or with data while no MainActivity exists; in the second case the
        // else branch starts MainActivity with the url extra.
        if (activities.size() > 1 && dataUrl == null) {
            finish();
            return;
        } else {
            startActivity(intent);
            finish();
            return;
        }
    }
}
