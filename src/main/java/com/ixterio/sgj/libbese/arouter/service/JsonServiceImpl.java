/*
 * ARouter serialization service that forwards every parse and serialize call to one Gson instance.
 * The instance is taken from the AppComponent in init, so gson is null until init has run, and
 * calls made before then throw NullPointerException.
 */
package com.ixterio.sgj.libbese.arouter.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;

import java.lang.reflect.Type;

/**
 * Json服务提供者
 *
 */
@Route(path = "/service/json", name = "序列化JavaBean使用")
public class JsonServiceImpl implements SerializationService {
    private Gson gson;

    @Override
    public <T> T parseObject(String input, Type clazz) {
        // Takes a Type rather than a Class, so generic targets such as a List of a bean type can
        // be parsed.
        return gson.fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return gson.toJson(instance);
    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return gson.fromJson(input, clazz);
    }

    @Override
    public void init(Context context) {
        //共享使用AppComponent的Gson
        gson = LibBaseUtils.getAppComponent(context).gson();
    }
}
