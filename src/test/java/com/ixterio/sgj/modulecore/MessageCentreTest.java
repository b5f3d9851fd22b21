/*
 * Launches the app with a logged-in member whose sid is the phone number and checks the message
 * centre's round trip. At start the user's messages are fetched from the server into the Room
 * store, and a forced refresh adds no duplicates. Reading the messages through Message marks them
 * read in the store and, asynchronously, on the server. A third message goes to another user, so
 * the test can show that only the logged-in user's messages are stored and marked.
 */
package com.ixterio.sgj.modulecore;

import android.content.Intent;

import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;
import com.ixterio.sgj.modulecore.modules.message.Message;
import com.ixterio.sgj.modulecore.modules.message.dao.MessageDataHelper;
import com.ixterio.sgj.modulecore.modules.message.dao.MessageInfo;
import com.ixterio.sgj.modulecore.modules.message.dao.MessageinfoDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.CoreEndpoints;
import server.FinanceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** After the start the message centre logs in, keeps the user's new messages, and reading them is told to the server. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    @Test
    public void startFetchesTheUsersMessagesOnceAndReadingThemReachesTheServer() throws Exception {
        FinanceServer server = TestApp.useServer();
        CoreEndpoints.deliver(server, "13800000009", "SGJ_msg_platform", "平台公告", "系统维护");
        CoreEndpoints.deliver(server, "13800000009", "SGJ_msg_account", "到账提醒", "收到一笔款项");
        // Belongs to another user, so it must stay out of the local store and remain unread on the
        // server.
        CoreEndpoints.deliver(server, "13900000000", "SGJ_msg_account", "别人的消息", "");
        AdsTest.member("13800000009", "A1");

        MainActivity main = Drive.launch(new Intent(Intent.ACTION_MAIN)).get();
        MessageinfoDao dao = MessageDataHelper.getMessageDatabaseInstance(TestApp.app()).messageinfoDao();
        // The DAO takes the sid as a long, so the phone number set as the sid is queried as
        // 13800000009L.
        Drive.until(() -> dao.getMessageInfoListBySid(13800000009L).size() == 2);
        // The whole table also holds exactly two rows, which shows that the other user's message
        // was not stored.
        assertEquals(2, dao.getMessageInfoList().size());

        // a forced refresh does not store the same messages twice
        Message.getMessageInstance(main).messageList(main, true);
        // There is no condition to wait for when nothing should change, so a fixed one-second idle
        // lets the refresh finish before the rows are counted.
        Drive.idle(1000);
        assertEquals(2, dao.getMessageInfoListBySid(13800000009L).size());

        final List<MessageInfo> shown = new ArrayList<>();
        Message.getMessageInstance(main).getMessageBySid(shown::addAll);
        assertEquals(2, shown.size());
        final boolean[] told = {false};
        // told[0] is checked right after this call, so the callback must run before readMessage
        // returns; the server side is updated later, hence the wait below.
        Message.getMessageInstance(main).readMessage(shown, () -> told[0] = true);
        assertTrue(told[0]);
        for (MessageInfo info : dao.getMessageInfoListBySid(13800000009L)) assertEquals(1, info.getReaded());
        @SuppressWarnings("unchecked")
        Map<String, List<CoreEndpoints.InboxMessage>> inbox = (Map<String, List<CoreEndpoints.InboxMessage>>) server.state.get(CoreEndpoints.INBOX);
        Drive.until(() -> inbox.get("13800000009").get(0).read && inbox.get("13800000009").get(1).read);
        // The other user's message must stay unread.
        assertTrue(!inbox.get("13900000000").get(0).read);
    }
}
