/*
 * Holds the ad positions from the server in one shared instance, keyed by position key, and
 * records through the ads DAO which ads each user has seen. fetchData only builds the query
 * Observable, and the adverts map changes only through setAdverts. After that, getAdsInPosition
 * filters a position's ads by time window, checkUnReadAds checks those ads against stored records,
 * and readAds writes records for all of a position's ads. Records are keyed by getUserKey, so the
 * same ad counts separately for each signed-in user, while preloaded image URLs are tracked only
 * in memory.
 */
package com.ixterio.sgj.modulecore.modules.adsmanager.data;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.libbese.arouter.service.IUserService;
import com.ixterio.sgj.libbese.http.retofit.entities.RequestBean;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.ixterio.sgj.modulecore.app.SGJApp;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AdsDataContainer {
    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile AdsDataContainer mInstance;
    /**
     * Maps a position key to its ads; setAdverts replaces the whole map, so clear() empties
     * whichever map was set last.
     */
    private Map<String, AdsPosition> adverts = new HashMap<>();
    //已经加载过的图片地址
    private Map<String, Boolean> preloadedImgUrl = new HashMap<>();

    /**
     * Taken once in the constructor from the app-wide ads database; holds the seen records keyed
     * by user key.
     */
    private AdsDao mAdsDao;


    private AdsDataContainer() {
        mAdsDao = AdsDataBaseHelper.getAdsDatabase(SGJApp.getApplication()).adsDao();
    }

    /**
     * The outer check skips locking once the instance exists; the inner check stops two threads
     * that both saw null from each building an instance.
     */
    public static AdsDataContainer getInstance() {
        if (mInstance == null) {
            synchronized (AdsDataContainer.class) {
                if (mInstance == null) {
                    mInstance = new AdsDataContainer();
                }
            }
        }

        return mInstance;
    }

    public void setAdverts(Map<String, AdsPosition> map) {
        // Keeps the caller's map by reference, so the caller's later changes show here and clear()
        // empties that same map.
        this.adverts = map;
    }

    public void clear() {
        this.adverts.clear();
    }


    /**
     * The request body carries only a platform entry; nothing from the response is stored here.
     */
    public Observable<ResponseBean<ArrayList<AdsPosition>>> fetchData() {
        RequestBean loginRequest = new RequestBean(SGJApp.getApplication());
        HashMap<String, String> map = new HashMap<>();
        map.put("platform", "1");
        loginRequest.setBody(map);

        return LibBaseUtils.getAppComponent(SGJApp.getApplication()).repositoryManager()
                .obtainRetrofitService(AdsQueryApi.class).queryAds(loginRequest);
    }

    /**
     * Marks all of the position's ads as seen, including ads outside their time window, by
     * inserting a record under the user key only when none exists. This keeps repeated reads from
     * adding duplicates, and the work runs only when the Observable is subscribed.
     */
    public Observable<Object> readAds(String position) {
        return Observable.just(position).map(new Function<String, Object>() {
            @Override
            public Object apply(String s) throws Exception {
                for (Ads item : adverts.get(s).getAdvert()) {
                    if (mAdsDao.getAdsByKey(getUserKey(item.getId())) == null) {
                        item.setUserkey(getUserKey(item.getId()));
                        mAdsDao.insert(item);
                    }
                }

                return true;
            }
        });
    }


    /**
     * Emits true at the first in-window ad with no seen record for this user. Otherwise it emits
     * false, which also covers an unknown position, because getAdsInPosition then returns an empty
     * list.
     */
    public Observable<Boolean> checkUnReadAds(String position) {
        return Observable.just(position)
                .map(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(String s) throws Exception {
                        for (Ads item : getAdsInPosition(s)) {
                            if (mAdsDao.getAdsByKey(getUserKey(item.getId())) == null) {
                                return true;
                            }
                        }

                        return false;
                    }
                });
    }


    /**
     * Keeps only ads whose window strictly contains the current time: with start 1000 and end
     * 2000, now 1500 is kept, while now 1000 or 2000 is dropped. A missing position or a null
     * advert list gives an empty list, never null.
     */
    public ArrayList<Ads> getAdsInPosition(String position) {
        ArrayList<Ads> list = new ArrayList<>();

        if (adverts.get(position) != null && adverts.get(position).getAdvert() != null) {
            for (Ads item : adverts.get(position).getAdvert()) {
                //开始和结束时间在范围内的广告贴放到list里
                long nowTime = System.currentTimeMillis();
                if (nowTime > item.getStartTime() && nowTime < item.getEndTime()) {
                    list.add(item);
                }
            }
        }

        return list;
    }

    public AdsPosition getAdsPosition(String position) {
        return adverts.get(position);
    }


    /**
     * Looks up the user service by route on each call. With sid "abc" and ad id 42 the key is
     * "abc_42"; with no service or an empty sid it is "_42", so all signed-out views share one key
     * space.
     */
    private String getUserKey(long adsId) {
        IUserService service = (IUserService) ARouter.getInstance().build("/mine/user").navigation();

        if (service != null && !TextUtils.isEmpty(service.getSid()))
            return service.getSid() + "_" + adsId;
        else
            return "_" + adsId;
    }

    public void addPreloadedImageUrl(String url) {
        preloadedImgUrl.put(url, true);
    }

    public boolean isUrlPreloaded(String url){
        // A URL never added returns false instead of unboxing null.
        return preloadedImgUrl.get(url) == null ? false : preloadedImgUrl.get(url);
    }


}
