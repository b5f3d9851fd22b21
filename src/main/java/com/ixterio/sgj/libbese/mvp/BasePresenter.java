package com.ixterio.sgj.libbese.mvp;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

import com.ixterio.sgj.libbese.integration.lifecycle.ActivityLifecycleable;
import com.ixterio.sgj.libbese.integration.lifecycle.FragmentLifecycleable;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

/**
 * Description: 基础 Presenter, 持有 Model 与 View, 管理订阅, 并在 View 是 LifecycleOwner 时观察其生命周期
 */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter, LifecycleObserver {

    protected final String TAG = this.getClass().getSimpleName();

    protected CompositeDisposable mCompositeDisposable;

    protected M mModel;

    protected V mRootView;

    /**
     * 如果当前页面同时需要 Model 层和 View 层, 则使用此构造函数
     */
    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
        onStart();
    }

    /**
     * 如果当前页面不需要操作数据, 只需要 View 层, 则使用此构造函数
     */
    public BasePresenter(V rootView) {
        this.mRootView = rootView;
        onStart();
    }

    public BasePresenter() {
        onStart();
    }

    /**
     * Runs from the constructors, so subclass fields are not set yet.
     */
    @Override
    public void onStart() {
        // 将 LifecycleObserver 注册给 LifecycleOwner 后 @OnLifecycleEvent 才可以正常使用
        if (mRootView != null && mRootView instanceof LifecycleOwner) {
            ((LifecycleOwner) mRootView).getLifecycle().addObserver(this);
        }
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 在框架中 Activity/Fragment 的 onDestroy 时会默认调用
     */
    @Override
    public void onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // 解除订阅
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
        this.mCompositeDisposable = null;
    }

    /**
     * The observer is removed once the owner is destroyed, so the owner does not keep this
     * presenter alive.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
    }

    /**
     * 是否使用 EventBus, 默认为使用(true)
     */
    public boolean useEventBus() {
        return true;
    }

    /**
     * 将 {@link Disposable} 添加到 {@link CompositeDisposable} 中统一管理, 在 {@link #onDestroy()} 中停止
     */
    public void addDispose(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * 在 io 线程订阅, 在主线程接收结果
     */
    public <T> ObservableTransformer<T, T> applySchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Same threads as {@link #applySchedulers()}, and the stream ends with the view's lifecycle
     * when the view is an {@link ActivityLifecycleable} or a {@link FragmentLifecycleable}.
     */
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                Observable<T> observable = upstream.compose(BasePresenter.this.<T>applySchedulers());
                V view = mRootView;
                if (view instanceof ActivityLifecycleable) {
                    return observable.compose(RxLifecycleAndroid.<T>bindActivity(
                            ((ActivityLifecycleable) view).provideLifecycleSubject()));
                } else if (view instanceof FragmentLifecycleable) {
                    return observable.compose(RxLifecycleAndroid.<T>bindFragment(
                            ((FragmentLifecycleable) view).provideLifecycleSubject()));
                }
                return observable;
            }
        };
    }
}
