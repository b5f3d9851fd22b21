/*
 * Presenter with no members of its own; all behaviour is inherited from BasePresenter.
 */
package com.ixterio.sgj.home.mvp.presenter;

import com.ixterio.sgj.libbese.mvp.BasePresenter;

public class LaunchPresenter extends BasePresenter{

}
