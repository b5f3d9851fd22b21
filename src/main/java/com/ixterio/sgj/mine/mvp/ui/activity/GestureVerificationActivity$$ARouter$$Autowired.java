/*
 * Sets GestureVerificationActivity's flag from the int extra named flag in its launching Intent,
 * keeping the field's current value when the extra is absent.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 为 GestureVerificationActivity 注入路由参数
 */
public class GestureVerificationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject receives any other object.
    GestureVerificationActivity substitute = (GestureVerificationActivity)target;
    //自行接收参数
    substitute.flag = substitute.getIntent().getIntExtra("flag", substitute.flag);
  }
}
