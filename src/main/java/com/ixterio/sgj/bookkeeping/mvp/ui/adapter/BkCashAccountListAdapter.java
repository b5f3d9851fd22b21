/*
 * Lists accounts as rows that can slide left by up to one action width, with each row's open state
 * taken from the pinned flag on its Account. Each bind goes through convert to bindAccount, which
 * sets the icon, name, amount and its default font, the click targets, and the slide limits and
 * offset. When a swipe ends, onSwipeItem returns an action. SwipeToPinnedAction pins the swiped
 * account and unpins all others, and UnpinResultAction unpins it; both change Account flags and
 * notify the adapter, so the next bind slides the rows. getItemId gives each row its account's id.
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
import com.ixterio.sgj.libbese.utils.TypefaceUtil;

public class BkCashAccountListAdapter extends BaseQuickAdapter<Account, BkCashAccountListAdapter.ViewHolder> implements SwipeableItemAdapter<BkCashAccountListAdapter.ViewHolder> {

    /**
     * The lists turn stable ids on (the swipe manager needs them): each row is identified by its
     * account's id. Positions without an item (the empty view) have none.
     */
    @Override
    public long getItemId(int position) {
        // Header rows come before data in adapter positions, so they are subtracted: with one
        // header, position 2 reads data index 1.
        Account item = getItem(position - getHeaderLayoutCount());
        return item != null ? item.getId() : RecyclerView.NO_ID;
    }

    @Override
    protected void convert(ViewHolder helper, Account item) {
        bindAccount(helper, item);
    }

    public BkCashAccountListAdapter() {
        super(R.layout.item_default_account_list);
    }

    /**
     * Rows are matched by id, not reference, so any Account carrying the same id removes the row;
     * only the first match is removed, and null or an unknown id leaves the list as it is.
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

    protected void bindAccount(BkCashAccountListAdapter.ViewHolder holder, Account account) {
        int icon = BkIconUtils.getBankIcon(account.getAgencyName());
        // A bank icon of 0 from the agency name falls back to the icon for the account's subject.
        holder.setImageResource(R.id.icon, icon == 0 ? BkIconUtils.getAccountIcon(account.getSubject()) : icon);
        holder.setText(R.id.title, account.getName());
        holder.setText(R.id.amount, BkMoneyUtils.formatAmount(account.getAmount()));
        holder.addOnClickListener(R.id.action_delete);
        holder.addOnClickListener(R.id.content_container);
        // Runs on every bind, so a recycled row's amount view gets the font as well.
        TypefaceUtil.applyDefaultFont(holder.getView(R.id.amount));

        // The limits below use this dimension as is, with proportional mode off: a value of 60
        // gives a left limit of -60 and a right limit of 0, so rows can only open leftwards, and
        // no wider than the actions.
        float actionContainerWidth = holder.itemView.getResources().getDimension(R.dimen.bk_action_width);
        holder.setProportionalSwipeAmountModeEnabled(false);
        holder.setMaxLeftSwipeAmount(-actionContainerWidth);
        holder.setMaxRightSwipeAmount(0f);
        // Because each bind sets the offset from the pinned flag, a pinned account always rebinds
        // fully open and any other account closed.
        holder.setSwipeItemHorizontalSlideAmount(account.isPinned() ? -actionContainerWidth : 0f);
    }

    @Override
    public int onGetSwipeReactionType(BkCashAccountListAdapter.ViewHolder viewHolder, int i, int i1, int i2) {
        // One reaction value is returned for all rows and touch points.
        return 2;
    }

    @Override
    public void onSwipeItemStarted(BkCashAccountListAdapter.ViewHolder viewHolder, int i) {
        // Rebinds all rows at the start of a swipe, so each row's offset is set again from its
        // pinned flag.
        notifyDataSetChanged();
    }

    @Override
    public void onSetSwipeBackground(BkCashAccountListAdapter.ViewHolder viewHolder, int i, int i1) {

    }

    @Override
    public SwipeResultAction onSwipeItem(BkCashAccountListAdapter.ViewHolder viewHolder, int i, int i1) {
        SwipeResultAction ret;
        // A result of 2 leads to a pin; any other result leads to an unpin, unless position is -1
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
     * Holds no swipe state of its own; it only names the child view the swipe manager moves.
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
     * Unpins the swiped account and refreshes only its row, because no other row's flag changes.
     */
    private static class UnpinResultAction extends SwipeResultActionDefault {
        private BkCashAccountListAdapter adapter;
        private final int position;

        UnpinResultAction(BkCashAccountListAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        protected void onPerformAction() {
            Account item = adapter.getItem(position);

            // A row that is not pinned is skipped, so no refresh happens for it.
            if (item != null && item.isPinned()) {
                item.setPinned(false);
                adapter.notifyItemChanged(position);
            }
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();
            // onPerformAction() uses adapter, so it must not be called after this point.
            adapter = null;
        }
    }


    /**
     * Transfers the pin to the swiped row, leaving its account as the only pinned one in the list.
     */
    private static final class SwipeToPinnedAction extends SwipeResultActionMoveToOrigin {
        private BkCashAccountListAdapter adapter;
        private int position;

        public SwipeToPinnedAction(BkCashAccountListAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        protected void onPerformAction() {
            Account item = adapter.getItem(position);

            // If the swiped account is already pinned, nothing changes and no refresh is sent.
            if (item != null && !item.isPinned()) {
                // Unpin every item so that only this one stays pinned
                int count = adapter.getItemCount();
                // The loop runs to getItemCount(), which also counts headers, footers or the empty
                // view; getItem gives null past the data, and the check skips those.
                for (int i = 0; i < count; i++) {

                    Account temp = adapter.getItem(i);
                    if (temp != null) {
                        temp.setPinned(false);
                    }
                }
                item.setPinned(true);
                // Two rows change, so the whole list rebinds. With A pinned and C swiped, A goes
                // back to 0 and C opens to minus the action width.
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
            // Releases the adapter once the library has finished with the action; onPerformAction
            // must not run after this.
            adapter = null;
        }
    }

}
