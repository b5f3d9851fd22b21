package unnamed;

/**
 * Receives the messages it is registered for at {@link MessageCenter}.
 */
public interface MessageObserver {

    void onMessage(String message);
}
