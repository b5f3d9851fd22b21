package com.ixterio.sgj.libbese.arouter.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ixterio.sgj.libbese.arouter.entities.CommonConfig;
import com.ixterio.sgj.libbese.arouter.entities.InvestPage;
import com.ixterio.sgj.libbese.arouter.entities.UrlMappingBean;

import java.util.List;

/**
 * ARouter provider for home settings. getDefaultPage and getSyncPromptTime return ints, the same
 * type as the matching CommonConfig fields.
 */
public interface IHomeService extends IProvider {


    /**
     * 获取首页默认的投资主页面
     *
     * @return 首页默认的投资主页面
     */
    public int getDefaultPage();

    /**
     * 获取投资主页面
     *
     * @return 返回投资主页面列表
     */
    List<InvestPage> getInvestPages();

    /**
     * 取得提示同步的时间
     */
    public int getSyncPromptTime();

    /**
     * 获取通用配置信息
     */
    public CommonConfig getCommonConfig();

    public UrlMappingBean getUrlMappings();
}
