/*
 * Gates route navigation on login state. ARouter passes each navigation through process. If a
 * route has bit 1 set in its extra flags and the current user is not logged in, process opens a
 * login page and interrupts the original navigation; every other route continues unchanged. The
 * context used to look up the last account is stored by init.
 */
package com.ixterio.sgj.mine.router;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.mine.mvp.model.UserModel;

import timber.log.Timber;

/**
 * Description：登录拦截器
 */
@Interceptor(priority = 1)
public class LoginInterceptor implements IInterceptor {
  private Context context;

  @Override public void process(Postcard postcard, InterceptorCallback callback) {
    //路由标记需要登录且当前未登录时，跳转到登录页并中断
    if ((postcard.getExtra() & 1) == 1 && !UserApp.getInstance()
        .getUser(false)
        .isLogin()) {
        // A remembered last account opens the returning-user login page and is passed as the
        // "account" extra; with no stored account the new-user page opens instead.
        if (!TextUtils.isEmpty(UserModel.getLastUserAccount(context))) {
          ARouter.getInstance().build("/mine/login/old").withString("account",UserModel.getLastUserAccount(context)).navigation();
        } else {
          ARouter.getInstance().build("/mine/login/new").navigation();
        }
        // Interrupting stops the original route, so the protected page is not opened while logged
        // out.
        callback.onInterrupt(new Throwable("need login"));
    } else {
      callback.onContinue(postcard);
    }
  }

  @Override public void init(Context context) {
    this.context = context;
    Timber.d("登录拦截器实例化");
  }
}
