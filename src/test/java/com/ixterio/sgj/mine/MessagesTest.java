/*
 * Tests two message screens against a fresh server: the list reached from the me tab's message
 * row, and the message centre opened by its route. The list is checked against one delivered inbox
 * message and against that message's read flag on the server. The centre is checked against plan
 * badges set directly on BadgeManager: the income row shows a count text and opens the income
 * screen, and the expense row opens it with another type.
 */
package com.ixterio.sgj.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;
import com.ixterio.sgj.modulecore.modules.badgemanager.BadgeExtra;
import com.ixterio.sgj.modulecore.modules.badgemanager.BadgeManager;
import com.ixterio.sgj.mine.mvp.ui.activity.MessageCenterActivityActivity;
import com.ixterio.sgj.mine.mvp.ui.activity.MessagesListActivity;
import com.ixterio.sgj.mine.mvp.ui.fragment.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;

import server.AccountEndpoints;
import server.CoreEndpoints;
import server.FinanceServer;

import static org.junit.Assert.assertEquals;

/** The me tab's message list and the message centre. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * A fresh server is set for each test in setUp; inbox reads its state.
     */
    private FinanceServer server;

    @Before
    public void setUp() throws Exception {
        Screen.restartRouter();
        server = TestApp.useServer();
    }

    /** Lets the screens' posted work run (ButterKnife re-enables clicks by a post after each click). */
    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void messageListShowsTheInboxAndMarksTheShownMessagesRead() throws Exception {
        AccountEndpoints.User account = AccountEndpoints.addUser(server, "13800000041", "secret1");
        Mine.loggedIn(server, account);
        // The message is delivered before launch, so the list's first load includes it.
        CoreEndpoints.deliver(server, account.id, "system", "账单提醒", "本月信用卡账单已出");
        MainActivity main = Mine.launchToMeTab();
        Drive.fragment(main, MineFragment.class).getView().findViewById(R.id.message_count_ll).performClick();
        MessagesListActivity messages = Drive.open(MessagesListActivity.class);

        RecyclerView list = messages.findViewById(R.id.rlv_message_list);
        // The layout runs inside the poll because rows appear only after the data arrives and a
        // layout pass runs; the check also requires the first row to have a tv_title view.
        Drive.until(() -> {
            Screen.layOut(messages);
            return list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.tv_title) != null;
        });
        assertEquals("账单提醒", text(list.getChildAt(0), R.id.tv_title));
        assertEquals("本月信用卡账单已出", text(list.getChildAt(0), R.id.tv_content));
        // The server's read flag is polled because marking the shown message read happens after
        // the list is displayed.
        Drive.until(() -> inbox(account).get(0).read);
    }

    @Test
    public void messageCentreShowsTodaysPlanCountsAndOpensThePlans() throws Exception {
        Mine.loggedIn(server, AccountEndpoints.addUser(server, "13800000042", "secret1"));
        Drive.launch(new Intent(Intent.ACTION_MAIN));
        // The launcher is started and given 500 ms to run before the badges are set.
        Drive.idle(500);
        // what the steward tab computes from today's plans
        BadgeManager.getInstance().updateBadgeWithExtra("IncomePlan", 1, new BadgeExtra<>(2));
        BadgeManager.getInstance().updateBadgeWithExtra("ExpansePlan", 0, new BadgeExtra<>(0));
        ARouter.getInstance().build("/mine/app/message").navigation();
        MessageCenterActivityActivity centre = Drive.open(MessageCenterActivityActivity.class);

        assertEquals("今日2笔", text(centre.getWindow().getDecorView(), R.id.tv_income_count));
        assertEquals("", text(centre.getWindow().getDecorView(), R.id.tv_expense_count));
        Mine.click(centre, R.id.ll_income);
        Intent income = Screen.next();
        assertEquals("com.ixterio.sgj.bookkeeping.mvp.ui.activity.IncomeAndExpenseFragmentActivity", income.getComponent().getClassName());
        // The income row opens the income-and-expense screen with type 1; the expense row below
        // opens it with type 2.
        assertEquals(1, income.getIntExtra("type", 0));
        // The idle lets the click re-enable post run before the second row is clicked.
        Drive.idle(100);
        Mine.click(centre, R.id.ll_expense);
        assertEquals(2, Screen.next().getIntExtra("type", 0));
    }

    @SuppressWarnings("unchecked")
    private List<CoreEndpoints.InboxMessage> inbox(AccountEndpoints.User account) {
        // The server keeps its inbox as a map from user id to that user's messages.
        return ((Map<String, List<CoreEndpoints.InboxMessage>>) server.state.get(CoreEndpoints.INBOX)).get(account.id);
    }

    private static String text(View parent, int id) {
        // Reads the text of the TextView with this id found under the given parent.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
