/*
 * Binds a multi-type list of financial and investment accounts, entry rows, split rows, a summary
 * header and an analysis footer, and lets one row at a time be swiped left and held open to show
 * its action. convertAccount picks the binding first by item type (1–5) and then by the item's
 * concrete class. Three flags set from outside (amount visibility and the two footer-rate
 * switches) are read on every bind, so callers change them and then refresh the list. The swipe
 * library asks onSwipeItem for a result action. Those actions flip the items' pinned flags, and
 * the next bind turns each flag into a slide offset on the row.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionDefault;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionMoveToOrigin;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.app.BookkeepingApp;
import com.ixterio.sgj.bookkeeping.entity.FinancialAccount;
import com.ixterio.sgj.bookkeeping.entity.FinancialAndInvestFooter;
import com.ixterio.sgj.bookkeeping.entity.FinancialAndInvestHeader;
import com.ixterio.sgj.bookkeeping.entity.FinancialAndInvestmentAccount;
import com.ixterio.sgj.bookkeeping.entity.InvestmentAccount;
import com.ixterio.sgj.bookkeeping.utils.BkIconUtils;
import com.ixterio.sgj.bookkeeping.utils.BkMoneyUtils;
import com.ixterio.sgj.bookkeeping.utils.InvestmentPieView;
import com.ixterio.sgj.bookkeeping.utils.NewAccountManager;
import com.ixterio.sgj.libbese.arouter.service.IUserService;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.http.imageloader.glide.ImageConfigImpl;
import com.ixterio.sgj.libbese.theme.ThemeResourceHelper;
import com.ixterio.sgj.libbese.utils.BkValueUtils;
import com.ixterio.sgj.libbese.utils.MathUtil;
import com.ixterio.sgj.libbese.utils.TypefaceUtil;
import com.ixterio.sgj.libbese.view.textview.MoneyAnimationTextView;
import com.ixterio.sgj.modulecore.utils.KdStringUtils;
import com.ixterio.sgj.ui.view.RulerSmallView;
import com.ixterio.sgj.ui.view.sliding_conflict.PagerSwipeItemFrameLayout;

import java.util.List;

/**
 * Rows of type 1 and 2 share one layout whose content_container is the swipeable part; its slide
 * is limited to the bk_action_width dimension.
 */
public class BkFinancialAndInvestmentAdapter extends BaseMultiItemQuickAdapter<FinancialAndInvestmentAccount, BkFinancialAndInvestmentAdapter.ViewHolder> implements SwipeableItemAdapter<BkFinancialAndInvestmentAdapter.ViewHolder> {

    /**
     * Stable ids are turned on for the swipe manager: account rows use their account's id; the
     * header, footer, divider and entry rows (which hold no account) a negative id by position.
     */
    @Override
    public long getItemId(int position) {
        FinancialAndInvestmentAccount item = getItem(position - getHeaderLayoutCount());
        // Non-account ids start at -2 and go down (position 0 gives -2, position 3 gives -5), so
        // they never equal RecyclerView.NO_ID (-1); getItem yields null where the shifted index
        // falls outside the data.
        return item != null && item.getAccount() != null ? item.getId() : -(position + 2);
    }

    /**
     * The Pinned position.
     */
    private int pinnedPosition = -1;

    /**
     * The Amount visible.
     */
    private boolean amountVisible;
    /**
     * Shows or removes the yield ruler block in the footer; it is set only through
     * setRateVisibility.
     */
    private boolean financialRateVisible;
    /**
     * Shows or removes the investment pie block in the footer; it is set only through
     * setRateVisibility.
     */
    private boolean investRateVisible;

    /**
     * The Context.
     */
    private Context context;

    /**
     * The Image loader.
     */
    private ImageLoader imageLoader;

    /**
     * Created on the first logged-in header bind and reused afterwards; it plays the jbsy raw
     * sound when the financial profit counter starts animating.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Resolved through the router on the first logged-in header bind; its voice setting decides
     * whether that sound plays.
     */
    private IUserService userService;

