/*
 * Assigns the presenter straight into the fragment's protected field; callers use it after
 * construction, before any presenter use.
 */
package com.ixterio.sgj.libbese.base;

import com.ixterio.sgj.libbese.mvp.IPresenter;

public final class BaseFragment_MembersInjector<P extends IPresenter> {

    public static <P extends IPresenter> void injectPresenter(BaseFragment<P> instance, P presenter) {
        instance.presenter = presenter;
    }
}
