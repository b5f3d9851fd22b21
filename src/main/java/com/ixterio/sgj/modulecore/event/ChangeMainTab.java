/*
 * Carries a tab index and an animation flag, both set only at construction; the one-argument
 * constructor leaves animated false.
 */
package com.ixterio.sgj.modulecore.event;

public class ChangeMainTab {

    private int tabIndex;
    private boolean animated;

    public ChangeMainTab(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public ChangeMainTab(int tabIndex, boolean animated) {
        this.tabIndex = tabIndex;
        this.animated = animated;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public boolean getAnimated() {
        return animated;
    }
}
