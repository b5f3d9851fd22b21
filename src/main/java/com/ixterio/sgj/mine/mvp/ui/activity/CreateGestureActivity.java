/*
 * Lets the user set a gesture password by drawing it twice. The pattern listener feeds each
 * finished drawing into a two-stage check held in firstPattern: a first drawing of at least four
 * cells is stored and shown on the indicator, and the next drawing must equal it. updateStatus
 * maps each outcome to a Status, which sets the message text and colour and drives the pattern
 * view. On a match the pattern is hashed and saved through GesturePwdHelper, the result becomes
 * RESULT_OK and the activity finishes, while the reset button clears firstPattern so the user
 * starts over.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.view.CommonToolbar;
import com.ixterio.sgj.libbese.view.lockpattern.LockPatternIndicator;
import com.ixterio.sgj.libbese.view.lockpattern.LockPatternUtil;
import com.ixterio.sgj.libbese.view.lockpattern.LockPatternView;
import com.ixterio.sgj.mine.R;
import com.ixterio.sgj.mine.R2;
import com.ixterio.sgj.mine.manager.GesturePwdHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：手势创建界面 Activity
 */
@Route(path = "/mine/gesture/create")
public class CreateGestureActivity extends BaseActivity {
    @BindView(R2.id.common_toolbar)
    CommonToolbar commonToolbar;
    @BindView(R2.id.lock_patter_indicator)
    LockPatternIndicator lockPatterIndicator;
    @BindView(R2.id.message_tv)
    TextView messageTv;
    @BindView(R2.id.lock_pattern_view)
    LockPatternView lockPatternView;
    @BindView(R2.id.reset_tv)
    TextView resetTv;

    /**
     * Null until a first drawing of at least four cells is accepted; non-null means the next
     * drawing is a confirmation.
     */
    private List<LockPatternView.Cell> firstPattern = null;

    /**
     * Left empty: this screen injects nothing.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.minemodule_activity_create_gesture;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initPatternListener();


    }

    /**
     * 初始化 锁屏View的监听
     */
    private void initPatternListener() {
        lockPatternView.setOnPatternListener(new LockPatternView.OnPatternListener() {
            @Override
            public void onPatternStart() {
                // 画完一组手势后 重新设置原点位置
                lockPatternView.cancelDelayedClear();
                // Returns the view to DEFAULT display so an earlier ERROR colouring does not carry
                // into the new drawing, and the cancel above stops the 600 ms clear queued by a
                // mismatch from wiping it mid-stroke.
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
            }

            @Override
            public void onPatternComplete(List<LockPatternView.Cell> cell) {
                // Example: with nothing stored, a 5-cell drawing is stored (CORRECT) and a 3-cell
                // drawing is rejected (LESSERROR) with nothing stored. Once a pattern is stored
                // the length rule no longer applies and every drawing is compared to it.
                if (firstPattern == null && cell.size() >= 4) {
                    // A copy is taken so the stored pattern does not depend on the list object the
                    // view passes in.
                    firstPattern = new ArrayList<>(cell);
                    updateStatus(Status.CORRECT, cell);
                } else if (firstPattern == null && cell.size() < 4) {
                    updateStatus(Status.LESSERROR, cell);
                } else if (firstPattern != null) {
                    // List.equals needs equal size and pairwise-equal elements in order, so the
                    // same cells drawn in another order do not match.
                    if (firstPattern.equals(cell)) {
                        updateStatus(Status.CONFIRMCORRECT, cell);
                    } else {
                        // firstPattern is kept, so the user can retry the confirmation without
                        // drawing the first pattern again.
                        updateStatus(Status.CONFIRMERROR, cell);
                    }

                }
            }
        });
    }

    /**
     * 重置了解手势按钮点击
     */
    @OnClick(R2.id.reset_tv)
    void onCreateView(View view) {
        // Clearing firstPattern and the indicator makes the next drawing count as a first drawing
        // again.
        if (view.getId() == R.id.reset_tv) {
            firstPattern = null;
            lockPatterIndicator.clearIndicator();
            updateStatus(Status.DEFAULT, null);
            lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
        }
    }

    /**
     * 更新界面状态
     */
    private void updateStatus(Status status, List<LockPatternView.Cell> cells) {
        // Each status sets the message text and colour from its own resource ids before the
        // per-status view changes below.
        messageTv.setTextColor(getResources().getColor(status.colorId));
        messageTv.setText(status.strId);
        switch (status) {
            case DEFAULT:
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case CORRECT:
                resetTv.setVisibility(View.VISIBLE);
                refreshIndicator();
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case LESSERROR:
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case CONFIRMERROR:
                lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
                // Shows the drawing in error mode, then clears it after 600 ms unless a new
                // drawing starts first.
                lockPatternView.clearPatternDelayed(600L);
                break;
            case CONFIRMCORRECT:
                // The gesture is saved before finishing, and setResult runs before finish so the
                // caller receives RESULT_OK.
                saveGesture(cells);
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }


    /**
     * 保存手势密码到本地
     */
    private void saveGesture(List<LockPatternView.Cell> cells) {
        // Only the hash produced by LockPatternUtil is stored, not the cells themselves.
        byte[] hashPattern = LockPatternUtil.hashPattern(cells);
        GesturePwdHelper.getInstance().savePattern(hashPattern);

    }

    /**
     * 刷新Indicator View
     */
    private void refreshIndicator() {
        // CORRECT is reached only after firstPattern is set, so the guard matters only if this
        // method is called from elsewhere.
        if (firstPattern != null) {
            lockPatterIndicator.setIndicator(firstPattern);
        }
    }

    // 状态枚举
    private enum Status {
        /**
         * Each constant pairs a message string resource with a text colour resource, both read by
         * updateStatus.
         */
        DEFAULT(R.string.minemodule_create_gesture_default, R.color.C6),
        CORRECT(R.string.minemodule_create_gesture_correct, R.color.gesture_select_color),
        LESSERROR(R.string.minemodule_create_gesture_less_error, R.color.gesture_error_color),
        CONFIRMERROR(R.string.minemodule_create_gesture_confirm_error, R.color.gesture_error_color),
        CONFIRMCORRECT(R.string.minemodule_create_gesture_confirm_correct, R.color.gesture_select_color);
        private int strId;
        private int colorId;

        Status(int strId, int colorId) {
            this.strId = strId;
            this.colorId = colorId;
        }
    }
}
