/*
 * Carries one page number, set only at construction and read through getPage.
 */
package com.ixterio.sgj.modulecore.event;

public class RefreshInvestPage {
    private int page;

    public RefreshInvestPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
