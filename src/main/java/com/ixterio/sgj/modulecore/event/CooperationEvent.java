/*
 * Pairs an integer code with an optional payload of type T, both fixed at construction; the
 * code-only constructor leaves data null.
 */
package com.ixterio.sgj.modulecore.event;

public class CooperationEvent<T> {
    private int code;
    private T data;


    public T getData() {
        return data;
    }


    public int getCode() {
        return code;
    }

    public CooperationEvent(int code) {
        this.code = code;
    }

    public CooperationEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }
}
