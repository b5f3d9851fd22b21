package com.ixterio.sgj.libbese.mvp;

import com.ixterio.sgj.libbese.integration.IRepositoryManager;

/**
 * Description: 基础 Model 层, 持有 {@link IRepositoryManager} 以获取网络服务
 */
public class BaseModel implements IModel {

    protected IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    /**
     * 在框架中 {@link BasePresenter#onDestroy()} 时会默认调用
     */
    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
