/*
 * Exercises the message DAO directly under a plain Application, so that the app's own startup does
 * not run. Rows are inserted for two sids with read flags of 0 and 1. The test checks the query
 * for one sid's unread messages from a given time on for filtering, newest-first order and a limit
 * of four.
 */
package com.ixterio.sgj.modulecore;

import android.app.Application;

import com.ixterio.sgj.modulecore.modules.message.dao.MessageDataHelper;
import com.ixterio.sgj.modulecore.modules.message.dao.MessageInfo;
import com.ixterio.sgj.modulecore.modules.message.dao.MessageinfoDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** The message centre's Room store, opened the way the app opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageDatabaseTest {

    private static MessageInfo message(long sid, long time, int read) {
        MessageInfo m = new MessageInfo();
        m.setSid(sid);
        m.setInformTimestamp(time);
        m.setReaded(read);
        return m;
    }

    @Test
    public void unreadMessagesOfOneUserSinceATimeComeNewestFirstFourAtMost() {
        MessageinfoDao dao = MessageDataHelper.getMessageDatabaseInstance(RuntimeEnvironment.getApplication()).messageinfoDao();
        // Six unread rows of sid 7 at times 100 to 600, then a read row at 900, a row of sid 8 at
        // 950, and an old row at 50.
        for (int t = 1; t <= 6; t++) dao.insert(message(7, t * 100, 0));
        dao.insert(message(7, 900, 1));
        dao.insert(message(8, 950, 0));
        dao.insert(message(7, 50, 0));

        // 900 is left out as read and 950 as belonging to sid 8, so the four newest unread rows of
        // sid 7 come back as 600, 500, 400 and 300.
        List<MessageInfo> unread = dao.getMessageInfoListByInformTimestamp(100, 7);
        assertEquals(4, unread.size());
        assertEquals(600, unread.get(0).getInformTimestamp());
        assertEquals(300, unread.get(3).getInformTimestamp());

        MessageInfo first = unread.get(0);
        first.setReaded(1);
        dao.updateMessageDetail(first);
        // Marking 600 as read removes it from the result, so the window of four moves down to 500,
        // 400, 300 and 200.
        assertEquals(200, dao.getMessageInfoListByInformTimestamp(100, 7).get(3).getInformTimestamp());
    }
}
