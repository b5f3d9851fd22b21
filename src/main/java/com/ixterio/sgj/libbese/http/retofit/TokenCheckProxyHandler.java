/*
 * Wraps a service object behind a dynamic proxy whose methods return Observables, and recovers
 * from token errors. invoke defers the real call and routes its errors through retryWhen.
 * TokenInvalidException triggers a refresh through BaseServiceApi; on success GlobalToken holds
 * the new token and the original call is repeated. TokenNotFindException, an empty refresh token
 * or a failed refresh sends the user to the login page and ends the stream with an error.
 * Refreshes are serialized on the class lock, and lastError is shared through the handler
 * instance.
 */
package com.ixterio.sgj.libbese.http.retofit;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.libbese.arouter.service.IUserService;
import com.ixterio.sgj.libbese.http.httpexception.TokenInvalidException;
import com.ixterio.sgj.libbese.http.httpexception.TokenNotFindException;
import com.ixterio.sgj.libbese.http.retofit.entities.RequestBean;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.http.retofit.entities.TokenBean;
import com.ixterio.sgj.libbese.integration.RepositoryManager;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.ixterio.sgj.libbese.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class TokenCheckProxyHandler implements InvocationHandler {
    private Object               target;
    private Context              context;
    /**
     * Written by the refresh observer's onError and read right after subscribe, inside the class
     * lock.
     */
    private Throwable lastError = null;

    public TokenCheckProxyHandler(Object target, Context context) {
        this.target = target;
        this.context = context;
    }

    @Override
    public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {
        // Calling the target inside flatMap means each resubscription by retryWhen invokes the
        // method again, instead of replaying one saved Observable.
        return Observable.just(true).flatMap(new Function<Object, ObservableSource<?>>() {
            public ObservableSource<?> apply(Object o) throws Exception {
                try {
                    return (Observable<?>) method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                    // Unwraps the reflective wrapper so retryWhen can test for the real token
                    // exception types.
                    return Observable.error(e.getTargetException());
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    return Observable.error(e);
                }
            }
        }).retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Observable<Throwable> attempts) throws Exception {
                return attempts.flatMap(new Function<Throwable, Observable<?>>() {
                    @Override
                    public Observable<?> apply(Throwable throwable) throws Exception {
                        if (throwable instanceof TokenInvalidException) {
                            return refreshTokenOrFail();
                        } else if (throwable instanceof TokenNotFindException) {
                            logoutOnInvalidToken();
                        }
                        // Any other error, and TokenNotFindException after logging out, is
                        // re-emitted, which ends the retries and reaches the subscriber.
                        return Observable.error(throwable);
                    }
                });
            }
        });
    }

    /**
     * 刷新token，没有刷新token或刷新失败时返回错误
     *
     * @return 刷新token操作
     */
    private Observable<?> refreshTokenOrFail() {
        synchronized (TokenCheckProxyHandler.class) {
            // With no refresh token there is nothing to exchange, so the user is logged out and
            // the caller gets a NullPointerException error.
            if (TextUtils.isEmpty(GlobalToken.getInstance(context).getToken().getRefreshToken())) {
                logoutOnInvalidToken();
                return Observable.error(new NullPointerException());
            } else {
                lastError = null;
                // Reset before the call, so a success left over from an earlier refresh cannot
                // count as this one.
                GlobalToken.getInstance(context).setTokenRefreshed(false);
                RepositoryManager manager = (RepositoryManager) LibBaseUtils.getAppComponent(context).repositoryManager();
                RequestBean requestBean = new RequestBean(context);
                HashMap<String, Object> map = new HashMap<>();
                map.put("refreshToken", GlobalToken.getInstance(context).getToken().getRefreshToken());
                requestBean.setBody(map);
                // The checks below read state set by this observer, so they rely on the refresh
                // call delivering its result before subscribe returns.
                manager.obtainService(BaseServiceApi.class).refreshToken(requestBean).subscribe(new Observer<ResponseBean<TokenBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBean<TokenBean> tokenBeanResponseBean) {
                        handleResponse(tokenBeanResponseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        lastError = e;
                        // Logout is moved to the main thread because it shows a toast and opens a
                        // page.
                        Observable.just(true).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        logoutOnInvalidToken();
                                    }
                                });
                    }

                    @Override
                    public void onComplete() {
                    }

                    public void handleResponse(ResponseBean<TokenBean> rsp) {
                        // A reply without data leaves tokenRefreshed false, which turns into a
                        // TokenInvalidException error for the caller.
                        if (rsp.data != null) {
                            GlobalToken.getInstance(context).setTokenRefreshed(true);
                            GlobalToken.getInstance(context).setToken(rsp.data);
                        }
                    }
                });
                // Emitting true lets retryWhen repeat the original call with the new stored token;
                // an error, or an answer that stored no token, stops retrying.
                if (lastError != null)
                    return Observable.error(lastError);
                else if (!GlobalToken.getInstance(context).isTokenRefreshed())
                    return Observable.error(new TokenInvalidException());
                else
                    return Observable.just(true);
            }
        }
    }

    /**
     * token失效跳转登录页面，重新登录操作
     */
    private void logoutOnInvalidToken() {
        // Looks up the user service by route; if none is found, nothing is cleared and no
        // navigation happens.
        IUserService mUserService = ((IUserService) ARouter.getInstance().build("/mine/user")
                .navigation());
        if (mUserService != null) {
            ToastUtils.showToast(context, "登录信息已失效，请重新登录");
            // Clears the stored user info, then reopens login prefilled with the last account and
            // fromGesture set to true.
            mUserService.setUserInfo(new String[0]);
            mUserService.setCurrentUserAccount(mUserService.getLastUserAccount());
            ARouter.getInstance()
                    .build("/mine/login/old")
                    .withString("account", mUserService.getLastUserAccount())
                    .withBoolean("fromGesture", true).navigation();
        }

    }
}
