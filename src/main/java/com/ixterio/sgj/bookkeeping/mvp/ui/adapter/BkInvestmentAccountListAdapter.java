/*
 * Shows investment accounts in a list where a left swipe slides a row open to reveal its
 * action_delete button, and pinning one row clears the pinned flag on every other item.
 * convertAccount fills a row from the InvestmentAccount and its wrapped Account, choosing the
 * button label, the icon source and the amount and profit text from isLogin(), isLocalAccount()
 * and the link info's validity. The swipe manager calls onGetSwipeReactionType, onSwipeItemStarted
 * and onSwipeItem. The action object that onSwipeItem returns flips pinned flags on the data
 * items, and the next bind reads that flag to set each row's slide offset. removeAccount drops a
 * row by matching its account id.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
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
import com.ixterio.sgj.bookkeeping.entity.InvestmentAccount;
import com.ixterio.sgj.bookkeeping.utils.BkIconUtils;
import com.ixterio.sgj.bookkeeping.utils.BkMoneyUtils;
import com.ixterio.sgj.bookkeeping.utils.NewAccountManager;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.http.imageloader.glide.ImageConfigImpl;
import com.ixterio.sgj.libbese.utils.MathUtil;
import com.ixterio.sgj.libbese.utils.TypefaceUtil;

public class BkInvestmentAccountListAdapter extends BaseQuickAdapter<InvestmentAccount, BkInvestmentAccountListAdapter.ViewHolder> implements SwipeableItemAdapter<BkInvestmentAccountListAdapter.ViewHolder> {

    /**
     * The lists turn stable ids on (the swipe manager needs them): each row is identified by its
     * account's id. Positions without an item (the empty view) have none.
     */
    @Override
    public long getItemId(int position) {
        // Subtracting the header count maps an adapter position to a data index; with one header,
        // position 3 is data item 2. BaseQuickAdapter.getItem returns null outside the data range,
        // which yields NO_ID.
        InvestmentAccount item = getItem(position - getHeaderLayoutCount());
        return item != null ? item.getId() : RecyclerView.NO_ID;
    }

    /**
     * Fetched once from the application component; only rows that are not local accounts use it,
     * to load their remote icon.
     */
    private ImageLoader imageLoader;
    public BkInvestmentAccountListAdapter() {
        super(R.layout.item_investment_account_list);
        imageLoader = BookkeepingApp.getInstance().getAppComponent().imageLoader();
    }

    /**
     * Removes the first data item whose id equals the given account's id and rebinds the whole
     * list; a null argument or no match leaves the list unchanged. Returning right after the
     * removal means the shifted indexes are never walked.
     */
    public void removeAccount(Account mAccount) {
        if(mAccount != null) {
            for (int i = 0; i < mData.size(); i++) {
                InvestmentAccount account = mData.get(i);
                if (mAccount.getId() == account.getId()) {
                    mData.remove(i);
                    notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Override
    protected void convert(ViewHolder helper, InvestmentAccount item) {
        convertAccount(helper, item);
    }

    protected void convertAccount(ViewHolder helper, InvestmentAccount investAccount) {
        Context context = helper.itemView.getContext();
        // The wrapped Account is dereferenced without a check, so every item must carry one; its
        // id, subject, name and total amount all feed the row.
        Account item = investAccount.getAccount();
        //初始化是否展示new标签
        helper.setGone(R.id.tv_new, investAccount.isLogin() && NewAccountManager.getInstance().isUnread(item.getId()));

        //初始化item和删除按钮状态
        if(investAccount.isLogin()) {
            // Both branches set the label, the colour and the auto-bind tag, so a recycled row
            // never keeps the other state: unbind on the theme colour with the tag shown, or
            // delete on C32 with the tag hidden.
            helper.setText(R.id.action_delete, R.string.bk_action_unbind);
            helper.setBackgroundColor(R.id.action_delete, ContextCompat.getColor(mContext, R.color.ssj_theme));
            helper.setVisible(R.id.tv_auto_bind, true);
        } else {
            helper.setText(R.id.action_delete, R.string.bk_action_delete);
            helper.setBackgroundColor(R.id.action_delete, ContextCompat.getColor(mContext, R.color.C32));
            helper.setVisible(R.id.tv_auto_bind, false);
        }

        //初始化银行图标
        if (investAccount.isLocalAccount()) {
            // getBankIcon returns 0 when the agency name has no bundled icon.
            int iconId = BkIconUtils.getBankIcon(investAccount.getAccount().getAgencyName());
            if (iconId == 0) {//本地数据且没有对应的机构图标时，使用科目图标
                iconId = BkIconUtils.getAccountIcon(investAccount.getAccount().getSubject());
            }
            helper.setImageResource(R.id.icon, iconId);
        } else {
            // Linked accounts load their icon from the link info's URL, showing the subject icon
            // as the placeholder; getCooperationLinkInfo() is dereferenced without a check for
            // every account that is not local.
            ImageConfigImpl imageConfig = ImageConfigImpl.builder().url(investAccount.getCooperationLinkInfo().getIconUrl())
                    .placeholder(BkIconUtils.getAccountIcon(item.getSubject()))
                    .imageView((ImageView) helper.getView(R.id.icon))
                    .build();
            imageLoader.loadImage(mContext, imageConfig);
        }

        helper.setText(R.id.title, item.getName());

        if((investAccount.isLocalAccount() || investAccount.getCooperationLinkInfo().isValid())) {//本地账户或者联动成功的账户
            helper.setVisible(R.id.tv_not_update, false);
            helper.setVisible(R.id.amount_layout, true);
            helper.setText(R.id.amount, BkMoneyUtils.formatAmount(item.getTotalAmount()));
            // A non-local account with no profit value shows "--", while a local account falls
            // through to the else branch and has a null profit shown as 0.
            if(!investAccount.isLocalAccount() && investAccount.getProfit() == null) {
                helper.setText(R.id.profit, "--");
            } else {
                Double profit = investAccount.getProfit();
                if(profit == null) {
                    profit = 0.0;
                }
                // multiplyScaled(profit, 100, 2) turns the ratio into a percentage with two
                // decimals, for example 0.0537 gives 5.37, which is then formatted with its sign
                // into the percent string.
                helper.setText(R.id.profit, context.getString(R.string.bk_financial_product_profit_percent_format, BkMoneyUtils.formatSignedAmount(MathUtil.multiplyScaled(profit, 100, 2))));
                // Zero counts as positive, so 0% is drawn in the positive colour.
                helper.setTextColor(R.id.profit, ContextCompat.getColor(context, profit >= 0 ? R.color.bk_profit_positive_color : R.color.bk_profit_negative_color));
            }
        } else {
            // An account that is neither local nor validly linked hides the whole amount block and
            // shows the not-updated label instead.
            helper.setVisible(R.id.tv_not_update, true);
            helper.setVisible(R.id.amount_layout, false);
        }

        //绑定操作控制按钮事件
        helper.addOnClickListener(R.id.action_delete);
        //绑定详情点击事件
        helper.addOnClickListener(R.id.content_container);
        //应用默认字体
        TypefaceUtil.applyDefaultFont(helper.getView(R.id.amount));
        TypefaceUtil.applyDefaultFont(helper.getView(R.id.profit));

        // Proportional mode is off, so these amounts are pixels: the row can slide left by exactly
        // one action-button width and not right at all. A pinned item is bound already slid open
        // by that width, so the open state survives rebinding and recycling.
        final float slideAmount = helper.itemView.getResources().getDimension(R.dimen.bk_action_width);
        helper.setProportionalSwipeAmountModeEnabled(false);
        helper.setMaxLeftSwipeAmount(-slideAmount);
        helper.setMaxRightSwipeAmount(0);
        helper.setSwipeItemHorizontalSlideAmount(investAccount.isPinned() ? -slideAmount : 0);
    }

    @Override
    public int onGetSwipeReactionType(ViewHolder holder, int position, int x, int y) {
        // Returns the constant 2 for every row, whatever the touch point.
        return 2;
    }

    @Override
    public void onSwipeItemStarted(ViewHolder holder, int position) {
        // Rebinds all rows as soon as any swipe begins, so each one resets its slide offset from
        // its item's pinned flag.
        notifyDataSetChanged();
    }

    @Override
    public void onSetSwipeBackground(ViewHolder holder, int position, int result) {

    }

    @Override
    public SwipeResultAction onSwipeItem(ViewHolder holder, int position, int result) {
        // Result 2 is the only value with its own case and pins the row. Any other result unpins
        // the row, or returns null when the position is NO_POSITION, so that no action runs.
        switch (result) {
            // swipe left -- pin
            case 2:
                return new SwipeToPinnedAction(this, position);
            // other -- unpin
            default:
                if (position != RecyclerView.NO_POSITION) {
                    return new UnpinResultAction(this, position);
                } else {
                    return null;
                }
        }
    }

    /**
     * Clears the pinned flag of the item at the swiped position and redraws only that row; an item
     * that is missing or already unpinned is left alone.
     */
    private static class UnpinResultAction extends SwipeResultActionDefault {
        private BkInvestmentAccountListAdapter mAdapter;
        private final int mPosition;

        UnpinResultAction(BkInvestmentAccountListAdapter adapter, int position) {
            mAdapter = adapter;
            mPosition = position;
        }

        @Override
        protected void onPerformAction() {
            InvestmentAccount account = mAdapter.getItem(mPosition);
            if (account != null && account.isPinned()) {
                account.setPinned(false);
                mAdapter.notifyItemChanged(mPosition);
            }
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();
            // Dropping the adapter reference after cleanup keeps the finished action from holding
            // the adapter alive.
            mAdapter = null;
        }
    }

    /**
     * Extends the library's move-to-origin action. onPerformAction clears the flag on every item,
     * pins the swiped one and rebinds all rows, so the new row is drawn open and any other open
     * row closes. An item that is absent or already pinned triggers nothing.
     */
    private static final class SwipeToPinnedAction extends SwipeResultActionMoveToOrigin {
        private BkInvestmentAccountListAdapter mAdapter;
        private int mPosition;

        public SwipeToPinnedAction(BkInvestmentAccountListAdapter adapter, int position) {
            mAdapter = adapter;
            mPosition = position;
        }

        @Override
        protected void onPerformAction() {
            InvestmentAccount account = mAdapter.getItem(mPosition);
            if (account != null && !account.isPinned()) {
                int count = mAdapter.getItemCount();
                // getItemCount can exceed the data size because it includes headers, footers or
                // the empty view, and getItem returns null past the end, hence the null check.
                for (int i = 0; i < count; i++) {
                    InvestmentAccount tmp = mAdapter.getItem(i);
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
            mAdapter = null;
        }
    }

    /**
     * The swipe library slides only content_container, leaving the action button under it exposed;
     * the same view carries the row's click listener.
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
