/*
 * Shows each Ads item as one page of a base indicator banner. For every page it inflates an image
 * item, loads the ad image through the app's ImageLoader, reports a view event and attaches a
 * click handler. That handler reports a click and may route to a native page or a web view. The
 * context and image loader are captured once at construction and reused for every page.
 */
package com.ixterio.sgj.modulecore.modules.adsmanager.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.http.imageloader.glide.ImageConfigImpl;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.ixterio.sgj.libbese.view.banner.base.BaseIndicatorBanner;
import com.ixterio.sgj.modulecore.R;
import com.ixterio.sgj.modulecore.modules.adsmanager.data.Ads;
import com.ixterio.sgj.modulecore.modules.datareport.DataReporter;

public class AdsIndicatorBanner extends BaseIndicatorBanner<Ads, AdsIndicatorBanner> {

    private ImageLoader imageLoader;
    private Context mContext;

    public AdsIndicatorBanner(Context context) {
        this(context, null);
    }

    public AdsIndicatorBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdsIndicatorBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Stores the context so onCreateItemView can inflate items and load images without a parent
     * view.
     */
    private void initView(Context context) {
        this.mContext = context;
        imageLoader = LibBaseUtils.getAppComponent(context).imageLoader();
    }

    @Override
    public View onCreateItemView(final int position) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.coremodule_viewpager_ads_page, null);
        // URL type and URL are captured when the page is built. The id in the click report, by
        // contrast, is read from mDatas when the click happens.
        final int advertUrlType = mDatas.get(position).getAdvertUrlType();
        final String url = mDatas.get(position).getUrl();
        ImageView pager = ((ImageView) itemView.findViewById(R.id.pager));
        pager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataReporter.report(mContext,"市场页","市场页_广告页"+(position+1)+"_"+mDatas.get(position).getId(),"click");
                // Only type 1 (native route) and type 2 (web page) navigate. Any other value just
                // records the click.
                if (1 <= advertUrlType && advertUrlType <= 2) {
                    jump(url,advertUrlType);
                }
            }
        });
        imageLoader.loadImage(mContext, ImageConfigImpl
                .builder()
                .url(mDatas.get(position).getImgUrl())
                .transformation(new CenterInside())
                .imageView(pager)
                .build());
        // A view event is reported each time the base class asks for this page's view. Its title
        // carries the 1-based position, so position 0 is reported as 1.
        DataReporter.report(mContext,"市场页","市场页_广告页"+(position+1),"view");
        return itemView;
    }


    private void jump(final String url, final int type) {
        // Navigation is posted 200 ms later on a Handler bound to the calling thread's looper. The
        // activity itself is finished right away, below.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (type == 1) {
                    // When the URL begins with the 12-character marker, substring(12) leaves just
                    // the route path. For example, the marker followed by /a/b yields /a/b.
                    if (url.contains("sgj://native")) {
                        ARouter.getInstance()
                                .build(url.substring(12))
                                .navigation();
                    }
                } else if (type == 2) {
                    // Only URLs containing http are opened. They go to the web view route, with
                    // the URL as the url extra and a slide-in transition.
                    if(url.contains("http")){
                        ARouter.getInstance()
                                .build("/base/webview")
                                .withString("url", url)
                                .withTransition(R.anim.slide_right_in, R.anim.none)
                                .navigation(mActivity);
                    }
                }
            }
        }, 200);
        mActivity.finish();
    }
}
