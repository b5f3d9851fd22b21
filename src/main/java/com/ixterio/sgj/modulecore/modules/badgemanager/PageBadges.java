/*
 * Per-call snapshot for one page: the summed badge count, whether the page is dot-type, and each
 * badge name mapped to its extra or null.
 */
package com.ixterio.sgj.modulecore.modules.badgemanager;

import java.util.HashMap;
import java.util.Map;

public class PageBadges {
    private int total;
    private boolean dot;
    private Map<String, BadgeExtra> badges = new HashMap<>();

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setDot(boolean dot) {
        this.dot = dot;
    }

    public Map<String, BadgeExtra> getBadges() {
        return badges;
    }
}
