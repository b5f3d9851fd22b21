/*
 * Lets the user type a server base address and checks that OkHttp can parse it as an HTTP URL. A
 * valid address is saved in ACache under KEY_HTTP, RetrofitUrlManager's global domain is switched
 * to it, and the screen closes.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.http.retofit.retrofiturlmanager.RetrofitUrlManager;
import com.ixterio.sgj.libbese.utils.ACache;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.ixterio.sgj.libbese.view.SubmitButton;
import com.ixterio.sgj.mine.R;
import com.ixterio.sgj.mine.R2;

import okhttp3.HttpUrl;

/**
 * Debug builds only: the server address (an http or https URL), kept in ACache KEY_HTTP where
 * GlobalConfiguration reads it at start, and applied at once.
 */
public class LaboratoryActivity extends BaseActivity {
    @BindView(R2.id.et_http)
    EditText etHttp;
    @BindView(R2.id.btn_submit)
    SubmitButton btnSubmit;

    /**
     * Left empty: this screen injects nothing and never touches mPresenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.minemodule_activity_laboratory;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Prefills the field with the saved address, or an empty field when nothing has been
        // stored yet.
        etHttp.setText(ACache.get(this).getString("KEY_HTTP", ""));
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String http = etHttp.getText().toString().trim();
                // HttpUrl.parse returns null for anything without an http or https scheme or with
                // an invalid host, so a bare host name typed without a scheme is rejected and only
                // the toast appears.
                if (HttpUrl.parse(http) == null) {
                    ToastUtils.showToast(LaboratoryActivity.this, "请输入以 http:// 或 https:// 开头的地址");
                    return;
                }
                // Persisting first and then switching the domain keeps the stored value and the
                // live one equal for any later read of KEY_HTTP.
                ACache.get(LaboratoryActivity.this).put("KEY_HTTP", http);
                RetrofitUrlManager.getInstance().setGlobalDomain(http);
                finish();
            }
        });
    }
}
