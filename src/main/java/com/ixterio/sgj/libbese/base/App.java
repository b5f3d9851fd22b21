/*
 * Contract for an Application that can hand out the shared AppComponent, which getAppComponent
 * must never return as null.
 */
package com.ixterio.sgj.libbese.base;

import android.support.annotation.NonNull;

import com.ixterio.sgj.libbese.di.component.AppComponent;

/**
 * Description: App的标识类, 代表Application实现的接口, 实现了该接口的Application能够提供AppComponent
 */

public interface App {

    @NonNull
    AppComponent getAppComponent();
}
