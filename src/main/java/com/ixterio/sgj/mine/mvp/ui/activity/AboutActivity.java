/*
 * Shows the app version, opens web pages for three info rows, and starts an update check from a
 * fourth row. The web page URLs come from a URL mapping that initData fetches from the home
 * module's config service. initData must therefore run before any click, because onViewClicked
 * reads urlConfig. The activity also listens on the event bus for update events and sets the
 * static updateState when event 6002 arrives.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.libbese.arouter.entities.UrlMappingBean;
import com.ixterio.sgj.libbese.arouter.service.IHomeService;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.Logger;
import com.ixterio.sgj.mine.R;
import com.ixterio.sgj.modulecore.event.MessageEvent;
import com.ixterio.sgj.modulecore.modules.update_version.UpdateChecker;
import com.ixterio.sgj.modulecore.utils.Utils;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/mine/app/about")
public class AboutActivity extends BaseActivity {
    @BindView(2131493387)
    TextView verNameTv;
    UrlMappingBean urlConfig;
    /**
     * Static, so it is shared by every instance and outlives the activity; it stays null until a
     * 6002 event sets it to "1".
     */
    public static String updateState;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.minemodule_activity_about;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        verNameTv.setText(Utils.getVersionName(this));
        // Builds the ARouter path "/home/config", casts the navigation result to IHomeService and
        // keeps its URL mapping for the three web rows.
        urlConfig = ((IHomeService) ARouter.getInstance().build("/home/config").navigation()).getUrlMappings();
    }


    @SuppressLint("CheckResult")
    @OnClick({2131493197, 2131493242, 2131493176, 2131493138})
    public void onViewClicked(View view) {
       // Each info row opens the same "/base/webview" route and differs only in the URL field
       // passed as the "url" extra.
       if (view.getId() == R.id.platform_intro_ll) {
            ARouter.getInstance().build("/base/webview").withString("url", urlConfig.PLATFORM_INTRO).navigation();

        } else if (view.getId() == R.id.safe_guide_ll) {
            ARouter.getInstance().build("/base/webview").withString("url", urlConfig.SAFE_GUIDE).navigation();
        } else if (view.getId() == R.id.news_ll) {
            ARouter.getInstance().build("/base/webview").withString("url", urlConfig.NEWS).navigation();
        } else if (view.getId() == R.id.lly_check_update) {
            UpdateChecker.checkVersion(this, false, null);
        }
    }
    @Subscriber(mode = ThreadMode.MAIN)
    public void updatePercent(MessageEvent messageEvent){//下载百分比
        // Event 6001 only logs arg1, and 6002 only sets updateState; any other code is ignored.
        if(messageEvent.what == 6001){
            Logger.logInfo("更新进度"+messageEvent.arg1);
        }else if(messageEvent.what == 6002){
            updateState = "1";
        }
    }
}
