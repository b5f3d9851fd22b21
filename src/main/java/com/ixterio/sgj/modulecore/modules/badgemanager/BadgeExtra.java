/*
 * Wraps one arbitrary value attached to a badge name and handed to callbacks.
 */
package com.ixterio.sgj.modulecore.modules.badgemanager;

public class BadgeExtra<T> {
    private T value;

    public T getValue() {
        return value;
    }

    public BadgeExtra(T value) {
        this.value = value;
    }
}
