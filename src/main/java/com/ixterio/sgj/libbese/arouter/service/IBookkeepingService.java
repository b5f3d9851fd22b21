/*
 * ARouter provider interface that adds no methods beyond IProvider.
 */
package com.ixterio.sgj.libbese.arouter.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IBookkeepingService extends IProvider {


}
