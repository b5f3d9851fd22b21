/*
 * Backs a user profile screen. When the observed lifecycle reaches ON_CREATE, it reads the home
 * URL mappings through the router, seeds invitedCode from the cached user and loads the profile
 * from the server. The reply is saved as the current user, pushed field by field to the view, and
 * announced with a RefreshHeadEvent. Changing the avatar is a chain of activity results: takePhoto
 * (request 2) or pickPhoto (4) leads to cropPhoto (3) and then uploadHeadImage, with photoPath and
 * cropPath carrying file paths between steps. The nickname editor (1) and QR scanner (5) also
 * report back through onActivityResult, which the screen must forward here.
 */
package com.ixterio.sgj.mine.mvp.presenter;

import android.app.Application;
import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Patterns;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.libbese.arouter.entities.UrlMappingBean;
import com.ixterio.sgj.libbese.arouter.service.IHomeService;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.BaseObserver;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.mvp.BasePresenter;
import com.ixterio.sgj.libbese.utils.PhotoUtils;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.mine.codeblock.MineCodeBlock;
import com.ixterio.sgj.mine.mvp.contract.UserInfoContract;
import com.ixterio.sgj.mine.mvp.model.UserModel;
import com.ixterio.sgj.mine.mvp.model.entities.Account;
import com.ixterio.sgj.mine.mvp.model.entities.CommonField;
import com.ixterio.sgj.mine.mvp.model.entities.InviteBindingBean;
import com.ixterio.sgj.mine.mvp.model.entities.User;
import com.ixterio.sgj.mine.mvp.model.entities.UserInfoBean;
import com.ixterio.sgj.mine.mvp.ui.activity.UpdateNicknameActivity;
import com.ixterio.sgj.modulecore.event.RefreshHeadEvent;
import com.ixterio.sgj.modulecore.utils.DegreeUtils;
import com.ixterio.sgj.modulecore.utils.KdFileUtils;
import com.ixterio.sgj.modulecore.utils.Utils;

import io.reactivex.disposables.Disposable;

import java.io.File;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

@ActivityScope
public class UserInfoPresenter extends BasePresenter<UserInfoContract.Model, UserInfoContract.View> {
    private Application application;
    private Dialog dialog;
    /**
     * Starts from the cached user's invited code. It is replaced by a non-empty degree code from
     * the server or by updateDegree.
     */
    private String invitedCode;
    /**
     * Null until loadUserInfo receives data.
     */
    private String ssjId;
    private UrlMappingBean homeConfig;
    /**
     * Path of the photo to crop. It is set by takePhoto before the camera opens, or from the
     * gallery result in case 4.
     */
    private String photoPath = "";
    /**
     * Crop output file, set in cropPhoto and read when the crop result (case 3) arrives.
     */
    private String cropPath = "";

    @Inject
    public UserInfoPresenter(UserInfoContract.Model model, UserInfoContract.View rootView, Application application, Dialog dialog) {
        super(model, rootView);
        this.application = application;
        this.dialog = dialog;
    }

    /**
     * Runs only if this presenter observes a lifecycle that reaches ON_CREATE. The cached invited
     * code is copied only when non-empty, before loadUserInfo may replace it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        homeConfig = ((IHomeService) ARouter.getInstance().build("/home/config").navigation()).getUrlMappings();
        if (!TextUtils.isEmpty(UserApp.getInstance().getUser(false).getInvitedCode())) {
            invitedCode = UserApp.getInstance().getUser(false).getInvitedCode();
        }
        loadUserInfo();
    }

    public void loadUserInfo() {
        mModel.getRealNameInfo()
                .compose(applySchedulers())
                .subscribe(new BaseObserver<UserInfoBean>(application, dialog) {
                    @Override
                    protected void onSuccess(ResponseBean<UserInfoBean> data) throws Exception {
                        // Nothing is saved or shown when the reply carries no data.
                        if (data.data != null) {
                            ssjId = data.data.getUserInfo().getSsjId();
                            // An empty server value keeps the cached invited code.
                            if (!TextUtils.isEmpty(data.data.getSgj().getDegreeCode())) {
                                invitedCode = data.data.getSgj().getDegreeCode();
                            }
                            User user = MineCodeBlock.buildUserFromInfo(mRootView.getActivity(), data.data);
                            // The user is saved and set on UserApp before the view is filled, so
                            // code reading the cached user afterwards sees the new values.
                            UserModel.saveUser(user, application);
                            UserApp.getInstance().setUser(user);
                            mRootView.showDegreeCode(data.data.getSgj().getDegreeCode());
                            mRootView.showDegree(DegreeUtils.parseLevelCode(data.data.getSgj().getDegree()));
                            mRootView.showNickname(TextUtils.isEmpty(user.getUserName()) ? "" : user.getUserName());
                            // Phone and email reach the view only when present; otherwise whatever
                            // the view already shows is left unchanged.
                            if (!TextUtils.isEmpty(user.getPhone())) {
                                mRootView.showPhone(user.getPhone());
                            }
                            if (!TextUtils.isEmpty(user.getEmail())) {
                                mRootView.showEmail(Utils.formatEmail(user.getEmail()));
                            }
                            mRootView.showHeadImage(user.getHeaderUrl());
                            EventBus.getDefault().post(new RefreshHeadEvent());
                        }
                    }

                    @Override
                    protected void provideDisposable(Disposable disposable) {
                        UserInfoPresenter.this.addDispose(disposable);
                    }
                });
    }


    /**
     * Only stores the code and redraws the degree from the cached user; no request is made.
     */
    public void updateDegree(String invitedCode) {
        this.invitedCode = invitedCode;
        mRootView.showDegree(DegreeUtils.parseLevelCode(UserApp.getInstance().getUser(false).getDegree()));
    }

