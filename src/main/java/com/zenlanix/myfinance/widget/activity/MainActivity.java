/*
 * Hosts the app's four main tabs. Each tab is backed by a fragment placed in the same content
 * container, and a bottom bar drives switchTab through onClick. switchTab resets every tab's look,
 * hides all existing fragments, then either adds the chosen fragment on first use or shows it
 * again, all in one transaction. The four public fragment fields are shared by tab switching, by
 * state restore in onCreate and by onMessageReceived, which reloads a fragment's page or dismisses
 * dialogs when an observed message arrives. A null field means that tab's fragment has not been
 * created or restored yet.
 */
package com.zenlanix.myfinance.widget.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixterio.sgj.libbese.utils.DensityUtils;
import com.ixterio.sgj.libbese.utils.Logger;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.zenlanix.myfinance.R;
import com.zenlanix.myfinance.base.BaseObserverActivity;

import unnamed.DismissableDialog;
import unnamed.AssetsFragment;
import unnamed.MoreFragment;
import unnamed.MarketFragment;
import unnamed.RecommendFragment;

/**
 * 主页
 */
public class MainActivity extends BaseObserverActivity {

    private View indexTab;
    private View marketTab;
    private View assetsTab;
    private View moreTab;
    private ImageView indexIcon;
    private ImageView marketIcon;
    private ImageView assetsIcon;
    private ImageView moreIcon;
    private TextView indexLabel;
    private TextView marketLabel;
    private TextView assetsLabel;
    private TextView moreLabel;
    /**
     * Index of the shown tab: 0 index, 1 market, 2 assets, 3 more, as mapped in onClick.
     * closeActivity reads it to decide whether tab 0's special close action applies.
     */
    private int currentTab;

    private FragmentManager fragmentManager;

    /**
     * Fragment for tab 0; it stays null until that tab is first opened or is found by tag after
     * recreation. The other three fragment fields follow the same rule for tabs 1, 2 and 3.
     */
    public RecommendFragment recommendFragment;

    public MarketFragment marketFragment;

    public AssetsFragment assetsFragment;

    public MoreFragment moreFragment;

    /**
     * 隐藏Fragment
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        // Fragments never created are skipped so hide is not given null. On the very first switch
        // all four are null and nothing is hidden.
        if (recommendFragment != null)
            transaction.hide(recommendFragment);
        if (marketFragment != null)
            transaction.hide(marketFragment);
        if (assetsFragment != null)
            transaction.hide(assetsFragment);
        if (moreFragment != null)
            transaction.hide(moreFragment);
    }

    /**
     * Dismisses only a dialog that is present and not already dismissed, so repeated network or
     * page-error messages do not dismiss twice. The tab fragments are passed in here as
     * DismissableDialog values.
     */
    private void dismissDialog(DismissableDialog dialog) {
        if (dialog != null && !dialog.isDismissed()) {
            dialog.dismiss();
        }
    }

