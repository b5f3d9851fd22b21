/*
 * Holds a what code plus either an int argument or a typed object in public, mutable fields;
 * whichever one a constructor doesn't set stays 0 or null.
 */
package com.ixterio.sgj.modulecore.event;

public class MessageEvent<T> {


    public int what;
    public int arg1;

    public MessageEvent(int what, int arg1) {
        this.what = what;
        this.arg1 = arg1;
    }

    public MessageEvent(int what) {
        this.what = what;
    }

    public MessageEvent(int what, T obj) {
        this.what = what;
        this.obj = obj;
    }

    public T obj;




}
