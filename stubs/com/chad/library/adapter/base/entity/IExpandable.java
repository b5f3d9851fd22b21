// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), written for this project.
package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * An item whose sub items the adapter can show under it (expand) or take out again (collapse).
 */
public interface IExpandable<T> {

    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** Depth of the item; 0 for the top level. */
    int getLevel();
}