    /**
     * 切换Tab
     */
    private void switchTab(int tab) {
        // Every tab is first drawn in its unselected look, so only the chosen one ends up
        // highlighted after the matching case overrides its icon and label color.
        resetTabs();
        FragmentTransaction fragmentTrans = fragmentManager.beginTransaction();
        // Hiding everything before showing one keeps exactly one fragment visible in the shared
        // container. All changes go into this single transaction, which is committed once at the
        // end.
        hideAllFragments(fragmentTrans);
        switch (tab) {
            // Tab 0 is the only tab that shows the left toolbar button with its own icon, sets a
            // logo sized 22.5 dp square converted to pixels, and asks for the options menu to be
            // rebuilt. The other tabs set a text title and hide the left button.
            case 0:
                currentTab = 0;
                setBackIcon(2130837598);
                setLeftVisible(true);
                setLogoImage(2130837587, DensityUtils.dp2px(this, 22.5f), DensityUtils.dp2px(this, 22.5f));
                invalidateOptionsMenu();
                indexIcon.setImageResource(2130837612);
                indexLabel.setTextColor(getResources().getColor(2131361847));
                // A first visit adds the fragment under a tag that onCreate later uses to find it
                // again. Later visits only show the hidden instance, so its state is kept.
                if (recommendFragment == null) {
                    recommendFragment = new RecommendFragment();
                    fragmentTrans.add(R.id.content, recommendFragment, "tag_index");
                } else {
                    fragmentTrans.show(recommendFragment);
                }
                break;
            case 1:
                currentTab = 1;
                marketIcon.setImageResource(2130837608);
                marketLabel.setTextColor(getResources().getColor(2131361847));
                setTitle("市场");
                setLeftVisible(false);
                if (marketFragment == null) {
                    marketFragment = new MarketFragment();
                    fragmentTrans.add(R.id.content, marketFragment, "tag_market");
                } else {
                    fragmentTrans.show(marketFragment);
                }
                break;
            case 2:
                currentTab = 2;
                assetsIcon.setImageResource(2130837606);
                assetsLabel.setTextColor(getResources().getColor(2131361847));
                setTitle("资产");
                setLeftVisible(false);
                if (assetsFragment == null) {
                    assetsFragment = new AssetsFragment();
                    fragmentTrans.add(R.id.content, assetsFragment, "tag_assets");
                } else {
                    fragmentTrans.show(assetsFragment);
                }
                break;
            case 3:
                currentTab = 3;
                moreIcon.setImageResource(2130837610);
                moreLabel.setTextColor(getResources().getColor(2131361847));
                setTitle("发现");
                setLeftVisible(false);
                if (moreFragment == null) {
                    moreFragment = new MoreFragment();
                    fragmentTrans.add(R.id.content, moreFragment, "tag_more");
                } else {
                    fragmentTrans.show(moreFragment);
                }
                break;
        }
        // commit schedules the transaction rather than running it immediately.
        fragmentTrans.commit();
    }

