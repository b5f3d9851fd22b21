/*
 * Router service that answers other modules from HomeApp's state, read afresh on every call, so
 * updated config is seen without re-creating the service. While no config exists, the int getters
 * return 0 and getUrlMappings returns null.
 */
package com.ixterio.sgj.home.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixterio.sgj.home.app.HomeApp;
import com.ixterio.sgj.libbese.arouter.entities.CommonConfig;
import com.ixterio.sgj.libbese.arouter.entities.InvestPage;
import com.ixterio.sgj.libbese.arouter.entities.UrlMappingBean;
import com.ixterio.sgj.libbese.arouter.service.IHomeService;

import java.util.List;

/**
 * Description：首页模块对外提供的配置服务，数据来自 HomeApp（启动时读缓存，MainPresenter 同步后更新）
 */
@Route(path = "/home/config", name = "首页配置服务")
public class HomeServiceImpl implements IHomeService {

    /**
     * No setup is needed because every getter reads HomeApp directly.
     */
    @Override
    public void init(Context context) {
    }

    /**
     * 没有可用配置时返回 0
     */
    @Override
    public int getDefaultPage() {
        CommonConfig config = HomeApp.getInstance().getCommonConfig();
        return config == null ? 0 : config.getDefaultPage();
    }

    @Override
    public List<InvestPage> getInvestPages() {
        // Passed through without a null check, unlike the config getters.
        return HomeApp.getInstance().getInvestPages();
    }

    @Override
    public int getSyncPromptTime() {
        CommonConfig config = HomeApp.getInstance().getCommonConfig();
        return config == null ? 0 : config.getSyncPromptTime();
    }

    @Override
    public CommonConfig getCommonConfig() {
        return HomeApp.getInstance().getCommonConfig();
    }

    @Override
    public UrlMappingBean getUrlMappings() {
        CommonConfig config = HomeApp.getInstance().getCommonConfig();
        // Null both when the config is missing and when it has no mappings.
        return config == null ? null : config.getUrlMappings();
    }
}
