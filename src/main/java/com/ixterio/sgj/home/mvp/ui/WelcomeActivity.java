/*
 * Shows the welcome screen that MainActivity starts when it is created. Its presenter, built with
 * this view and the launching intent, receives the "url" extra in onCreate and later reports a
 * logo resource and an image URL through showResult. Tapping the welcome image tells the presenter
 * the link may be opened. The presenter can close the page through closePage.
 */
package com.ixterio.sgj.home.mvp.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlanix.myfinance.R;
import com.ixterio.sgj.home.di.component.DaggerWelcomeComponent;
import com.ixterio.sgj.home.di.module.MainModule;
import com.ixterio.sgj.home.di.module.WelcomeModule;
import com.ixterio.sgj.home.mvp.contract.WelcomeContract;
import com.ixterio.sgj.home.mvp.presenter.WelcomePresenter;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.http.imageloader.glide.ImageConfigImpl;

import javax.inject.Inject;

public class WelcomeActivity extends BaseActivity<WelcomePresenter> implements WelcomeContract.View{
    /**
     * Assigned by WelcomeActivity_MembersInjector, so the field stays package-visible.
     */
    @Inject
    ImageLoader imageLoader;
    @BindView(R.id.welcome_img)
    ImageView welcomeImg;
    @BindView(R.id.logo_img)
    ImageView logoImg;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // MainModule gets a null view and a null dialog here; only the welcome module carries this
        // activity and its intent.
        DaggerWelcomeComponent
                .builder()
                .appComponent(appComponent)
                .welcomeModule(new WelcomeModule(this,getIntent()))
                .mainModule(new MainModule(null,null))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.homemodule_activity_welcome;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        // Hands the url extra from MainActivity to the presenter; it is null when none was passed.
        mPresenter.setPendingMessage(url);
    }

    protected void processImmersionBar(){
        mImmersionBar.fitsSystemWindows(false).init();
    }


    @Override
    public void showResult(int logoRes, String welcomeUrl) {
        logoImg.setImageResource(logoRes);
        imageLoader.loadImage(this, ImageConfigImpl.builder().url(welcomeUrl).cacheStrategy(0).placeholder(com.ixterio.sgj.ui.R.color.C30).imageView(welcomeImg).build());
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void closePage() {
        finish();
    }

    @OnClick(R.id.welcome_img)
    public void onClick() {
        mPresenter.markLinkReady();
    }
}
