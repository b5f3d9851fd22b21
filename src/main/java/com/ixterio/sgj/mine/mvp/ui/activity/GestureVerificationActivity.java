/*
 * Asks the user to draw their gesture password and shows the outcome. Most logic sits in
 * GestureVerificationPresenter, built by hand in setupActivityComponent: each finished drawing
 * goes to verifyPattern, start receives the routed flag, onResume and GestureLoginSuccess events
 * hand results to the presenter, and the bottom action calls gotoLogin. The presenter drives the
 * screen through the contract methods, which set the avatar, phone, tips and pattern state. Its
 * canExit decides whether Back sends the user to the home screen instead of the normal Back
 * handling.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.http.imageloader.glide.ImageConfigImpl;
import com.ixterio.sgj.libbese.view.dialog.MessageDialog;
import com.ixterio.sgj.libbese.view.lockpattern.LockPatternView;
import com.ixterio.sgj.libbese.view.textview.FontTextView;
import com.ixterio.sgj.mine.R;
import com.ixterio.sgj.mine.R2;
import com.ixterio.sgj.mine.event.GestureLoginSuccess;
import com.ixterio.sgj.mine.mvp.contract.GestureVerificationContract;
import com.ixterio.sgj.mine.mvp.presenter.GestureVerificationPresenter;
import com.ixterio.sgj.modulecore.utils.Utils;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Description：手势密码验证界面Activity
 *
 */
@Route(path = "/mine/gesture/verify")
public class GestureVerificationActivity extends BaseActivity<GestureVerificationPresenter>
        implements GestureVerificationContract.View {

    @BindView(R2.id.head_img)
    ImageView headImg;
    @BindView(R2.id.phone_tv)
    FontTextView phoneTv;
    @BindView(R2.id.message_tv)
    TextView messageTv;
    @BindView(R2.id.other_type_tv)
    TextView bottomTip;
    @BindView(R2.id.lock_pattern_view)
    LockPatternView lockPatternView;

    /**
     * Created here rather than injected, and it is this field that the screen calls throughout.
     */
    GestureVerificationPresenter presenter;

    ImageLoader imageLoader;
    /**
     * Filled by ARouter's inject from the launching intent's flag extra, and stays 1 when the
     * extra is missing.
     */
    @Autowired(name = "flag")
    int flag = 1;

    private MessageDialog messageDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injection must come before flag is checked; a value of 0 or below, for example -1,
        // becomes 1, so the presenter is started with a flag of at least 1.
        ARouter.getInstance().inject(this);
        if (flag <= 0) {
            flag = 1;
        }
        this.imageLoader = appComponent.imageLoader();
        // The presenter gets this view plus the application and app manager from the component,
        // and must exist before initData wires the pattern listener to it.
        presenter = new GestureVerificationPresenter(this, appComponent.application(), appComponent.appManager());
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.minemodule_activity_gesture_verification;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        lockPatternView.setOnPatternListener(new LockPatternView.OnPatternListener() {
            @Override
            public void onPatternStart() {
                // 画完一组手势后 重新设置原点位置
                lockPatternView.cancelDelayedClear();
            }

            @Override
            public void onPatternComplete(List<LockPatternView.Cell> cells) {
                // 验证手势
                presenter.verifyPattern(cells);
            }
        });
        // Started only after the listener is set, with the checked flag.
        presenter.start(flag);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the presenter can react each time the
        // screen returns to the foreground.
        presenter.handleLoginReturn();
    }

    // ********************** eventBus **********************
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(GestureLoginSuccess loginSuccess) {
        // Delivered on the main thread, and the event's data goes to the presenter unchanged.
        presenter.handleResult(loginSuccess.getData());
    }

    // ********************** view interface **********************
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void closePage() {
        finish();
    }

    @OnClick(R2.id.other_type_tv)
    void onViewClick(View view) {
        if (view.getId() == R.id.other_type_tv) {
            presenter.gotoLogin();
        }
    }

    @Override
    public void showAvatar(String url) {
        // Loads the url into headImg through the app's image loader, cropped to a circle.
        imageLoader.loadImage(this, ImageConfigImpl.builder().url(url).imageView(headImg).transformation(new CircleCrop()).build());
    }

    @Override
    public void showUserInfo(boolean show, String phone) {
        if (show) {
            phoneTv.setVisibility(View.VISIBLE);
            phoneTv.setText(Utils.formatPhone(phone));
        } else {
            // INVISIBLE rather than GONE keeps the phone text's space, so the layout does not
            // shift.
            phoneTv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setBottomActionVisible(boolean isLoading) {
        // true shows the toolbar's left button and title, false hides them, and bottomTip itself
        // is not changed here.
        if (isLoading) {
            mToolbar.showLeftAndTitle();
        } else {
            mToolbar.hideLeftAndTitle();
        }
    }

    @Override
    public void showTip(int resTip, int resColor) {
        messageTv.setText(getResources().getString(resTip));
        messageTv.setTextColor(getResources().getColor(resColor));
    }

    @Override
    public void setBottomActionText(int resTip) {
        bottomTip.setText(getResources().getString(resTip));
    }

    @Override
    public void showRemainingTip(int resFormat, int num, int resColor) {
        // The format resource receives num as its argument, so a format containing %d with num 3
        // shows that text with 3 in place.
        messageTv.setText(getResources().getString(resFormat, num));
        messageTv.setTextColor(getResources().getColor(resColor));
    }

    @Override
    public void showErrorTip(int resText, int resColor) {
        messageTv.setText(getString(resText));
        messageTv.setTextColor(getResources().getColor(resColor));
    }

    @Override
    public void resetPattern() {
        lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
    }

    @Override
    public void showPatternError() {
        // The error display is cleared after 600 ms unless a new drawing starts first, since
        // onPatternStart cancels the delayed clear.
        lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
        lockPatternView.clearPatternDelayed(600L);
    }

    @Override
    public void showFailureDialog(MessageDialog.MessageOkClickListener listener) {

        // The dialog is created once and reused, while its listeners and texts are set again on
        // every call, so the latest ok listener is the one used.
        if (messageDialog == null) {
            messageDialog = new MessageDialog(this);
        }
        messageDialog.setOkClickListener(listener);
        messageDialog.setBackPressedListener(new MessageDialog.BackPressedListener() {
            @Override
            public boolean onBackPressed() {
                // When the presenter allows exit, Back from the dialog sends the user to the home
                // screen and returns true, otherwise false.
                if (presenter.canExit()) {
                    goToHome();
                    return true;
                }
                return false;
            }
        });
        messageDialog.setClosable(false);
        messageDialog.setTitleText(getString(R.string.minemodule_gesture_account_vitify));
        messageDialog.setMessage(getString(R.string.minemodule_gesture_five_times_error));
        messageDialog.show();
    }

    // ********************** onBack **********************

    @Override
    public void onBackPressed() {
        // When canExit is true, Back does not finish this activity; it opens the home screen and
        // leaves this screen in place.
        if (presenter.canExit()) {
            goToHome();
        } else {
            super.onBackPressed();
        }
    }

    private void goToHome() {
        // ACTION_MAIN with CATEGORY_HOME opens the device home screen, and NEW_TASK starts it in
        // its own task.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }
}
