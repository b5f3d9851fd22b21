/*
 * Contact-support screen. Long presses copy fixed support handles to the clipboard, the hotline
 * row opens the dialer, and the FAQ and feedback rows open web pages. initData first injects
 * homeService through the router and reads its URL mappings, which the click handler later uses
 * for the two web pages.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.libbese.arouter.entities.UrlMappingBean;
import com.ixterio.sgj.libbese.arouter.service.IHomeService;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.ixterio.sgj.mine.R;
import com.ixterio.sgj.mine.R2;

/**
 * 我的页面-联系客服页面
 */
@Route(path = "/mine/my/service")
public class MyServiceActivity extends BaseActivity {

    /**
     * Filled only by the router inject call in initData, and null until then.
     */
    @Autowired(name = "/home/config")
    IHomeService homeService;

    @BindView(R2.id.head_ll)
    LinearLayout headLl;
    @BindView(R2.id.qq_ll)
    LinearLayout qqLl;
    @BindView(R2.id.feedback_tv)
    TextView feedbackTv;

    /**
     * Read once in initData. onViewClicked reads its FAQ and FEEDBACK fields, so those clicks
     * depend on initData having run.
     */
    UrlMappingBean urlMapping;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.minemodule_activity_my_service;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run before the getUrlMappings call below, which would otherwise find homeService
        // null.
        ARouter.getInstance().inject(MyServiceActivity.this);

        urlMapping = homeService.getUrlMappings();
        headLl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip has no label and carries the fixed text shown. Returning false leaves
                // the long press unconsumed.
                ClipData clip = ClipData.newPlainText(null, "example_support");
                clipboard.setPrimaryClip(clip);
                ToastUtils.showToast(MyServiceActivity.this, "复制客服微信号成功");
                return false;
            }
        });
        qqLl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(null, "4001234567");
                clipboard.setPrimaryClip(clip);
                ToastUtils.showToast(MyServiceActivity.this, "复制客服企业QQ成功");
                return false;
            }
        });
    }

    /**
     * The annotation uses R2 ids, while the body compares against R.id values, which are the ids
     * the views carry at run time.
     */
    @OnClick({R2.id.hot_line_ll, R2.id.FAQ_tv, R2.id.feedback_tv})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.hot_line_ll) {

                    // ACTION_DIAL only fills the number into the dialer and the user places the
                    // call, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + "4001234567"));
                    startActivity(intent);

        } else if (viewId == R.id.FAQ_tv) {
            // Both web rows open the shared webview route, passing the URL from the mapping under
            // the "url" key.
            ARouter.getInstance().build("/base/webview").withString("url", urlMapping.FAQ).navigation();
        } else if (viewId == R.id.feedback_tv) {
            ARouter.getInstance().build("/base/webview").withString("url", urlMapping.FEEDBACK).navigation();
        }
    }


}
