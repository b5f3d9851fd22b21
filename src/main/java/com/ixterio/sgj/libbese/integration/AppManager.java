/*
 * Keeps the live activities in the order they were added, along with the one currently in front,
 * both updated by callers of addActivity, removeActivity and setCurrentActivity. It offers checks
 * and bulk finishing by class or by name; each operation on the list holds a lock on the
 * AppManager class. The static post method hands a Message to the most recently constructed
 * instance on the main thread, where the only message acted on is SHOW_MESSAGE, shown as a toast.
 */
package com.ixterio.sgj.libbese.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.ixterio.sgj.libbese.utils.ToastUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Description: 管理所有存活的 Activity, 由 Activity 生命周期回调维护, 并处理 {@link #post(Message)} 发来的消息
 */
@Singleton
public final class AppManager {
    /**
     * {@link Message#what}: 显示 {@link Message#obj} 中的文字
     */
    public static final int SHOW_MESSAGE = 5001;

    /**
     * Set by the constructor, so the newest instance receives posted messages; post reads it.
     */
    private static AppManager sAppManager;

    private final Application mApplication;
    /**
     * 所有存活的 Activity, 最早打开的在前
     */
    private final LinkedList<Activity> mActivityList = new LinkedList<Activity>();
    /**
     * 当前在前台的 Activity
     */
    private Activity mCurrentActivity;

    @Inject
    public AppManager(Application application) {
        this.mApplication = application;
        sAppManager = this;
    }

    /**
     * 通过此方法远程控制 AppManager. Handled on the main thread; does nothing before an AppManager
     * exists.
     */
    public static void post(final Message msg) {
        // A Handler on the main looper is created per call, so the message is handled later and
        // asynchronously, even when post is called from the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (sAppManager != null) {
                    sAppManager.onReceive(msg);
                }
            }
        });
    }

    private void onReceive(Message message) {
        switch (message.what) {
            case SHOW_MESSAGE:
                // A null obj is ignored; any other object is shown through String.valueOf.
                if (message.obj != null) {
                    showMessage(String.valueOf(message.obj));
                }
                break;
            default:
                break;
        }
    }

    private void showMessage(String text) {
        // With no activity in front, the application context is used for the toast.
        ToastUtils.showToast(mCurrentActivity != null ? mCurrentActivity : mApplication, text);
    }

    /**
     * 将 Activity 设为当前在前台的 Activity (null 表示没有)
     */
    public void setCurrentActivity(Activity currentActivity) {
        this.mCurrentActivity = currentActivity;
    }

    /**
     * 获取在前台的 Activity (保证获取到的 Activity 正处于可见状态), 没有则返回 null
     */
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * 返回一个存储所有未销毁的 Activity 的集合 (a {@link LinkedList}, oldest first)
     */
    public List<Activity> getActivityList() {
        // The internal list itself is returned, not a copy, so changes made through it show up
        // here.
        return mActivityList;
    }

    /**
     * 添加 Activity 到集合
     */
    public void addActivity(Activity activity) {
        synchronized (AppManager.class) {
            // Adding an activity that is already in the list has no effect, so it appears only
            // once.
            if (!mActivityList.contains(activity)) {
                mActivityList.add(activity);
            }
        }
    }

    /**
     * 删除集合里的指定的 Activity 实例
     */
    public void removeActivity(Activity activity) {
        synchronized (AppManager.class) {
            mActivityList.remove(activity);
        }
        // The current activity is cleared when it is removed, so getCurrentActivity does not keep
        // returning a removed activity.
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    /**
     * 指定的 Activity class 是否存活 (同一个 Activity class 可能有多个实例)
     */
    public boolean isActivityAlive(Class<?> activityClass) {
        synchronized (AppManager.class) {
            for (Activity activity : mActivityList) {
                // The class must match exactly; subclasses of activityClass do not count.
                if (activity.getClass().equals(activityClass)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 关闭所有指定 class 的 Activity 实例
     */
    public void finishActivity(Class<?> activityClass) {
        synchronized (AppManager.class) {
            Iterator<Activity> iterator = mActivityList.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                if (activity.getClass().equals(activityClass)) {
                    // Removing the activity before finish keeps the list free of it even before
                    // its own removal callback runs.
                    iterator.remove();
                    activity.finish();
                }
            }
        }
    }

    /**
     * 关闭除了名字 (getSimpleName 或完整类名) 在 excludeActivityNames 里的所有 Activity
     */
    public void finishAllExcept(String... excludeActivityNames) {
        // Called with no names, the loop below finishes every activity in the list.
        List<String> excludeList = Arrays.asList(excludeActivityNames);
        synchronized (AppManager.class) {
            Iterator<Activity> iterator = mActivityList.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                // A name matches either the simple or the full class name, so both forms can be
                // mixed in one call.
                if (excludeList.contains(activity.getClass().getSimpleName())
                        || excludeList.contains(activity.getClass().getName())) {
                    continue;
                }
                iterator.remove();
                activity.finish();
            }
        }
    }

    /**
     * 回到名字 (getSimpleName 或完整类名) 为 activityName 的最近一个 Activity, 关闭它之上的所有 Activity.
     * Nothing is closed when no such activity is alive.
     */
    public void backToActivity(String activityName) {
        synchronized (AppManager.class) {
            int target = -1;
            // The search runs from the newest end, so the most recent matching instance is chosen.
            for (int i = mActivityList.size() - 1; i >= 0; i--) {
                Class<?> clazz = mActivityList.get(i).getClass();
                if (TextUtils.equals(activityName, clazz.getSimpleName())
                        || TextUtils.equals(activityName, clazz.getName())) {
                    target = i;
                    break;
                }
            }
            if (target < 0) {
                return;
            }
            // e.g. with [A, B, C, D] and target B at index 1, D and then C are finished, newest
            // first, leaving [A, B].
            while (mActivityList.size() > target + 1) {
                mActivityList.removeLast().finish();
            }
        }
    }
}
