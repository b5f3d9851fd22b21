package com.ixterio.sgj.libbese.base;

import com.ixterio.sgj.libbese.mvp.IPresenter;

public final class BaseLazyFragment_MembersInjector<P extends IPresenter> {

    /**
     * Assigns the protected field directly, so this class must stay in the same package as
     * BaseLazyFragment.
     */
    public static <P extends IPresenter> void injectMPresenter(BaseLazyFragment<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
