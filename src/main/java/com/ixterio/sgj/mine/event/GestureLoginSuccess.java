package com.ixterio.sgj.mine.event;

/**
 * Posted after a login while a gesture lock is set; data tells whether the same user logged in
 * again.
 */
public class GestureLoginSuccess {
    private boolean data;

    public GestureLoginSuccess(boolean sameUser) {
        this.data = sameUser;
    }

    public boolean getData() {
        return data;
    }
}
