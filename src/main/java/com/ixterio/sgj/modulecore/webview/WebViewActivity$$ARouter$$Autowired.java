/*
 * Copies the launch intent's "url", "isOnFlow" and "flowLevel" extras into a WebViewActivity's
 * fields. A missing "url" leaves url null, while the two primitive fields keep their current
 * values as defaults.
 */
package com.ixterio.sgj.modulecore.webview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebViewActivity substitute = (WebViewActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.isOnFlow = substitute.getIntent().getBooleanExtra("isOnFlow", substitute.isOnFlow);
    substitute.flowLevel = substitute.getIntent().getIntExtra("flowLevel", substitute.flowLevel);
  }
}
