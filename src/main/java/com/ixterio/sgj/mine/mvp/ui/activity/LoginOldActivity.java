/*
 * Screen for logging in to a known account with a password, with a switch to a verification-code
 * step. ARouter fills the account and fromGesture fields from the route. Dagger then injects the
 * presenter and the image loader, and setupViews wires up the toolbar, the password field and the
 * submit button before asking the presenter for the account header. The presenter answers through
 * the contract callbacks: it shows the header, switches between the password and code steps, ticks
 * the countdown and reports success. The stopped, forgetPwdClicked and tabViewChanged flags decide
 * whether finishIfLoggedIn closes the screen. onStop, onStart and a tab event from the event bus
 * drive those flags.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.ixterio.sgj.libbese.arouter.service.IUserService;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.http.imageloader.glide.ImageConfigImpl;
import com.ixterio.sgj.libbese.utils.DeviceUtils;
import com.ixterio.sgj.libbese.utils.PhoneSystemManager;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.ixterio.sgj.libbese.view.ClearEditText;
import com.ixterio.sgj.libbese.view.SubmitButton;
import com.ixterio.sgj.libbese.view.textview.FontTextView;
import com.ixterio.sgj.mine.R;
import com.ixterio.sgj.mine.R2;
import com.ixterio.sgj.mine.di.component.DaggerLoginOldComponent;
import com.ixterio.sgj.mine.di.module.LoginOldModule;
import com.ixterio.sgj.mine.mvp.contract.LoginOldContract;
import com.ixterio.sgj.mine.mvp.model.UserModel;
import com.ixterio.sgj.mine.mvp.presenter.LoginOldPresenter;
import com.ixterio.sgj.modulecore.event.RefreshDataEvent;
import com.ixterio.sgj.modulecore.event.TabViewChanged;
import com.ixterio.sgj.ui.view.VerifyCodeView;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Description:输入密码登录
 */
