/*
 * Binds a two-level list of accounts into a RecyclerView. View type 1 rows show a first-level
 * account group with a coloured tag and a summary line. Type 2 rows show one account with its
 * icon, amount and profit. Both row kinds read the showAmount flag, which starts from the user
 * service's hide-money setting and is changed by setShowAmount or refreshAmountVisibility, each of
 * which rebinds all rows. The user service found at construction also decides, through its login
 * state, what the group summary shows.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.app.BookkeepingApp;
import com.ixterio.sgj.bookkeeping.entity.FirstLevelAccount;
import com.ixterio.sgj.bookkeeping.entity.SecondLevelAccount;
import com.ixterio.sgj.bookkeeping.utils.BkIconUtils;
import com.ixterio.sgj.bookkeeping.utils.BkMoneyUtils;
import com.ixterio.sgj.bookkeeping.utils.NewAccountManager;
import com.ixterio.sgj.libbese.arouter.service.IUserService;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.http.imageloader.glide.ImageConfigImpl;
import com.ixterio.sgj.libbese.utils.DeviceUtils;
import com.ixterio.sgj.libbese.utils.MathUtil;
import com.ixterio.sgj.libbese.utils.TypefaceUtil;

import java.util.List;

/**
 * Items of type 1 must be FirstLevelAccount and items of type 2 SecondLevelAccount, because
 * bindEntry casts by view type.
 */
public class BkExtensibleSubjectAccountAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * When false, amounts are replaced by a dot mask. It stays true when no user service is found
     * at construction.
     */
    private boolean showAmount = true;
    /**
     * The app-wide loader from the app component, used only for linked accounts' remote icons.
     */
    private ImageLoader imageLoader;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MultiItemEntity o) {
        // convert only forwards to bindEntry, so all binding rules live there.
        this.bindEntry(baseViewHolder, o);
    }

    /**
     * The list goes unchanged to the base adapter. The type-to-layout pairs registered here must
     * match the item types that bindEntry switches on.
     */
    public BkExtensibleSubjectAccountAdapter(List list) {
        super(list);

        // 一级科目标题
        addItemType(1, R.layout.item_first_level_subject_title_v1);
        // 二级科目
        addItemType(2, R.layout.item_second_level_subject_expense);

        imageLoader = BookkeepingApp.getInstance().getAppComponent().imageLoader();
        // 从ARouter获取IUserService
        userService = (IUserService) ARouter.getInstance().build("/mine/user").navigation();
        // 初始化showAmount，判断是否实名认证，未实名认证显示具体的值，已实名认证显示****
        if (userService != null) {
            showAmount = !userService.isHideMoney();
        }
    }

    /**
     * 设置是否显示金额
     * @param show 是否显示
     */
    public void setShowAmount(boolean show) {
        this.showAmount = show;
        // Rebinds every row so amount texts and their colours switch together.
        notifyDataSetChanged();
    }

    /**
     * 刷新金额显示状态
     */
    public void refreshAmountVisibility() {
        // Looks the service up again into a local variable; the field that bindEntry uses for the
        // login check keeps the constructor's instance. If the lookup yields null, nothing changes
        // and no rebind happens.
        IUserService userService = (IUserService) ARouter.getInstance().build("/mine/user").navigation();
        if (userService != null) {
            showAmount = !userService.isHideMoney();
            notifyDataSetChanged();
        }
    }

    /**
     * Set once in the constructor and may be null; bindEntry treats null the same as logged out.
     */
    private IUserService userService;
    /**
     * bind an entity into holder
     *
     * @param holder holder
     * @param entry  entity
     */
    protected void bindEntry(BaseViewHolder holder, MultiItemEntity entry) {
        // Text size and colour are set on both sides of each branch because a recycled holder
        // keeps whatever the previous row of that type set.
        switch (holder.getItemViewType()) {
            case 1:
                FirstLevelAccount firstAccountVo = (FirstLevelAccount) entry;
                TypefaceUtil.applyDefaultFont(holder.getView(R.id.tv_amount));
            
                if (userService != null && userService.isLoggedIn()) {
                    ((TextView) holder.getView(R.id.tv_amount)).setTextSize(16f);
                    // Needs more than one sub item. With subItems of size 1 the test is 1 - 1 = 0
                    // > 0, which is false, so the add tip is shown instead of the total.
                    if (firstAccountVo.getSubItems() != null && firstAccountVo.getSubItems().size() - 1 > 0) {
                        holder.setTextColor(R.id.tv_amount, ContextCompat.getColor(mContext, R.color.C7));
                        // Only this branch honours showAmount; the add tip and the description are
                        // never masked.
                        holder.setText(R.id.tv_amount, showAmount ? BkMoneyUtils.formatAmount(firstAccountVo.mFirstAccount.getAmount()) : "••••");
                    } else {
                        ((TextView) holder.getView(R.id.tv_amount)).setTextSize(14f);
                        holder.setTextColor(R.id.tv_amount, ContextCompat.getColor(mContext, R.color.C5));
                        holder.setText(R.id.tv_amount, firstAccountVo.mFirstAccount.getAddTips());
                    }
                } else {
                    ((TextView) holder.getView(R.id.tv_amount)).setTextSize(14f);
                    holder.setTextColor(R.id.tv_amount, ContextCompat.getColor(mContext, R.color.C5));
                    // When logged out or with no user service, the group's description is shown in
                    // the smaller, lighter style.
                    holder.setText(R.id.tv_amount, firstAccountVo.mFirstAccount.getDescription());
                }
                holder.setText(R.id.tv_title, firstAccountVo.mFirstAccount.getLabel());

                // Picks the tag colour from the group's subject. A subject matching none of the
                // four cases sets no colour here.
                switch (firstAccountVo.mFirstAccount.getSubject()) {
                    case "1":
                        holder.setBackgroundColor(R.id.view_tag, ContextCompat.getColor(mContext, R.color.cash_tag));
                        break;
                    case "invest":
                        holder.setBackgroundColor(R.id.view_tag, ContextCompat.getColor(mContext, R.color.invest_tag));
                        break;
                    case "4":
                        holder.setBackgroundColor(R.id.view_tag, ContextCompat.getColor(mContext, R.color.assets_tag));
                        break;
                    case "9":
                        holder.setBackgroundColor(R.id.view_tag, ContextCompat.getColor(mContext, R.color.debt_tag));
                        break;
                }
                break;
            case 2:
                SecondLevelAccount secondAccountVo = (SecondLevelAccount) entry;

                // A missing full account collapses the row to zero height instead of removing it
                // from the list.
                if(secondAccountVo.mFullAccount == null){
                    holder.itemView.getLayoutParams().height = 0;
                }else {

                    // Restores the 64dp height, because a recycled holder may have been collapsed
                    // to 0 by an earlier row.
                    holder.itemView.getLayoutParams().height = (int) DeviceUtils.dp2px(mContext, 64);
                    holder.setText(R.id.title, secondAccountVo.mFullAccount.getName());

                    // In this adapter library setGone with true makes the view visible, so the
                    // auto-bind badge shows only for logged-in accounts.
                    holder.setGone(R.id.tv_auto_bind, secondAccountVo.mFullAccount.isLogin());
                    holder.setText(R.id.amount, showAmount ? BkMoneyUtils.formatAmount(secondAccountVo.mFullAccount.getAmount()) : "••••");

                    TypefaceUtil.applyDefaultFont(holder.getView(R.id.amount));
                    TypefaceUtil.applyDefaultFont(holder.getView(R.id.profit));
                    holder.setTextColor(R.id.amount, showAmount?ContextCompat.getColor(mContext, R.color.C7):ContextCompat.getColor(mContext, R.color.C4));

                    // The new badge needs both a login and an unread mark for this account id in
                    // NewAccountManager.
                    holder.setGone(R.id.tv_new, secondAccountVo.mFullAccount.isLogin()
                            && NewAccountManager.getInstance().isUnread(secondAccountVo.mFullAccount.getAccountId()));

                    if (secondAccountVo.mFullAccount.isLocalAccount()) {
                        // A bank icon of 0 means the agency has no bank icon, so the subject's
                        // generic icon is used.
                        int bankIcon = BkIconUtils.getBankIcon(secondAccountVo.mFullAccount.getAgencyName());
                        holder.setImageResource(R.id.icon, bankIcon == 0 ? BkIconUtils.getAccountIcon(secondAccountVo.mFullAccount.getSubject()) : bankIcon);
                    } else {
                        // Linked accounts load their icon from the link's URL and show the subject
                        // icon as a placeholder until it arrives.
                        ImageConfigImpl config = ImageConfigImpl
                                .builder()
                                .url(secondAccountVo.mFullAccount.getCooperationLinkInfo().getIconUrl())
                                .placeholder(BkIconUtils.getAccountIcon(secondAccountVo.mFullAccount.getSubject()))
                                .imageView((ImageView)holder.getView(R.id.icon))
                                .build();
                        imageLoader.loadImage(mContext, config);
                    }

                    // The amount block is swapped for the not-update label in two cases. When
                    // amounts are hidden, the label shows dots. When a linked account's link is
                    // invalid, it shows the not-updated text.
                    if (!showAmount || (!secondAccountVo.mFullAccount.isLocalAccount() && !secondAccountVo.mFullAccount.getCooperationLinkInfo().isValid())) {
                        holder.setText(R.id.tv_not_update, showAmount?mContext.getString(R.string.bookkeeping_not_update):"••••");
                        holder.setVisible(R.id.tv_not_update, true);
                        holder.setVisible(R.id.amount_layout, false);
                    }  else {
                        holder.setGone(R.id.tv_not_update, false);
                        holder.setGone(R.id.amount_layout, true);

                        // Subjects starting with "2" show an absolute profit and those starting
                        // with "3" show a percentage. All other subjects hide both the profit and
                        // the tip.
                        if (secondAccountVo.mFullAccount.getSubject().startsWith("2")) {
                            holder.setGone(R.id.profit, true);
                            holder.setGone(R.id.tip, true);
                            // A null profit counts as 0 for the sign test and colour, but the
                            // positive text is formatted from the original field. A negative value
                            // such as -12.5 is shown through String.valueOf as "-12.5", without
                            // the format string.
                            Double profit = secondAccountVo.profit == null ? 0 : secondAccountVo.profit;
                            // 收益、亏损
                            holder.setText(R.id.profit, profit >= 0 ? mContext.getString(R.string.bk_financial_product_profit_format,
                                    BkMoneyUtils.formatAmount(secondAccountVo.profit)) : String.valueOf(secondAccountVo.profit));
                            holder.setTextColor(R.id.profit, ContextCompat.getColor(mContext, profit >= 0 ? R.color.bk_profit_positive_color : R.color.bk_profit_negative_color));
                        } else if (secondAccountVo.mFullAccount.getSubject().startsWith("3")) {
                            holder.setGone(R.id.profit, true);
                            holder.setGone(R.id.tip, false);
                            // A percentage is shown for local accounts, or for linked ones that
                            // have a profit. A local account with a null profit shows the value
                            // built from 0.
                            if (secondAccountVo.mFullAccount.isLocalAccount() || secondAccountVo.profit != null) {
                                Double profit1 = secondAccountVo.profit == null ? 0 : secondAccountVo.profit;
                                // Before going into the percent format, the ratio is passed
                                // through MathUtil.multiplyScaled with 100.00 and scale 2, then
                                // given a sign.
                                holder.setText(R.id.profit, mContext.getString(R.string.bk_financial_product_profit_percent_format,
                                        BkMoneyUtils.formatPositiveSignedAmount(MathUtil.multiplyScaled(profit1, 100.00, 2))));
                                // The colour follows the sign, and exactly zero uses the neutral
                                // C4.
                                if (profit1 > 0){
                                    holder.setTextColor(R.id.profit, ContextCompat.getColor(mContext, R.color.bk_profit_positive_color));
                                }else if(profit1 < 0){
                                    holder.setTextColor(R.id.profit, ContextCompat.getColor(mContext, R.color.bk_profit_negative_color));
                                }else {
                                    holder.setTextColor(R.id.profit, ContextCompat.getColor(mContext, R.color.C4));
                                }
                            } else {
                                // A linked account without a profit shows "--" instead of a
                                // percentage.
                                holder.setText(R.id.profit, "--");
                                holder.setTextColor(R.id.profit, ContextCompat.getColor(mContext, R.color.bk_profit_positive_color));
                            }
                            // 收益率
                        }else {
                            holder.setGone(R.id.tip, false);
                            holder.setGone(R.id.profit, false);
                        }
                    }
                }
               break;
        }
    }
}
