package com.ixterio.sgj.libbese.arouter.entities;

/**
 * One band of the common config's yield analysis, with the same fields as an asset analysis band.
 */
public class yieldAnalysisBean extends AssetAnalysisBean {
}
