package com.ixterio.sgj.libbese.integration.lifecycle;

import android.support.annotation.NonNull;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.Subject;

/**
 * Description: 让 Fragment 实现此接口, 即可在 Presenter 中使用 RxLifecycle 把请求绑定到 Fragment 的生命周期
 */
public interface FragmentLifecycleable {

    /**
     * The fragment lifecycle callbacks push each {@link FragmentEvent} into this subject.
     */
    @NonNull
    Subject<FragmentEvent> provideLifecycleSubject();
}
