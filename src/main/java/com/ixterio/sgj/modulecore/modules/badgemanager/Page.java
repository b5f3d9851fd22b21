/*
 * Describes a page from badge.xml as a slice of BadgeManager's badge list. start is the index of
 * the page's first badge, count is how many badges it encloses, and type decides dot display.
 */
package com.ixterio.sgj.modulecore.modules.badgemanager;

class Page {
    private String name;
    private int start;
    private int count;
    private int type;

    public void setName(String name) {
        this.name = name;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
