/*
 * Copies the "type", "productNo" and "saleStatus" string extras from the target activity's launch
 * intent into its fields when ARouter injects it, overwriting their "" defaults. An extra missing
 * from the intent yields null, which the activity turns back into "".
 */
package com.ixterio.sgj.investment.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InvestmentProductDetailActivityActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InvestmentProductDetailActivityActivity substitute = (InvestmentProductDetailActivityActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.productNo = substitute.getIntent().getStringExtra("productNo");
    substitute.saleStatus = substitute.getIntent().getStringExtra("saleStatus");
  }
}
