/*
 * Shows float products in a swipeable list, where each row shows the product's name, value and
 * profit ratio, and a left swipe slides the row open over its action_delete button. Binding sets
 * each row's slide offset from the product's pinned flag. The swipe manager calls
 * onGetSwipeReactionType, onSwipeItemStarted and onSwipeItem, and the returned action updates the
 * pinned flags that the next bind reads. Pinning one product clears the flag on all the others,
 * and removeProduct drops a product by id.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionDefault;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionMoveToOrigin;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.entity.FloatProduct;
import com.ixterio.sgj.bookkeeping.utils.BkMoneyUtils;
import com.ixterio.sgj.libbese.utils.MathUtil;
import com.ixterio.sgj.libbese.utils.TypefaceUtil;

public class BkInvestmentProductAdapter extends BaseQuickAdapter<FloatProduct, BkInvestmentProductAdapter.ViewHolder> implements SwipeableItemAdapter<BkInvestmentProductAdapter.ViewHolder> {

    /**
     * The lists turn stable ids on (the swipe manager needs them): each row is identified by its
     * product's id. Positions without an item (the empty view) have none.
     */
    @Override
    public long getItemId(int position) {
        // With two headers, position 2 maps to product 0.
        FloatProduct item = getItem(position - getHeaderLayoutCount());
        return item != null ? item.getId() : RecyclerView.NO_ID;
    }


    public BkInvestmentProductAdapter() {
        super(R.layout.bk_financial_product_item);
    }

    /**
     * Removes the first product with a matching id and rebinds the whole list; a null argument or
     * no match changes nothing, and the early return keeps the loop off the shifted indexes.
     */
    public void removeProduct(FloatProduct mAccount) {
        if (mAccount != null) {
            for (int i = 0; i < mData.size(); i++) {
                FloatProduct account = mData.get(i);
                if (mAccount.getId() == account.getId()) {
                    mData.remove(i);
                    notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Override
    protected void convert(ViewHolder helper, FloatProduct item) {
        bindProduct(helper, item);
    }

    protected void bindProduct(ViewHolder helper, FloatProduct mProduct) {
        Context context = helper.itemView.getContext();
        //绑定数据
        helper.setText(R.id.name, mProduct.getName());
        helper.setText(R.id.amount, BkMoneyUtils.formatAmount(mProduct.getValue()));

        // A missing profit ratio is shown as 0% in the positive colour rather than left blank.
        Double profit = mProduct.getProfitRatio();
        if (profit == null) {
            profit = 0.0;
        }
        // multiplyScaled(profit, 100, 2) turns the ratio into a percentage with two decimals; for
        // example -0.124 gives -12.4 before the signed formatting.
        helper.setText(R.id.change_amount, context.getString(R.string.bk_financial_product_profit_percent_format, BkMoneyUtils.formatSignedAmount(MathUtil.multiplyScaled(profit, 100, 2))));
        helper.setTextColor(R.id.change_amount, ContextCompat.getColor(context, profit >= 0 ? R.color.bk_profit_positive_color : R.color.bk_profit_negative_color));

        //绑定操作控制按钮事件
        helper.addOnClickListener(R.id.action_delete);
        //绑定详情点击事件
        helper.addOnClickListener(R.id.content_container);
        //应用默认字体
        TypefaceUtil.applyDefaultFont(helper.getView(R.id.amount));
        TypefaceUtil.applyDefaultFont(helper.getView(R.id.change_amount));

        // Amounts are in pixels because proportional mode is off: the row opens left by one
        // action-button width and never to the right. A pinned product is bound already open, so
        // recycling keeps it open.
        final float slideAmount = helper.itemView.getResources().getDimension(R.dimen.bk_action_width);
        helper.setProportionalSwipeAmountModeEnabled(false);
        helper.setMaxLeftSwipeAmount(-slideAmount);
        helper.setMaxRightSwipeAmount(0);
        helper.setSwipeItemHorizontalSlideAmount(mProduct.isPinned() ? -slideAmount : 0);
    }

    @Override
    public int onGetSwipeReactionType(ViewHolder holder, int position, int x, int y) {
        // Returns 2 while the list has data and 0 when it is empty.
        return getData() != null && getData().size() > 0 ? 2 : 0;
    }

    @Override
    public void onSwipeItemStarted(ViewHolder holder, int position) {
        // Any swipe start rebinds all rows, so each one resets its slide offset from its pinned
        // flag.
        notifyDataSetChanged();
    }

    @Override
    public void onSetSwipeBackground(ViewHolder holder, int position, int result) {
    }

    @Override
    public SwipeResultAction onSwipeItem(ViewHolder holder, int position, int result) {
        // Result 2 gets a pin action. Any other result unpins the row at a valid position, and
        // NO_POSITION gives null, so nothing runs.
        switch (result) {
            // swipe left -- pin
            case 2:
                return new SwipeToPinnedAction(this, position);
            // other -- unpin
            default:
                if (position != RecyclerView.NO_POSITION) {
                    return new BkInvestmentProductAdapter.UnpinResultAction(this, position);
                } else {
                    return null;
                }
        }
    }

    /**
     * Clears the pinned flag of the product at mPosition and redraws only that row; a product that
     * is missing or not pinned is ignored.
     */
    private static class UnpinResultAction extends SwipeResultActionDefault {
        private BkInvestmentProductAdapter mAdapter;
        private final int mPosition;

        UnpinResultAction(BkInvestmentProductAdapter adapter, int position) {
            mAdapter = adapter;
            mPosition = position;
        }

        @Override
        protected void onPerformAction() {
            FloatProduct account = mAdapter.getItem(mPosition);
            if (account != null && account.isPinned()) {
                account.setPinned(false);
                mAdapter.notifyItemChanged(mPosition);
            }
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();
            mAdapter = null;
        }
    }

    /**
     * Clears the pinned flag on every product, then pins the swiped one and rebinds the whole
     * list, so afterwards the swiped product is the only pinned one. It does nothing if the
     * product is absent or already pinned.
     */
    private static final class SwipeToPinnedAction extends SwipeResultActionMoveToOrigin {
        private BkInvestmentProductAdapter mAdapter;
        private int mPosition;

        public SwipeToPinnedAction(BkInvestmentProductAdapter adapter, int position) {
            mAdapter = adapter;
            mPosition = position;
        }

        @Override
        protected void onPerformAction() {
            FloatProduct account = mAdapter.getItem(mPosition);
            if (account != null && !account.isPinned()) {
                int count = mAdapter.getItemCount();
                // getItemCount may include headers, footers or the empty view, and getItem returns
                // null past the data, hence the null check.
                for (int i = 0; i < count; i++) {
                    FloatProduct tmp = mAdapter.getItem(i);
                    if (tmp != null) {
                        tmp.setPinned(false);
                    }
                }
                account.setPinned(true);
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        protected void onSlideAnimationEnd() {
            super.onSlideAnimationEnd();
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();
            // Releasing the adapter reference after cleanup stops the finished action from holding
            // it.
            mAdapter = null;
        }
    }

    /**
     * Only content_container slides, uncovering the action button beneath it; the same view
     * carries the row's click listener.
     */
    static class ViewHolder extends BaseSwipeViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public View getSwipeableContainerView() {
            return getView(R.id.content_container);
        }
    }
}
