/*
 * Holds the shadow settings that ShadowViewDrawable reads: color, downward offset, blur radius and
 * which edges get room for the shadow. Each setter returns this so calls can be chained.
 */
package com.ixterio.sgj.libbese.view.shadowviewhelper;

/**
 * 阴影属性: 颜色、偏移、模糊半径以及绘制阴影的边
 */
public class ShadowProperty {
    /**
     * Each side flag sits in its own hex digit, so flags can be OR-ed together and tested with &;
     * ALL is the OR of all four.
     */
    public static final int LEFT = 0x0001;
    public static final int TOP = 0x0010;
    public static final int RIGHT = 0x0100;
    public static final int BOTTOM = 0x1000;
    public static final int ALL = 0x1111;

    /**
     * ARGB color handed to the paint's shadow layer; it stays 0 until it is set.
     */
    private int shadowColor;
    /** 阴影向下的偏移 */
    private int shadowOffset;
    /** 阴影模糊半径 */
    private int shadowRadius;
    /** 绘制阴影的边, LEFT/TOP/RIGHT/BOTTOM 的组合 */
    private int shadowSide = ALL;

    public int getShadowColor() {
        return shadowColor;
    }

    public ShadowProperty setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        return this;
    }

    public int getShadowOffset() {
        return shadowOffset;
    }

    public ShadowProperty setShadowOffset(int shadowOffset) {
        this.shadowOffset = shadowOffset;
        return this;
    }

    public int getShadowRadius() {
        return shadowRadius;
    }

    public ShadowProperty setShadowRadius(int shadowRadius) {
        this.shadowRadius = shadowRadius;
        return this;
    }

    public int getShadowSide() {
        return shadowSide;
    }

    public ShadowProperty setShadowSide(int shadowSide) {
        this.shadowSide = shadowSide;
        return this;
    }
}
