/*
 * Serves the profile screen. Its model requests are the user-info calls that other models delegate
 * to. The view shows each profile field through its own method, and showBindResult displays the
 * text describing an invite-code binding.
 */
package com.ixterio.sgj.mine.mvp.contract;

import com.ixterio.sgj.libbese.arouter.entities.SettingConfig;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;
import com.ixterio.sgj.mine.mvp.model.entities.CommonField;
import com.ixterio.sgj.mine.mvp.model.entities.InviteBindingBean;
import com.ixterio.sgj.mine.mvp.model.entities.UserInfoBean;

import io.reactivex.Observable;

/**
 * The profile screen, and the user-info requests other models delegate to.
 */
public interface UserInfoContract {

    interface View extends IView {
        void showDegreeCode(String degreeCode);

        /**
         * The level is an int, while showDegreeCode takes the code as a String.
         */
        void showDegree(int level);

        void showNickname(String nickname);

        void showPhone(String phone);

        void showEmail(String email);

        void showHeadImage(String url);

        void showBindResult(String desc);
    }

    interface Model extends IModel {
        /**
         * Real-name info comes back as a full UserInfoBean, not as a separate entity.
         */
        Observable<ResponseBean<UserInfoBean>> getRealNameInfo();

        Observable<ResponseBean<InviteBindingBean>> bindInviteCode(String inviteCode);

        /**
         * Takes a local file path; the response carries only a CommonField.
         */
        Observable<ResponseBean<CommonField>> uploadAvatar(String filePath);

        Observable<ResponseBean<SettingConfig>> getUserSettingConfig();
    }
}
