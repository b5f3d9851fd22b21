/*
 * When ARouter injects BkCooperationTransitionActivity, fills its transitionString from the
 * launching intent's "transitionString" extra, so a missing extra leaves the field null. It also
 * fetches the router's SerializationService.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BkCooperationTransitionActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BkCooperationTransitionActivity substitute = (BkCooperationTransitionActivity)target;
    substitute.transitionString = substitute.getIntent().getStringExtra("transitionString");
  }
}
