/*
 * Result event with a success flag and a message. The static post builds one and sends it on the
 * default EventBus, where subscribers receive it by its type.
 */
package com.ixterio.sgj.bookkeeping.event;

import org.simple.eventbus.EventBus;

public class FetchCooperationComplete {
    private boolean success;
    private String message;

    public FetchCooperationComplete(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public static void post(boolean success, String message){
        EventBus.getDefault().post(new FetchCooperationComplete(success, message));
    }
}
