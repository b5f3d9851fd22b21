/*
 * Carries a force-refresh flag; the no-argument constructor leaves it false, and the other
 * constructor sets it explicitly.
 */
package com.ixterio.sgj.modulecore.event;

public class RefreshDataEvent {

    private boolean forceRefresh;

    public boolean getForceRefresh() {
        return forceRefresh;
    }

    public RefreshDataEvent() {
    }

    public RefreshDataEvent(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }
}
