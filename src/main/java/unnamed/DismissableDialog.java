package unnamed;

/**
 * Something showing a dialog that can be closed from outside.
 */
public interface DismissableDialog {

    boolean isDismissed();

    void dismiss();
}
