/*
 * Holder for one rate-list row: a label and a selected flag, which starts false and changes only
 * through setSelected.
 */
package com.ixterio.sgj.bookkeeping.entity;

/**
 * One row of the house-loan rate list.
 */
public class HouseLoanRate {

    private String label;

    private boolean selected;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
