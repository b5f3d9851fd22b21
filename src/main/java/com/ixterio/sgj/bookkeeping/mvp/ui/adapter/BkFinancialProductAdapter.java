/*
 * Shows fixed-income products in a single-layout list where a row can be swiped left and held open
 * to reveal its actions, and removes a product by id. convertProduct turns each product's pinned
 * flag into the row's slide offset. The swipe callbacks create result actions that change those
 * flags and refresh the list. Only one product stays pinned, since pinning clears every other flag
 * first.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionDefault;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionMoveToOrigin;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.entity.FixedProduct;
import com.ixterio.sgj.bookkeeping.utils.BkMoneyUtils;
import com.ixterio.sgj.libbese.utils.TypefaceUtil;

public class BkFinancialProductAdapter extends BaseQuickAdapter<FixedProduct, BkFinancialProductAdapter.ViewHolder> implements SwipeableItemAdapter<BkFinancialProductAdapter.ViewHolder> {

    /**
     * The lists turn stable ids on (the swipe manager needs them): each row is identified by its
     * product's id. Positions without an item (the empty view) have none.
     */
    @Override
    public long getItemId(int position) {
        // Positions with no product behind them, such as the empty view, give RecyclerView.NO_ID.
        FixedProduct item = getItem(position - getHeaderLayoutCount());
        return item != null ? item.getId() : RecyclerView.NO_ID;
    }


    public BkFinancialProductAdapter() {
        super(R.layout.bk_financial_product_item);
    }

    @Override
    protected void convert(ViewHolder helper, FixedProduct item) {
        convertProduct(helper, item);
    }

    /**
     * Removes only the first product with a matching id, then refreshes the whole list; a null
     * argument or an id not in the list changes nothing.
     */
    public void removeProduct(FixedProduct item) {
        if (item != null) {
            for (int i = 0; i < mData.size(); i++) {
                FixedProduct product = mData.get(i);
                if (item.getId() == product.getId()) {
                    mData.remove(i);
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Convert product.
     *
     * @param holder the holder
     * @param item   the item
     */
    protected void convertProduct(final ViewHolder holder, final FixedProduct item) {
            holder.setText(R.id.name, item.getName());
            holder.setText(R.id.amount, BkMoneyUtils.formatAmount(item.getAmount()));
            // Today's profit comes from the due-time based getter and goes through the profit
            // format string.
            holder.setText(R.id.change_amount, holder.itemView.getContext().getString(R.string.bk_financial_product_profit_format,
                    BkMoneyUtils.formatAmount(item.getTodayProfitBaseOnDueTime())));
            // Child clicks let the host tell taps on the revealed action from taps on the row
            // body.
            holder.addOnClickListener(R.id.action_delete);
            holder.addOnClickListener(R.id.content_container);
            TypefaceUtil.applyDefaultFont(holder.getView(R.id.amount));
            TypefaceUtil.applyDefaultFont(holder.getView(R.id.change_amount));
            //sliding function
            final float amount = holder.itemView.getResources().getDimension(R.dimen.bk_action_width);
            // The left slide is capped at the action width and the right slide is disabled; a
            // pinned product is bound already slid open by that width.
            holder.setProportionalSwipeAmountModeEnabled(false);
            holder.setMaxLeftSwipeAmount(-amount);
            holder.setMaxRightSwipeAmount(0f);
            holder.setSwipeItemHorizontalSlideAmount(item.isPinned() ? -amount : 0);

    }

    @Override
    public int onGetSwipeReactionType(ViewHolder holder, int position, int x, int y) {
        // Returns reaction 2 only while the list holds data; an empty list gives 0.
        return getData() != null && getData().size() > 0 ? 2 : 0;
    }

    @Override
    public void onSwipeItemStarted(ViewHolder holder, int position) {
        // Rebinding every row when a swipe starts re-applies each row's slide offset from its
        // pinned flag.
        notifyDataSetChanged();
    }

    @Override
    public void onSetSwipeBackground(ViewHolder holder, int position, int result) {

    }

    @Override
    public SwipeResultAction onSwipeItem(ViewHolder holder, int position, int result) {
        SwipeResultAction resultAction = null;
        // Result 2, the left swipe, pins the row; any other result unpins it.
        switch (result) {
            // swipe left
            case 2:
                // set next pinned
                resultAction = new SwipeToPinnedAction(this, position);
                break;
            // any other result unpins the item
            default:
                // -1 is RecyclerView.NO_POSITION, for which no action is returned.
                if (position != -1) {
                    resultAction = new UnpinResultAction(this, position);
                } else {
                    resultAction = null;
                }
                break;
        }
        return resultAction;
    }


    /**
     * The type Swipe to pinned action.
     */
    private static final class SwipeToPinnedAction extends SwipeResultActionMoveToOrigin {

        /**
         * The Position.
         */
        private int position;

        /**
         * The Adapter.
         */
        private BkFinancialProductAdapter adapter;

        /**
         * Instantiates a new Swipe to pinned action.
         *
         * @param adapter the adapter
         * @param position the position
         */
        public SwipeToPinnedAction(BkFinancialProductAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        protected void onPerformAction() {
            // Clears every product's pin (getItem is null past the data), then pins this one and
            // rebinds all rows; an already pinned product is left alone.
            FixedProduct item = adapter.getItem(position);
            if (item != null && !item.isPinned()) {
                int itemCount = adapter.getItemCount();
                for (int i = 0; i < itemCount; i++) {
                    FixedProduct temp = adapter.getItem(i);
                    if (temp != null) {
                        temp.setPinned(false);
                    }
                }
                item.setPinned(true);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        protected void onSlideAnimationEnd() {
            super.onSlideAnimationEnd();
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();
            // Releases the adapter once the action has finished.
            adapter = null;
        }
    }

    /**
     * The type Unpin result action.
     */
    private static class UnpinResultAction extends SwipeResultActionDefault {

        private final int position;
        private BkFinancialProductAdapter adapter;

        UnpinResultAction(BkFinancialProductAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        protected void onPerformAction() {
            // Only a pinned product is unpinned, and only its own row is redrawn.
            FixedProduct item = adapter.getItem(position);
            if (item != null && item.isPinned()) {
                item.setPinned(false);
                // Notify to refresh the item in the list.
                adapter.notifyItemChanged(position);
            }
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();

            adapter = null;
        }
    }

    /**
     * The type View holder.
     */
    static class ViewHolder extends BaseSwipeViewHolder {
        /**
         * Instantiates a new View holder.
         *
         * @param itemView the item view
         */
        public ViewHolder(View itemView) {
            super(itemView);
        }


        @Override
        public View getSwipeableContainerView() {
            // Only this container slides during a swipe.
            return this.getView(R.id.content_container);
        }
    }
}
