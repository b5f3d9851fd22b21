/*
 * Binds the activity's view fields to the views of an inflated layout and later releases them, as
 * a ButterKnife Unbinder. The constructor looks up each view by id in source, casts it to the
 * field's type and assigns it. unbind clears its own reference first and then nulls every field
 * the constructor set, so the activity no longer holds the views. One instance serves one
 * activity, and unbind may run only once.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixterio.sgj.libbese.view.ClearEditText;
import com.ixterio.sgj.libbese.view.CommonToolbar;
import com.ixterio.sgj.libbese.view.SubmitButton;
import com.ixterio.sgj.mine.R;

public class WxPhonebindingActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null here means the bindings are already gone.
     */
    private WxPhonebindingActivity target;

    @UiThread
    public WxPhonebindingActivity_ViewBinding(WxPhonebindingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type, and the quoted field name goes into that error message.
        target.mCommonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mCommonToolbar'", CommonToolbar.class);
        target.mTipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'mTipTv'", TextView.class);
        target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'mPhoneEdit'", EditText.class);
        target.mPhoneClearImg = Utils.findRequiredViewAsType(source, R.id.phone_clear_img, "field 'mPhoneClearImg'", ImageView.class);
        target.mPhoneRl = Utils.findRequiredViewAsType(source, R.id.phone_rl, "field 'mPhoneRl'", RelativeLayout.class);
        target.mGetCodeTv = Utils.findRequiredViewAsType(source, R.id.get_code_tv, "field 'mGetCodeTv'", TextView.class);
        target.mCodeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'mCodeEdit'", ClearEditText.class);
        target.mGetCodeRl = Utils.findRequiredViewAsType(source, R.id.get_code_rl, "field 'mGetCodeRl'", RelativeLayout.class);
        target.mPwdIsVisibleImg = Utils.findRequiredViewAsType(source, R.id.pwd_is_visible_img, "field 'mPwdIsVisibleImg'", ImageView.class);
        target.mPwdEdit = Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'mPwdEdit'", ClearEditText.class);
        target.mPwdRl = Utils.findRequiredViewAsType(source, R.id.pwd_rl, "field 'mPwdRl'", RelativeLayout.class);
        target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", SubmitButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WxPhonebindingActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding also drops its reference to the activity.
        this.target = null;

        // After this, the activity's view fields are null, so code that touches them afterwards
        // throws a NullPointerException.
        target.mCommonToolbar = null;
        target.mTipTv = null;
        target.mPhoneEdit = null;
        target.mPhoneClearImg = null;
        target.mPhoneRl = null;
        target.mGetCodeTv = null;
        target.mCodeEdit = null;
        target.mGetCodeRl = null;
        target.mPwdIsVisibleImg = null;
        target.mPwdEdit = null;
        target.mPwdRl = null;
        target.mBtnSubmit = null;
    }
}
