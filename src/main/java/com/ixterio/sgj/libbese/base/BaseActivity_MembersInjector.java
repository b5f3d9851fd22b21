/*
 * Assigns the presenter straight into the activity's protected field; callers use it after
 * construction, before any presenter use.
 */
package com.ixterio.sgj.libbese.base;

import com.ixterio.sgj.libbese.mvp.IPresenter;

public final class BaseActivity_MembersInjector<P extends IPresenter> {

    public static <P extends IPresenter> void injectPresenter(BaseActivity<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
