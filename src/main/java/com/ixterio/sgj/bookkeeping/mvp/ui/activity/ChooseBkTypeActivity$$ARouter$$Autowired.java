/*
 * ARouter injector for ChooseBkTypeActivity: inject copies the "accountType" string extra into the
 * activity's field, leaving it null when the extra is absent. It runs when the activity calls
 * ARouter.getInstance().inject(this).
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChooseBkTypeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChooseBkTypeActivity substitute = (ChooseBkTypeActivity)target;
    substitute.accountType = substitute.getIntent().getStringExtra("accountType");
  }
}
