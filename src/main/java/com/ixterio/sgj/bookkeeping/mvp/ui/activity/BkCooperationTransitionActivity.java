/*
 * Shows a partner's logo and label from a CooperationTransition that arrives as a JSON string,
 * then passes its code and uid to the presenter's checkTransition. The presenter answers through
 * showTransitionProgress, which only closes the page, or through hideTransitionProgress, which
 * opens the transition's login URL on the web view route before closing. That path and a back
 * press both post MessageEvent 2003 on the EventBus.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.di.component.DaggerBkCooperationTransitionComponent;
import com.ixterio.sgj.bookkeeping.di.module.BkCooperationTransitionModule;
import com.ixterio.sgj.bookkeeping.entity.CooperationTransition;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkCooperationTransitionContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkCooperationTransitionPresenter;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.http.imageloader.glide.ImageConfigImpl;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.ixterio.sgj.modulecore.event.MessageEvent;

import org.simple.eventbus.EventBus;

@Route(path = "/bookkeeping/cooperation/transition")
public class BkCooperationTransitionActivity extends BaseActivity<BkCooperationTransitionPresenter> implements
  BkCooperationTransitionContract.View {

  @Autowired
  String transitionString;
  CooperationTransition transition;

  @BindView(R.id.iv_logo)
  ImageView ivLogo;
  @BindView(R.id.tv_label)
  TextView tvLabel;

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    // Router injection must run first, so that transitionString is filled before it is read below.
    ARouter.getInstance().inject(this);
    if(transitionString == null){
      // finish() does not return from this method, so the component is still built. transition
      // stays null, and initData exits early.
      finish();
    }else{
      // Gson maps the JSON written by launch back to the entity, so launch and this line must use
      // the same class.
      transition = new Gson().fromJson(transitionString, CooperationTransition.class);
    }
    DaggerBkCooperationTransitionComponent.builder()
      .appComponent(appComponent)
      .bkCooperationTransitionModule(new BkCooperationTransitionModule(this))
      .build()
      .inject(this);
  }

  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.activity_bk_cooperation_transition;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    if(transition == null){
      return;
    }
    ImageLoader imageLoader = LibBaseUtils.getAppComponent(this).imageLoader();
    // With no image URL, the logo keeps its layout default.
    if(!TextUtils.isEmpty(transition.getImgUrl())){
      imageLoader.loadImage(this, ImageConfigImpl.builder().url(transition.getImgUrl()).imageView(ivLogo).build());
    }
    tvLabel.setText(getString(R.string.bookkeeping_cooperation_transition, transition.getLabel()));
    mPresenter.checkTransition(transition.getCode(), transition.getUid());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }


  public static void launch(CooperationTransition transition) {
    // The whole entity is serialised to JSON because it travels as one string extra, whose key
    // matches the @Autowired field.
    ARouter.getInstance().build("/bookkeeping/cooperation/transition").withString("transitionString", new Gson().toJson(transition)).navigation();
  }


  @Override
  public void showTransitionProgress() {
    closePage();
  }

  @Override
  public void hideTransitionProgress() {
    EventBus.getDefault().post(new MessageEvent(2003));
    ARouter.getInstance().build("/base/webview").withString("url", transition.getLoginUrl()).navigation();
    closePage();
  }

  @Override
  public Activity getActivity() {
    return this;
  }

  @Override
  public void closePage() {
    finish();
    // This runs after finish(), so the slide animation replaces the default exit transition.
    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    EventBus.getDefault().post(new MessageEvent(2003));
  }
}