    /**
     * When the launching intent asks for the login redirect and has not been redirected yet, this
     * starts another MainActivity carrying the same redirect plus redirected=true. That flag makes
     * the check false in the new instance, so the relaunch happens once and not in a loop.
     */
    private void checkSecurityLock() {
        String str = getIntent().getStringExtra("redirect");
        if ("key_redirect_login".equalsIgnoreCase(str)
                && !getIntent().getBooleanExtra("redirected", false)) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("redirect", "key_redirect_login");
            intent.putExtra("redirected", true);
            startActivity(intent);
        }
    }

    /**
     * Puts all four tabs in the unselected look; switchTab then restyles just the chosen tab with
     * a different image and color.
     */
    private void resetTabs() {
        indexIcon.setImageResource(2130837613);
        indexLabel.setTextColor(getResources().getColor(2131361848));

        marketIcon.setImageResource(2130837609);
        marketLabel.setTextColor(getResources().getColor(2131361848));

        assetsIcon.setImageResource(2130837607);
        assetsLabel.setTextColor(getResources().getColor(2131361848));

        moreIcon.setImageResource(2130837611);
        moreLabel.setTextColor(getResources().getColor(2131361848));
    }

    @Override
    public void onMessageReceived(String action) {
        // Every observed message is logged and shown as a toast before it is matched.
        Logger.logInfo(action);
        ToastUtils.showToast(this, action);
        // Each refresh message reloads the matching fragment's fixed page only if that fragment
        // exists; a tab never opened has nothing to reload, so that case is just logged. The
        // network-close and page-error messages both dismiss any open dialog of each fragment, and
        // null fragments are skipped inside dismissDialog. Any other string matches no branch and
        // causes nothing beyond the log and toast.
        if (action.equals("com.zenlanix.myfinance.refresh.assets")) {
            if (assetsFragment != null) {
                assetsFragment.loadUrl("https://finance.example/res/assets.html");
            } else {
                Logger.logInfo("mAssetsFg is null");
            }
        } else if (action.equals("com.zenlanix.myfinance.refresh.index")) {
            if (recommendFragment != null) {
                recommendFragment.loadUrl("https://finance.example/res/index.html");
            } else {
                Logger.logInfo("mRecommendFg is null");
            }
        } else if (action.equals("com.zenlanix.myfinance.refresh.marke")) {
            if (marketFragment != null) {
                marketFragment.loadUrl("https://finance.example/res/market.html");
            } else {
                Logger.logInfo("mMarketFg is null");
            }
        } else if (action.equals("com.zenlanix.myfinance.refresh.more")) {
            if (moreFragment != null) {
                moreFragment.loadUrl("https://finance.example/res/article/article-list.html");
            } else {
                Logger.logInfo("mMoreFg is null");
            }
        } else if (action.equals("com.zenlanix.myfinance.network.close")) {
            // 网络断开时
            dismissDialog(recommendFragment);
            dismissDialog(assetsFragment);
            dismissDialog(marketFragment);
            dismissDialog(moreFragment);
        } else if (action.equals("com.zenlanix.myfinance.webpage.error")) {
            // webview报错时
            dismissDialog(recommendFragment);
            dismissDialog(assetsFragment);
            dismissDialog(marketFragment);
            dismissDialog(moreFragment);
        }
    }

    @Override
    public void closeActivity() {
        // On tab 0, closing opens a web page in WebActivity with a custom open animation instead
        // of closing. WebActivity.finish plays its own animation for that same page, and the other
        // tabs use the base behavior.
        if (currentTab == 0) {
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("url", "https://finance.example/res/more.html");
            startActivity(intent);
            overridePendingTransition(2130968587, 2130968590);
        } else {
            super.closeActivity();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs the redirect check once the window is attached, after creation has already selected
        // tab 0.
        checkSecurityLock();
    }

    @Override
    public void onBackPressed() {
        // Back closes every activity through finishAllActivities instead of just this one.
        finishAllActivities();
    }

    @Override
    public void onClick(View view) {
        // Base handling runs first; then each bottom-bar view id selects its tab index, and any
        // other id is ignored.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.index_tab:
                switchTab(0);
                break;

            case R.id.market_tab:
                switchTab(1);
                break;

            case R.id.assets_tab:
                switchTab(2);
                break;

            case R.id.more_tab:
                switchTab(3);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903071);
        // After recreation the framework restores added fragments itself, so the fields are
        // reattached using the same tags switchTab uses. Without this, switchTab would add a
        // second copy of a fragment already in the container.
        fragmentManager = getFragmentManager();
        if (savedInstanceState != null) {
            recommendFragment = (RecommendFragment) fragmentManager.findFragmentByTag("tag_index");
            marketFragment = (MarketFragment) fragmentManager.findFragmentByTag("tag_market");
            assetsFragment = (AssetsFragment) fragmentManager.findFragmentByTag("tag_assets");
            moreFragment = (MoreFragment) fragmentManager.findFragmentByTag("tag_more");
        }
        // Tab 0 is selected on every create, including after recreation. switchTab touches the tab
        // views, so findViews must have bound them before this point.
        switchTab(0);
    }

    @Override
    public void findViews() {
        indexTab = findViewById(R.id.index_tab);
        indexIcon = (ImageView) findViewById(R.id.index_icon);
        indexLabel = (TextView) findViewById(R.id.index_label);
        marketTab = findViewById(R.id.market_tab);
        marketIcon = (ImageView) findViewById(R.id.market_icon);
        marketLabel = (TextView) findViewById(R.id.market_label);
        assetsTab = findViewById(R.id.assets_tab);
        assetsIcon = (ImageView) findViewById(R.id.assets_icon);
        assetsLabel = (TextView) findViewById(R.id.assets_label);
        moreTab = findViewById(R.id.more_tab);
        moreIcon = (ImageView) findViewById(R.id.more_icon);
        moreLabel = (TextView) findViewById(R.id.more_label);
    }

    @Override
    public void initData() {
        // All four tab containers route clicks to onClick, which maps each id to a tab index.
        indexTab.setOnClickListener(this);
        marketTab.setOnClickListener(this);
        assetsTab.setOnClickListener(this);
        moreTab.setOnClickListener(this);
    }

    @Override
    public String[] getObservedMessages() {
        // Message strings this activity subscribes to. Each one takes effect only if it equals a
        // branch string in onMessageReceived exactly, since matching uses equals.
        return new String[]{
                "com.zenlanix.myfinance.refresh.assets",
                "com.zenlanix.myfinance.refresh.index",
                "com.zenlanix.myfinance.refresh.marke",
                "com.zenlanix.myfinance.refresh.more",
                "com.zenlanix.myfinance.network.close",
                "com.zenlanix.myfinance.webpage.error"};
    }
}
