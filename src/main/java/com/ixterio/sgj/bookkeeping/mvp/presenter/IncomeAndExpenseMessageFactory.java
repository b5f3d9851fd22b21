/*
 * Turns a list of income or expense accounts into at most one in-app message. generateMessages
 * returns an empty list when there are no accounts, or when the user service found through the
 * router is missing or has an empty sid. Otherwise it picks a title by message type and account
 * count, and fills one MessageInfo carrying the route /bookkeeping/tools/incomeExpense.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.app.BookkeepingApp;
import com.ixterio.sgj.bookkeeping.entity.IncomeExpenseAccount;
import com.ixterio.sgj.bookkeeping.utils.BkMoneyUtils;
import com.ixterio.sgj.libbese.arouter.service.IUserService;
import com.ixterio.sgj.libbese.utils.BkValueUtils;
import com.ixterio.sgj.modulecore.modules.message.IMessageFactory;
import com.ixterio.sgj.modulecore.modules.message.dao.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class IncomeAndExpenseMessageFactory implements IMessageFactory {
    private List<IncomeExpenseAccount> accounts;
    private int messageType;

    public IncomeAndExpenseMessageFactory(List<IncomeExpenseAccount> accounts, int messageType) {
        this.accounts = accounts;
        this.messageType = messageType;
    }

    @Override
    public List<MessageInfo> generateMessages() {
        String message = null;
        ArrayList<MessageInfo> messages = new ArrayList();

        if (accounts != null && accounts.size() != 0) {
            IUserService iUserService = (IUserService) ARouter
                    .getInstance().build("/mine/user").navigation();
            if (iUserService != null && !TextUtils.isEmpty(iUserService.getSid())) {
                // Only the two type codes 4096 and 4097 choose a title; for any other type the
                // title stays null, but the message is still built and returned.
                if (this.messageType == 4096) {
                    // A single account puts its name and formatted amount in the title; two or
                    // more give only the count, for example "3".
                    if (accounts.size() == 1) {
                        message = BookkeepingApp.getInstance().getAppComponent().application().getString(R.string.bookkeeping_signal_income_message, accounts.get(0).getAccountName(), BkMoneyUtils.formatLargeAmount(Double.valueOf(accounts.get(0).getAmount()), "0.0", 23, false));
                    } else {
                        message = BookkeepingApp.getInstance().getAppComponent().application()
                                .getString(R.string.bookkeeping_multiple_income_message, String.valueOf(accounts.size()));
                    }
                } else if (this.messageType == 4097) {
                    if (accounts.size() == 1) {
                        String today = BookkeepingApp.getInstance().getAppComponent().application().getString(R.string.bookkeeping_today);
                        // The remain-days text is compared with the localized word for today; when
                        // they match, the single-expense title omits the day and weekday part that
                        // the other template appends in full-width parentheses.
                        if (today.equals(accounts.get(0).getRemainDays())) {
                            message = BookkeepingApp.getInstance().getAppComponent().application().getString(R.string.bookkeeping_signal_expense_message_today, accounts.get(0).getAccountName(), BkMoneyUtils.formatLargeAmount(Double.valueOf(accounts.get(0).getAmount()), "0.0", 23, false));
                        } else {
                            message = BookkeepingApp.getInstance().getAppComponent().application().getString(R.string.bookkeeping_signal_expense_message, accounts.get(0).getAccountName(), BkMoneyUtils.formatLargeAmount(Double.valueOf(accounts.get(0).getAmount()), "0.0", 23, false), accounts.get(0).getRemainDays() + "（" + accounts.get(0).getWeek() + "）");
                        }
                    } else {
                        message = BookkeepingApp.getInstance().getAppComponent().application()
                                .getString(R.string.bookkeeping_multiple_expense_message, String.valueOf(accounts.size()));
                    }
                }

                MessageInfo info = new MessageInfo();
                // The sid string from the user service is converted to a long for the message.
                info.setSid(BkValueUtils.parseLongSafe(iUserService.getSid()));
                info.setContentType(this.messageType);
                info.setTitle(message);
                // The system time is read separately for the timestamp and for its string form.
                info.setInformTimestamp(System.currentTimeMillis());
                info.setInformTime(String.valueOf(System.currentTimeMillis()));
                info.setUrl("/bookkeeping/tools/incomeExpense");
                info.setSenderUserName("SGJ_msg_account");
                //消息的发送人名字category
                info.setSenderUserNameNum(info.sendUserNameType(info.getSenderUserName()));
                messages.add(info);
            }
        }

        return messages;
    }
}
