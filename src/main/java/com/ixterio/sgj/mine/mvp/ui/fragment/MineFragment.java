/*
 * Drives the personal page: it shows the logged-in user's name, phone and avatar or a logged-out
 * state, builds rows from server-supplied entrances, and routes taps on fixed sections to the
 * presenter. initData sizes the status-bar spacer, starts the header, user-info and entrance
 * loads, and sets up pull-to-refresh. The presenter answers through the MineContract.View
 * callbacks. A pull ends only after both the user-info and entrance requests report back, success
 * or failure, tracked by two flags that finishRefreshIfDone checks. Main-thread event-bus
 * subscribers trigger further header or entrance reloads.
 */
package com.ixterio.sgj.mine.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixterio.sgj.libbese.arouter.entities.SettingConfig;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.base.BaseLazyFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.http.imageloader.glide.ImageConfigImpl;
import com.ixterio.sgj.libbese.utils.DeviceUtils;
import com.ixterio.sgj.libbese.view.MoneyRefreshHeader;
import com.ixterio.sgj.libbese.view.textview.FontTextView;
import com.ixterio.sgj.mine.R;
import com.ixterio.sgj.mine.R2;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.mine.di.component.DaggerMineComponent;
import com.ixterio.sgj.mine.di.module.MineModule;
import com.ixterio.sgj.mine.di.module.UserInfoModule;
import com.ixterio.sgj.mine.mvp.contract.MineContract;
import com.ixterio.sgj.mine.mvp.presenter.MinePresenter;
import com.ixterio.sgj.mine.mvp.ui.activity.LaboratoryActivity;
import com.ixterio.sgj.modulecore.app.SGJApp;
import com.ixterio.sgj.modulecore.event.MessageEvent;
import com.ixterio.sgj.modulecore.event.RefreshDataEvent;
import com.ixterio.sgj.modulecore.event.RefreshHeadEvent;
import com.ixterio.sgj.modulecore.modules.datareport.DataReporter;
import com.ixterio.sgj.ui.tips.badge.BadgeView;

import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * The route path lets other modules obtain this fragment through ARouter without a compile-time
 * reference.
 */
@Route(path = "/mine/main/fragment")
public class MineFragment extends BaseLazyFragment<MinePresenter> implements MineContract.View {
    @BindView(R2.id.name_tv)
    TextView nameTv;
    @BindView(R2.id.phone_tv)
    FontTextView phoneTv;
    @BindView(R2.id.head_img)
    ImageView headImg;
    @BindView(R2.id.person_info_arrow_img)
    ImageView personInfoArrowImg;
    @BindView(R2.id.person_info_rl)
    RelativeLayout personInfoRl;
    @BindView(R2.id.service_tv)
    TextView serviceTv;
    @BindView(R2.id.service_ll)
    LinearLayout serviceLl;
    @BindView(R2.id.message_count_tv)
    FontTextView messageCountTv;
    @BindView(R2.id.message_count_ll)
    LinearLayout messageCountLl;
    @BindView(R2.id.welfare_count_tv)
    FontTextView welfareCountTv;
    @BindView(R2.id.welfare_count_ll)
    LinearLayout welfareCountLl;
    @BindView(R2.id.risk_ll)
    LinearLayout riskLl;
    @BindView(R2.id.setting_ll)
    LinearLayout settingLl;
    @BindView(R2.id.ver_name_tv)
    TextView verNameTv;
    @BindView(R2.id.about_ll)
    LinearLayout aboutLl;
    @BindView(R2.id.http_change_ll)
    LinearLayout httpChangeLl;
    @BindView(R2.id.status_bar_view)
    View statusBarView;
    @BindView(R2.id.message_center_badge)
    BadgeView messageCenterBadge;
    @BindView(R2.id.lly_add_view)
    LinearLayout mLlyAddView;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;
    /**
     * Filled by the Dagger component built in setupFragmentComponent; used only to load the
     * avatar.
     */
    @Inject
    ImageLoader imageLoader;
    //平衡接口成功与失败的数量使页面刷新的结束正常
    boolean entrancesDone;
    /**
     * The pull-to-refresh ends only when both flags are true. Each flag is set on success or
     * failure of its own request, and both are cleared together in finishRefreshIfDone and when
     * a pull starts.
     */
    boolean userInfoDone;


