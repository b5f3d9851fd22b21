package com.ixterio.sgj;

import android.app.Application;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * LeakCanary installs once per process, while Robolectric creates the Application again for every
 * test in one JVM: under the host it watches nothing.
 */
@Implements(LeakCanary.class)
public class ShadowLeakCanary {

    @Implementation
    public static RefWatcher install(Application application) {
        return RefWatcher.DISABLED;
    }
}
