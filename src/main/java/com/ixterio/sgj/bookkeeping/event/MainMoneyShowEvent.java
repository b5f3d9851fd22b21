/*
 * Event that carries one show flag. post sets the flag on a new instance and sends it on the
 * default EventBus.
 */
package com.ixterio.sgj.bookkeeping.event;

import org.simple.eventbus.EventBus;

/**
 * <pre>
 *     @desc     描述  主页的账户是否显示真实数据
 * </pre>
 */
public class MainMoneyShowEvent {

    private boolean show;

    public boolean isShow() {
        return show;
    }

    public static void post(boolean show) {
        MainMoneyShowEvent event = new MainMoneyShowEvent();
        event.show = show;
        EventBus.getDefault().post(event);
    }

}
