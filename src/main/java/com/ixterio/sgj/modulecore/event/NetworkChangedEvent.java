/*
 * Carries one connectivity flag, set only at construction and read through getConnected.
 */
package com.ixterio.sgj.modulecore.event;

public class NetworkChangedEvent {

    private boolean connected;

    public NetworkChangedEvent(boolean connected) {
        this.connected = connected;
    }

    public boolean getConnected() {
        return connected;
    }
}