    public String getSsjId() {
        return ssjId;
    }

    /**
     * 用户绑定推荐码
     */
    public void bindInviteCode(String realCode) {
        // Both success and a server error code show the response's desc text through
        // showBindResult.
        mModel.bindInviteCode(realCode)
                .compose(applySchedulers())
                .subscribe(new BaseObserver<InviteBindingBean>(application, dialog) {
                    @Override
                    protected void onSuccess(ResponseBean<InviteBindingBean> data) throws Exception {
                        mRootView.showBindResult(data.data.desc);
                    }

                    @Override
                    protected void provideDisposable(Disposable disposable) {
                        UserInfoPresenter.this.addDispose(disposable);
                    }

                    @Override
                    protected void onCodeError(ResponseBean<InviteBindingBean> data) throws Exception {
                        mRootView.showBindResult(data.data.desc);
                    }
                });
    }

    public void takePhoto() {
        // The timestamp gives each capture its own file. photoPath is kept because case 2 reads
        // the path from this field, not from the result Intent.
        String fileName = "img_" + System.currentTimeMillis() + ".jpg";
        photoPath = KdFileUtils.getDirByType(mRootView.getActivity(), KdFileUtils.CAMERA_SPACE) + fileName;
        PhotoUtils.takePhoto(mRootView.getActivity(), photoPath, 2);
    }

    public void pickPhoto() {
        PhotoUtils.pickPhoto(mRootView.getActivity(), 4);
    }

    public void scanQrCode() {
        ARouter.getInstance().build("/mine/qrcode/sacn").navigation(mRootView.getActivity(), 5);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: 1 nickname editor, 2 camera, 3 crop, 4 gallery, 5 QR scanner.
        switch (requestCode) {
            //昵称更新
            case 1: {
                String newName = data != null ? data.getStringExtra("nickname") : null;
                if (!TextUtils.isEmpty(newName)) {
                    mRootView.showNickname(newName);
                }
            }
            break;
            case 2: {
                // Broadcasts the media-scanner action for the new file so it gets indexed, then
                // crops it.
                mRootView.getActivity().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", PhotoUtils.getImageUri(application, null, photoPath)));
                cropPhoto(photoPath);
            }
            break;
            case 4: {
                if (data != null) {
                    photoPath = PhotoUtils.getImagePath(application, data);
                    cropPhoto(photoPath);
                }
            }
            break;
            // The crop writes to cropPath, so the upload reads that field.
            case 3:
                uploadHeadImage(cropPath);
                break;
            case 5:
                if (data == null) {
                    break;
                }
                String qrCode = data.getStringExtra("qrcode");
                if (Patterns.WEB_URL.matcher(qrCode).matches() || qrCode.startsWith("sgj://")) {
                    ARouter.getInstance().build("/base/webview").withString("url", qrCode).navigation();
                } else if (TextUtils.equals(qrCode.substring(0, qrCode.length() / 2), qrCode.substring(qrCode.length() / 2))) {
                    String result = qrCode.substring(0, qrCode.length() / 2);
                    bindInviteCode(result);
                } else {
                    ToastUtils.showToast(application, "结果：" + qrCode);
                }
                break;
        }
    }

    /**
     * Uses request code 1 and the "nickname" extra, the same key that case 1 reads back.
     */
    public void openNicknameEditor(String nickname) {
        mRootView.getActivity().startActivityForResult(new Intent(mRootView.getActivity(), UpdateNicknameActivity.class)
                .putExtra("nickname", nickname), 1);
    }

    private void cropPhoto(String photoPath) {
        // The crop output always has the same name, so each crop overwrites the last one; the
        // upload's success handler deletes it.
        cropPath = KdFileUtils.getDirByType(application, KdFileUtils.IMAGE_CACHE_SPACE) + "temp_img_crop.jpg";
        PhotoUtils.cropPhoto(mRootView.getActivity(), photoPath, cropPath, 3);
    }

    public void uploadHeadImage(final String path) {
        mModel.uploadAvatar(path)
                .compose(applySchedulers())
                .subscribe(new BaseObserver<CommonField>(application,dialog) {

                    @Override
                    protected void onSuccess(ResponseBean<CommonField> data) throws Exception {
                        if (data.data != null) {
                            // The new image URL is written to both the cached user and the stored
                            // Account of the current login account. Each is saved through
                            // UserModel before the view and RefreshHeadEvent listeners are
                            // updated.
                            User user = UserApp.getInstance().getUser(false);
                            user.setHeaderUrl(data.data.image_url);
                            UserModel.saveUser(user, application);

                            Account account = UserModel.loadAccount(UserModel.getCurrentUserAccount(application), application);
                            account.setLoginAccount(UserModel.getCurrentUserAccount(application));
                            account.setHeaderUrl(data.data.image_url);
                            UserModel.saveAccount(account, application);

                            mRootView.showHeadImage(data.data.image_url);
                            EventBus.getDefault().post(new RefreshHeadEvent());

                        }
                        // Deletes the file at cropPath rather than the path argument, and does so
                        // even when the reply has no data.
                        KdFileUtils.deleteRecursively(new File(cropPath));
                    }

                    @Override
                    protected void provideDisposable(Disposable disposable) {
                        UserInfoPresenter.this.addDispose(disposable);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.application = null;
    }
}
