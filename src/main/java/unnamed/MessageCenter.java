/*
 * Process-wide singleton mapping message names to lists of observers. register adds an observer at
 * most once per name and unregister removes it; both of these and the copy step in post hold the
 * instance lock. post copies the current observers and delivers on the main looper, so changes
 * made after the post do not affect that delivery.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * App-wide messages by name: observers register for names, and a posted message reaches every
 * observer of its name on the main thread.
 */
public class MessageCenter {

    private static final MessageCenter INSTANCE = new MessageCenter();

    private final Map<String, List<MessageObserver>> observers = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private MessageCenter() {
    }

    public static MessageCenter getInstance() {
        return INSTANCE;
    }

    public synchronized void register(String message, MessageObserver observer) {
        List<MessageObserver> list = observers.get(message);
        if (list == null) {
            list = new ArrayList<>();
            observers.put(message, list);
        }
        // A repeated registration is ignored, so an observer gets each message once per post.
        if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    public synchronized void unregister(String message, MessageObserver observer) {
        List<MessageObserver> list = observers.get(message);
        if (list != null) {
            list.remove(observer);
        }
    }

    public void post(final String message) {
        final List<MessageObserver> targets;
        synchronized (this) {
            List<MessageObserver> list = observers.get(message);
            // The copy is taken under the lock because delivery runs later on the main thread
            // without it; a name with no observers gives an empty list and nothing is delivered.
            targets = list == null ? new ArrayList<MessageObserver>() : new ArrayList<>(list);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (MessageObserver observer : targets) {
                    // An observer unregistered between post and delivery still receives this
                    // message.
                    observer.onMessage(message);
                }
            }
        });
    }
}
