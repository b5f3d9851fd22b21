/*
 * Displays the user's profile values and routes each tapped row. The avatar row opens a photo
 * dialog whose camera path first requests camera permission, and the phone row picks a bind or a
 * change screen depending on the stored phone. The nickname, scan and photo actions go through the
 * presenter. Activity results with RESULT_OK are forwarded to the presenter, which fills the views
 * through the show methods. An EventBus subscriber shows an invite code bound elsewhere and passes
 * it on to the presenter.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.http.imageloader.glide.ImageConfigImpl;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.ixterio.sgj.libbese.view.dialog.TakePicDialog;
import com.ixterio.sgj.mine.R;
import com.ixterio.sgj.mine.R2;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.mine.di.component.DaggerUserInfoComponent;
import com.ixterio.sgj.mine.di.module.UserInfoModule;
import com.ixterio.sgj.mine.event.InviteCodeBindingSuccess;
import com.ixterio.sgj.mine.mvp.contract.UserInfoContract;
import com.ixterio.sgj.mine.mvp.presenter.UserInfoPresenter;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Inject;

import io.reactivex.functions.Consumer;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * The profile. Rows lead to the avatar choice, the nickname editor, the phone change, the linked
 * accounts, the invite code and the QR scan.
 */
@Route(path = "/mine/user/info", extras = 1)
public class UserInfoActivity extends BaseActivity<UserInfoPresenter> implements UserInfoContract.View {
    @BindView(R2.id.iv_head)
    ImageView ivHead;
    @BindView(R2.id.tv_nickname)
    TextView tvNickname;
    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.tv_email)
    TextView tvEmail;
    @BindView(R2.id.tv_degree)
    TextView tvDegree;
    @BindView(R2.id.tv_invited_code)
    TextView tvInvitedCode;

    /**
     * Injected in setupActivityComponent; used only to request the camera permission before a
     * photo is taken.
     */
    @Inject
    RxPermissions rxPermissions;
    @Inject
    ImageLoader imageLoader;

    /**
     * Created on the first avatar tap and reused afterwards, so its click listener is attached
     * only once.
     */
    private TakePicDialog takePicDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // UserInfoModule receives this view and the base activity's getDialog(); the built
        // component then fills the @Inject fields of this activity.
        DaggerUserInfoComponent.builder()
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule(this, getDialog()))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.minemodule_activity_user_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mToolbar.setTitleText(getString(R.string.minemodule_user_info));
    }

    /**
     * An invite code bound on the invite screen shows here at once.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onInviteCodeBound(InviteCodeBindingSuccess event) {
        // The view is updated first, then the presenter gets the same code; ThreadMode.MAIN keeps
        // both steps on the main thread.
        showDegreeCode(event.getCode());
        mPresenter.updateDegree(event.getCode());
    }

    @OnClick({R2.id.ll_head, R2.id.ll_nickname, R2.id.ll_phone, R2.id.ll_bind_account, R2.id.ll_invited_code, R2.id.ll_scan})
    public void onViewClicked(View view) {
        // All six rows share this handler, so they are told apart by the clicked view's id.
        int id = view.getId();
        if (id == R.id.ll_head) {
            showTakePicDialog();
        } else if (id == R.id.ll_nickname) {
            // The nickname currently shown is passed on, so the editor can start from it.
            mPresenter.openNicknameEditor(tvNickname.getText().toString());
        } else if (id == R.id.ll_phone) {
            // Without a bound phone there is nothing to change, so a new one is bound.
            String phone = UserApp.getInstance().getUser(false).getPhone();
            // isEmpty covers both null and "", so a user whose phone is null also goes to the bind
            // screen.
            if (TextUtils.isEmpty(phone)) {
                startActivity(new Intent(this, BindNewPhoneActivity.class));
            } else {
                startActivity(new Intent(this, ModifyPhoneActivity.class).putExtra("phone", phone));
            }
        } else if (id == R.id.ll_bind_account) {
            startActivity(new Intent(this, BindAccountActivity.class));
        } else if (id == R.id.ll_invited_code) {
            // A code can be bound only once.
            if (TextUtils.isEmpty(tvInvitedCode.getText())) {
                // Once tvInvitedCode shows a code, whether from the presenter or from the bound
                // event, taps on this row do nothing.
                startActivity(new Intent(this, InputInviteCodeActivity.class));
            }
        } else if (id == R.id.ll_scan) {
            mPresenter.scanQrCode();
        }
    }

    private void showTakePicDialog() {
        if (takePicDialog == null) {
            takePicDialog = new TakePicDialog(this);
            takePicDialog.initView();
            takePicDialog.setClickListener(new TakePicDialog.ClickListener() {
                @Override
                public void onTakePhoto() {
                    // The dialog is dismissed first in both branches, so it never stays open
                    // behind the permission prompt, the camera or the gallery.
                    takePicDialog.dismiss();
                    // requestEach emits one Permission per requested name. With only CAMERA
                    // requested there is a single emission, and a denial simply ends without a
                    // photo.
                    rxPermissions.requestEach(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            if (permission.granted) {
                                mPresenter.takePhoto();
                            }
                        }
                    });
                }

                @Override
                public void onChoosePhoto() {
                    takePicDialog.dismiss();
                    // Picking from the gallery requests no permission here.
                    mPresenter.pickPhoto();
                }
            });
        }
        takePicDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled camera, gallery, crop, nickname or scan screens change nothing.
        if (resultCode == Activity.RESULT_OK) {
            // resultCode is always RESULT_OK at this point; the presenter tells the sources apart
            // by requestCode.
            mPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showDegreeCode(String degreeCode) {
        tvInvitedCode.setText(degreeCode);
    }

    @Override
    public void showDegree(int level) {
        // The level is shown as its decimal number, so 3 becomes "3".
        tvDegree.setText(String.valueOf(level));
    }

    @Override
    public void showNickname(String nickname) {
        tvNickname.setText(nickname);
    }

    @Override
    public void showPhone(String phone) {
        tvPhone.setText(phone);
    }

    @Override
    public void showEmail(String email) {
        tvEmail.setText(email);
    }

    @Override
    public void showHeadImage(String url) {
        // A null or empty url shows the bundled default head and never calls the loader.
        if (TextUtils.isEmpty(url)) {
            ivHead.setImageResource(R.mipmap.icon_default_head);
        } else {
            // Glide's CircleCrop makes the loaded image round.
            imageLoader.loadImage(this, ImageConfigImpl.builder()
                    .imageView(ivHead)
                    .transformation(new CircleCrop())
                    .url(url)
                    .build());
        }
    }

    @Override
    public void showBindResult(String desc) {
        // The description from the presenter is shown unchanged in a toast.
        ToastUtils.showToast(this, desc);
    }
}
