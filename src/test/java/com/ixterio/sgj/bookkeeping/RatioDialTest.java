/*
 * Checks the asset-liability ratio dial. Assets of 600 and 200 (subjects 101, 102) and a debt of
 * 200 (subject 909) are seeded. The dial, opened from the all-assets header, shows the totals, a
 * value of debt / assets × 100 = 25, and the first band's texts. A second debt of 1000 (subject
 * 901) is then added. Pulling to refresh on the dial must reload to 1200 / 800 = 150 and switch to
 * the band at or above 100%, with the second label.
 */
package com.ixterio.sgj.bookkeeping;

import android.support.v7.widget.RecyclerView;

import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.AssetLiAbilityRatioActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.AllAssetFragment;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;
import com.ixterio.sgj.libbese.view.DashboardView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.simple.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

import server.FinanceServer;

import static org.junit.Assert.assertEquals;

/** The asset-liability ratio dial, opened from the all-assets header. */
@RunWith(RobolectricTestRunner.class)
public class RatioDialTest {

    @Test
    public void dialShowsTheTotalsTheRatioAndItsBandAndMovesBandWhenDebtPassesTheAssets() throws Exception {
        FinanceServer server = TestApp.useServer();
        Steward.signIn(server, "13800000111");
        MainActivity main = Steward.launch();
        Bk.account("101", "钱包", 600);
        Bk.account("102", "工资卡", 200);
        Bk.account("909", "借款", 200);
        EventBus.getDefault().post(new BookkeepingEvent(7, "1"));
        AllAssetFragment all = Drive.fragment(main, AllAssetFragment.class);
        RecyclerView list = all.getView().findViewById(R.id.recycler);
        // 600 + 200 = 800.00 on the list shows the seeded accounts were loaded; the 200 debt is
        // not counted in this total.
        Drive.until(() -> Bk.texts(list).contains("800.00"));

        // The header is tapped repeatedly, because a tap on a row being rebound while data loads
        // opens nothing.
        Steward.tapUntilOpened(list, R.id.header_layout);
        AssetLiAbilityRatioActivity dial = Drive.open(AssetLiAbilityRatioActivity.class);
        // Advances the main looper two seconds so that posted and delayed main-thread work has run
        // before the texts and the dial value are read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // debt 200 of assets 800: 25%, in the config's first band
        assertEquals("800.00", Steward.text(dial, R.id.total_amount));
        assertEquals("200.00", Steward.text(dial, R.id.total_debt));
        assertEquals(25.0, ((DashboardView) dial.findViewById(R.id.dashboard)).getCurrentValue(), 0.001);
        assertEquals("负债健康", Steward.text(dial, R.id.asset_value));
        assertEquals("负债健康的建议", Steward.text(dial, R.id.asset_detail));

        // more debt than assets: the pull to refresh reloads the ratio into the band at or over 100%
        Bk.account("901", "房贷", 1000);
        ((SmartRefreshLayout) dial.findViewById(R.id.swipe_container)).autoRefresh();
        // The poll waits on the band text, then idles again so the dial value catches up before it
        // is read.
        Drive.until(() -> "负债偏高".equals(Steward.text(dial, R.id.asset_value)));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Once debt exceeds assets, the first label shows the second label string.
        assertEquals(dial.getString(R.string.bookkeeping_asset_liablity_asset_label2), Steward.text(dial, R.id.asset_label1));
        // 200 + 1000 = 1,200.00; the asset total is unchanged at 800.
        assertEquals("1,200.00", Steward.text(dial, R.id.total_debt));
        // 1200 / 800 × 100 = 150, so the dial value is not capped at 100.
        assertEquals(150.0, ((DashboardView) dial.findViewById(R.id.dashboard)).getCurrentValue(), 0.001);
    }
}
