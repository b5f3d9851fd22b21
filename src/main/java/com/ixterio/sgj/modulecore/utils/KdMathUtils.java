/*
 * Formats number strings for display, either with exactly two decimals or with trailing zeros
 * removed.
 */
package com.ixterio.sgj.modulecore.utils;

import java.text.DecimalFormat;

public class KdMathUtils {

    /**
     * 保留两位小数
     */
    public static String formatMoney(String num) {
        return new DecimalFormat("#0.00").format(KdStringUtils.toDouble(num));
    }

    /**
     * Only strings with a dot after the first character change: "12.500" gives "12.5" and "3.00"
     * gives "3", while "100" is left alone.
     */
    public static String trimTrailingZeros(String c) {
        // 去掉小数点后面多余的0
        if (c.indexOf(".") > 0) {
            c = c.replaceAll("0+?$", "");// 去掉多余的0
            c = c.replaceAll("[.]$", "");// 如最后一位是.则去掉
        }
        return c;
    }

}
