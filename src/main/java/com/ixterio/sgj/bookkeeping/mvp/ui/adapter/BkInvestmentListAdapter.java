/*
 * Lists investment accounts with a coloured stripe and each account's share of the combined total
 * as a percentage. Each bind walks the whole data list to sum every account's total amount and to
 * find the row's own index, which picks the stripe colour from a six-colour palette. The bind then
 * gives the row's clickable layout an elevation and a custom outline.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Outline;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.entity.InvestmentAccount;
import com.ixterio.sgj.bookkeeping.utils.BkMoneyUtils;
import com.ixterio.sgj.libbese.utils.MathUtil;

import java.util.ArrayList;
import java.util.List;

public class BkInvestmentListAdapter extends BaseQuickAdapter<InvestmentAccount, BaseViewHolder> {
    private Context context;
    /**
     * Scratch sum used only inside bindAccount.
     */
    private double totalAmount;
    /**
     * Holds the clickable layout of the row bound most recently; updateElevation works on this
     * field.
     */
    private View itemLayout;

    protected BkInvestmentListAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvestmentAccount item) {
        bindAccount(helper, item);
    }

    protected void bindAccount(BaseViewHolder helper, InvestmentAccount account) {
        helper.addOnClickListener(R.id.lly_item);
        itemLayout = helper.getView(R.id.lly_item);
        helper.setText(R.id.tv_middle, account.getAccount().getName());

        View view = helper.getView(R.id.view_left);
        context = view.getContext();
        int color1 = ContextCompat.getColor(context, R.color.invest1);
        int color2 = ContextCompat.getColor(context, R.color.invest2);
        int color3 = ContextCompat.getColor(context, R.color.invest3);
        int color4 = ContextCompat.getColor(context, R.color.invest4);
        int color5 = ContextCompat.getColor(context, R.color.invest5);
        int color6 = ContextCompat.getColor(context, R.color.invest6);

        List<Integer> list = new ArrayList<>();
        list.add(color1);
        list.add(color2);
        list.add(color3);
        list.add(color4);
        list.add(color5);
        list.add(color6);

        List<InvestmentAccount> data = getData();
        for (int i = 0; i < data.size(); i++) {
            totalAmount += data.get(i).getAccount().getTotalAmount();

            // The stripe takes the colour of this account's own index, cycling through the palette.
            if (data.get(i) == account) {
                // With six colours, index 7 uses 7 % 6 = 1, the second colour.
                view.setBackgroundColor(list.get(i % list.size()));
            }
        }

        // Share = this account's total / sum of all totals × 100, then rounded by the formatter;
        // 250 out of 1000 gives 25, shown as "25%".
        String per = BkMoneyUtils.formatAmountRounded(MathUtil.multiply2(MathUtil.divide2(account.getAccount().getTotalAmount(), totalAmount), 100.0), true);
        per += "%";
        helper.setText(R.id.tv_right, per);
        // The field outlives the call, so it is reset here; without the reset, the next row's sum
        // would also include this one's totals.
        totalAmount = 0;
        updateElevation();
    }

    /**
     * Raises the row layout to elevation 40 and gives it an outline shifted 2 px up and left of
     * its bounds, leaving children unclipped. The outline reads itemLayout's size only when the
     * system asks for it.
     */
    public void updateElevation() {
        ViewOutlineProvider viewOutlineProvider = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRect(-2, -2, itemLayout.getWidth() - 2, itemLayout.getHeight() - 2);
            }
        };
        itemLayout.setElevation(40);
        itemLayout.setOutlineProvider(viewOutlineProvider);
        itemLayout.setClipToOutline(false);
    }
}