    public BkFinancialAndInvestmentAdapter(Context context, List<FinancialAndInvestmentAccount> datas) {
        super(datas);
        this.context = context;
        // Taken once from the application component and reused for every remote account icon.
        this.imageLoader = BookkeepingApp.getInstance().getAppComponent().imageLoader();
        // Types 1 and 2 (accounts and entry rows) share a layout and a binding branch; 3 is a
        // split row, 4 the header and 5 the footer.
        addItemType(1, R.layout.item_sgj_invest_assets);
        addItemType(2, R.layout.item_sgj_invest_assets);
        addItemType(3, R.layout.item_invest_asset_split);
        addItemType(4, R.layout.header_invest_list);
        addItemType(5, R.layout.footer_invest_list);

    }

    /**
     * Sets amount visible.
     *
     * @param amountVisible the amount visible
     */
    public void setAmountVisible(boolean amountVisible) {
        this.amountVisible = amountVisible;
        // A full refresh is needed because amounts are shown or masked in the header and in every
        // account row.
        notifyDataSetChanged();
    }

    /**
     * Only stores the flags and refreshes nothing, so the footer shows the new state the next time
     * it is bound.
     */
    public void setRateVisibility(boolean financialRate, boolean investRate) {
        this.financialRateVisible = financialRate;
        this.investRateVisible = investRate;
    }

