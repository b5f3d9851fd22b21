/*
 * Carries one animate flag, fixed at construction and read through getAnimate.
 */
package com.ixterio.sgj.modulecore.event;

public class StartBottomAnim {
    private boolean animate;

    public StartBottomAnim(boolean animate) {
        this.animate = animate;
    }

    public boolean getAnimate() {
        return animate;
    }
}
