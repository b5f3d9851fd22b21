package com.ixterio.sgj.libbese.integration.lifecycle;

import android.support.annotation.NonNull;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.Subject;

/**
 * Description: 让 Activity 实现此接口, 即可在 Presenter 中使用 RxLifecycle 把请求绑定到 Activity 的生命周期
 */
public interface ActivityLifecycleable {

    /**
     * The activity lifecycle callbacks push each {@link ActivityEvent} into this subject.
     */
    @NonNull
    Subject<ActivityEvent> provideLifecycleSubject();
}