    public void refreshUserState() {
        // Looks the user service up on each call instead of using the cached field; when the
        // router returns null, the flag and the list stay as they were.
        IUserService userService = (IUserService) ARouter.getInstance().build("/mine/user").navigation();
        if (userService != null) {
            // Amounts are visible exactly when the user has not chosen to hide money.
            amountVisible = !userService.isHideMoney();
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(ViewHolder helper, FinancialAndInvestmentAccount item) {

        // Every view type goes through convertAccount.
        convertAccount(helper, item);
    }


    /**
     * Binds an account, header or footer item.
     *
     * @param holder the holder
     * @param item   the item
     */
    protected void convertAccount(final ViewHolder holder, final FinancialAndInvestmentAccount item) {


        // Dispatch is by item type first; within each case the concrete class decides, and a type
        // 4 or 5 item of another class gets no content binding (type 5 still gets its click
        // listeners).
        switch (item.getItemType()) {
            case 1:
            case 2:
                // Real accounts get swipe limits, badges, icon and amounts; any other type 1/2
                // item is a static entry row built from its icon, label and description.
                if (item instanceof FinancialAccount || item instanceof InvestmentAccount) {
                    ((PagerSwipeItemFrameLayout) holder.getView(R.id.content_container)).setCanSwipeLeft(true);
                    ((PagerSwipeItemFrameLayout) holder.getView(R.id.content_container)).setCanSwipeRight(false);
                    // setGone takes a visible flag here: the new badge shows only for a logged-in
                    // account whose id is still unread in NewAccountManager.
                    holder.setGone(R.id.tv_new, item.isLogin() && NewAccountManager.getInstance().isUnread(item.getId()));
                    // A logged-in account's action reads unbind on the theme colour and shows the
                    // auto-bind tag; otherwise it reads delete on colour C32, and the tag is made
                    // invisible but keeps its space.
                    if (item.isLogin()) {
                        holder.setText(R.id.action_delete, R.string.bk_action_unbind);
                        holder.setBackgroundColor(R.id.action_delete, ContextCompat.getColor(context, R.color.ssj_theme));
                        holder.setVisible(R.id.tv_auto_bind, true);
                    } else {
                        holder.setText(R.id.action_delete, R.string.bk_action_delete);
                        holder.setBackgroundColor(R.id.action_delete, ContextCompat.getColor(context, R.color.C32));
                        holder.setVisible(R.id.tv_auto_bind, false);
                    }
                    // Local accounts use a bundled drawable: the bank icon from the agency name,
                    // or the subject icon when no bank matches (id 0).
                    if (item.isLocalAccount()) {
                        int iconResId = BkIconUtils.getBankIcon(item.getAccount().getAgencyName());
                        if (iconResId == 0) {
                            iconResId = BkIconUtils.getAccountIcon(item.getAccount().getSubject());
                        }
                        holder.setImageResource(R.id.icon, iconResId);
                    } else {
                        // Remote accounts load the icon URL from their cooperation link, with the
                        // subject icon as placeholder.
                        ImageConfigImpl loadConfig = ImageConfigImpl.builder().url(item.getCooperationLinkInfo().getIconUrl()).placeholder(BkIconUtils.getAccountIcon(item.getAccount().getSubject())).imageView((ImageView) holder.getView(R.id.icon)).build();
                        imageLoader.loadImage(context, loadConfig);

                    }
                    holder.setText(R.id.title, item.getAccount().getName());
                    // Figures show only when amounts are visible and the data is usable: always
                    // for local accounts, and for remote ones only when the link is valid;
                    // everything else falls to the placeholder text in the else branch.
                    if (amountVisible && (item.isLocalAccount() || item.getCooperationLinkInfo().isValid())) {
                        holder.setVisible(R.id.tv_not_update, false);
                        holder.setVisible(R.id.amount_layout, true);
                        // A missing profit counts as 0 for the sign and colour checks.
                        Double profit = 0d;
                        if (item instanceof FinancialAccount) {
                            // Financial rows show the tip view (setGone true means visible) and
                            // the plain amount.
                            holder.setGone(R.id.tip, true);
                            holder.setText(R.id.amount, BkMoneyUtils.formatAmount(item.getAccount().getAmount()));
                            profit = item.getProfit() != null ? item.getProfit() : 0D;
                            // A non-negative profit goes through the profit format string; a
                            // negative one is printed raw, so -12.5 shows as "-12.5" in the
                            // negative colour.
                            holder.setText(R.id.profit, profit >= 0 ? context.getString(R.string.bk_financial_product_profit_format, BkMoneyUtils.formatAmount(item.getProfit())) : String.valueOf(profit));
                            holder.setTextColor(R.id.profit, ContextCompat.getColor(context, profit >= 0 ? R.color.bk_profit_positive_color : R.color.bk_profit_negative_color));

                        } else {
                            // Investment rows hide the tip and show the total amount; their profit
                            // is a rate, shown as a signed percent.
                            holder.setGone(R.id.tip, false);
                            holder.setText(R.id.amount, BkMoneyUtils.formatAmount(item.getAccount().getTotalAmount()));
                            // Local investment accounts always show a rate (0 when missing);
                            // remote ones only when a profit came back, otherwise "--".
                            if (item.isLocalAccount() || item.getProfit() != null) {
                                profit = item.getProfit() != null ? item.getProfit() : 0D;
                                // The rate is scaled by 100 at two decimals before it gets its
                                // sign and the percent format.
                                holder.setText(R.id.profit, context.getString(R.string.bk_financial_product_profit_percent_format,
                                        BkMoneyUtils.formatPositiveSignedAmount(MathUtil.multiplyScaled(profit, 100, 2))));
                                // Zero takes the neutral colour C4, unlike the financial branch,
                                // where zero counts as positive.
                                if (profit > 0) {
                                    holder.setTextColor(R.id.profit, ContextCompat.getColor(context, R.color.bk_profit_positive_color));
                                } else if (profit < 0) {
                                    holder.setTextColor(R.id.profit, ContextCompat.getColor(context, R.color.bk_profit_negative_color));
                                } else {
                                    holder.setTextColor(R.id.profit, ContextCompat.getColor(context, R.color.C4));
                                }
                            } else {
                                holder.setText(R.id.profit, "--");
                            }
                        }
                    } else {
                        // With amounts hidden the placeholder reads "••••"; with amounts visible
                        // it shows the not-updated text for remote data without a valid link.
                        holder.setText(R.id.tv_not_update, amountVisible ? context.getString(R.string.bookkeeping_not_update) : "••••");
                        holder.setVisible(R.id.tv_not_update, true);
                        holder.setVisible(R.id.amount_layout, false);
                    }
                    // Child click listeners let the host tell a tap on the revealed action from a
                    // tap on the row body.
                    holder.addOnClickListener(R.id.action_delete);
                    holder.addOnClickListener(R.id.content_container);
                    TypefaceUtil.applyDefaultFont(holder.getView(R.id.amount));
                    TypefaceUtil.applyDefaultFont(holder.getView(R.id.profit));

                    //sliding function
                    final float amount = holder.itemView.getResources().getDimension(R.dimen.bk_action_width);
                    // Fixed pixel limits: left up to the action width, never right; a pinned row
                    // is bound already slid open by that width, so it stays open across refreshes.
                    holder.setProportionalSwipeAmountModeEnabled(false);
                    holder.setMaxLeftSwipeAmount(-amount);
                    holder.setMaxRightSwipeAmount(0f);
                    holder.setSwipeItemHorizontalSlideAmount(item.isPinned() ? -amount : 0);
                } else {
                    // Entry rows clear the badges a recycled account row may carry, and they show
                    // their description in the placeholder slot with the amounts hidden.
                    holder.setImageResource(R.id.icon, item.getIconRes());
                    holder.setText(R.id.title, item.getLabelName());
                    holder.setGone(R.id.tv_new, false);
                    holder.setGone(R.id.tv_auto_bind, false);
                    holder.setText(R.id.tv_not_update, item.getDescription());
                    holder.setVisible(R.id.tv_not_update, true);
                    holder.setVisible(R.id.amount_layout, false);
                    // Only the body is clickable here, but the swipe limits match account rows, so
                    // an entry row can be pinned open too.
                    holder.addOnClickListener(R.id.content_container);
                    //sliding function
                    final float amount = holder.itemView.getResources().getDimension(R.dimen.bk_action_width);
                    holder.setProportionalSwipeAmountModeEnabled(false);
                    holder.setMaxLeftSwipeAmount(-amount);
                    holder.setMaxRightSwipeAmount(0f);
                    holder.setSwipeItemHorizontalSlideAmount(item.isPinned() ? -amount : 0);
                }
                // no split line before a split item or the footer
                FinancialAndInvestmentAccount nextAccount = getItem(holder.getAdapterPosition() + 1);
                // A row followed by another account or entry row shows its line; one followed by a
                // split row (3) or the footer (5) does not.
                if (nextAccount != null && nextAccount.getItemType() != 3 && nextAccount.getItemType() != 5) {
                    holder.setVisible(R.id.split, true);
                } else {
                    holder.setVisible(R.id.split, false);
                }
                break;
            case 4:
                if (item instanceof FinancialAndInvestHeader) {
                    // Theme colours are applied on each bind so the header follows the current
                    // theme.
                    ThemeResourceHelper resourceHelper = ThemeResourceHelper.getInstance(context);
                    resourceHelper.applyBackgroundColor(holder.getView(R.id.header_root), R.attr.steward_background_color);
                    resourceHelper.applyBackgroundColor(holder.getView(R.id.tv_login), R.attr.steward_login_btn_color);
                    resourceHelper.applyTextColor(((TextView) holder.getView(R.id.tv_login)), R.attr.steward_login_txt_color);
                    FinancialAndInvestHeader header = (FinancialAndInvestHeader) item;
                    // When logged out, the header shows only the login prompt, and its button is
                    // the clickable part.
                    if (!header.isLogin) {
                        holder.setVisible(R.id.layout_investment, false);
                        holder.setVisible(R.id.layout_login, true);
                        holder.addOnClickListener(R.id.tv_login);
                    } else {
                        // The user service and the player are created once and kept in fields for
                        // later header binds.
                        if (userService == null) {
                            userService = (IUserService) ARouter.getInstance().build("/mine/user").navigation();
                        }
                        if (mediaPlayer == null) {
                            mediaPlayer = MediaPlayer.create(context, R.raw.jbsy);
                        }
                        holder.setVisible(R.id.layout_investment, true);
                        holder.setVisible(R.id.layout_login, false);

                        MoneyAnimationTextView totalAmountProfitTv = ((MoneyAnimationTextView) holder.getView(R.id.total_amount_profit_tv));
                        MoneyAnimationTextView financialProfitTv = ((MoneyAnimationTextView) holder.getView(R.id.financial_profit_tv));
                        MoneyAnimationTextView investmentProfitTv = ((MoneyAnimationTextView) holder.getView(R.id.investment_profit_tv));

                        // Each counter gets the shared money format before its text is set.
                        totalAmountProfitTv.setDecimalFormat(BkValueUtils.getMoneyFormat());
                        financialProfitTv.setDecimalFormat(BkValueUtils.getMoneyFormat());
                        investmentProfitTv.setDecimalFormat(BkValueUtils.getMoneyFormat());
                        TypefaceUtil.applyDefaultFont(totalAmountProfitTv);
                        TypefaceUtil.applyDefaultFont(financialProfitTv);
                        TypefaceUtil.applyDefaultFont(investmentProfitTv);
                        // For each of the three totals, both the figure and its tip label are
                        // clickable.
                        holder.addOnClickListener(R.id.total_amount_profit_tv);
                        holder.addOnClickListener(R.id.total_amount_profit_tip_tv);
                        holder.addOnClickListener(R.id.financial_profit_tv);
                        holder.addOnClickListener(R.id.financial_profit_tip_tv);
                        holder.addOnClickListener(R.id.investment_profit_tv);
                        holder.addOnClickListener(R.id.investment_profit_tip_tv);

                        // Total amount and financial profit are shown as given; the investment
                        // rate is scaled by 100, signed and put in the percent format; with
                        // amounts hidden all three show "••••".
                        if (amountVisible) {
                            totalAmountProfitTv.setText(header.totalAmount);
                            financialProfitTv.setText(header.financialProfit);
                            investmentProfitTv.setText(context.getResources().getString(R.string.bk_financial_product_profit_percent_format, BkValueUtils.formatWithSign(MathUtil.multiplyScaled(header.investmentProfit, 100, 2), 0, "###,##0.00")));
                        } else {
                            totalAmountProfitTv.setText("••••");
                            financialProfitTv.setText("••••");
                            investmentProfitTv.setText("••••");
                        }
                        // When the financial counter starts animating, the sound plays only if the
                        // user has voice turned on.
                        financialProfitTv.setCountAnimationListener(new MoneyAnimationTextView.CountAnimationListener() {
                            @Override
                            public void onAnimationStart(Object o) {
                                if (userService.isOpenVoice()) {
                                    mediaPlayer.start();
                                }
                            }

                            @Override
                            public void onAnimationEnd(Object o) {
                            }
                        });
                    }
                }

                break;

            case 5:
                if (item instanceof FinancialAndInvestFooter) {
                    // Each rate block is shown or removed by its own flag; the shared analysis
                    // root is shown whenever either flag is on and removed only when both are off.
                    FinancialAndInvestFooter footer = (FinancialAndInvestFooter) item;
                    LinearLayout financialRateLayout = holder.getView(R.id.layout_financial_rate);
                    LinearLayout investRateLayout = holder.getView(R.id.layout_investment_rate);
                    if (financialRateVisible) {
                        financialRateLayout.setVisibility(View.VISIBLE);
                        holder.getView(R.id.root_analyze).setVisibility(View.VISIBLE);
                        holder.getView(R.id.layout_financial_rate).setVisibility(View.VISIBLE);
                        // The ruler takes the yield as given, while the text shows it times 100
                        // with two decimals plus "%", highlighted in colour C12.
                        RulerSmallView rulerView = (RulerSmallView) holder.getView(R.id.rlv_yield);
                        rulerView.setPercentValue(footer.persionalYield);
                        TextView txtRate = (TextView) holder.getView(R.id.tv_financial_yield);
                        TypefaceUtil.applyDefaultFont(txtRate);
                        txtRate.setText(KdStringUtils.formatHighlighted(context.getString(R.string.bookkeeping_current_yield), BkValueUtils.formatFloat(MathUtil.multiplyFloat(footer.persionalYield, 100), "###,##0.00") + "%", context.getResources().getColor(R.color.C12)));
                    } else {
                        financialRateLayout.setVisibility(View.GONE);
                    }
                    if (investRateVisible) {
                        investRateLayout.setVisibility(View.VISIBLE);
                        holder.getView(R.id.root_analyze).setVisibility(View.VISIBLE);
                        holder.getView(R.id.layout_investment_rate).setVisibility(View.VISIBLE);
                        InvestmentPieView pieView = (InvestmentPieView) holder.getView(R.id.ipv_pie);
                        // The pie is rebuilt only when percentages exist: the intro animation
                        // starts, segments are cleared, the new percentages are set, then it is
                        // reset; with a null list the pie is left untouched.
                        if (footer.itemPercentList != null) {
                            pieView.startIntroAnimation();
                            pieView.clearSegments();
                            pieView.setPiePercent(footer.itemPercentList);
                            pieView.reset();
                        }
                        TextView tipInvest = (TextView) holder.getView(R.id.tv_invest_analyze);
                        TypefaceUtil.applyDefaultFont(tipInvest);
                        // A missing label or rate falls back to the no-holdings text with a
                        // highlighted "0%"; otherwise the label and its share are shown with the
                        // rate highlighted.
                        if (TextUtils.isEmpty(footer.label) || TextUtils.isEmpty(footer.rate)) {
                            tipInvest.setText(KdStringUtils.formatHighlighted("暂无持仓 %s ", "0%", context.getResources().getColor(R.color.C12)));
                        } else {
                            tipInvest.setText(KdStringUtils.formatHighlighted(footer.label + "占比 %s", footer.rate, context.getResources().getColor(R.color.C12)));
                        }
                    } else {
                        investRateLayout.setVisibility(View.GONE);
                    }
                    if (!investRateVisible && !financialRateVisible) {
                        holder.getView(R.id.root_analyze).setVisibility(View.GONE);
                    }
                }
                // These listeners are added even when the type 5 item is not a footer object, so
                // the calculator and rate entries stay tappable.
                holder.addOnClickListener(R.id.compound_calc);
                holder.addOnClickListener(R.id.house_loan_calc);
                holder.addOnClickListener(R.id.layout_financial_rate);
                holder.addOnClickListener(R.id.layout_investment_rate);
                break;

        }

    }


    @Override
    public int onGetSwipeReactionType(ViewHolder holder, int position, int x, int y) {
        // Returns 0 for every row, whatever the holder or position.
        return 0;
    }

    @Override
    public void onSwipeItemStarted(ViewHolder holder, int position) {

    }

    @Override
    public void onSetSwipeBackground(ViewHolder holder, int position, int result) {

    }

    @Override
    public SwipeResultAction onSwipeItem(ViewHolder holder, int position, int result) {
        int realPosition = position;
        SwipeResultAction resultAction = null;
        // Result 2 pins the row; every other result unpins it.
        switch (result) {
            // swipe left
            case 2:
                // set next pinned
                pinnedPosition = position;
                // pinnedPosition keeps the adapter position, while the action receives the data
                // index; with one header view, swiping position 3 stores 3 and pins data item 2.
                resultAction = new SwipeToPinnedAction(this, realPosition - getHeaderLayoutCount());
                break;
            // any other result unpins the item
            default:
                // Position minus the header count; with one header view, position 0 gives -1, and
                // then no action is returned and pinnedPosition is kept.
                realPosition = position - getHeaderLayoutCount();
                if (realPosition != -1) {
                    pinnedPosition = -1;
                    resultAction = new UnpinResultAction(this, realPosition);
                } else {
                    resultAction = null;
                }
                break;
        }
        return resultAction;
    }

    /**
     * Unpin pinned item.
     */
    public void unpinPinnedItem() {
        // Only a stored position above 0 is acted on; the item at that index is unpinned and
        // redrawn only if it is still pinned, and then the stored position is cleared.
        if (pinnedPosition > 0) {
            FinancialAndInvestmentAccount item = getItem(pinnedPosition);
            if (item != null && item.isPinned()) {
                item.setPinned(false);
                notifyItemChanged(pinnedPosition);
                pinnedPosition = -1;
            }
        }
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
        private BkFinancialAndInvestmentAdapter adapter;

        /**
         * Instantiates a new Swipe to pinned action.
         *
         * @param adapter the adapter
         * @param position the position
         */
        public SwipeToPinnedAction(BkFinancialAndInvestmentAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        protected void onPerformAction() {
            // Pinning is exclusive: if the target is not yet pinned, every item's flag is cleared
            // first (getItem yields null past the data, hence the check), then the target is
            // pinned and the whole list rebound so the old row closes and the new one stays open.
            FinancialAndInvestmentAccount item = adapter.getItem(position);
            if (item != null && !item.isPinned()) {
                int itemCount = adapter.getItemCount();
                for (int i = 0; i < itemCount; i++) {
                    FinancialAndInvestmentAccount temp = adapter.getItem(i);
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
            // Releases the adapter once the action has finished, so the finished action no longer
            // refers to it.
            adapter = null;
        }
    }

    /**
     * The type Unpin result action.
     */
    private static class UnpinResultAction extends SwipeResultActionDefault {

        private final int position;
        private BkFinancialAndInvestmentAdapter adapter;

        UnpinResultAction(BkFinancialAndInvestmentAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        protected void onPerformAction() {
            // Unpins the item at the stored data index and redraws only that row; a missing or
            // already unpinned item leaves the list as it is.
            FinancialAndInvestmentAccount item = adapter.getItem(position);
            if (item != null && item.isPinned()) {
                item.setPinned(false);
                // Notify to refresh the item in the list.
                adapter.notifyItemChanged(position);
            }
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();

            // As with pinning, the adapter reference is released once the action is done.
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
            // The swipe library slides only this container; the rest of the row layout stays in
            // place.
            return this.getView(R.id.content_container);
        }
    }
}
