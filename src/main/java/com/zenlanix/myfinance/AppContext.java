/*
 * Application subclass that holds process-wide static state: a singleton reference, cached package
 * metadata, an ordered list of live activities, a map of weak activity references keyed by class
 * name, and a list of Flow records keyed by id. onCreate runs startup in a fixed order. It
 * registers lifecycle tracking before super.onCreate, then sets the static instance and runs the
 * app initializer. It then resolves the analytics key for StatisticsHelper, caches package info,
 * updates the launch counter and registers a connectivity receiver. BaseActivity adds itself
 * through cacheActivity and addActivity in onCreate and removes itself through removeActivity in
 * onDestroy. cacheActivity, addFlow and removeFlow are synchronized on the class; findFlow and the
 * activity-list helpers are not.
 */
package com.zenlanix.myfinance;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;

import com.ixterio.sgj.libbese.utils.Logger;

import com.zenlanix.myfinance.bean.Flow;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import unnamed.ActivityLifecycleTracker;
import unnamed.AppInitializer;
import unnamed.AppSettings;
import unnamed.NetworkChangeReceiver;
import unnamed.ResourcesWrapper;
import unnamed.StatisticsHelper;

public class AppContext extends Application {
    public static String packageName;

    public static String versionName;

    public static PackageInfo packageInfo;

    private static int versionCode;

    private static AppContext instance;

    /**
     * Keyed by simple class name, so a second instance of the same activity class replaces the
     * earlier entry; the values are weak, so this map alone does not keep an activity alive.
     */
    private static HashMap<String, WeakReference<Activity>> activityMap =
            new HashMap<>();

    /**
     * Holds the activities themselves in insertion order; an entry leaves only through
     * removeActivity.
     */
    private static List<Activity> activityList =
            new LinkedList<>();

    private static List<Flow> flowList = new ArrayList<>();

    public static List<Activity> getActivityList() {
        return activityList;
    }

    public static synchronized void cacheActivity(Activity activity) {
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        activityMap.put(activity.getClass().getSimpleName(), activityWeakReference);
    }

    /**
     * Looks the id up twice, once to test presence and once to get the object to remove; only the
     * first flow with that id is removed.
     */
    public static synchronized void removeFlow(String flowId) {
        if (findFlow(flowId) != null)
            flowList.remove(findFlow(flowId));
    }

    /**
     * A flow is added only when no flow with this id is already listed; otherwise the existing one
     * is kept and an info line is logged. The weak reference is read back at once while the caller
     * still holds the activity, so Flow receives the activity itself.
     */
    public static synchronized void addFlow(String flowId, Activity activity) {
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        if (!flowList.contains(findFlow(flowId))) {
            Flow flow = new Flow(flowId, activityWeakReference.get());
            flowList.add(flow);
        } else {
            Logger.logInfo("flowObject is exits");
        }
    }

    /**
     * Linear scan that returns the first flow whose stored id equals flowId, or null when none
     * matches.
     */
    public static Flow findFlow(String flowId) {
        Flow flow = null;
        for (int j = 0; j < flowList.size(); j++) {
            if (flowList.get(j).getId().equals(flowId)) {
                flow = flowList.get(j);
                break;
            }
        }
        return flow;
    }

    /**
     * Calls finish on each tracked activity without clearing the list; entries leave later, when
     * BaseActivity.onDestroy calls removeActivity.
     */
    public static void finishAllActivities() {
        for (Activity a : activityList)
            a.finish();
    }

    /**
     * The weak reference is read back immediately, so the list stores the activity itself; no
     * duplicate check is made, so adding twice lists it twice.
     */
    public static void addActivity(Activity activity) {
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        activityList.add(activityWeakReference.get());
    }

    public static AppContext getInstance() {
        return instance;
    }

    /**
     * Removes a single occurrence, matched by equals.
     */
    public static void removeActivity(Activity activity) {
        if (activityList.contains(activity)) {
            activityList.remove(activity);
        }
    }

    /**
     * Returns the list position of the activity, or -1 for null or when absent; e.g. with three
     * tracked activities and the argument last, the loop stops at i = 2 and returns 2.
     */
    public static int indexOfActivity(Activity activity) {
        int index = -1;

        if (activity != null) {
            for (int i = 0; i < activityList.size(); i++) {
                if (activityList.get(i).equals(activity)) {
                    index = i;
                    break;
                }
            }
        }

        return index;
    }

    /**
     * Every resource lookup through the application context goes through ResourcesWrapper.wrap.
     */
    @Override
    public Resources getResources() {
        return ResourcesWrapper.wrap(super.getResources());
    }

    @Override
    public void onCreate() {
        // Registered before super.onCreate, so the tracker is in place ahead of the rest of
        // startup.
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        super.onCreate();
        // Set before the initializer and the steps after it, so getInstance returns this object
        // from that point on.
        initInstance();
        AppInitializer.getInstance().initialize();
        initAppKey();
        loadPackageInfo();
        updateLaunchCount();
        registerConnectivityReceiver();
    }

    private void initInstance() {
        instance = this;
    }

    /**
     * A NameNotFoundException for the app's own package is rethrown unchecked, which stops
     * startup.
     */
    private void loadPackageInfo() {
        PackageManager packageManager = getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);

            AppContext.packageName = packageInfo.packageName;
            AppContext.versionName = packageInfo.versionName;
            AppContext.versionCode = packageInfo.versionCode;
            AppContext.packageInfo = packageInfo;

        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private void registerConnectivityReceiver() {
        IntentFilter filter = new IntentFilter();
        // Registered on the application context, so the receiver is tied to the process rather
        // than to any activity.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        BroadcastReceiver receiver = new NetworkChangeReceiver();
        registerReceiver(receiver, filter);
    }

    /**
     * Uses the key cached in settings; when it is null or empty, a fixed default key is stored
     * first so that later launches read it back, and the resolved key is then passed to
     * StatisticsHelper.
     */
    private void initAppKey() {
        String appKeyInCache = AppSettings.getAppKey();
        if (TextUtils.isEmpty(appKeyInCache)) {
            appKeyInCache = "YOUR_ANALYTICS_APP_KEY";
            AppSettings.setAppKey("YOUR_ANALYTICS_APP_KEY");
        }
        StatisticsHelper.init(this, appKeyInCache);
    }

    /**
     * A stored count of 0 marks this launch as the first. The count is then incremented and
     * logged, so a first launch reads 0, sets first-launch to true and leaves 1 stored, and the
     * next launch reads 1 and sets it to false.
     */
    private void updateLaunchCount() {

        int launchCount = AppSettings.getLaunchCount();

        if (launchCount == 0) {
            AppSettings.setFirstLaunch(true);
        } else {
            AppSettings.setFirstLaunch(false);
        }

        AppSettings.increaseLaunchCount();

        Logger.logInfo("当前次数：" + AppSettings.getLaunchCount());
    }

}
