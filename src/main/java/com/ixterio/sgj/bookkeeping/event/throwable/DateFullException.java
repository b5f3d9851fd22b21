package com.ixterio.sgj.bookkeeping.event.throwable;

/**
 * <pre>
 * @desc 账户超过上限
 * </pre>
 */
public class DateFullException extends Exception {

    /**
     * The message is fixed. Callers cannot supply their own text or cause.
     */
    public DateFullException() {
        super("添加账户已达上限");
    }
}
