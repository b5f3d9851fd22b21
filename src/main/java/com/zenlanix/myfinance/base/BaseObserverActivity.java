/*
 * Base activity that subscribes to MessageCenter for the names a subclass returns from
 * getObservedMessages and delivers them to onMessageReceived through an ActivityMessageObserver
 * created in onCreate. Unregistration on destroy calls getObservedMessages again, so any name
 * missing from that second result stays registered.
 */
package com.zenlanix.myfinance.base;

import android.os.Bundle;

import unnamed.ActivityMessageObserver;
import unnamed.MessageCenter;
import unnamed.MessageObserver;

public abstract class BaseObserverActivity extends BaseActivity {

    private ActivityMessageObserver messageObserver;

    public abstract void onMessageReceived(String message);

    public void registerObserver(MessageObserver observer) {
        String[] messages = getObservedMessages();
        // A null or empty array registers nothing.
        if (messages != null && messages.length > 0) {
            MessageCenter messageCenter = MessageCenter.getInstance();
            for (String message : messages) {
                messageCenter.register(message, observer);
            }
        }
    }

    public void unregisterObserver(MessageObserver observer) {
        String[] messages = getObservedMessages();
        if (messages != null && messages.length > 0) {
            MessageCenter messageCenter = MessageCenter.getInstance();
            for (String message : messages) {
                messageCenter.unregister(message, observer);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        messageObserver = new ActivityMessageObserver(this);
        registerObserver(messageObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, using the same observer instance that onCreate registered.
        unregisterObserver(messageObserver);
    }

    public abstract String[] getObservedMessages();
}
