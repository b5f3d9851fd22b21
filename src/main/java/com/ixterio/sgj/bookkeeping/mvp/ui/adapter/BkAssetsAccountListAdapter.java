/*
 * Lists accounts as rows that can slide left by at most one action width, and ties each row's open
 * or closed state to the pinned flag on its Account. BaseQuickAdapter calls convert for each row,
 * and bindAccount fills the icon, name, amount and click targets and turns the pinned flag into a
 * slide offset. After a swipe, the library asks onSwipeItem for an action. SwipeToPinnedAction
 * moves the pin to the swiped account and UnpinResultAction clears it; each flips flags on the
 * Account objects and notifies the adapter, and the rebind then moves the rows.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionDefault;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionMoveToOrigin;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.utils.BkIconUtils;
import com.ixterio.sgj.bookkeeping.utils.BkMoneyUtils;

public class BkAssetsAccountListAdapter extends BaseQuickAdapter<Account, BkAssetsAccountListAdapter.ViewHolder> implements SwipeableItemAdapter<BkAssetsAccountListAdapter.ViewHolder> {

    /**
     * The lists turn stable ids on (the swipe manager needs them): each row is identified by its
     * account's id. Positions without an item (the empty view) have none.
     */
    @Override
    public long getItemId(int position) {
        // Adapter positions count header rows first, so they are shifted to data indices: with one
        // header, position 3 reads data index 2.
        Account item = getItem(position - getHeaderLayoutCount());
        return item != null ? item.getId() : RecyclerView.NO_ID;
    }

    @Override
    protected void convert(ViewHolder helper, Account item) {
        bindAccount(helper, item);
    }

    public BkAssetsAccountListAdapter() {
        super(R.layout.item_default_account_list);
    }

    /**
     * Matches on id, not object identity, so a different Account instance with the same id still
     * removes the row; only the first match goes, and a null or unmatched account changes nothing.
     */
    public void removeAccount(Account t) {
        if (t != null) {
            for (int i = 0; i < mData.size(); i++) {
                Account temp = mData.get(i);
                if (t.getId() == temp.getId()) {
                    mData.remove(i);
                    notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    protected void bindAccount(BkAssetsAccountListAdapter.ViewHolder holder, Account account) {
        // A bank icon value of 0 means no icon came from the agency name, and the subject's
        // account icon is used instead.
        int icon = BkIconUtils.getBankIcon(account.getAgencyName());
        holder.setImageResource(R.id.icon, icon == 0 ? BkIconUtils.getAccountIcon(account.getSubject()) : icon);
        holder.setText(R.id.title, account.getName());
        holder.setText(R.id.amount, BkMoneyUtils.formatAmount(account.getAmount()));
        holder.addOnClickListener(R.id.action_delete);
        holder.addOnClickListener(R.id.content_container);
        // With proportional mode off, the limits below use this dimension directly: if it resolves
        // to 72, the left limit is -72 and the right limit 0, so a row slides only leftwards, and
        // never past the action width.
        float actionContainerWidth = holder.itemView.getResources().getDimension(R.dimen.bk_action_width);
        holder.setProportionalSwipeAmountModeEnabled(false);
        holder.setMaxLeftSwipeAmount(-actionContainerWidth);
        holder.setMaxRightSwipeAmount(0f);
        // Applied on every bind, so a notify alone opens or closes rows: a pinned account rests
        // slid fully open and every other account rests at 0.
        holder.setSwipeItemHorizontalSlideAmount(account.isPinned() ? -actionContainerWidth : 0f);
    }

    @Override
    public int onGetSwipeReactionType(BkAssetsAccountListAdapter.ViewHolder viewHolder, int i, int i1, int i2) {
        // Every row gets the same reaction value, whatever the position or touch coordinates.
        return 2;
    }

    @Override
    public void onSwipeItemStarted(BkAssetsAccountListAdapter.ViewHolder viewHolder, int i) {
        // Rebinds every row as a swipe begins, so each row's slide amount is set again from its
        // account's pinned flag.
        notifyDataSetChanged();
    }

    @Override
    public void onSetSwipeBackground(BkAssetsAccountListAdapter.ViewHolder viewHolder, int i, int i1) {

    }

    @Override
    public SwipeResultAction onSwipeItem(BkAssetsAccountListAdapter.ViewHolder viewHolder, int i, int i1) {
        SwipeResultAction ret;
        // A result of 2 pins the swiped row; any other result unpins it, except at position -1
        // (RecyclerView.NO_POSITION), where null is returned instead of an action.
        switch (i1) {
            case 2:
                ret = new SwipeToPinnedAction(this, i);
                break;
            default:
                if (i != -1) {
                    ret = new UnpinResultAction(this, i);
                } else {
                    ret = null;
                }
                break;
        }

        return ret;
    }

    /**
     * Swipe state comes from BaseSwipeViewHolder; this class only chooses the child view the swipe
     * manager moves.
     */
    static class ViewHolder extends BaseSwipeViewHolder {

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public View getSwipeableContainerView() {
            return getView(R.id.content_container);
        }
    }

    /**
     * Clears the pin of the swiped row and refreshes that row alone, since no other row's flag
     * changes.
     */
    private static class UnpinResultAction extends SwipeResultActionDefault {
        private BkAssetsAccountListAdapter adapter;
        private final int position;

        UnpinResultAction(BkAssetsAccountListAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        protected void onPerformAction() {
            Account item = adapter.getItem(position);

            // An account that is already unpinned is left untouched and triggers no refresh.
            if (item != null && item.isPinned()) {
                item.setPinned(false);
                adapter.notifyItemChanged(position);
            }
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();
            // onPerformAction() dereferences adapter, so it must not run after this.
            adapter = null;
        }
    }


    /**
     * Moves the pin to the swiped row. After it runs, the swiped account is the only one in the
     * list with its pinned flag set.
     */
    private static final class SwipeToPinnedAction extends SwipeResultActionMoveToOrigin {
        private BkAssetsAccountListAdapter adapter;
        private int position;

        public SwipeToPinnedAction(BkAssetsAccountListAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        protected void onPerformAction() {
            Account item = adapter.getItem(position);

            // Swiping an account that is already pinned does nothing, so it causes no refresh.
            if (item != null && !item.isPinned()) {
                // Unpin every item so that only this one stays pinned
                int count = adapter.getItemCount();
                // getItemCount() can be larger than the data list when headers, footers or the
                // empty view are shown; getItem returns null for those indices, and the null check
                // skips them.
                for (int i = 0; i < count; i++) {

                    Account temp = adapter.getItem(i);
                    if (temp != null) {
                        temp.setPinned(false);
                    }
                }
                item.setPinned(true);
                // A full refresh because two rows change. If A was pinned and B is swiped, A
                // rebinds at slide 0 and B at minus the action width.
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
            // Drops the adapter reference once the library is done with the action;
            // onPerformAction would fail on the null if it ran after this.
            adapter = null;
        }
    }

}
