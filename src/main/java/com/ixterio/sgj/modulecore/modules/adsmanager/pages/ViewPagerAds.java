/*
 * Full-screen page that shows one position's ads in a swipeable banner over a blurred capture of
 * the current activity. openAdsPage starts it with the position key in the intent. initData then
 * reads that key, fills the banner and fades the page in. Both close paths go through the
 * overridden finish, which plays a slide-out animation and calls the real finish only when that
 * animation ends.
 */
package com.ixterio.sgj.modulecore.modules.adsmanager.pages;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.DeviceUtils;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.ixterio.sgj.libbese.view.systembar.ImmersionBar;
import com.ixterio.sgj.modulecore.R;
import com.ixterio.sgj.modulecore.R2;
import com.ixterio.sgj.modulecore.app.SGJApp;
import com.ixterio.sgj.modulecore.modules.adsmanager.AdsManager;
import com.ixterio.sgj.modulecore.modules.adsmanager.data.Ads;
import com.ixterio.sgj.modulecore.modules.adsmanager.view.AdsIndicatorBanner;
import com.ixterio.sgj.modulecore.utils.blur.BlurBehind;
import com.ixterio.sgj.modulecore.utils.blur.OnBlurCompleteListener;

import java.util.ArrayList;

public class ViewPagerAds extends BaseActivity {
    @BindView(R2.id.banner)
    AdsIndicatorBanner banner;
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R2.id.fl_root)
    FrameLayout flRoot;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle icicle) {
        return R.layout.coremodule_viewpager_ads;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The blur is applied later, in the callback, so flRoot is checked for null in case the
        // views have been unbound by then.
        Activity activity1 = LibBaseUtils.getAppComponent(SGJApp.getApplication()).appManager().getCurrentActivity();
        BlurBehind.getInstance().capture(activity1, new OnBlurCompleteListener() {
            @Override
            public void onBlurComplete() {
                if (flRoot != null)
                    BlurBehind.getInstance().withColor(Color.parseColor("#000000")).applyBackground(ViewPagerAds.this, flRoot);
            }
        });

        // The position key is the extra that openAdsPage puts into the intent.
        ArrayList<Ads> list = AdsManager.getAds(getIntent().getStringExtra("positionKey"));

        //多于一条才可以滚动
        banner.getViewPager().setPagingEnabled(list.size() > 1);
        banner.setActivity(this);
        banner.setSource(list);
        banner.startScroll();

        // Starts at zero alpha so the first frame is not drawn fully opaque before startOpenAnim
        // fades it in.
        flRoot.setAlpha(0);
        startOpenAnim();
    }


    /**
     * The close icon and the background both land here; because finish is overridden, a tap plays
     * the close animation rather than closing at once.
     */
    @OnClick({R2.id.iv_close, R2.id.rl_root})
    public void onClick(View view) {
        finish();
    }


    /**
     * Over 200 ms, fades the background in and shrinks the content from 1.3 times its size back to
     * normal.
     */
    public void startOpenAnim() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(flRoot, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(rlRoot, "scaleX", 1.3f, 1f),
                ObjectAnimator.ofFloat(rlRoot, "scaleY", 1.3f, 1f)
        );
        set.setDuration(200);
        set.setInterpolator(new DecelerateInterpolator());
        set.start();
    }

    /**
     * Fades the background out and slides the banner down by 500 dp, converted to pixels.
     * Scrolling pauses when the animation starts, so the banner does not change page while it
     * moves.
     */
    public void startCloseAnim() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(flRoot, "alpha", 1f, 0),
                ObjectAnimator.ofFloat(banner, "translationY", 0, DeviceUtils.dp2px(ViewPagerAds.this, 500.0F))
        );
        set.setDuration(200);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                banner.pauseScroll();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Calls super.finish directly, since this.finish would start the close animation
                // again.
                ViewPagerAds.super.finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.start();
    }

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(false, 0.3f).init();
    }

    public static void openAdsPage(Activity fromActivity, String position) {
        Intent intent = new Intent(fromActivity, ViewPagerAds.class);
        intent.putExtra("positionKey", position);
        fromActivity.startActivity(intent);
        // Passing 0, 0 removes the system transition, so startOpenAnim gives the only entry
        // effect.
        fromActivity.overridePendingTransition(0, 0);
    }


    //先播放退出动画，动画结束后才真正关闭页面
    @Override
    public void finish() {
        startCloseAnim();
    }



}
