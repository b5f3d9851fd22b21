/*
 * Lists account types to choose from, each row showing a logo, a title, a subtitle and a status
 * text. The logo is loaded from a URL through the ImageLoader that is passed to the constructor.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.entity.ChooseBkTypeItem;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.http.imageloader.glide.ImageConfigImpl;

@ActivityScope
public class ChooseBkTypeAdapter extends BaseQuickAdapter<ChooseBkTypeItem, BaseViewHolder> {
    ImageLoader imageLoader;

    public ChooseBkTypeAdapter(ImageLoader imageLoader) {
        super(R.layout.item_choose_bk_type);
        this.imageLoader = imageLoader;
    }


    @Override
    protected void convert(BaseViewHolder helper, ChooseBkTypeItem item) {
        bindItem(helper, item);
    }

    /**
     * All four fields are set on every bind, so a recycled row never shows another item's text.
     */
    protected void bindItem(BaseViewHolder helper, ChooseBkTypeItem item) {
        ImageView imageView = helper.getView(R.id.iv_logo);
        loadIcon(item.getIconUrl(), imageView);
        helper.setText(R.id.tv_account_name, item.getTitle());
        helper.setText(R.id.tv_account_des, item.getSubtitle());
        helper.setText(R.id.tv_status, item.getDescription());
    }

    private void loadIcon(String url, ImageView imageView) {
        // An empty or null URL makes no request; the view shows the default logo.
        if(!TextUtils.isEmpty(url)) {
            ImageConfigImpl imageConfig = ImageConfigImpl.builder().url(url)
                    .imageView(imageView)
                    .build();
            imageLoader.loadImage(mContext, imageConfig);
        } else {
            // Setting the default explicitly also replaces any logo left in a recycled view.
            imageView.setImageResource(R.drawable.bk_ic_account_default);
        }
    }
}