    public static Fragment newInstance() {
        return new MineFragment();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.minemodule_fragment_mine,container,false);
    }



    /**
     * Both refresh events reload only the header, not user info or entrances, so they never touch
     * the refresh flags.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshDataEvent event) {
        mPresenter.refreshUserHeader();
    }
    @Subscriber(mode = ThreadMode.MAIN)
    public void  onMessageEvent(RefreshHeadEvent event) {
        mPresenter.refreshUserHeader();
    }

    /**
     * Only an event whose what equals 4002 reloads entrances; the answer sets entrancesDone but
     * ends nothing unless a pull is in progress.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void getUserSettingConfig(MessageEvent event){
        if (4002==event.what){
            mPresenter.loadUserEntrances();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Sizes the spacer to the device's status bar height so the content starts below the bar.
        statusBarView.getLayoutParams().height = DeviceUtils.getStatusBarHeight(getContext());
        // The lab entry that opens LaboratoryActivity is shown only in debuggable builds.
        httpChangeLl.setVisibility(SGJApp.getInstance().isDebuggable() ? View.VISIBLE : View.GONE);
        nameTv.getPaint().setFakeBoldText(true);
        verNameTv.setText(DeviceUtils.getAppVersionName(getContext()));
        // These first loads run outside a pull, so once both answer, the flags are true and
        // finishRefreshIfDone leaves them that way.
        mPresenter.refreshUserHeader();
        mPresenter.refreshUserInfo();
        mPresenter.loadUserEntrances();
        mSrlRefresh.setRefreshHeader(new MoneyRefreshHeader(getActivity()));
        mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A logged-out pull finishes at once, because no request is sent whose answer
                // could end it.
                if(UserApp.getInstance().getUser(false).isLogin()){
                    // Clearing both before the requests means a flag left true by an earlier load
                    // cannot end this pull after only one answer.
                    userInfoDone = false;
                    entrancesDone = false;
                    mPresenter.refreshUserInfo();
                    mPresenter.loadUserEntrances();
                }else {
                    mSrlRefresh.finishRefresh();
                }

            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Reports a page view each time the base class calls lazyLoad, after the base class has
        // done its own work.
        DataReporter.report(getContext(), "个人页","个人页", "view");
    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // The host activity must be a BaseActivity, because its dialog is taken for the user-info
        // module; any other host fails the cast here.
        DaggerMineComponent
                .builder()
                .appComponent(appComponent)
                .mineModule(new MineModule(this))
                .userInfoModule(new UserInfoModule(null, ((BaseActivity) getActivity()).getDialog()))
                .build()
                .inject(this);
    }

    /**
     * Left empty: the page has no loading indicator of its own beyond the pull-to-refresh header.
     */
    @Override
    public void showLoading() {

    }

    /**
     * tools_ll has no bound field; it is wired here only for the click.
     */
    @OnClick({R2.id.person_info_rl, R2.id.service_ll, R2.id.tools_ll, R2.id.setting_ll, R2.id.about_ll, R2.id.http_change_ll, R2.id.message_count_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.person_info_rl) {
            mPresenter.openUserInfo();
        } else if (id == R.id.service_ll) {
            mPresenter.openMyService();
        } else if (id == R.id.tools_ll) {
            mPresenter.openCommonTools();
        } else if (id == R.id.setting_ll) {
            mPresenter.openSetting();
        } else if (id == R.id.about_ll) {
            mPresenter.openAbout();
        } else if (id == R.id.http_change_ll) {
            // This entry starts LaboratoryActivity directly rather than through the presenter.
            Intent intent = new Intent(getActivity(), LaboratoryActivity.class);
            startActivity(intent);
        } else if (id == R.id.message_count_ll) {
            mPresenter.openMessageList();
        }
    }

    @Override
    public void showLoggedOut() {
        // Padding is cleared and the phone, avatar and entrance rows are hidden, leaving only the
        // prompt and the arrow.
        nameTv.setText("请登录");
        phoneTv.setPadding(0, 0, 0, 0);
        phoneTv.setVisibility(View.GONE);
        headImg.setVisibility(View.GONE);
        personInfoArrowImg.setVisibility(View.VISIBLE);
        mLlyAddView.setVisibility(View.GONE);
    }

    @Override
    public void showUserInfo(String name, String phone, String headImage) {
        nameTv.setText(name);
        // The 12-pixel bottom padding returns when the phone line is shown; setPadding takes raw
        // pixels, not dp.
        phoneTv.setPadding(0, 0, 0, 12);
        phoneTv.setVisibility(View.VISIBLE);
        phoneTv.setText(phone);
        headImg.setVisibility(View.VISIBLE);
        personInfoArrowImg.setVisibility(View.GONE);
        // An empty avatar URL shows the bundled default head image; otherwise the image loader
        // fetches the avatar cropped to a circle.
        if (!TextUtils.isEmpty(headImage)) {
            int size= (int) DeviceUtils.dp2px(getActivity(),80.0F);
            imageLoader.loadImage(getActivity(), ImageConfigImpl
                    .builder()
                    .imageView(headImg)
                    .transformation(new CircleCrop())
                    .url(headImage)
                    .build());
        } else {
            headImg.setImageResource(R.mipmap.icon_default_head);
        }
    }

    @Override
    public void showUserEntrances(List<SettingConfig.UserEntranceListBean> entrances) {
        // An empty list only hides the container; earlier rows stay as children until a non-empty
        // list replaces them all.
        if (entrances.size() != 0) {
            mLlyAddView.removeAllViews();
            for (SettingConfig.UserEntranceListBean entrance : entrances) {
                mLlyAddView.addView(createEntryView(entrance));
            }
            mLlyAddView.setVisibility(View.VISIBLE);
        } else {
            mLlyAddView.setVisibility(View.GONE);
        }
        // Set in both branches so that an empty result still counts as an answer for the pull.
        entrancesDone = true;
        finishRefreshIfDone();
    }

    @Override
    public void onUserEntrancesError(Throwable throwable) {
        // The null check covers a callback arriving after unbind has cleared the views; in that
        // case entrancesDone is left as it was.
        if (mLlyAddView != null) {
            mLlyAddView.setVisibility(View.GONE);
            entrancesDone = true;
            finishRefreshIfDone();
        }
    }

    @Override
    public void onUserInfoRefreshed() {
        // Success and error of the user-info request both count as an answer, so a failing request
        // still lets the pull end.
        userInfoDone = true;
        finishRefreshIfDone();
    }

    @Override
    public void onUserInfoError(Throwable throwable) {
        userInfoDone = true;
        finishRefreshIfDone();
    }

    /**
     * Example: during a pull, user info answers first and sets userInfoDone, but the check fails
     * because entrancesDone is still false. When the entrances answer, both flags are true and the
     * refresh layout is finished.
     */
    public void finishRefreshIfDone() {
        // Here the flags are cleared only when m() is called; a pull-to-refresh also clears them
        // when it starts. While n() is false they stay set.
        if (userInfoDone && entrancesDone && mSrlRefresh.isRefreshing()) {
            mSrlRefresh.finishRefresh();
            userInfoDone = false;
            entrancesDone = false;
        }
    }

    public View createEntryView(final SettingConfig.UserEntranceListBean entrance) {
        // Inflated with mLlyAddView as parent but not attached, so layout params come from that
        // parent. showUserEntrances adds the view itself.
        LinearLayout mineItemView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.include_mine_item, mLlyAddView, false);
        ImageView iconView = (ImageView) mineItemView.findViewById(R.id.iv_left_icon);
        TextView titleView = (TextView) mineItemView.findViewById(R.id.tv_name);
        TextView detailView = (TextView) mineItemView.findViewById(R.id.tv_detail);
        // An empty thumbnail URL falls back to the bundled default icon; otherwise Glide loads it,
        // tied to the activity's lifecycle.
        if (!TextUtils.isEmpty(entrance.getThumb())) {
            Glide.with(getActivity()).load(entrance.getThumb()).into(iconView);
        } else {
            iconView.setImageResource(R.mipmap.icon_licaituan);
        }
        titleView.setText(entrance.getTitle());
        detailView.setText(entrance.getDescription());
        // Only a color string starting with "#" is parsed, for example "#FF5500"; anything else,
        // including an empty value, gets the gray font color resource.
        if(!TextUtils.isEmpty(entrance.getDescColor()) && entrance.getDescColor().startsWith("#")){
            detailView.setTextColor(Color.parseColor(entrance.getDescColor()));
        }else{
            detailView.setTextColor(getResources().getColor(R.color.font_color_gary));
        }
        mineItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An entrance without a URL ignores taps; otherwise its URL opens in the web view
                // route.
                if(!TextUtils.isEmpty(entrance.getUrl())){
                    ARouter.getInstance().build("/base/webview").withString("url", entrance.getUrl()).navigation();
                }
            }
        });
        return mineItemView;
    }

    /**
     * Adds nothing beyond the base class teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
