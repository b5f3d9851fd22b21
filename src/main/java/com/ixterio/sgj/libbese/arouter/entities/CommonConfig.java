/*
 * Plain configuration holder for the home module: default page, sync prompt time, asset analysis
 * lists and URL mappings, all set through setters. isConfigAvailable is the single readiness check
 * over the nested parts.
 */
package com.ixterio.sgj.libbese.arouter.entities;

import java.util.ArrayList;

public class CommonConfig {

    private int defaultPage;

    private int syncPromptTime;

    private AssetAnalysis assetAnalysis;

    private UrlMappingBean urlMappings;

    public int getDefaultPage() {
        return defaultPage;
    }

    public void setDefaultPage(int defaultPage) {
        this.defaultPage = defaultPage;
    }

    public int getSyncPromptTime() {
        return syncPromptTime;
    }

    public void setSyncPromptTime(int syncPromptTime) {
        this.syncPromptTime = syncPromptTime;
    }

    public AssetAnalysis getAssetAnalysis() {
        return assetAnalysis;
    }

    public void setAssetAnalysis(AssetAnalysis assetAnalysis) {
        this.assetAnalysis = assetAnalysis;
    }

    public UrlMappingBean getUrlMappings() {
        return urlMappings;
    }

    public void setUrlMappings(UrlMappingBean urlMappings) {
        this.urlMappings = urlMappings;
    }

    /**
     * True only when assetAnalysis is non-null, all three of its lists are non-null, and
     * urlMappings is non-null. Empty lists still pass, so a config whose lists are empty counts as
     * available.
     */
    public boolean isConfigAvailable() {
        return getAssetAnalysis() != null && getAssetAnalysis().isAvailable() && getUrlMappings() != null;
    }

    /**
     * Groups the three analysis lists; isAvailable reports whether every list has been set.
     */
    public static class AssetAnalysis {

        private ArrayList<profitLossAnalysisBean> profitLossAnalysis;

        private ArrayList<yieldAnalysisBean> yieldAnalysis;

        private ArrayList<AssetAnalysisBean> debtAnalysis;

        public ArrayList<profitLossAnalysisBean> getProfitLossAnalysis() {
            return profitLossAnalysis;
        }

        public void setProfitLossAnalysis(ArrayList<profitLossAnalysisBean> profitLossAnalysis) {
            this.profitLossAnalysis = profitLossAnalysis;
        }

        public ArrayList<yieldAnalysisBean> getYieldAnalysis() {
            return yieldAnalysis;
        }

        public void setYieldAnalysis(ArrayList<yieldAnalysisBean> yieldAnalysis) {
            this.yieldAnalysis = yieldAnalysis;
        }

        public ArrayList<AssetAnalysisBean> getDebtAnalysis() {
            return debtAnalysis;
        }

        public void setDebtAnalysis(ArrayList<AssetAnalysisBean> debtAnalysis) {
            this.debtAnalysis = debtAnalysis;
        }

        /**
         * Checks presence only, not size: three non-null lists, even with zero entries each,
         * return true.
         */
        public boolean isAvailable() {
            return getDebtAnalysis() != null && getProfitLossAnalysis() != null && getYieldAnalysis() != null;
        }
    }

}
