package com.ixterio.sgj.bookkeeping;

import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.InvestAssetFragment;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;

/** The investment page's securities shares, which its footer pie is drawn from. */
@RunWith(RobolectricTestRunner.class)
public class InvestAssetSharesTest {

    @Test
    public void manySmallAccountsStillLetThePageListTheSecurities() throws Exception {
        MainActivity main = Bk.launchToStewardTab("13800000122");
        // four of the five largest shares are under 1%, while the other six small accounts together are not
        Bk.account("301", "股票账户", 1000);
        for (int i = 1; i <= 10; i++) {
            Bk.account("302", "基金" + i, 5);
        }
        EventBus.getDefault().post(new BookkeepingEvent(7, "300"));
        InvestAssetFragment invest = Steward.investTab(main);
        Drive.until(() -> Bk.texts(invest.getView()).contains("股票账户"));
    }
}
