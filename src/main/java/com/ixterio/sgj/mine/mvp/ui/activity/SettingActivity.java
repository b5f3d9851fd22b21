/*
 * Settings screen with a voice switch and rows leading to backup, recovery, account safety and
 * skin change. initData copies the stored voice flag onto the switch and writes every later toggle
 * back through SettingModel. onViewClicked routes each row by its id.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.view.SwitchView;
import com.ixterio.sgj.mine.R;
import com.ixterio.sgj.mine.R2;
import com.ixterio.sgj.mine.mvp.model.SettingModel;

@Route(path = "/mine/my/setting")
public class SettingActivity extends BaseActivity {

    @BindView(R2.id.voice_switchview)
    SwitchView voiceSwitchView;

    @BindView(R2.id.ll_backup)
    LinearLayout llBackup;
    @BindView(R2.id.ll_recovery)
    LinearLayout llRecovery;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.minemodule_activity_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The switch starts from the stored value. The listener below moves the switch itself and
        // saves the new state, which keeps the view and the setting in step.
        voiceSwitchView.setOpened(SettingModel.isVoiceOpen());
        voiceSwitchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                voiceSwitchView.toggleSwitch(true);
                SettingModel.setVoiceOpen(true);
            }


            @Override
            public void toggleToOff(SwitchView view) {
                voiceSwitchView.toggleSwitch(false);

                SettingModel.setVoiceOpen(false);
            }
        });
    }

    /**
     * The annotation uses R2 ids for the four rows, and the body compares against R.id values.
     * Backup, recovery and account safety open by router path, while skin change starts
     * ChangeSkinActivity from this package with an explicit intent.
     */
    @OnClick({R2.id.ll_backup, R2.id.ll_recovery, R2.id.safe_ll,R2.id.ll_change_skin})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ll_backup) {
            ARouter.getInstance().build("/bookkeeping/cloud/backup").navigation();
        } else if (viewId == R.id.ll_recovery) {
            ARouter.getInstance().build("/bookkeeping/cloud/recovery").navigation();
        } else if (viewId == R.id.safe_ll) {
            ARouter.getInstance().build("/mine/account/safe").navigation();
        } else if (viewId ==R.id.ll_change_skin) {
            startActivity(new Intent(this,ChangeSkinActivity.class));
        }
    }
}
