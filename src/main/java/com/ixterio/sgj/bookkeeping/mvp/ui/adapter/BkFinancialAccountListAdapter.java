/*
 * Shows financial accounts in a swipeable list where a row slides left to reveal one action
 * button: unbind for logged-in accounts, delete otherwise. The swipe library calls the
 * SwipeableItemAdapter methods, and onSwipeItem turns a swipe result into an action object that
 * sets or clears the item's pinned flag. bindEntry turns that flag back into a slide offset
 * whenever a row is rebound. Pinning by swipe first clears the flag on the other items, so only
 * the swiped row stays open.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionDefault;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionMoveToOrigin;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.app.BookkeepingApp;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.FinancialAccount;
import com.ixterio.sgj.bookkeeping.utils.BkIconUtils;
import com.ixterio.sgj.bookkeeping.utils.BkMoneyUtils;
import com.ixterio.sgj.bookkeeping.utils.NewAccountManager;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.http.imageloader.glide.ImageConfigImpl;
import com.ixterio.sgj.libbese.utils.TypefaceUtil;

public class BkFinancialAccountListAdapter extends BaseQuickAdapter<FinancialAccount, BkFinancialAccountListAdapter.ViewHolder> implements SwipeableItemAdapter<BkFinancialAccountListAdapter.ViewHolder> {

    /**
     * The lists turn stable ids on (the swipe manager needs them): each row is identified by its
     * account's id. Positions without an item (the empty view) have none.
     */
    @Override
    public long getItemId(int position) {
        FinancialAccount item = getItem(position - getHeaderLayoutCount());
        return item != null ? item.getId() : RecyclerView.NO_ID;
    }

    /**
     * The shared app-wide loader, used only for linked accounts' remote icons.
     */
    private ImageLoader imageLoader;
    public BkFinancialAccountListAdapter() {
        super(R.layout.item_financial_account_list);
        imageLoader = BookkeepingApp.getInstance().getAppComponent().imageLoader();
    }

    /**
     * Removes the first item whose id matches the given account's id, then rebinds the whole list.
     * A null account, or an id that is not in the list, changes nothing. The full refresh means no
     * header offset has to be added to the data index.
     */
    public void removeAccount(Account account) {
        if( account == null) {
            return;
        }
        for (int i = 0; i < this.mData.size(); i++) {
            FinancialAccount accountVo = this.mData.get(i);
            if(account.getId() == accountVo.getId())  {
                this.mData.remove(i);
                this.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * bind an entity into holder
     *
     * @param holder holder
     * @param entry  entity
     */
    protected void bindEntry(ViewHolder holder, FinancialAccount entry) {
        Context context = holder.itemView.getContext();
        Account account = entry.getAccount();

        // As in the subject list, the new badge needs both a login and an unread mark for this
        // account id.
        holder.setGone(R.id.tv_new, entry.isLogin() && NewAccountManager.getInstance().isUnread(account.getId()));

        // For logged-in accounts the swipe action becomes unbind, with the theme colour, and the
        // auto-bind badge is shown.
        if (entry.isLogin()) {
            holder.setText(R.id.action_delete, R.string.bk_action_unbind);
            holder.setBackgroundColor(R.id.action_delete, ContextCompat.getColor(mContext, R.color.ssj_theme));
            holder.setVisible(R.id.tv_auto_bind, true);
        } else {
            holder.setText(R.id.action_delete, R.string.bk_action_delete);
            holder.setBackgroundColor(R.id.action_delete, ContextCompat.getColor(mContext, R.color.C32));
            holder.setVisible(R.id.tv_auto_bind, false);
        }

        // A bank icon of 0 falls back to the subject icon. Linked accounts load the link's icon
        // URL, with that subject icon as the placeholder.
        if (entry.isLocalAccount()) {
            int bankIcon = BkIconUtils.getBankIcon(entry.getAccount().getAgencyName());
            holder.setImageResource(R.id.icon, bankIcon == 0 ? BkIconUtils.getAccountIcon(entry.getAccount().getSubject()) : bankIcon);
        } else {
            ImageConfigImpl config = ImageConfigImpl.builder()
                    .url(entry.getCooperationLinkInfo().getIconUrl())
                    .placeholder(BkIconUtils.getAccountIcon(account.getSubject()))
                    .imageView((ImageView) holder.getView(R.id.icon))
                    .build();
            imageLoader.loadImage(mContext, config);
        }

        holder.setText(R.id.title, account.getName());

        // Linked accounts with an invalid link hide the amounts and show the not-updated label
        // instead.
        if (!entry.isLocalAccount() && !entry.getCooperationLinkInfo().isValid()) {
            holder.setVisible(R.id.tv_not_update, true);
            holder.setVisible(R.id.amount_layout, false);
        } else {
            holder.setVisible(R.id.tv_not_update, false);
            holder.setVisible(R.id.amount_layout, true);
            holder.setText(R.id.amount, BkMoneyUtils.formatAmount(account.getAmount()));
            Double profitOrigin = entry.getProfit();
            // A null profit is treated as 0 for the sign test and colour, while the positive text
            // is formatted from the original value. A negative profit such as -3.2 appears as the
            // plain "-3.2".
            Double profit = profitOrigin == null ? 0 : profitOrigin;
            holder.setText(R.id.profit, profit >= 0 ? context.getString(R.string.bk_financial_product_profit_format,
                    BkMoneyUtils.formatAmount(entry.getProfit())) : String.valueOf(profit));
            holder.setTextColor(R.id.profit, ContextCompat.getColor(context, profit >= 0 ? R.color.bk_profit_positive_color : R.color.bk_profit_negative_color));
        }

        // Both views are registered as child click targets, so a tap on either reaches the base
        // adapter's child click listener.
        holder.addOnClickListener(R.id.action_delete);
        holder.addOnClickListener(R.id.content_container);

        TypefaceUtil.applyDefaultFont(holder.getView(R.id.amount));
        TypefaceUtil.applyDefaultFont(holder.getView(R.id.profit));
        // Swipe limits are absolute pixels rather than fractions of the row. A left swipe stops at
        // the action width, and a right swipe is blocked by the 0 limit.
        float actionWidth = holder.itemView.getResources().getDimension(R.dimen.bk_action_width);
        holder.setProportionalSwipeAmountModeEnabled(false);
        holder.setMaxLeftSwipeAmount(-actionWidth);
        holder.setMaxRightSwipeAmount(0f);
        // A pinned row is rebound already slid open by the action width, so the action stays
        // visible after any refresh. Other rows return to 0.
        holder.setSwipeItemHorizontalSlideAmount(entry.isPinned() ? -actionWidth : 0f);
    }

    @Override
    protected void convert(ViewHolder baseViewHolder, FinancialAccount baseEntity) {
        this.bindEntry(baseViewHolder, baseEntity);
    }

    @Override
    public int onGetSwipeReactionType(ViewHolder viewHolder, int position, int x, int y) {
        // Every row gets the same reaction type 2, whatever the position or touch point.
        return 2;
    }

    @Override
    public void onSwipeItemStarted(ViewHolder viewHolder, int position) {
        // Rebinds all rows when a swipe begins, so each row's slide offset is reset from its
        // pinned flag.
        notifyDataSetChanged();
    }

    @Override
    public void onSetSwipeBackground(ViewHolder viewHolder, int position, int type) {

    }

    @Override
    public SwipeResultAction onSwipeItem(ViewHolder viewHolder, int position, int result) {
        // result 2 pins the item, any other result unpins it
        switch (result) {
            case 2:
                return new SwipeToPinnedAction(this, position);
            default:
                // -1: no adapter position
                if (position != -1) {
                    return new UnpinResultAction(this, position);
                } else {
                    return null;
                }
        }
    }

    /**
     * Only content_container slides during a swipe; the rest of the item view stays in place.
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

    /**
     * A swipe result that clears the pin on one row and refreshes only that row. Nothing happens
     * if the row is missing or already unpinned.
     */
    private static class UnpinResultAction extends SwipeResultActionDefault {
        private BkFinancialAccountListAdapter adapter;
        private final int position;

        UnpinResultAction(BkFinancialAccountListAdapter dataProvider, int position) {
            this.adapter = dataProvider;
            this.position = position;
        }

        @Override
        protected void onPerformAction() {
            FinancialAccount entity = adapter.getItem(position);
            if (entity != null && entity.isPinned()) {
                entity.setPinned(false);
                adapter.notifyItemChanged(position);
            }
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();
            // Drops the adapter reference once the swipe library has finished with the action.
            this.adapter = null;
        }
    }

    /**
     * A swipe result that makes the swiped row the only pinned one. The notifyDataSetChanged in
     * onPerformAction rebinds the rows, and bindEntry then slides the pinned row open from its
     * flag.
     */
    private final static class SwipeToPinnedAction extends SwipeResultActionMoveToOrigin {
        private BkFinancialAccountListAdapter adapter;
        private int position;

        public SwipeToPinnedAction(BkFinancialAccountListAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        protected void onPerformAction() {
            FinancialAccount entity = adapter.getItem(position);
            if (entity != null && !entity.isPinned()) {
                // Clears the pin on every index below getItemCount for which getItem returns an
                // item, then pins the swiped row. A row that is already pinned skips all of this.
                int count = adapter.getItemCount();
                for (int i = 0; i < count; i++) {
                    FinancialAccount rowAccount = adapter.getItem(i);
                    if (rowAccount != null) {
                        rowAccount.setPinned(false);
                    }
                }
                entity.setPinned(true);
                // A full refresh is needed because any other row may have lost its pin.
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
            // Releases the adapter reference after the action completes, as the unpin action does.
            this.adapter = null;
        }
    }
}
