/*
 * Shows whether the gesture password is on and lets the user change it. The switch's listener
 * passes turning on to the presenter's gotoCreate and turning off to clearGesture, while the
 * update row calls gotoVerify, and the presenter answers through the view methods such as
 * showGestureState and closePage. An InvalidateGesturePwd event on the main thread turns the
 * switch off. When the activity started with request code 1 returns, RESULT_OK is passed on as
 * this activity's result and any other result turns the switch back off.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.view.CommonToolbar;
import com.ixterio.sgj.libbese.view.SwitchView;
import com.ixterio.sgj.mine.R;
import com.ixterio.sgj.mine.R2;
import com.ixterio.sgj.mine.di.component.DaggerGestureManagerComponent;
import com.ixterio.sgj.mine.di.module.GestureManagerModule;
import com.ixterio.sgj.mine.event.InvalidateGesturePwd;
import com.ixterio.sgj.mine.mvp.contract.GestureManagerContract;
import com.ixterio.sgj.mine.mvp.presenter.GestureManagerPresenter;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Description：手势管理界面 Activity
 */
@Route(path = "/mine/gesture/manager")
public class GestureManagerActivity extends BaseActivity<GestureManagerPresenter> implements GestureManagerContract.View {

    @BindView(R2.id.common_toolbar)
    CommonToolbar commonToolbar;
    @BindView(R2.id.gesture_switch_view)
    SwitchView gestureSwitchView;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract view, which injects
        // mPresenter; initData and the click handler rely on it being set.
        DaggerGestureManagerComponent.builder()
                .appComponent(appComponent)
                .gestureManagerModule(new GestureManagerModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.minemodule_activity_gesture_manager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {


        gestureSwitchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // The switch takes its new state before the presenter is called, and if creation
                // does not return RESULT_OK, onActivityResult turns it back off.
                gestureSwitchView.toggleSwitch(true);
                mPresenter.gotoCreate();

            }

            @Override
            public void toggleToOff(SwitchView view) {
                gestureSwitchView.toggleSwitch(false);
                mPresenter.clearGesture();

            }
        });
    }

    /**
     * 点击事件
     */
    @OnClick(R2.id.update_gesture_ll)
    void onViewClick(View view) {
        if (view.getId() == R.id.update_gesture_ll) {
            mPresenter.gotoVerify();
        }
    }

    // **********************  eventBus **********************


    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(InvalidateGesturePwd gesturePwd) {
        // Only the switch display changes here; the presenter is not called.
        gestureSwitchView.setOpened(false);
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

    @Override
    public void showGestureState(boolean isOpen) {
        if (isOpen) {
            gestureSwitchView.setOpened(true);
        } else {
            gestureSwitchView.setOpened(false);
        }

    }



    // ********************** setResult **********************

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled here; results for other codes are left to the base class.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
            } else {
                // Any result other than RESULT_OK undoes the toggle made in toggleToOn.
                gestureSwitchView.toggleSwitch(false);
            }
        }

    }
}
