/*
 * ARouter injector that casts the target to LoginNewActivity and copies the intent's "flag" string
 * extra into its flag field. A missing extra yields null, overwriting the field's default of "1".
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginNewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginNewActivity substitute = (LoginNewActivity)target;
    substitute.flag = substitute.getIntent().getStringExtra("flag");
  }
}
