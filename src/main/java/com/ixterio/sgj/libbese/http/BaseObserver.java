package com.ixterio.sgj.libbese.http;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixterio.sgj.libbese.http.httpexception.ApiException;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.utils.ToastUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 网络请求的 Observer: 请求时显示对话框 (可为 null), 按响应的 code 分发到 {@link #onSuccess},
 * {@link #onCodeError} 或 {@link #onFailure}.
 * A non-success code arrives as an {@link ApiException} carrying the response JSON, which is
 * parsed back into a ResponseBean for {@link #onCodeError}.
 */
public abstract class BaseObserver<T> implements Observer<ResponseBean<T>> {

    private Context context;
    private Dialog dialog;

    public BaseObserver() {
    }

    public BaseObserver(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onSubscribe(Disposable d) {
        provideDisposable(d);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onNext(ResponseBean<T> response) {
        hideDialog();
        try {
            // "999503" (a WeChat user not registered yet) carries data the caller acts on.
            if (response.isSuccess() || response.isWxNotLogin()) {
                onSuccess(response);
            } else {
                onCodeError(response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        hideDialog();
        try {
            if (e instanceof ApiException) {
                ResponseBean<T> response = parseCodeError(e.getMessage());
                if (response != null) {
                    onCodeError(response);
                    return;
                }
            }
            onFailure(e, BaseNetErrorConsumer.isNetworkError(e));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
        hideDialog();
    }

    /**
     * 提供订阅, 以便在页面销毁时取消请求
     */
    protected void provideDisposable(Disposable d) {
    }

    /**
     * 返回成功 (code 为 "000000")
     */
    protected abstract void onSuccess(ResponseBean<T> t) throws Exception;

    /**
     * 返回的 code 不是成功码, 默认提示服务器返回的 msg
     */
    protected void onCodeError(ResponseBean<T> t) throws Exception {
        showToast(t.msg);
    }

    /**
     * 请求失败, 默认提示错误信息
     */
    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
        showToast(BaseNetErrorConsumer.errorMessage(e));
    }

    private void showToast(String message) {
        if (context != null && !TextUtils.isEmpty(message)) {
            ToastUtils.showToast(context, message);
        }
    }

    private void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Parses data as T when the subclass names T (e.g. {@code new BaseObserver<UserInfoBean>(..){}});
     * otherwise, or when data does not fit T, data stays unparsed. Returns null when the text is
     * not a JSON response.
     */
    @SuppressWarnings("unchecked")
    private ResponseBean<T> parseCodeError(String json) {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            Type dataType = ((ParameterizedType) superclass).getActualTypeArguments()[0];
            if (dataType instanceof Class || dataType instanceof ParameterizedType) {
                try {
                    return new Gson().fromJson(json, TypeToken.getParameterized(ResponseBean.class, dataType).getType());
                } catch (RuntimeException e) {
                    // falls back to the untyped parse below
                }
            }
        }
        return (ResponseBean<T>) BaseNetErrorConsumer.parseResponse(json);
    }
}
