/*
 * Supplies the presenter's userService field by asking ARouter for the service registered at the
 * path /mine/user. ARouter calls inject with the presenter as the target, so the target must be an
 * InvestmentProductDetailActivityPresenter or the cast throws.
 */
package com.ixterio.sgj.investment.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.libbese.arouter.service.IUserService;

public class InvestmentProductDetailActivityPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InvestmentProductDetailActivityPresenter substitute = (InvestmentProductDetailActivityPresenter)target;
    substitute.userService = (IUserService) ARouter.getInstance().build("/mine/user").navigation();
  }
}
