/*
 * Copies the boolean extra "fromWebView" from the launching intent into ScanQrCodeActivity's
 * field.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ScanQrCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ScanQrCodeActivity substitute = (ScanQrCodeActivity)target;
    // The field's current value is passed as the default, so if the extra is absent the field
    // keeps its initial false.
    substitute.fromWebView = substitute.getIntent().getBooleanExtra("fromWebView", substitute.fromWebView);
  }
}
