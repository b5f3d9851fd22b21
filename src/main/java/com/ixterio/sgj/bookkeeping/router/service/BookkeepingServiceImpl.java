/*
 * Registers with ARouter at "/bookkeeping/info" as the IBookkeepingService implementation, and its
 * init only stores the given context.
 */
package com.ixterio.sgj.bookkeeping.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixterio.sgj.libbese.arouter.service.IBookkeepingService;

/**
 * @Description : 记账模块服务
 */
@Route(
        path = "/bookkeeping/info",
        name = "记账模块服务"
)
public class BookkeepingServiceImpl implements IBookkeepingService {

    /**
     * Context
     */
    private Context appContext;

    @Override
    public void init(Context context) {
        appContext = context;
    }
}
