package com.ixterio.sgj.libbese.arouter.entities;

/**
 * One band of the common config's idle money (profit and loss) analysis, with the same fields as an asset analysis band.
 */
public class profitLossAnalysisBean extends AssetAnalysisBean {
}
