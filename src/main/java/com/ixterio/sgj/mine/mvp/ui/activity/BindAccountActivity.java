/*
 * Screen for binding or unbinding an email address and a WeChat account. The email state is read
 * from the cached User in initData and again in every onStart, so a change saved by
 * BindEmailActivity shows up on return. The WeChat nickname is supplied by the presenter through
 * showWechatNickname. Binding WeChat sends an authorization request, and the code comes back as
 * event 1002, which goes to loginWithBindCode. Success of that call reloads the user info.
 * Unbinding either account needs a phone number on file; without one, a dialog offers
 * BindNewPhoneActivity instead.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.ixterio.sgj.libbese.view.CommonToolbar;
import com.ixterio.sgj.libbese.view.dialog.TipsDialog;
import com.ixterio.sgj.libbese.view.textview.FontTextView;
import com.ixterio.sgj.mine.R;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.mine.di.component.DaggerBindAccountComponent;
import com.ixterio.sgj.mine.di.module.BindAccountModule;
import com.ixterio.sgj.mine.mvp.contract.BindAccountContract;
import com.ixterio.sgj.mine.mvp.model.UserModel;
import com.ixterio.sgj.mine.mvp.model.entities.User;
import com.ixterio.sgj.mine.mvp.presenter.BindAccountPresenter;
import com.ixterio.sgj.modulecore.event.MessageEvent;
import com.ixterio.sgj.modulecore.event.RefreshHeadEvent;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 绑定账号页面
 */
public class BindAccountActivity extends BaseActivity<BindAccountPresenter> implements BindAccountContract.View {

    @BindView(2131492963) CommonToolbar mCommonToolbar;
    @BindView(2131493359) FontTextView mTvEmail;
    @BindView(2131493140) LinearLayout mLlyEmail;
    @BindView(2131493087) View mInviteSplit;
    @BindView(2131493382) FontTextView mTvWechat;
    @BindView(2131493086) ImageView mInviteArrow;
    @BindView(2131493145) LinearLayout mLlyWx;
    /**
     * Created in initData, and both isWXAppInstalled and sendReq in the WeChat row listener depend
     * on it.
     */
    private IWXAPI wxApi;
    /**
     * Null or empty means no email is bound, and the email row listener reads this value at click
     * time.
     */
    private String email;
    /**
     * Null before loading and "" after unbinding; TextUtils.isEmpty treats both as unbound.
     */
    private String wechatName;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBindAccountComponent
                .builder()
                .appComponent(appComponent)
                .bindAccountModule(new BindAccountModule(this, getDialog()))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.minemodule_activity_bind_account;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The WeChat name comes back later through showWechatNickname. Until then wechatName is null,
        // and the WeChat row treats it as unbound.
        mPresenter.loadUserInfo();
        // registerApp is called with the same app id passed to createWXAPI, before any sendReq.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        //更新邮件
        User user = UserApp.getInstance().getUser(false);
        email = user.getEmail();
        // TextUtils.isEmpty counts both null and "" as unbound, and shows the go-bind text for
        // either.
        if (!TextUtils.isEmpty(email)) {
            mTvEmail.setText(email);
        } else {
            mTvEmail.setText(getString(R.string.minemodule_go_bind));
        }

