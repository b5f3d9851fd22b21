/*
 * Draws income or expense plan entries as a vertical timeline. The owner sets type, and for type 1
 * a tail count, before rows are bound. convert then sends each row to bindAccount, which sets the
 * connecting lines, date node, amount and action label. Clicks on the row and its three action
 * views are registered for the adapter's child-click listener.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.adapter;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.app.BookkeepingApp;
import com.ixterio.sgj.bookkeeping.entity.IncomeExpenseAccount;
import com.ixterio.sgj.bookkeeping.utils.BkIconUtils;
import com.ixterio.sgj.bookkeeping.utils.BkMoneyUtils;
import com.ixterio.sgj.libbese.utils.DensityUtils;
import com.ixterio.sgj.libbese.utils.DeviceUtils;

/**
 * <pre>
 *     desc   :收支明细
 * </pre>
 */
public class IncomeAndExpenseAdapter extends BaseQuickAdapter<IncomeExpenseAccount, BaseViewHolder> {
  /**
   * Read on every bind, so changing it only affects rows bound afterwards; values other than 1 or
   * 2 skip the colour and label section.
   */
  int type;//1.收钱 2.付钱
  /**
   * Number of rows after the last timeline entry; only type 1 uses it to find the row whose bottom
   * line is hidden.
   */
  int tailCount;//尾部个数

  @Override
  protected void convert(BaseViewHolder helper, IncomeExpenseAccount item) {
    bindAccount(helper, item);
  }

  public IncomeAndExpenseAdapter() {
    super(R.layout.item_income_and_expense);
  }

  protected void bindAccount(BaseViewHolder helper, IncomeExpenseAccount account) {
    helper.addOnClickListener(R.id.rly_item);
    helper.addOnClickListener(R.id.tv_state);
    helper.addOnClickListener(R.id.tv_expense);
    helper.addOnClickListener(R.id.tv_part_expense);
    LinearLayout expense = helper.getView(R.id.lly_expense);
    TextView state = helper.getView(R.id.tv_state);
    View top = helper.getView(R.id.top_line);
    View bottom = helper.getView(R.id.bottom_line);
    TextView title = helper.getView(R.id.tv_amount_name);

    // The first row hides its upper line and gets 20dp top padding so the timeline starts at its
    // node; other rows reset both because recycled holders keep old values.
    if ((helper.getAdapterPosition() == 0)) {
      top.setVisibility(View.INVISIBLE);
      helper.itemView.setPadding(0, (int) DeviceUtils.dp2px(mContext, 20), 0, 0);
    } else {
      top.setVisibility(View.VISIBLE);
      helper.itemView.setPadding(0, 0, 0, 0);
    }

    // Entries that are not top get a 4dp anchor, a 15dp upper line and no node or date labels, so
    // they read as part of the group above; top entries get 24dp and 35dp and show remaining days
    // and weekday.
    if (!account.isTop()){
      helper.getView(R.id.anchor).getLayoutParams().height = (int) DeviceUtils.dp2px(mContext, 4);
      top.getLayoutParams().height = (int) DeviceUtils.dp2px(mContext, 15);
      helper.getView(R.id.node).setVisibility(View.INVISIBLE);
      helper.setVisible(R.id.tv_direction, false);
      helper.setVisible(R.id.tv_date_week, false);
    }else {
      helper.getView(R.id.anchor).getLayoutParams().height = (int) DeviceUtils.dp2px(mContext, 24);
      top.getLayoutParams().height = (int) DeviceUtils.dp2px(mContext, 35);
      helper.getView(R.id.node).setVisibility(View.VISIBLE);
      helper.setVisible(R.id.tv_direction, true);
      helper.setVisible(R.id.tv_date_week, true);
      helper.setText(R.id.tv_direction, account.getRemainDays());
      helper.setText(R.id.tv_date_week, account.getWeek());
    }

    // The amount string goes through Double.valueOf, so a non-numeric value throws
    // NumberFormatException while binding.
    helper.setText(R.id.tv_amount, BkMoneyUtils.formatLargeAmount(Double.valueOf(account.getAmount()),"0.0", 23,false));
    if (1 == type) {
      helper.setBackgroundRes(R.id.node, R.drawable.shape_time_node_dark);
      // Example: with 10 items and tailCount 2, the row at position 7 is the last timeline entry
      // and hides its bottom line, and positions 8 and 9 are the tail.
      if ((mData.size() - 1 - tailCount == helper.getPosition())){//尾部去掉底部线
        bottom.setVisibility(View.INVISIBLE);
      }else {//正常显示底部线
        bottom.setVisibility(View.VISIBLE);
      }
      title.setText(account.getAccountName());
      state.setText(BookkeepingApp.getInstance().getAppComponent().application().getString(R.string.bookkeeping_income_money));
      state.setBackgroundResource(R.drawable.shape_time_node_red);

      // Only entries that can receive money show the label and red lines; others use the neutral
      // CL4 colour and remove the label with GONE.
      if (account.isCanReceiptMoney()) {
        state.setVisibility(View.VISIBLE);
        top.setBackgroundResource(R.color.bk_red_header_start_color);
        bottom.setBackgroundResource(R.color.bk_red_header_start_color);
      } else {
        top.setBackgroundResource(R.color.CL4);
        bottom.setBackgroundResource(R.color.CL4);

        state.setVisibility(View.GONE);
      }
    } else if (2 == type) {
      helper.setBackgroundRes(R.id.node, R.drawable.shape_time_node_yellow);
      // Expense rows ignore tailCount and hide the bottom line only on the final row.
      if ((mData.size() -1 == helper.getPosition())){//尾部去掉底部线
        bottom.setVisibility(View.INVISIBLE);
      }else {//正常显示底部线
        bottom.setVisibility(View.VISIBLE);
      }

      title.setText(account.getAccountName());
      // The icon is picked by agency name; a result of 0 clears any drawable left over from a
      // recycled row.
      setLeftIcon(title, BkIconUtils.getBankIcon(account.getAgencyName()));

      if (account.isShowPortContent()) {
        expense.setVisibility(View.VISIBLE);
      } else {
        expense.setVisibility(View.GONE);
      }

      state.setText(BookkeepingApp.getInstance().getAppComponent().application().getString(R.string.bookkeeping_expense_money));
      state.setBackgroundResource(R.drawable.shape_time_node_green);


      if (account.isCanExpenseMoney()) {
        state.setVisibility(View.VISIBLE);
        top.setBackgroundResource(R.color._3314ba89);
        bottom.setBackgroundResource(R.color._3314ba89);

      } else {
        top.setBackgroundResource(R.color.CL4);
        bottom.setBackgroundResource(R.color.CL4);

        state.setVisibility(View.GONE);
      }
    }


  }

  public void setType(int type) {
    this.type = type;
  }

  public void setTailCount(int tailCount) {
    this.tailCount = tailCount;
  }

  /**
   * Sets explicit 11dp square bounds, which setCompoundDrawables needs because it draws with the
   * bounds the drawable already has.
   */
  private void setLeftIcon(TextView textView, int res) {
    Application app = BookkeepingApp.getInstance().getAppComponent().application();
    if (res != 0) {
      Drawable drawable = app.getResources().getDrawable(res);
      drawable.setBounds(0, 0, DensityUtils.dp2px(app, 11f), DensityUtils.dp2px(app, 11));
      textView.setCompoundDrawables(drawable, null, null, null);
    } else {
      textView.setCompoundDrawables(null, null, null, null);
    }
  }
}
