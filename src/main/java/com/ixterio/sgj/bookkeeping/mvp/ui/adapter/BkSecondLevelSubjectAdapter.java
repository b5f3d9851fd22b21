/*
 * Lists second-level account subjects, each row showing the bundled icon for its subject, its name
 * and its description.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.entity.AccountSubject;
import com.ixterio.sgj.bookkeeping.utils.BkIconUtils;

public class BkSecondLevelSubjectAdapter extends BaseQuickAdapter<AccountSubject, BaseViewHolder> {

    public BkSecondLevelSubjectAdapter() {
        super(R.layout.item_second_level_subject);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountSubject item) {
        bindSubject(helper, item);
    }

    protected void bindSubject(BaseViewHolder helper, AccountSubject item) {
        helper.setImageResource(R.id.icon, BkIconUtils.getAccountIcon(item.getSubject()));
        helper.setText(R.id.title, item.getName());
        helper.setText(R.id.subtitle, item.getDesc());
    }
}
