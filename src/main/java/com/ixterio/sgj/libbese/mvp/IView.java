package com.ixterio.sgj.libbese.mvp;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.ixterio.sgj.libbese.utils.ToastUtils;

/**
 * Description: 框架要求框架中的每个 View 都需要实现此类, 以满足规范
 */
public interface IView {

    /**
     * 显示加载
     */
    default void showLoading() {
    }

    /**
     * 隐藏加载
     */
    default void hideLoading() {
    }

    /**
     * 显示信息
     */
    default void showMessage(@NonNull String message) {
        ToastUtils.showToast(getActivity(), message);
    }

    /**
     * A Fragment's own getActivity() satisfies this.
     */
    Activity getActivity();

    /**
     * 关闭当前页面, 默认结束宿主 Activity
     */
    default void closePage() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