@Route(path = "/mine/login/old")
public class LoginOldActivity extends BaseActivity<LoginOldPresenter>
    implements LoginOldContract.View {

  /**
   * Filled from the route's "account" extra. If that leaves it null, setupActivityComponent falls
   * back to UserModel's current account.
   */
  @Autowired(name = "account")
  String account = "";                 // 用户帐号

  /**
   * When true, the register menu is not inflated and the left toolbar button closes the screen
   * with result 400.
   */
  @Autowired(name = "fromGesture")
  boolean fromGesture;

  @BindView(R2.id.scroll_view)
  ScrollView scrollView;
  @BindView(R2.id.head_img)
  ImageView headImg;                  // 头像图片
  @BindView(R2.id.phone_tv)
  FontTextView phoneTv;               // 手机帐号
  @BindView(R2.id.pwd_edit)
  ClearEditText pwdEdit;              // 帐号密码
  @BindView(R2.id.pwd_is_visible_img)
  ImageView pwdIsVisibleImg;          // 密码可见状态图标
  @BindView(R2.id.pwd_rl)
  RelativeLayout pwdRl;               // 密码容器Layout
  @BindView(R2.id.btn_submit)
  SubmitButton btnSubmit;             // 登录按钮
  @BindView(R2.id.tv_forget_pwd)
  TextView tvForgetPwd;             // 忘记密码按钮
  // 验证码相关
  @BindView(R2.id.code_edit_register)
  VerifyCodeView codeEditRegister;
  @BindView(R2.id.get_code_tv)
  TextView getCodeTv;                 // 获取验证码
  @BindView(R2.id.get_code_rl)
  RelativeLayout getCodeRl;           // 验证码容器Layout
  @BindView(R2.id.tv_verification_code_login)
  TextView tvVerificationCodeLogin;   // 验证码登录
  // 密码及分隔线
  @BindView(R2.id.lly_input_pwd)
  LinearLayout llyInputPwd;
  @BindView(R2.id.view_line)
  View mViewLine;

  @Inject
  ImageLoader imageLoader;

  /**
   * Pixel sizes for the password text, computed in setupViews from 20dp and 18dp. The larger one
   * is used once the password is long enough.
   */
  private int enabledTextSize;
  private int disabledTextSize;
  /**
   * Set in onStop. The first tab event after a stop only clears this flag and does nothing else.
   */
  private boolean stopped;
  /**
   * Lets onStart clear stopped when returning from forgot-password, so the next tab event is
   * handled instead of swallowed.
   */
  private boolean forgetPwdClicked;     // 点击了忘记密码按钮的标识
  /**
   * Once set, finishIfLoggedIn finishes whatever the presenter reports.
   */
  private boolean tabViewChanged;       // 切换了Tab页面

  /**
   * Runs on the main thread. If the screen was stopped, the event is consumed by resetting
   * stopped. Otherwise it marks the tab change and, when the user service reports a login,
   * finishes; because tabViewChanged is now true, finishIfLoggedIn finishes in that case.
   */
  @Subscriber(mode = ThreadMode.MAIN)
  public void onTabViewChanged(TabViewChanged event) {    // 切换了Tab页面
    if (stopped) {
      stopped = false;
    } else {
      tabViewChanged = true;
      // The null check covers a route that yields no service or an object that is not an
      // IUserService.
      IUserService userService = (IUserService) ARouter.getInstance().build("/mine/user").navigation();
      if (userService != null && userService.isLoggedIn()) {
        finishIfLoggedIn();
      }
    }
  }

  /**
   * Any RefreshDataEvent runs the same finish check. No login state is examined here.
   */
  @Subscriber(mode = ThreadMode.MAIN)
  public void onLoginSuccess(RefreshDataEvent event) {
    finishIfLoggedIn();
  }

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    // Route extras must be injected before the null check below, which depends on account.
    ARouter.getInstance().inject(this);
    if (account == null) {
      account = UserModel.getCurrentUserAccount(this);
    }

    DaggerLoginOldComponent //如找不到該类,请编译一下项目
        .builder()
        .appComponent(appComponent)
        .loginOldModule(new LoginOldModule(this, getDialog()))
        .build()
        .inject(this);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Returning true still lets the menu show. It is simply empty when opened with fromGesture.
    if (!fromGesture) {
      getMenuInflater().inflate(R.menu.minemodule_menu_login_old, menu);
    }
    return true;
  }

  @Override
  public int initView(Bundle savedInstanceState) {
    // The workaround is applied to the window's content view. The returned id names the layout for
    // the base class to use.
    View contentView = findViewById(android.R.id.content);
    PhoneSystemManager.AndroidWorkaround.assist(contentView);
    return R.layout.minemodule_activity_login_old;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    setupViews();
  }

  @Override
  public Activity getActivity() {
    return this;
  }

  @Override
  public void finishIfLoggedIn() {
    // Closes the screen if the tab changed, the presenter is missing, or the presenter reports
    // that old login is unavailable. For example, after a successful login with old login
    // available and no tab change, the screen stays open.
    if (tabViewChanged || mPresenter == null || !mPresenter.getOldLoginAvailable()) {
      finish();
    }
  }

  public void setupViews() {
    // Gives the presenter the account together with the code input before anything else is wired
    // up.
    mPresenter.bindVerifyCodeInput(account, codeEditRegister);

    mToolbar.setTitle("");

    mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem item) {
        // The register item opens "/mine/login/new" with flag "2" and closes this screen. Other
        // items are consumed without any action.
        if (item.getItemId() == R.id.action_register) {
          ARouter.getInstance()
              .build("/mine/login/new")
              .withString("flag", "2")
              .navigation();
          finish();
        }
        return true;
      }
    });

    if (fromGesture) {
      mToolbar.setLeftBtnBg(R.mipmap.icon_nav_close_black);
      mToolbar.setLeftBtnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Result 400 marks a close from the gesture flow, as opposed to 200 on login success.
          setResult(400);
          finish();
        }
      });
    }

    enabledTextSize = (int) DeviceUtils.dp2px(this, 20);
    disabledTextSize = (int) DeviceUtils.dp2px(this, 18);
    // Disabled until the text watcher sees at least six characters.
    btnSubmit.setEnabled(false);

    Typeface typeface = Typeface.createFromAsset(getAssets(), "SGJv2-Light.otf");
    pwdEdit.setTypeface(typeface);
    pwdEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // The count uses the untrimmed text. "12345" keeps the button off at 18dp, while "123456"
        // turns it on at 20dp.
        if (pwdEdit.getText().toString().length() > 5) {
          btnSubmit.setEnableStatus(true);
          pwdEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, enabledTextSize);
        } else {
          btnSubmit.setEnableStatus(false);
          pwdEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, disabledTextSize);
        }
      }
    });
    btnSubmit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The trimmed text is checked again here. Six spaces enable the button but trim to empty,
        // which shows the empty-password toast instead of logging in.
        String password = pwdEdit.getText().toString().trim();
        if (password.length() == 0) {
          ToastUtils.showToast(LoginOldActivity.this, "密码不能为空");
        } else if (password.length() < 6) {
          ToastUtils.showToast(LoginOldActivity.this, "请输入6-16位密码");
        } else {
          mPresenter.loginByPassword(account, password);
        }
      }
    });

    //显示用户信息
    mPresenter.loadHeaderImage(account);
  }

  /**
   * The image loads, circle-cropped, only for a non-empty URL. Otherwise headImg keeps whatever it
   * already shows.
   */
  @Override
  public void showAccountHeader(String showAccount, String headImgUrl) {
    phoneTv.setText(showAccount);
    if (!TextUtils.isEmpty(headImgUrl)) {
      imageLoader.loadImage(this, ImageConfigImpl
          .builder()
          .imageView(headImg)
          .transformation(new CircleCrop())
          .url(headImgUrl)
          .build());
    }
  }

  @Override
  public void onLoginSucceeded() {
    // Result 200 is recorded before the finish check. It is delivered whenever the activity later
    // finishes.
    setResult(200);
    finishIfLoggedIn();
  }

  @Override
  public void onCountdownTick(int countDown) {
    // The button stays disabled during the countdown. Its text is the remaining count followed by
    // the tip string.
    getCodeTv.setEnabled(false);
    getCodeTv.setText(countDown + getString(R.string.minemodule_login_code_tip));
  }

  @Override
  public void onCountdownFinished() {
    getCodeTv.setEnabled(true);
    getCodeTv.setText(getString(R.string.minemodule_login_code_repeat));
  }

  @Override
  public void showAccountStep() {
    // Clears the old password. The input is hidden and then shown again, focused on pwdEdit.
    pwdEdit.setText("");
    DeviceUtils.hideSoftInput(this);
    DeviceUtils.showSoftInput(this, pwdEdit);

    tvVerificationCodeLogin.setText("验证码登录");
    tvForgetPwd.setVisibility(View.VISIBLE);
    mViewLine.setVisibility(View.VISIBLE);
    btnSubmit.setVisibility(View.VISIBLE);
    pwdRl.setVisibility(View.VISIBLE);
    getCodeRl.setVisibility(View.GONE);
  }

  @Override
  public void showVerifyCodeStep() {
    // The password field and submit button are hidden, but pwdEdit's text is kept until
    // showAccountStep clears it.
    getCodeRl.setVisibility(View.VISIBLE);
    btnSubmit.setVisibility(View.GONE);
    pwdRl.setVisibility(View.GONE);

    tvVerificationCodeLogin.setText("密码登录");
    tvForgetPwd.setVisibility(View.GONE);
    mViewLine.setVisibility(View.GONE);
  }

  @OnClick({R2.id.pwd_is_visible_img, R2.id.tv_forget_pwd,
            R2.id.tv_verification_code_login, R2.id.get_code_tv})
  public void onViewClicked(View view) {
    // The ids are compared with R.id values, which must match the R2 ids in the annotation for any
    // branch to run.
    int id = view.getId();
    if (id == R.id.pwd_is_visible_img) {   // 文本框是否显示密码
      // Compared by identity with the singleton. Any other method, including none, switches to
      // plain text; only the plain-text singleton switches back to masked.
      if (pwdEdit.getTransformationMethod() != HideReturnsTransformationMethod.getInstance()) {
        pwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        pwdIsVisibleImg.setImageResource(R.mipmap.icon_eye_open_gray);
      } else {
        pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        pwdIsVisibleImg.setImageResource(R.mipmap.icon_eye_close_gray);
      }
      // Moves the cursor to the end after the switch.
      pwdEdit.setSelection(pwdEdit.length());
    } else if (id == R.id.tv_forget_pwd) {      // 忘记密码按钮
      // Recorded so that onStart, on return, cancels the stopped flag set when leaving.
      forgetPwdClicked = true;
      mPresenter.openForgotPassword();
    } else if (id == R.id.tv_verification_code_login) {   // 验证码登录
      // Passes the account to the presenter. The label text itself is changed only by
      // showAccountStep and showVerifyCodeStep.
      mPresenter.onGetVerifyCodeClick(account);
    } else if (id == R.id.get_code_tv) {      // 获取验证码
      mPresenter.requestVerifyCode(account);
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Marks the stop so the next tab event is ignored unless onStart clears the flag first.
    stopped = true;
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Only a return from forgot-password clears stopped. Other restarts leave it set for
    // onTabViewChanged to consume.
    if (forgetPwdClicked) {
      stopped = false;
      forgetPwdClicked = false;
    }
  }
}
