/*
 * Turns on the signed-in user's sound setting and registers the header's sound with Robolectric's
 * media player. Writes a financial product with profit for today and a share holding with a change
 * for today. Checks that the investment page header shows the product's profit as money and the
 * shares' change as a percent of their cost.
 */
package com.ixterio.sgj.bookkeeping;

import android.view.View;

import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.FloatProduct;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.home.mvp.ui.MainActivity;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.mine.mvp.model.UserModel;
import com.ixterio.sgj.mine.mvp.model.entities.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.simple.eventbus.EventBus;

import java.util.Date;

import server.FinanceServer;

import static org.junit.Assert.assertEquals;

/** The profit header of the steward tab's investment page. */
@RunWith(RobolectricTestRunner.class)
public class InvestHeaderTest {

    @Test
    public void headerShowsTodaysFinancialProfitAsMoneyAndTheSecuritiesChangeAsAPercent() throws Exception {
        FinanceServer server = TestApp.useServer();
        Steward.signIn(server, "13800000141");
        // the header shows its figures, counting up with a sound, to a user who turned the sound on in settings
        User user = UserApp.getInstance().getUser(false);
        user.setOpenVoice(true);
        UserModel.saveUser(user, TestApp.app());
        // Robolectric's media player accepts only sources registered beforehand; this one plays
        // for 1000 ms with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + TestApp.app().getPackageName() + "/" + R.raw.jbsy),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivity main = Steward.launch();
        Account financial = Bk.account("201", "稳利宝", 1000);
        Bk.fixedProduct(financial.getId(), "定期一号", 1000, 0.77);
        FloatProduct share = new FloatProduct();
        share.setAccountId(Bk.account("301", "股票账户", 1000).getId());
        share.setName("某股");
        // 100 shares at a cost price of 10 make the 1,000 cost that the percentage below divides
        // by.
        share.setNumber(100d);
        share.setCostPrice(10d);
        share.setTodayChange(6.8d);
        share.setCreatedTime(new Date());
        share.setModifiedTime(new Date());
        Bk.db().getFloatProductDao().insert(share);
        EventBus.getDefault().post(new BookkeepingEvent(7, "1"));

        // 0.77 earned by the financial products today, and the shares up 6.80 on a cost of 1,000
        View header = Steward.investTab(main).getView();
        // Polled rather than read once, because the figure counts up to its final value; once it
        // has arrived, the percent beside it is read directly.
        Bk.until(() -> "0.77".equals(Steward.text(header.findViewById(R.id.financial_profit_tv))));
        // A change of 6.80 on a cost of 1,000 is 0.68%, shown with a plus sign for a gain.
        assertEquals("+0.68%", Steward.text(header.findViewById(R.id.investment_profit_tv)));
    }
}
