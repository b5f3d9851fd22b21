/*
 * Shows one loan rate per row: convert hands each item to bindRate, which sets the label text and
 * shows the check icon only while the item is selected.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.entity.HouseLoanRate;

public class HouseLoanRateAdapter extends BaseQuickAdapter<HouseLoanRate, BaseViewHolder> {
  @Override
  protected void convert(BaseViewHolder helper, HouseLoanRate item) {
    bindRate(helper, item);
  }

  public HouseLoanRateAdapter() {
    super(R.layout.item_house_loan_rate);
  }


  protected void bindRate(BaseViewHolder helper, HouseLoanRate rate) {
    helper.setText(R.id.tv_title, rate.getLabel());

    // Both branches set visibility because rows are recycled, and a check mark from an earlier
    // item would otherwise stay.
    if (rate.isSelected()) {
      helper.setVisible(R.id.iv_select, true);
    } else {
      helper.setVisible(R.id.iv_select, false);
    }

  }
}
