/*
 * Groups product holdings into two lists, TZ and LC. Each entry carries a cooperation code and a
 * list of per-product asset details. TZBean gives its code a fixed default, and its detail
 * constructor fills every field with sample values, so a newly built TZ detail is never empty.
 * LCBean and its details start with null and zero instead.
 */
package com.ixterio.sgj.bookkeeping.entity;

import java.util.List;

public class BkCooperationProductInfo {


    /**
     * Null until set; code that iterates this list, or the LC list below, must check for null
     * first.
     */
    private List<TZBean> TZ;
    private List<LCBean> LC;

    public List<TZBean> getTZ() {
        return TZ;
    }

    public void setTZ(List<TZBean> TZ) {
        this.TZ = TZ;
    }

    public List<LCBean> getLC() {
        return LC;
    }

    public void setLC(List<LCBean> LC) {
        this.LC = LC;
    }

    public static class TZBean {

        /**
         * Has a fixed default, so a TZBean built without setCooperationCode already carries a
         * code, whereas an LCBean's code starts as null.
         */
        private String cooperationCode = "ssj_jj";

        private List<AssetDetailBean> assetDetail;

        public String getCooperationCode() {
            return cooperationCode;
        }

        public void setCooperationCode(String cooperationCode) {
            this.cooperationCode = cooperationCode;
        }

        public List<AssetDetailBean> getAssetDetail() {
            return assetDetail;
        }

        public void setAssetDetail(List<AssetDetailBean> assetDetail) {
            this.assetDetail = assetDetail;
        }

        public static class AssetDetailBean {
            /**
             * Sets fixed sample values: position 11111.11, total profit 200, a product code and
             * name, and day income 10. Real data must overwrite all five through the setters.
             */
            public AssetDetailBean() {
                positionAmount = 11111.11;
                totalProfit = 200;
                productCode = "WRQ001";
                productName = "基金001";
                dayIncome = 10;
            }

            private double positionAmount;
            private double totalProfit;
            private String productCode;
            private String productName;
            private double dayIncome;


            public double getPositionAmount() {
                return positionAmount;
            }

            public void setPositionAmount(double positionAmount) {
                this.positionAmount = positionAmount;
            }

            public double getTotalProfit() {
                return totalProfit;
            }

            /**
             * Takes an int that is widened to double when stored, so passing 200 stores 200.0; a
             * fractional profit cannot be set through this method without a cast that truncates
             * it.
             */
            public void setTotalProfit(int totalProfit) {
                this.totalProfit = totalProfit;
            }

            public String getProductCode() {
                return productCode;
            }

            public void setProductCode(String productCode) {
                this.productCode = productCode;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public double getDayIncome() {
                return dayIncome;
            }

            /**
             * Same int-to-double widening as setTotalProfit: passing 10 stores 10.0.
             */
            public void setDayIncome(int dayIncome) {
                this.dayIncome = dayIncome;
            }
        }
    }

    /**
     * Same shape as TZBean, but there is no default code and each detail has no constructor of its
     * own.
     */
    public static class LCBean {

        private String cooperationCode;

        private List<AssetDetailBeanX> assetDetail;

        public String getCooperationCode() {
            return cooperationCode;
        }

        public void setCooperationCode(String cooperationCode) {
            this.cooperationCode = cooperationCode;
        }

        public List<AssetDetailBeanX> getAssetDetail() {
            return assetDetail;
        }

        public void setAssetDetail(List<AssetDetailBeanX> assetDetail) {
            this.assetDetail = assetDetail;
        }

        /**
         * With no explicit constructor, the doubles start at 0.0 and the strings at null until the
         * setters run.
         */
        public static class AssetDetailBeanX {
            private double positionAmount;
            private double totalProfit;
            private String productCode;
            private String productName;
            private double dayIncome;

            public double getPositionAmount() {
                return positionAmount;
            }

            public void setPositionAmount(double positionAmount) {
                this.positionAmount = positionAmount;
            }

            public double getTotalProfit() {
                return totalProfit;
            }

            /**
             * Takes an int that is widened to double, so fractional values cannot be set without a
             * truncating cast.
             */
            public void setTotalProfit(int totalProfit) {
                this.totalProfit = totalProfit;
            }

            public String getProductCode() {
                return productCode;
            }

            public void setProductCode(String productCode) {
                this.productCode = productCode;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public double getDayIncome() {
                return dayIncome;
            }

            /**
             * Same int-to-double widening as setTotalProfit above.
             */
            public void setDayIncome(int dayIncome) {
                this.dayIncome = dayIncome;
            }

        }
    }
}
