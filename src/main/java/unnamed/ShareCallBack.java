package unnamed;

/**
 * The outcome of a share, as the platform reports it.
 */
public interface ShareCallBack {

    void onSuccess();

    void onCancel();

    void onFailure();
}
