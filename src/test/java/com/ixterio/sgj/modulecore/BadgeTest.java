/*
 * Checks the badge counts configured in assets/badge.xml, which the delayed init loads, so that
 * call must come first. A callback registered for a page receives that page's badges, and getTotal
 * adds up the counts of the plans the page holds. From the asserts, IncomeAndExpense holds both
 * plans, FinancialAccount holds IncomePlan and DebtAccount holds ExpansePlan.
 */
package com.ixterio.sgj.modulecore;

import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.modulecore.modules.badgemanager.BadgeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The badges read from assets/badge.xml by the delayed init add up on the pages that hold them. */
@RunWith(RobolectricTestRunner.class)
public class BadgeTest {

    @Test
    public void planBadgesAddUpOnTheirPagesAndResetOnLogout() throws Exception {
        TestApp.delayedInit();
        final Map<String, Integer> totals = new HashMap<>();
        for (final String page : new String[]{"IncomeAndExpense", "FinancialAccount", "DebtAccount"}) {
            // Registering alone invokes the callback, which is why the total is already 0 right
            // below; without that call totals.get would return null and unboxing it would throw.
            BadgeManager.getInstance().addCallBack(page, badges -> totals.put(page, badges.getTotal()));
        }
        assertEquals(0, (int) totals.get("IncomeAndExpense"));

        BadgeManager.getInstance().updateBadge("IncomePlan", 2);
        BadgeManager.getInstance().updateBadge("ExpansePlan", 3);
        // The page holding both plans sums them: 2 + 3 = 5.
        assertEquals(5, (int) totals.get("IncomeAndExpense"));
        assertEquals(2, (int) totals.get("FinancialAccount"));
        assertEquals(3, (int) totals.get("DebtAccount"));

        // resetAll must push zero totals to the callbacks that are already registered.
        BadgeManager.getInstance().resetAll();
        assertEquals(0, (int) totals.get("IncomeAndExpense"));
        assertEquals(0, (int) totals.get("DebtAccount"));
    }
}
