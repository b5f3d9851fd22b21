/*
 * Settings page for the gesture password. Clicking the gesture row checks login and then opens a
 * login-password dialog with an option code: 0 to turn the gesture on, 1 to turn it off, 2 to
 * change it. handleOption carries out a code, opening SettingLockPatternActivity for 0 and 2 or
 * clearing the stored pattern for 1. The switch and the change row are redrawn from AppSettings
 * after clearing, and again whenever the pattern activity returns RESULT_OK.
 */
package com.zenlanix.myfinance.widget.activity.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixterio.sgj.libbese.utils.DensityUtils;
import com.ixterio.sgj.libbese.view.SwitchView;
import com.zenlanix.myfinance.R;
import com.zenlanix.myfinance.base.BaseActivity;

import unnamed.AppSettings;
import unnamed.UserUtil;
import unnamed.PatternStore;
import unnamed.PatternConfirmListener;
import unnamed.PatternCancelListener;

/**
 * @Description: 系统设置页
 */

public class AppSettingActivity extends BaseActivity {

    private LinearLayout gestureLockLayout;
    private LinearLayout gestureChangeLayout;
    private SwitchView gestureSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903067);
        // initToolbar reads gestureSwitch and gestureChangeLayout, so findViews must already have
        // bound those views when it runs.
        initToolbar();
    }

    @Override
    public void findViews() {
        gestureLockLayout = (LinearLayout) findViewById(R.id.settings_app_gesture);
        gestureChangeLayout = (LinearLayout) findViewById(R.id.settings_app_gesture_change);
        gestureSwitch = (SwitchView) findViewById(R.id.settings_app_gesture_switch);
    }

    @Override
    public void initData() {
        // The switch takes no clicks and is disabled in initToolbar; it only mirrors the stored
        // state. Toggling goes through the row click and the password dialog.
        gestureSwitch.setOnClickListener(null);

        gestureLockLayout.setOnClickListener(this);
        gestureChangeLayout.setOnClickListener(this);
    }

    private void initToolbar() {
        setCenterText("");
        setTitle("系统设置");
        gestureSwitch.setEnabled(false);
        checkSecurityLock();
    }

    /**
     * The change row is visible only while the gesture password is enabled.
     */
    private void checkSecurityLock() {
        boolean gesturePasswordOpened = AppSettings.isGesturePasswordEnabled();
        gestureSwitch.setOpened(gesturePasswordOpened);
        gestureChangeLayout.setVisibility(gesturePasswordOpened ? View.VISIBLE : View.GONE);
    }

    private void clearPatternAndRefresh() {
        PatternStore.clearPattern();
        checkSecurityLock();
    }

    private void openLockPatternSettings() {
        Intent intent = new Intent(this, SettingLockPatternActivity.class);
        // Request code 0 is checked in onActivityResult. SettingLockPatternActivity sets RESULT_OK
        // only after it has saved a pattern.
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pattern setup leaves the screen as it is; only a saved pattern
        // triggers a refresh.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            checkSecurityLock();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.settings_app_gesture:
                // When not logged in, a toast is shown and no dialog opens. When logged in, the
                // current state picks option 0 if the gesture is off or 1 if it is on.
                if (UserUtil.isLoggedIn()) {// 已登录
                    boolean isGesturePasswordOpened = AppSettings.isGesturePasswordEnabled();
                    if (!isGesturePasswordOpened) {
                        // 弹出验证登录密码对话框
                        showPasswordDialog(0);
                    } else {
                        // 弹出是否关闭手势密码对话框
                        showPasswordDialog(1);
                    }
                } else {
                    Toast.makeText(activity, "请先登录再设置手势密码。", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.settings_app_gesture_change:
                // 弹出验证登录密码对话框
                showPasswordDialog(2);
                break;

            default:
                break;
        }
    }

    /**
     * Builds a fresh dialog each time from the password layout. The confirm listener gets the
     * option code; the cancel listener gets the same field and dialog. The dialog cannot be closed
     * by touching outside, and its window background is transparent so only the inflated layout
     * shows. It is 304 dp wide converted to pixels, and on show it focuses the password field and
     * forces the soft keyboard open.
     */
    private void showPasswordDialog(int option) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        View dialogView = activity.getLayoutInflater().inflate(2130903092, null);
        dialogBuilder.setView(dialogView);
        AlertDialog customDialog = dialogBuilder.create();
        Button btn_confirm = (Button) dialogView.findViewById(R.id.btn_confirm);
        EditText et_LoginPW = (EditText) dialogView.findViewById(R.id.et_loginPW);
        ImageView btn_cancel = (ImageView) dialogView.findViewById(R.id.btn_cancel);
        btn_confirm.setOnClickListener(new PatternConfirmListener(this, et_LoginPW, customDialog, option));
        btn_cancel.setOnClickListener(new PatternCancelListener(this, et_LoginPW, customDialog));
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        // 设置dialog 的大小
        customDialog.getWindow().setLayout(DensityUtils.dp2px(activity, 304), LinearLayout.LayoutParams.WRAP_CONTENT);
        customDialog.show();
        et_LoginPW.requestFocus();
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Option 2 takes the same path as option 0, opening the pattern setup; codes outside 0 to 2 do
     * nothing.
     */
    public void handleOption(int option) {
        switch (option) {
            case 0:
                openLockPatternSettings();
                break;
            case 1:
                clearPatternAndRefresh();
                break;
            case 2:
                openLockPatternSettings();
                break;
            default:
                break;
        }
    }

}
