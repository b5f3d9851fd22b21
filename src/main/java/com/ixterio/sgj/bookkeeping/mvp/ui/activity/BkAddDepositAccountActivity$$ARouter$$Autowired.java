/*
 * Copies the bookeeping_open boolean extra from the launching Intent into
 * BkAddDepositAccountActivity's field when ARouter.inject passes that activity in as target.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BkAddDepositAccountActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BkAddDepositAccountActivity substitute = (BkAddDepositAccountActivity)target;
    // The field's current value serves as the default, so a missing extra leaves the field
    // unchanged.
    substitute.bookeeping_open = substitute.getIntent().getBooleanExtra("bookeeping_open", substitute.bookeeping_open);
  }
}
