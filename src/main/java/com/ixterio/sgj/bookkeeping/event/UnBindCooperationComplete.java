/*
 * Carries a success flag and a message about an unbind. post wraps both in a new instance and
 * sends it on the default EventBus, so a caller needs no instance of its own.
 */
package com.ixterio.sgj.bookkeeping.event;

import org.simple.eventbus.EventBus;

/**
 * <pre>
 *     desc   : 解绑协作账户结果的事件
 * </pre>
 */

public class UnBindCooperationComplete {
    private boolean success;
    private String message;

    public UnBindCooperationComplete(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public static void post(boolean success, String message){
        EventBus.getDefault().post(new UnBindCooperationComplete(success, message));
    }
}
