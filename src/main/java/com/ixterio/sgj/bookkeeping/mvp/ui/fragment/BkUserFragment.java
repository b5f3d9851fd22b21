/*
 * Shows the signed-in user's header on the bookkeeping screen: an avatar, either a login prompt or
 * an add button, and a looping pager of profit cards. initData rebuilds the pager and then sets
 * visibility from the login state, which it reads through the routed user service. EventBus
 * handlers rerun initData on data refresh, or update the current card on bookkeeping, avatar and
 * amount-visibility events. The add button hands off to a parent BkMainFragment.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.R2;
import com.ixterio.sgj.bookkeeping.di.component.DaggerBkUserComponent;
import com.ixterio.sgj.bookkeeping.di.module.BkUserModule;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.event.MainMoneyShowEvent;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkUserContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkUserPresenter;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkMainProfitPagerAdapter;
import com.ixterio.sgj.libbese.arouter.service.IUserService;
import com.ixterio.sgj.libbese.base.BaseFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.http.imageloader.glide.ImageConfigImpl;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.ixterio.sgj.modulecore.event.RefreshDataEvent;
import com.ixterio.sgj.modulecore.event.RefreshHeadEvent;
import com.tmall.ultraviewpager.UltraViewPager;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

public class BkUserFragment extends BaseFragment<BkUserPresenter> implements BkUserContract.View{

    @BindView(R2.id.avatar_iv)
    ImageView mAvatarIv;
    @BindView(R2.id.iv_add)
    ImageView mIvAdd;
    @BindView(R2.id.login_tv)
    TextView mLoginTv;
    @BindView(R2.id.view_pager)
    UltraViewPager mViewPager;

    @Inject
    ImageLoader imageLoader;

    /**
     * Replaced on each initViewPager run; the listener, the delayed refresh and the event handlers
     * read this field when they fire, so they reach the newest adapter.
     */
    BkMainProfitPagerAdapter profitPagerAdapter;

    /**
     * Kept so the next initViewPager run can detach it before adding a new one; without that, each
     * rebuild would stack another listener.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Fills the @Inject fields, including imageLoader, which stays null until this runs and is
        // needed by loadAvatar.
        DaggerBkUserComponent
                .builder()
                .appComponent(appComponent)
                .bkUserModule(new BkUserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bk_user, container, false);
    }

    /**
     * Event handlers run this again, and each run replaces the page-change listener and builds a
     * new pager adapter.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initViewPager();

        updateLoginState();
    }

    @Override
    public void showLoading() {

    }

    /**
     * Both the avatar and the login text open the user-info route, whether or not the user is
     * signed in.
     */
    @OnClick({R2.id.avatar_iv, R2.id.login_tv})
    void onClickLogin(){
        ARouter.getInstance()
                .build("/mine/user/info")
                .navigation();
    }

    @OnClick(R2.id.iv_add)
    void onAddBookkeeping(View view){
        // Does nothing unless the parent is a BkMainFragment. The clicked view goes to
        // rememberRevealCenter before triggerAddView, so the parent already holds it when the add
        // view opens.
        Fragment fragment = getParentFragment();
        if(fragment instanceof BkMainFragment){
            ((BkMainFragment)fragment).rememberRevealCenter(view);
            ((BkMainFragment)fragment).triggerAddView();
        }
    }

    @Subscriber
    private void onLoginEvent(RefreshDataEvent event){
        // refreshData runs initData with the activity's bundle, then initData runs again with
        // null; initData never reads its argument, so the pager is rebuilt twice per event.
        refreshData();
        initData(null);
    }

    @Subscriber
    private void onBookkeepingEvent(BookkeepingEvent event){
        // Masks the low five bits: type 3 gives 3 & 0x1f = 3, so only the current card reloads.
        // Type 32 gives 0 and reaches the next test, which rebuilds the pager and then selects the
        // current page on the new adapter. Other values with those bits clear, such as 64, do
        // nothing.
        if((event.getType() & 0x1f) > 0){
            profitPagerAdapter.refreshItem(mViewPager.getCurrentItem());
        }else if(event.getType() == 32){
            refreshData();

            profitPagerAdapter.selectPage(mViewPager.getCurrentItem());
        }
    }

    @Subscriber
    private void onLoginEvent(RefreshHeadEvent event){
        loadAvatar();
    }

    @Subscriber
    private void onMoneyHideEvent(MainMoneyShowEvent event){
        profitPagerAdapter.setAmountVisible(event.isShow());
    }

    private void initViewPager(){

        if(pageChangeListener != null){
            mViewPager.getViewPager().removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                profitPagerAdapter.refreshItem(mViewPager.getCurrentItem());
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        };
        mViewPager.getViewPager().addOnPageChangeListener(pageChangeListener);

        mViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        // Needs a parent fragment; if getParentFragment() is null this throws before the adapter
        // is set.
        profitPagerAdapter = new BkMainProfitPagerAdapter(getParentFragment().getActivity());
        mViewPager.setAdapter(profitPagerAdapter);
        mViewPager.setInfiniteLoop(true);
        // Runs 100 ms after the adapter is attached with infinite looping on, and reloads whatever
        // item the pager reports as current at that moment.
        mViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                profitPagerAdapter.refreshItem(mViewPager.getCurrentItem());
            }
        }, 100);
    }

    private void updateLoginState(){
        // A null user service counts as signed out, which hides the add button and pager and shows
        // the login text.
        if(isLoggedIn()){
            mIvAdd.setVisibility(View.VISIBLE);
            mLoginTv.setVisibility(View.GONE);
            mViewPager.setVisibility(View.VISIBLE);
        }else{
            mIvAdd.setVisibility(View.GONE);
            mLoginTv.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.GONE);
        }

        loadAvatar();
    }

    private void loadAvatar(){
        // The URL is the value of the service's getRealName; with no service or an empty value the
        // bundled default avatar is shown. getAvatarUrl runs twice here, so the service is looked
        // up twice.
        if(!TextUtils.isEmpty(getAvatarUrl())){
            imageLoader.loadImage(getActivity(), ImageConfigImpl.builder()
                    .imageView(mAvatarIv)
                    .transformation(new CircleCrop())
                    .url(getAvatarUrl())
                    .build());
        }else{
            mAvatarIv.setImageResource(R.drawable.bk_ic_default_avatar);
        }
    }

    private boolean isLoggedIn(){
        IUserService service = getUserService();
        return service != null && service.isLoggedIn();
    }

    private String getAvatarUrl(){
        IUserService service = getUserService();
        if(null == service){
            return null;
        }

        return service.getRealName();
    }

    /**
     * Looks the service up through ARouter on each call; the result may be null, and each caller
     * checks for that.
     */
    private IUserService getUserService(){
        return (IUserService) ARouter.getInstance()
                .build("/mine/user")
                .navigation();
    }

    private void refreshData(){
        // The bundle from LibBaseUtils is passed along but initData does not read it.
        initData(LibBaseUtils.getBundle(getActivity()));
    }
}
