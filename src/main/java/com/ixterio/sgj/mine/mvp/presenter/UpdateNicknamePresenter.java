/*
 * Validates a new nickname and submits it, telling the view about an empty name, an invalid one,
 * or a successful update. The request goes through the field-injected UserInfoModel rather than
 * the contract model. Its BaseObserver borrows the activity and that activity's dialog from the
 * view.
 */
package com.ixterio.sgj.mine.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.BaseObserver;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.ixterio.sgj.mine.R;
import com.ixterio.sgj.mine.mvp.contract.UpdateNicknameContract;
import com.ixterio.sgj.mine.mvp.model.UserInfoModel;
import com.ixterio.sgj.mine.mvp.ui.activity.UpdateNicknameActivity;

import io.reactivex.disposables.Disposable;

import java.util.regex.Pattern;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class UpdateNicknamePresenter extends BasePresenter<UpdateNicknameContract.Model, UpdateNicknameContract.View> {
    private RxErrorHandler errorHandler;
    private ImageLoader imageLoader;
    private AppManager appManager;
    private Application application;
    /**
     * Set by field injection after the constructor returns, so it is still null inside the
     * constructor.
     */
    @Inject
    UserInfoModel userInfoModel;

    @Inject
    public UpdateNicknamePresenter(UpdateNicknameContract.Model model, UpdateNicknameContract.View rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 校验并提交新昵称
     */
    public void submitNickname(final String submitName) {
        // Every check uses the trimmed name, so submitName must not be null. Order matters: an
        // all-space name gets the empty toast, then a length of 3 to 15 is enforced, then the
        // character set. For example, "  ab  " trims to "ab" and fails the length check.
        if (TextUtils.isEmpty(submitName.trim())) {
            ToastUtils.showToast(mRootView.getActivity(), R.string.minemodule_nickname_notnull);
        } else if ((submitName.trim().length()) < 3 || (submitName.trim().length()) > 15) {
            mRootView.showNicknameInvalid();
        } else if (!isValidNickname(submitName.trim())) {
            mRootView.showNicknameInvalid();
        } else {
            userInfoModel.modifyNickname2(submitName.trim())
                    .compose(applySchedulers())
                    .subscribe(new BaseObserver<Boolean>(mRootView.getActivity(), ((UpdateNicknameActivity) mRootView.getActivity()).getDialog()) {

                        @Override
                        protected void onSuccess(ResponseBean<Boolean> data) throws Exception {
                            mRootView.onNicknameUpdated();
                        }

                        @Override
                        protected void provideDisposable(Disposable disposable) {
                            UpdateNicknamePresenter.this.addDispose(disposable);
                        }
                    });
        }
    }

    /**
     * Matches only when the whole string is one or more ASCII letters, digits, or characters in
     * the CJK range U+4E00 to U+9FA5. Spaces, punctuation and the empty string fail.
     */
    public boolean isValidNickname(String nickname) {
        String pattern = "^[a-zA-Z0-9\\u4e00-\\u9fa5]+$";
        return Pattern.matches(pattern, nickname);
    }
}
