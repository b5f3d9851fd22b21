/*
 * Binds each financial tool entry to one row of the item_financial_tools layout: convert hands the
 * item to bindItem, which copies its icon, title and subtitle into the row and gives the whole row
 * view the press-scale touch effect.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.entity.FinancialToolItem;
import com.ixterio.sgj.modulecore.utils.AnimUtils;

public class FinancialToolsAdapter extends BaseQuickAdapter<FinancialToolItem, BaseViewHolder> {
  @Override
  protected void convert(BaseViewHolder helper, FinancialToolItem item) {
    bindItem(helper, item);
  }

  public FinancialToolsAdapter() {
    super(R.layout.item_financial_tools);
  }

  protected void bindItem(BaseViewHolder helper, FinancialToolItem item) {
    helper.setImageResource(R.id.iv_icon, item.getIcon());
    helper.setText(R.id.tv_title, item.getTitle());
    helper.setText(R.id.tv_des, item.getSubTitle());


    AnimUtils.addPressScaleEffect(helper.itemView);
  }


}
