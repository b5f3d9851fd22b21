/*
 * Decides whether an ad position is shown and how, and loads ad data with image preloading.
 * fetchAds pulls positions from AdsDataContainer, stores them keyed by position key, and preloads
 * each unexpired image, recording every URL whose load succeeds. checkAdsPreLoad then allows a
 * position only when the user service reports a level code of at least 1000 and every ad in that
 * position has a recorded URL. showAds and openAds both go through that check, so a position stays
 * hidden until all its images have loaded. loginStatusChanged clears the shared container before
 * refetching.
 */
package com.ixterio.sgj.modulecore.modules.adsmanager;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.libbese.arouter.service.IUserService;
import com.ixterio.sgj.libbese.http.BaseObserver;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoaderCallBack;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.ixterio.sgj.modulecore.app.SGJApp;
import com.ixterio.sgj.modulecore.modules.adsmanager.data.Ads;
import com.ixterio.sgj.modulecore.modules.adsmanager.data.AdsDataContainer;
import com.ixterio.sgj.modulecore.modules.adsmanager.data.AdsPosition;
import com.ixterio.sgj.modulecore.modules.adsmanager.pages.ViewPagerAds;
import com.ixterio.sgj.modulecore.modules.datareport.DataReporter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class AdsManager {

    public static final String MARKET_ACTIVITY_AD = "MARKET_ACTIVITY_AD";

    /**
     * Shows adsView, then acts on the position's advertPlan: plan 1 syncs redPoint with the unread
     * state, and plan 2 opens the ads page when unread ads exist. Any other plan only shows
     * adsView, and a failed check hides both views. The unread check runs on an io thread, and its
     * result is applied on the main thread because it touches views.
     */
    public static void showAds(final Activity activity, String positionKey, final View adsView, final View redPoint) {
        //先判断是否有广告加载成功
        if (checkAdsPreLoad(positionKey)) {
            adsView.setVisibility(View.VISIBLE);
            final AdsPosition adsPosition = AdsDataContainer.getInstance().getAdsPosition(positionKey);
            switch (adsPosition.getAdvertPlan()) {
                //红点
                case 1:
                    AdsDataContainer.getInstance().checkUnReadAds(adsPosition.getPositionKey()).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        redPoint.setVisibility(View.VISIBLE);
                                    } else {
                                        //清除红点
                                        redPoint.setVisibility(View.GONE);
                                    }
                                }
                            });
                    break;
                //弹窗
                case 2:
                    AdsDataContainer.getInstance().checkUnReadAds(adsPosition.getPositionKey()).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        openAds(activity, adsPosition.getPositionKey(), redPoint);
                                    }
                                }
                            });
                    break;
            }
        } else {
            adsView.setVisibility(View.GONE);
            redPoint.setVisibility(View.GONE);
        }
    }

    public static void openAds(Activity activity, String positionKey, View redPoint) {
        // The click is reported before the preload check, so it is recorded even when only the
        // toast appears.
        DataReporter.report(activity, "市场页", "市场页_入口", "click");
        //先判断是否有广告加载成功
        if (checkAdsPreLoad(positionKey)) {
            //打开广告页
            ViewPagerAds.openAdsPage(activity, positionKey);
            // The red point is hidden at once, while marking the position as read runs on an io
            // thread with no result handling.
            redPoint.setVisibility(View.GONE);
            AdsDataContainer.getInstance().readAds(positionKey).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        } else {
            // Reached when the user check fails, the position has no ads, or any of its images is
            // not yet preloaded.
            ToastUtils.showToast(activity, "暂无更多活动~");
        }
    }

    /**
     * 确保对应位置的广告图片都已预加载完成
     *
     * @param positionKey AdsPosition标识
     * @return 是否全部已预加载
     */
    private static boolean checkAdsPreLoad(String positionKey) {
        // Stays false, so every path that skips the loop returns false: no user service, a level
        // code below 1000, or a null or empty ad list.
        boolean isAllPreload = false;
        IUserService service = (IUserService) ARouter.getInstance().build("/mine/user").navigation();
        if (service != null && service.getLevelCode() >= 1000) {
            ArrayList<Ads> adsInPosition = AdsDataContainer.getInstance().getAdsInPosition(positionKey);
            if (adsInPosition != null && adsInPosition.size() > 0) {
                for (Ads item : adsInPosition) {
                    // One unloaded image rejects the whole position; for example, three ads with
                    // only two recorded URLs return false.
                    if (!AdsDataContainer.getInstance().isUrlPreloaded(item.getImgUrl())) {
                        return false;
                    }
                }
                return true;
            }
        }
        return isAllPreload;
    }

    public static ArrayList<Ads> getAds(String positionKey) {
        return AdsDataContainer.getInstance().getAdsInPosition(positionKey);
    }

    /**
     * Results are handled on the main thread, and a null data field leaves the stored positions
     * unchanged.
     */
    public static void fetchAds() {
        AdsDataContainer.getInstance().fetchData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<AdsPosition>>() {
                    @Override
                    protected void onSuccess(ResponseBean<ArrayList<AdsPosition>> result) throws Exception {
                        if (result.data != null) {
                            Map<String, AdsPosition> map = new HashMap<>();
                            for (AdsPosition item : result.data) {
                                // If a position key repeats in one response, the last entry wins.
                                map.put(item.getPositionKey(), item);
                                if (item.getAdvert() != null) {
                                    for (final Ads ad : item.getAdvert()) {
                                        if (!TextUtils.isEmpty(ad.getImgUrl())) {
                                            // Only ads whose endTime is still ahead of the current
                                            // epoch millisecond are preloaded. An expired ad's URL
                                            // is never recorded, so its position fails
                                            // checkAdsPreLoad.
                                            if (System.currentTimeMillis() < ad.getEndTime()){
                                                LibBaseUtils.getAppComponent(SGJApp.getApplication()).imageLoader().preload(SGJApp.getApplication(), ad.getImgUrl(), new ImageLoaderCallBack() {
                                                    // A failed load records nothing, which keeps the
                                                    // position hidden until a later fetch loads the
                                                    // image.
                                                    @Override
                                                    public void onLoadFailed() {

                                                    }

                                                    @Override
                                                    public void onLoadSuccess(String url, String resource, boolean isFirstResource) {
                                                        Timber.d("glide preload : url = %s , resource = %s , isFirstLoad = %s", url, resource, isFirstResource);
                                                        // checkAdsPreLoad consults this set of URLs. Success
                                                        // callbacks can arrive after setAdverts below, so a
                                                        // position can be stored but not yet shown for a
                                                        // while.
                                                        AdsDataContainer.getInstance().addPreloadedImageUrl(url);
                                                    }
                                                });
                                            }
                                        }
                                    }
                                }
                            }
                            // The new map is stored once all preloads have been started, not once
                            // they have finished.
                            AdsDataContainer.getInstance().setAdverts(map);
                        }
                    }

                    @Override
                    protected void provideDisposable(Disposable disposable) {

                    }
                });
    }

    /**
     * Calls clear on the shared container before fetchAds, so the refetch starts only after the
     * reset.
     */
    public static void loginStatusChanged() {
        AdsDataContainer.getInstance().clear();
        fetchAds();
    }
}
