/*
 * Lock screen that checks a drawn gesture against the pattern read from PatternStore at start. A
 * match finishes the activity. Each miss counts toward a limit of five and shows the attempts
 * left. Reaching the limit sends the user to the login web page after clearing the stored pattern,
 * the same path the forgot-pattern link takes. Back goes to the home screen instead of moving past
 * the lock.
 */
package com.zenlanix.myfinance.widget.activity.setting;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixterio.sgj.libbese.utils.DeviceUtils;
import com.ixterio.sgj.libbese.utils.Logger;
import com.ixterio.sgj.libbese.view.lockpattern.LockPatternView;
import com.ixterio.sgj.libbese.view.lockpattern.LockPatternView.Cell;
import com.ixterio.sgj.libbese.view.lockpattern.LockPatternView.DisplayMode;
import com.zenlanix.myfinance.R;
import com.zenlanix.myfinance.base.BaseActivity;
import com.zenlanix.myfinance.widget.activity.WebActivity;

import java.util.List;

import unnamed.UserUtil;
import unnamed.PatternStore;

/**
 * 手势密码解锁页面
 */
public class SecurityActivity extends BaseActivity implements LockPatternView.OnPatternListener {

    private LockPatternView patternView;
    private TextView tipText;
    private TextView dateText;
    private TextView forgotPatternLink;
    private String savedPattern;
    /**
     * Wrong attempts since this screen was created; it is never reset, because a success finishes
     * the activity.
     */
    private int errorCount = 0;

    @Override
    public void applyDefaultStatusBarColor() {
        setStatusBarColor(getResources().getColor(2131361831));
    }

    @Override
    public boolean isFitsSystemWindowsEnabled() {
        return false;
    }

    @Override
    public boolean shouldCheckSecurity() {
        return false;
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Starting the home screen leaves this activity in place, so returning to the app still
        // shows the lock.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tipsForgetPass:
                checkSecurityLock();
                break;

            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903082);
        initToolbar();
    }

    @Override
    public void onPatternComplete(List<Cell> pattern) {
        // A null savedPattern, which is left behind when loading fails in initToolbar, makes every
        // attempt count as wrong.
        if (this.savedPattern != null && this.savedPattern.equals(LockPatternView.patternToString(pattern))) {
            tipText.setText("");
            patternView.setPattern(DisplayMode.DEFAULT);
            // Disabling the view stops further input while the activity finishes.
            patternView.setEnabled(false);
            finish();
        } else {
            patternView.setPattern(DisplayMode.ERROR);
            errorCount++;
            // Five misses allow four retries with a count shown; for example, after the second
            // miss the tip reads 5 - 2 = 3. The fifth miss shows a toast and calls
            // checkSecurityLock. If there is no network the user stays here with errorCount at 5
            // or more, so each later miss repeats that path.
            if (errorCount >= 5) {
                Toast.makeText(activity, "密码输入错误次数超过5次，请重新登录！", Toast.LENGTH_SHORT).show();
                checkSecurityLock();
            } else {
                tipText.setText(String
                        .format(getString(2131034145),
                                5 - errorCount));
                tipText.setTextColor(Color.parseColor("#eb3b32"));
                patternView.clearPatternDelayed(0);
            }
        }
    }

    @Override
    public void onPatternStart() {

    }

    @Override
    public void findViews() {
        patternView = (LockPatternView) findViewById(R.id.lock_pattern);
        tipText = (TextView) findViewById(R.id.tips);
        dateText = (TextView) findViewById(R.id.date);
        forgotPatternLink = (TextView) findViewById(R.id.tipsForgetPass);
    }

    @Override
    public void initData() {
        patternView.setOnPatternListener(this);
        forgotPatternLink.setOnClickListener(this);
    }

    private void initToolbar() {
        // The pattern is read before the display text, so if reading the pattern throws, the text
        // is never set and savedPattern stays null. Either failure leaves the date text empty.
        try {
            savedPattern = PatternStore.getPattern();
            dateText.setText(UserUtil.getDisplayText());
        } catch (Exception e) {
            Logger.logInfo("initDate()解密错误：" + e.getMessage());
            dateText.setText("");
        }
        // Adds the underline flag to the forgot link while keeping any paint flags already set.
        forgotPatternLink.setPaintFlags(forgotPatternLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    private void checkSecurityLock() {
        // With no network, the pattern is kept and the user stays on the lock. With a network, the
        // login page opens, the stored pattern is cleared and this screen closes.
        if (DeviceUtils.isNetworkConnected(this)) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", "https://finance.example/res/account/login.html");
            startActivity(intent);
            PatternStore.clearPattern();
            finish();
        } else {
            Toast.makeText(this, "网络未连接，请先连接网络。", Toast.LENGTH_SHORT).show();
        }
    }
}
