/*
 * Fills MyServiceActivity's homeService field by resolving the router path "/home/config" and
 * casting the result to IHomeService.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.libbese.arouter.service.IHomeService;

public class MyServiceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  /**
   * target must be a MyServiceActivity or the cast throws. The activity reaches this method
   * through ARouter's inject call before it reads homeService.
   */
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyServiceActivity substitute = (MyServiceActivity)target;
    substitute.homeService = (IHomeService) ARouter.getInstance().build("/home/config").navigation();
  }
}
