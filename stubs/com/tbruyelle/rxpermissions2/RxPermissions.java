// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2:rxpermissions), written for this project.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Answers permission requests from the permissions the app already holds. No system dialog is
 * shown, so a permission not yet held is reported as denied.
 */
public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits one Permission per name, in order, read when subscribed. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.fromArray(permissions).map(new Function<String, Permission>() {
            @Override
            public Permission apply(String name) {
                boolean granted = ContextCompat.checkSelfPermission(activity, name)
                        == PackageManager.PERMISSION_GRANTED;
                return new Permission(name, granted,
                        !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, name));
            }
        });
    }
}
