/*
 * Logs each lifecycle step of every activity at debug level through Timber, writing the activity's
 * toString followed by the callback name. It changes no state and leaves all behaviour to the
 * activities.
 */
package com.ixterio.sgj.modulecore.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import timber.log.Timber;

/**
 * Description：应用自己的 Activity 生命周期回调，由 GlobalConfiguration 注入，记录每个 Activity 的生命周期
 */
public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

  @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    // Output reaches the log only if a Timber tree has been planted; with none planted, these
    // calls do nothing.
    Timber.d(activity + " - onActivityCreated");
  }

  @Override public void onActivityStarted(Activity activity) {
    Timber.d(activity + " - onActivityStarted");
  }

  @Override public void onActivityResumed(Activity activity) {
    Timber.d(activity + " - onActivityResumed");
  }

  @Override public void onActivityPaused(Activity activity) {
    Timber.d(activity + " - onActivityPaused");
  }

  @Override public void onActivityStopped(Activity activity) {
    Timber.d(activity + " - onActivityStopped");
  }

  /**
   * outState is neither read nor written, so saving state is left entirely to the activity.
   */
  @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    Timber.d(activity + " - onActivitySaveInstanceState");
  }

  @Override public void onActivityDestroyed(Activity activity) {
    Timber.d(activity + " - onActivityDestroyed");
  }
}