        // The listeners read email and wechatName when clicked rather than when attached, so later
        // updates from onStart and the presenter still apply.
        bindClickListeners();
    }

    private void bindClickListeners() {
        /*绑定邮箱*/
        mLlyEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是绑定邮箱还是解绑邮箱
                if (TextUtils.isEmpty(email)) {
                    startActivity(new Intent(BindAccountActivity.this, BindEmailActivity.class));
                } else {
                    //判断用户是否绑定新手机号
                    User user = UserApp.getInstance().getUser(false);
                    // Without a phone number the email cannot be unbound, so this dialog only
                    // offers to bind a phone first.
                    if (TextUtils.isEmpty(user.getPhone())) {
                        final TipsDialog dialog = new TipsDialog(BindAccountActivity.this);
                        dialog.setContent(getString(R.string.minemodule_unbind_email));
                        dialog.showCloseButton();
                        dialog.setCancelText("取消");
                        dialog.setConfirmText("去绑定");
                        dialog.setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(BindAccountActivity.this, BindNewPhoneActivity.class));
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else {
                        // With a phone on file, confirming asks the presenter to send an unbind
                        // code. The email is cleared later, in onUnbindCodeSent.
                        final TipsDialog dialog = new TipsDialog(BindAccountActivity.this);
                        dialog.setContent(getString(R.string.minemodule_to_unbind_email_tip));
                        dialog.showCloseButton();
                        dialog.setCancelText("取消");
                        dialog.setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog closes right after the request is made, and the row
                                // is updated only when onUnbindCodeSent is called.
                                mPresenter.sendUnbindCode();
                                dialog.dismiss();
                            }
                        });
                        dialog.show();

                    }
                }
            }
        });
        /*绑定微信*/
        mLlyWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(wechatName)) {
                    //绑定微信
                    if (!wxApi.isWXAppInstalled()) {
                        ToastUtils.showToast(BindAccountActivity.this, getString(R.string.no_wechat));
                    }
                    // SendAuth.Req asks the WeChat app for an authorization code, and the result
                    // comes back on the event bus as event 1002.
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    wxApi.sendReq(req);
                } else {
                    //判断用户是否绑定新手机号
                    User user = UserApp.getInstance().getUser(false);
                    // As with email, WeChat can be unbound only when a phone number is on file.
                    if (TextUtils.isEmpty(user.getPhone())) {
                        final TipsDialog dialog = new TipsDialog(BindAccountActivity.this);
                        dialog.setContent(getString(R.string.minemodule_unbind_wechat));
                        dialog.showCloseButton();
                        dialog.setCancelText("取消");
                        dialog.setConfirmText("去绑定");
                        dialog.setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(BindAccountActivity.this, BindNewPhoneActivity.class));
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else {
                        final TipsDialog dialog = new TipsDialog(BindAccountActivity.this);
                        dialog.setContent(getString(R.string.minemodule_to_unbind_wechat_tip));
                        dialog.showCloseButton();
                        dialog.setCancelText("取消");
                        dialog.setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // On success, the presenter calls onUnbindSuccess, which resets
                                // the row to the go-bind text.
                                mPresenter.confirmUnbind();
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }
            }
        });
    }

    //使用eventbus接受微信授权回调
    @Subscriber(mode = ThreadMode.MAIN)
    public void getWXToken(MessageEvent event) {
        // Only event 1002 is handled here, and its obj must be the String code; other event codes
        // pass through untouched.
        if (event.what == 1002) {
            String code = (String) event.obj;
            mPresenter.loginWithBindCode(code);
        }
    }

    @Override
    protected void onStart() {
        // Runs after initData on first display and again on every return, such as coming back from
        // BindEmailActivity. Each time it re-reads the cached user so the email row and the email
        // field stay in step.
        super.onStart();
        User user = UserApp.getInstance().getUser(false);
        mTvEmail.setText(TextUtils.isEmpty(user.getEmail()) ? getString(R.string.minemodule_go_bind) : user.getEmail());
        email = user.getEmail();
    }

    @Override
    public void onUnbindSuccess() {
        mTvWechat.setText(getString(R.string.minemodule_go_bind));
        wechatName = "";
    }

    @Override
    public void onUnbindCodeSent() {
        // Clears the email in three places in order: the field, the cached user, then the saved
        // user. It then records the phone as the current account and posts RefreshHeadEvent so
        // listeners on the event bus can update.
        mTvEmail.setText(getString(R.string.minemodule_go_bind));
        email = "";
        User user = UserApp.getInstance().getUser(false);
        user.setEmail(email);
        UserModel.saveUser(user, BindAccountActivity.this);
        UserModel.setCurrentUserAccount(this, user.getPhone());
        EventBus.getDefault().post(new RefreshHeadEvent());
    }

    @Override
    public void onLoginSuccess() {
        // The reloaded info reaches this screen through showWechatNickname.
        mPresenter.loadUserInfo();
    }

    @Override
    public void showWechatNickname(String name) {
        // Writes the screen's current email back into the cached user before the nickname is
        // stored.
        UserApp.getInstance().getUser(false).setEmail(email);
        wechatName = name;
        // A null or empty name shows the go-bind text, matching how the row listener decides
        // between binding and unbinding.
        mTvWechat.setText(TextUtils.isEmpty(name) ? getString(R.string.minemodule_go_bind) : name);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void closePage() {
        finish();
    }
}
