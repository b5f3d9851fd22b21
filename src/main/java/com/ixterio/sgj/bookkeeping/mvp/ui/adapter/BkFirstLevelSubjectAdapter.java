/*
 * Lists first-level account subjects, each row showing the subject's icon, name and description.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.entity.AccountSubject;
import com.ixterio.sgj.bookkeeping.utils.BkIconUtils;

public class BkFirstLevelSubjectAdapter extends BaseQuickAdapter {

    public BkFirstLevelSubjectAdapter() {
        super(R.layout.item_first_level_subject);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The adapter is raw, so every item must be an AccountSubject or the cast throws
        // ClassCastException.
        convertSubject(helper, (AccountSubject) item);
    }

    /**
     * Convert subject.
     *
     * @param helper the helper
     * @param item   the item
     */
    protected void convertSubject(BaseViewHolder helper, AccountSubject item) {
        helper.setImageResource(R.id.icon, BkIconUtils.getAccountIcon(item.getSubject()));
        helper.setText(R.id.title, item.getName());
        helper.setText(R.id.subtitle, item.getDesc());
        // Subtitle colour and size are set on each bind; TextView.setTextSize(float) reads 14 as
        // scaled pixels.
        helper.setTextColor(R.id.subtitle, ContextCompat.getColor(mContext, R.color.C4));
        ((TextView) helper.getView(R.id.subtitle)).setTextSize(14);

    }
}
