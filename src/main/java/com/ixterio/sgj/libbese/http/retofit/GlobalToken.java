/*
 * Keeps the app's one login token in memory and in the ACache store as JSON under "token_key". It
 * loads the token in the constructor and reloads it on demand after it has been cleared.
 * getInstance must be called with a Context before use. The refreshed flag is held only in memory
 * and is never persisted.
 */
package com.ixterio.sgj.libbese.http.retofit;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixterio.sgj.libbese.http.retofit.entities.TokenBean;
import com.ixterio.sgj.libbese.utils.ACache;

/**
 * APP全局token管理类
 */
public class GlobalToken {

    /**
     * Volatile, so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile GlobalToken instance = null;
    private final String tokenKey = "token_key";

    private boolean tokenRefreshed;
    private TokenBean token;
    private Context appContext;


    private GlobalToken(@NonNull Context context) {
        appContext = context.getApplicationContext();
        String ret = ACache.get(appContext).getAsString(tokenKey);
        // Gson returns null for a null string, so an absent cache entry leaves token null until
        // getToken runs.
        token = new Gson().fromJson(ret, TokenBean.class);
    }

    /**
     * 单例获取token管理实体类
     *
     * @param context 关联上下文
     * @return token管理实体
     */
    public static GlobalToken getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (GlobalToken.class) {
                if (instance == null)
                    instance = new GlobalToken(context);
            }
        }
        return instance;
    }

    /**
     * 获取token
     *
     * @return token实体类
     */
    public TokenBean getToken() {
        // Lazy reload after clearToken; an empty stored value yields a fresh empty TokenBean
        // rather than null.
        if (token == null) {
            String ret = ACache.get(appContext).getString(tokenKey, "");
            if (!TextUtils.isEmpty(ret)) {
                token = new Gson().fromJson(ret, TokenBean.class);
            } else {
                token = new TokenBean();
            }
        }
        return token;
    }

    /**
     * 设置Token
     *
     * @param token token实体类
     */
    public void setToken(@NonNull TokenBean token) {
        this.token = token;
        // The cached copy is what a new instance reads back at start-up.
        ACache.get(appContext).put(tokenKey, new Gson().toJson(token));
    }

    /**
     * 设置Token是否已经刷新过
     *
     * @param flag 是否已刷新
     */
    public void setTokenRefreshed(boolean flag) {
        tokenRefreshed = flag;
    }

    public boolean isTokenRefreshed() {
        return tokenRefreshed;
    }

    /**
     * 清除Token
     */
    public void clearToken() {
        token = null;
        // Stores an empty string, so the next getToken builds an empty TokenBean.
        ACache.get(appContext).put(tokenKey, "");
    }

}
