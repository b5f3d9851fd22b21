/*
 * Splits cooperation binds into an LC list of financial entries and a TZ list of investment
 * entries. Both entry types add nothing to CooperationBindInfo and differ only by type name.
 */
package com.ixterio.sgj.bookkeeping.entity;

import java.util.List;

public class CooperationAccount {
    /**
     * Public and also reachable through the accessors, and both paths reach the same list; both
     * lists start as null.
     */
    public List<CooperationFinancialAccountInfo> LC;
    public List<CooperationInvestmentAccountInfo> TZ;

    public List<CooperationFinancialAccountInfo> getLC() {
        return LC;
    }

    public void setLC(List<CooperationFinancialAccountInfo> LC) {
        this.LC = LC;
    }

    public List<CooperationInvestmentAccountInfo> getTZ() {
        return TZ;
    }

    public void setTZ(List<CooperationInvestmentAccountInfo> TZ) {
        this.TZ = TZ;
    }

    public static class CooperationFinancialAccountInfo extends CooperationBindInfo {

    }

    public static class CooperationInvestmentAccountInfo extends CooperationBindInfo {
    }
}
