/*
 * Shows accounts as rows that slide left up to one action width, with a row open exactly when its
 * Account's pinned flag is set at bind time. convert hands each row to bindAccount, which fills
 * the icon, name, amount (in the default font) and click targets, then sets the slide limits and
 * offset. After a swipe, onSwipeItem picks an action. SwipeToPinnedAction pins the swiped account
 * and clears every other pin; UnpinResultAction clears the swiped one. Both notify the adapter so
 * rows rebind with new offsets, and getItemId keys each row by its account id.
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

public class BkDebtAccountListAdapter extends BaseQuickAdapter<Account, BkDebtAccountListAdapter.ViewHolder> implements SwipeableItemAdapter<BkDebtAccountListAdapter.ViewHolder> {

    /**
     * The lists turn stable ids on (the swipe manager needs them): each row is identified by its
     * account's id. Positions without an item (the empty view) have none.
     */
    @Override
    public long getItemId(int position) {
        // Adapter positions include header rows before the data, so they are removed first: with
        // two headers, position 5 reads data index 3.
        Account item = getItem(position - getHeaderLayoutCount());
        return item != null ? item.getId() : RecyclerView.NO_ID;
    }

    @Override
    protected void convert(ViewHolder helper, Account item) {
        bindAccount(helper, item);
    }

    public BkDebtAccountListAdapter() {
        super(R.layout.item_default_account_list);
    }

    /**
     * Comparison is by id, so a separate Account object with a matching id still removes the row;
     * only the first match is taken out, and a null or absent account is a no-op.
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

    protected void bindAccount(BkDebtAccountListAdapter.ViewHolder holder, Account account) {
        int icon = BkIconUtils.getBankIcon(account.getAgencyName());
        // When the agency name yields a bank icon of 0, the subject's account icon is shown
        // instead.
        holder.setImageResource(R.id.icon, icon == 0 ? BkIconUtils.getAccountIcon(account.getSubject()) : icon);
        holder.setText(R.id.title, account.getName());
        holder.setText(R.id.amount, BkMoneyUtils.formatAmount(account.getAmount()));
        holder.addOnClickListener(R.id.action_delete);
        holder.addOnClickListener(R.id.content_container);
        // Repeated on every bind, so recycled rows also get the font on their amount view.
        TypefaceUtil.applyDefaultFont(holder.getView(R.id.amount));

        // With proportional mode off, the limits below take this dimension directly: a value of 80
        // gives a left limit of -80 and a right limit of 0, so a row opens only leftwards, no
        // wider than the actions.
        float actionContainerWidth = holder.itemView.getResources().getDimension(R.dimen.bk_action_width);
        holder.setProportionalSwipeAmountModeEnabled(false);
        holder.setMaxLeftSwipeAmount(-actionContainerWidth);
        holder.setMaxRightSwipeAmount(0f);
        // Setting the offset on every bind lets a plain notify open pinned rows fully and close
        // all others.
        holder.setSwipeItemHorizontalSlideAmount(account.isPinned() ? -actionContainerWidth : 0f);
    }

    @Override
    public int onGetSwipeReactionType(BkDebtAccountListAdapter.ViewHolder viewHolder, int i, int i1, int i2) {
        // The same reaction value is returned for every row and touch position.
        return 2;
    }

    @Override
    public void onSwipeItemStarted(BkDebtAccountListAdapter.ViewHolder viewHolder, int i) {
        // Rebinds all rows when a swipe begins, so each row's offset is set again from its
        // account's pinned flag.
        notifyDataSetChanged();
    }

    @Override
    public void onSetSwipeBackground(BkDebtAccountListAdapter.ViewHolder viewHolder, int i, int i1) {

    }

    @Override
    public SwipeResultAction onSwipeItem(BkDebtAccountListAdapter.ViewHolder viewHolder, int i, int i1) {
        SwipeResultAction ret;
        // A result of 2 creates the pin action; any other result creates the unpin action, unless
        // position is -1 (RecyclerView.NO_POSITION), in which case null is returned instead of an
        // action.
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
     * Swipe state lives in BaseSwipeViewHolder; this only tells the swipe manager which child view
     * to move.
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
     * Unpins the swiped account and refreshes only that row, since no other account's flag
     * changes.
     */
    private static class UnpinResultAction extends SwipeResultActionDefault {
        private BkDebtAccountListAdapter adapter;
        private final int position;

        UnpinResultAction(BkDebtAccountListAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        protected void onPerformAction() {
            Account item = adapter.getItem(position);

            // Unpinned accounts are left as they are and cause no refresh.
            if (item != null && item.isPinned()) {
                item.setPinned(false);
                adapter.notifyItemChanged(position);
            }
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();
            // onPerformAction() reads adapter, so it must not run once this has been cleared.
            adapter = null;
        }
    }


    /**
     * Makes the swiped row the single pinned one, clearing every other account's flag first.
     */
    private static final class SwipeToPinnedAction extends SwipeResultActionMoveToOrigin {
        private BkDebtAccountListAdapter adapter;
        private int position;

        public SwipeToPinnedAction(BkDebtAccountListAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        protected void onPerformAction() {
            Account item = adapter.getItem(position);

            // A swipe on an account that is already pinned changes nothing and sends no refresh.
            if (item != null && !item.isPinned()) {
                // Unpin every item so that only this one stays pinned
                int count = adapter.getItemCount();
                // getItemCount() also counts headers, footers or the empty view, so indices can
                // run past the data; getItem returns null there, and the null check skips them.
                for (int i = 0; i < count; i++) {

                    Account temp = adapter.getItem(i);
                    if (temp != null) {
                        temp.setPinned(false);
                    }
                }
                item.setPinned(true);
                // Two rows change, so the whole list rebinds. If B was pinned and D is swiped, B
                // closes to 0 and D opens to minus the action width.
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
            // Frees the adapter once the library is done with the action; onPerformAction would
            // hit the null if it were called afterwards.
            adapter = null;
        }
    }

}
