/*
 * Binds each product row of the recommendation list: name, optional tag and time labels, profit,
 * remaining amount and a progress bar. The bar's drawable depends on product type, fill level and
 * sale status. convert passes each row to bindItem, which fills the views first and then lets the
 * sale status override the remaining-amount text and the progress bar. The status branch must
 * therefore stay after the progress styling.
 */
package com.ixterio.sgj.investment.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixterio.sgj.investment.R;
import com.ixterio.sgj.investment.entities.ProductItem;
import com.ixterio.sgj.modulecore.utils.KdStringUtils;

import java.util.List;

/**
 * Row layout id and initial product list are passed straight to BaseQuickAdapter, which calls
 * convert once per bound row.
 */
public class InvestmentRecommendAdapter extends BaseQuickAdapter<ProductItem, BaseViewHolder> {
    public InvestmentRecommendAdapter(int layoutResId, @Nullable List<ProductItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ProductItem item) {
        bindItem(helper, item);
    }

    /**
     * 设置item
     */
    protected void bindItem(BaseViewHolder helper, final ProductItem item) {
        helper.setText(R.id.name_tv, item.getName());
        // Both optional labels are shown only with non-empty text; visibility is set in both
        // branches because row views are reused for other items.
        if (!TextUtils.isEmpty(item.getTag())) {
            helper.setText(R.id.lable_tv, item.getTag());
            helper.setVisible(R.id.lable_tv, true);
        }else {
            helper.setVisible(R.id.lable_tv, false);
        }
        if (TextUtils.isEmpty(item.getTimeTag())) {
            helper.setVisible(R.id.project_start_time_tv, false);
        } else {
            helper.setText(R.id.project_start_time_tv, item.getTimeTag());
            helper.setVisible(R.id.project_start_time_tv, true);
        }
        helper.setText(R.id.absolutely_tv, item.getProfit());
        // Prefixed with the word for "remaining"; sold-out and repaid items overwrite this text
        // below.
        helper.setText(R.id.remain_amount_tv, "剩余" + item.getRemainAmount());
        // The ratio string becomes a percentage truncated toward zero, e.g. "0.456" gives 45.6 and
        // then 45. Type 2 uses drawable style 1, and every other type uses style 2.
        if (item.getType() == 2) {
            setProgressStyle((ProgressBar) helper.getView(R.id.progress_bar), (int) (KdStringUtils.toDouble(item.getRadio()) * 100.0), 1);
        } else {
            setProgressStyle((ProgressBar) helper.getView(R.id.progress_bar), (int) (KdStringUtils.toDouble(item.getRadio()) * 100.0), 2);
        }
        // Status "1" shows "sold out" and "3" shows "repaid"; both empty the bar and swap in
        // progress_bar3. Any other status keeps the computed progress and style.
        if (item.getStatus().equals("1")) {
            helper.setText(R.id.remain_amount_tv, "已售罄");
            ((ProgressBar) helper.getView(R.id.progress_bar)).setProgress(0);
            ((ProgressBar) helper.getView(R.id.progress_bar)).setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.progress_bar3));
        } else if (item.getStatus().equals("3")) {
            helper.setText(R.id.remain_amount_tv, "已还款");
            ((ProgressBar) helper.getView(R.id.progress_bar)).setProgress(0);
            ((ProgressBar) helper.getView(R.id.progress_bar)).setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.progress_bar3));
        }

    }

    /**
     * Sets the fill, then chooses the full or small drawable of the given style: values above 7
     * get the full one, values up to 7 the small one. A type other than 1 or 2 leaves the drawable
     * unchanged.
     */
    private void setProgressStyle(ProgressBar progressBar, int progress, int type) {
        progressBar.setProgress(progress);
        if (type == 1) {
            if (progress > 7) {
                progressBar.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.progress_bar1));
            } else {
                progressBar.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.progress_bar1_small));
            }
        } else if (type == 2) {
            if (progress > 7) {
                progressBar.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.progress_bar2));
            } else {
                progressBar.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.progress_bar2_small));
            }
        }
    }

}
