package unnamed;

/**
 * Click on the right action of a screen's toolbar.
 */
public interface OnRightClickListener {

    void onRightClick();
}
