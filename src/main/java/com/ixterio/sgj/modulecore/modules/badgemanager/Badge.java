/*
 * Holds one configured badge: its XML tag name, its dot/number type, and the current count that
 * BadgeManager sums into page totals.
 */
package com.ixterio.sgj.modulecore.modules.badgemanager;

class Badge {
    private String name;
    private int type;
    private int count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
