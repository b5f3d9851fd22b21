package com.ixterio.sgj.libbese.arouter.entities;

/**
 * One band of the common config's asset analysis: its value range, its name and the advice shown
 * for it.
 */
public class profitLossAnalysisBean {

    private String name;

    private float minValue;

    private float maxValue;

    private String proposal;

    public String getName() {
        return name;
    }

    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public String getProposal() {
        return proposal;
    }
}
