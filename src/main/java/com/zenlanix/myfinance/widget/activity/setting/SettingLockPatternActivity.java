/*
 * Records a new gesture password in two draws. currentStep 1 asks for the first pattern, 2 asks
 * for the confirmation, 3 reports a mismatch, and 4 saves. onPatternComplete decides the next
 * step, setStep stores it, and checkSecurityLock applies that step's message, button visibility
 * and view state. A saved pattern ends with RESULT_OK, which AppSettingActivity checks before
 * refreshing.
 */
package com.zenlanix.myfinance.widget.activity.setting;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixterio.sgj.libbese.view.lockpattern.LockPatternIndicator;
import com.ixterio.sgj.libbese.view.lockpattern.LockPatternView;
import com.ixterio.sgj.libbese.view.lockpattern.LockPatternView.Cell;
import com.ixterio.sgj.libbese.view.lockpattern.LockPatternView.DisplayMode;
import com.zenlanix.myfinance.R;
import com.zenlanix.myfinance.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.PatternStore;

public class SettingLockPatternActivity extends BaseActivity implements
        LockPatternView.OnPatternListener {

    private TextView messageText;
    private TextView resetButton;
    private LockPatternIndicator previewView;
    private LockPatternView lockPatternView;
    /**
     * Changed only through setStep, which applies the new value at once; values outside 1 to 4
     * would be stored but change nothing on screen.
     */
    private int currentStep;
    /**
     * First accepted pattern, null until a draw of 4 or more cells arrives; step 1 resets it to
     * null.
     */
    private List<Cell> firstPattern;


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.resetPattern:
                // Reset discards the first pattern and starts over at step 1.
                setStep(1);
                break;

            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903086);
        initToolbar();
    }

    @Override
    public void onPatternComplete(List<Cell> pattern) {
        // Patterns under 4 cells are rejected in any step without changing the step or
        // firstPattern. So a short draw during confirmation is not counted as a mismatch; for
        // example, a 3-cell draw only shows the error and is cleared after 600 ms.
        if (pattern.size() < 4) {
            setMessage(getLocalizedString(2131034144),
                    getColorValue(2131361832));
            lockPatternView.setPattern(DisplayMode.ERROR);
            lockPatternView.clearPatternDelayed(600L);
        } else {
            if (firstPattern == null) {
                // Kept as its own copy, so the stored first pattern does not depend on the list
                // the view passes in.
                firstPattern = new ArrayList<Cell>(pattern);
                previewView.setIndicator(firstPattern);
                setStep(2);
            } else if (firstPattern.equals(pattern)) {
                setStep(4);
            } else {
                // After a mismatch firstPattern is kept, so the next draw is compared with it
                // again; only reset clears it.
                setStep(3);
            }
        }
    }

    @Override
    public void onPatternStart() {

    }

    @Override
    public void findViews() {
        lockPatternView = (LockPatternView) findViewById(R.id.lockPattern);
        previewView = (LockPatternIndicator) findViewById(R.id.previewPattern);
        messageText = (TextView) findViewById(R.id.tips);
        resetButton = (TextView) findViewById(R.id.resetPattern);
    }

    @Override
    public void initData() {
        lockPatternView.setOnPatternListener(this);
        resetButton.setOnClickListener(this);
    }

    private void setMessage(String newMessage, int color) {
        messageText.setText(newMessage);
        messageText.setTextColor(color);
    }

    private void setStep(int newStep) {
        currentStep = newStep;
        checkSecurityLock();
    }

    private void initToolbar() {
        setCenterText("");
        setTitle("手势密码");
        // Starts at step 1, which needs lockPatternView, previewView and the message and reset
        // views already bound.
        setStep(1);
        resetButton.setPaintFlags(resetButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    private void checkSecurityLock() {
        switch (currentStep) {
            case 1:
                setMessage(getLocalizedString(2131034147),
                        getColorValue(2131361834));
                // Step 1 clears firstPattern and the preview, and hides reset until a first
                // pattern exists.
                firstPattern = null;
                resetButton.setVisibility(View.GONE);
                previewView.clearIndicator();
                lockPatternView.clearPattern();
                lockPatternView.setEnabled(true);
                break;

            case 2:
                setMessage(getLocalizedString(2131034146),
                        getColorValue(2131361834));
                // Step 2 shows reset so the user can drop the first pattern; the preview set in
                // onPatternComplete stays on screen.
                resetButton.setVisibility(View.VISIBLE);
                lockPatternView.clearPattern();
                lockPatternView.setEnabled(true);
                break;

            case 3:
                setMessage(getLocalizedString(2131034148),
                        getColorValue(2131361832));
                // Step 3 shows the miss in error mode and clears it after 600 ms; reset stays
                // visible from step 2.
                lockPatternView.setPattern(DisplayMode.ERROR);
                lockPatternView.clearPatternDelayed(600L);
                lockPatternView.setEnabled(true);
                break;

            case 4:
                savePattern();
                break;

            default:
                break;
        }
    }

    /**
     * Locks the view, turns firstPattern into a string and saves it. A null string or a failing
     * save returns to step 1 so the user draws again. On success, RESULT_OK lets
     * AppSettingActivity refresh, and then this activity finishes.
     */
    private void savePattern() {
        lockPatternView.setPattern(DisplayMode.DEFAULT);
        lockPatternView.setEnabled(false);
        String patternStr = LockPatternView.patternToString(firstPattern);
        if (patternStr != null) {
            try {
                PatternStore.savePattern(patternStr);
                Toast.makeText(activity, "手势密码绘制成功", Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
            } catch (Exception e) {
                Toast.makeText(activity, "保存手势密码出现错误，请重新设置！", Toast.LENGTH_SHORT).show();
                setStep(1);
            }
        } else {
            setStep(1);
        }
    }
}
