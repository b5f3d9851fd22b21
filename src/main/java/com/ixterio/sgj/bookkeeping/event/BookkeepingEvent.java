/*
 * Generic event that carries an int type, an optional String tag and an optional payload. Only the
 * three-argument constructor sets data, and the first character of the tag decides which isTag
 * check returns true.
 */
package com.ixterio.sgj.bookkeeping.event;

import android.text.TextUtils;

/**
 * <pre>
 *     desc   : 携带类型、标签和数据的记账事件
 * </pre>
 */


public class BookkeepingEvent<T> {
    private T data;
    private int type;
    private String tag;

    public BookkeepingEvent(int type) {
        this.type = type;
    }


    public BookkeepingEvent(int type,String tag) {
        this.type = type;
        this.tag=tag;
    }

    public BookkeepingEvent(T data, int type,String tag) {
        this.data = data;
        this.type = type;
        this.tag=tag;
    }

    /**
     * True only when the tag is non-empty and starts with '1', so "15" counts as tag 1. A null or
     * empty tag makes every isTag method return false.
     */
    public boolean isTag1(){
       return !TextUtils.isEmpty(tag)&&tag.startsWith("1");
    }
    public boolean isTag2(){
        return !TextUtils.isEmpty(tag)&&tag.startsWith("2");
    }

    public boolean isTag3(){
        return !TextUtils.isEmpty(tag)&&tag.startsWith("3");
    }
    public boolean isTag9(){
        return !TextUtils.isEmpty(tag)&&tag.startsWith("9");
    }

    public boolean isTag4(){
        return !TextUtils.isEmpty(tag)&&tag.startsWith("4");
    }
    public T getData() {
        return data;
    }

    public int getType() {
        return type;
    }




}
