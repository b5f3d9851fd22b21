/*
 * Plain holder for four edge values. The constructor takes them in top, left, right, bottom order,
 * which differs from the field order.
 */
package com.ixterio.sgj.modulecore.webview.bridge.model;

public class PagerDesc {

    public  int top;
    public int right;
    public int bottom;
    public int left;



    public PagerDesc(int top, int left, int right, int bottom) {
        this.top = top;
        this.left = left;
        this.right = right;
        this.bottom = bottom;
    }


}
