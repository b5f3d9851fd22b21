package unnamed;

import com.zenlanix.myfinance.base.BaseObserverActivity;

/**
 * Hands the messages a screen observes to the screen.
 */
public class ActivityMessageObserver implements MessageObserver {

    private final BaseObserverActivity activity;

    public ActivityMessageObserver(BaseObserverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String message) {
        activity.onMessageReceived(message);
    }
}
