/*
 * Parses numbers without failing on null input and formats them for display with DecimalFormat,
 * with truncation helpers that go through a BigDecimal built from the decimal string, so the cut
 * happens on the printed digits. Parsers either substitute a caller default on null, empty or
 * unparsable input, or return a MIN_VALUE sentinel. Formatters replace null or NaN with a default
 * value or default text before formatting. Pattern strings are compiled into a new DecimalFormat
 * on every call, while formatOrFallback and getMoneyFormat use two shared static instances.
 */
package com.ixterio.sgj.libbese.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class BkValueUtils {

     public static String formatNumber(Double obj, double defaultValue, String formatStr) {//格式化
        Double value = obj;
        if (value == null || value.isNaN()) {
            value = defaultValue;
        }

        // 整数直接输出，不带小数
        if (Math.round(value.doubleValue()) - value.doubleValue() == 0.0) {
            return String.valueOf(value.longValue());
        }

         DecimalFormat df = new DecimalFormat(formatStr);
        return df.format(value);
    }

     public static String formatWithPattern(Double obj, double defaultValue, String formatStr) {//格式化
        Double value = obj;
        if (value == null || value.isNaN()) {
            value = defaultValue;
        }
         DecimalFormat df = new DecimalFormat(formatStr);
        return df.format(value.doubleValue());
    }

     public static double parseDoubleOrDefault(String numStr, double defaultValue) {
        double value = defaultValue;
        if (!isNullOrEmpty(numStr)) {
            try {
            // trimCommaAndBlank first removes grouping commas, vertical bars and whitespace, so
            // "1, 234.5" parses as 1234.5; anything still unparsable leaves the default in place.
            value = Double.parseDouble(trimCommaAndBlank(numStr));
            } catch (Exception e) {
                 //do nothing
            }
        }
        return value;
    }

    public static Double parseDoubleObjectOrDefault(String numStr, Double defaultValue) {
        Double value = defaultValue;
        if (!isNullOrEmpty(numStr)) {
            try {
                value = Double.parseDouble(trimCommaAndBlank(numStr));
            } catch (Exception e) {
                 //do nothing
            }
        }
        return value;
    }

     public static int parseIntOrDefault(String numStr, int defaultValue) {
        int value = defaultValue;
        if (!isNullOrEmpty(numStr)) {
            try {
                value = Integer.parseInt(trimCommaAndBlank(numStr));
            } catch (Exception e) {
                  //do nothing
            }
        }
        return value;
    }

     public static Integer parseIntegerOrDefault(String numStr, Integer defaultValue) {
        Integer value = defaultValue;
        if (!isNullOrEmpty(numStr)) {
            try {
                value = Integer.parseInt(trimCommaAndBlank(numStr));
            } catch (Exception e) {
                  //do nothing
            }
        }
        return value;
    }

     public static DecimalFormat getMoneyFormat() {
        return moneyFormat;
    }

     /**
      * Uses the shared ###,###.## pattern: 1234.5 gives 1,234.5 and 2.0 gives 2, with separators
      * taken from the default locale.
      */
     public static String formatOrFallback(Double obj, String defaultValue) {
        Double value = obj;
        if (value == null || value.isNaN()) {
            return defaultValue;
        }
        return plainFormat.format(value);
    }

     public static String formatWithDefault(Double obj, double defaultValue, String formatStr) {//格式化
        Double value = obj;
        if (value == null || value.isNaN()) {
            value = defaultValue;
        }
         DecimalFormat df = new DecimalFormat(formatStr);
        return df.format(value.doubleValue());
    }

     public static String formatWithPatternOrFallback(Double obj, String defaultValue, String formatStr) {//格式化
        Double value = obj;
        if (value == null || value.isNaN()) {
            return defaultValue;
        }
         DecimalFormat df = new DecimalFormat(formatStr);
        return df.format(value);
    }

     public static String formatWithSign(Double obj, double defaultValue, String pattern) {//格式化
        Double value = obj;
        if (value == null || value.isNaN()) {
            value = defaultValue;
        }
        DecimalFormat df = new DecimalFormat(pattern);
        String preFix = "";
        // Only positive values get "+"; negatives already carry "-" from DecimalFormat and zero
        // gets no sign. 1.5 with "0.00" gives +1.50.
        if (value > 0) preFix = "+";
        return preFix + df.format(value);
    }

    private static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static String trimCommaAndBlank(String value) {
        // The regex character class matches a comma, a literal | and any whitespace character.
        return value.replaceAll("[,|\\s]", "");
    }

    private static final DecimalFormat plainFormat = new DecimalFormat("###,###.##");
    /**
     * getMoneyFormat hands out this one instance, so every caller shares it, and any setting
     * changed through it applies to all of them.
     */
    private static final DecimalFormat moneyFormat = new DecimalFormat("###,##0.00");

      public static String formatTwoDecimals(Object v) {//格式化
         DecimalFormat df = new DecimalFormat("0.00");
        // DecimalFormat.format(Object) accepts only Number values and throws
        // IllegalArgumentException for anything else; formatOptionalDecimals behaves the same way.
        return df.format(v);
    }
     public static String formatFloat(float v, String s) {//格式化，截断保留2位小数
        BigDecimal bg = new BigDecimal(Float.toString(v));
         DecimalFormat df = new DecimalFormat(s);
        // ROUND_DOWN truncates toward zero instead of rounding: 1.239f gives 1.23 and -1.239f
        // gives -1.23. Building from Float.toString keeps 1.239 rather than the float's longer
        // binary expansion.
        return df.format(bg.setScale(2, BigDecimal.ROUND_DOWN));
    }

     public static String formatDouble(double v, String s) {//格式化，截断保留2位小数
        BigDecimal bg = new BigDecimal(Double.toString(v));
         DecimalFormat df = new DecimalFormat(s);
        return df.format(bg.setScale(2, BigDecimal.ROUND_DOWN));
    }

      public static double round(double v) {
        BigDecimal bg = new BigDecimal(Double.toString(v));
        String s = "##.00";
         // US symbols force '.' as the decimal separator, so parseDoubleSafe can read the string
         // back in any default locale. 3.149 truncates to 3.14, and 0.5 formats as .50, which
         // still parses as 0.5.
         DecimalFormat df = new DecimalFormat(s, DecimalFormatSymbols.getInstance(Locale.US));
        double formatValue = parseDoubleSafe(df.format(bg.setScale(2, BigDecimal.ROUND_DOWN)));
        return formatValue;
    }

     public static double round4(double v) {//格式化，保留4位小数
        BigDecimal bg = new BigDecimal(Double.toString(v));
        String s = "##.0000";
         DecimalFormat df = new DecimalFormat(s, DecimalFormatSymbols.getInstance(Locale.US));
        double formatValue = parseDoubleSafe(df.format(bg.setScale(4, BigDecimal.ROUND_DOWN)));
        return formatValue;
    }
     public static String formatFloat4(float v, String s) {//格式化，保留4位小数
        BigDecimal bg = new BigDecimal(Float.toString(v));
         DecimalFormat df = new DecimalFormat(s);
        return df.format(bg.setScale(4, BigDecimal.ROUND_DOWN));
    }
     public static String formatOptionalDecimals(Object v) {//格式化
         DecimalFormat df = new DecimalFormat("0.##");
        return df.format(v);
    }

     public static double parseDoubleSafe(String v1) {
        try {
            return Double.parseDouble(v1);
        } catch (Exception exception) {
            // Double.MIN_VALUE is the smallest positive double, not a negative number, and the
            // float variant returns the same kind of value; the int and long variants return their
            // most negative value.
            return Double.MIN_VALUE;
        }
    }

     public static int parseIntSafe(String v1) {
        try {
            return Integer.parseInt(v1);
        } catch (Exception exception) {
            return Integer.MIN_VALUE;
        }
    }

     public static float parseFloatSafe(String v1) {
        try {
            return Float.parseFloat(v1);
        } catch (Exception exception) {
            return Float.MIN_VALUE;
        }
    }

     public static long parseLongSafe(String v1) {
        try {
            return Long.parseLong(v1);
        } catch (Exception exception) {
            return Long.MIN_VALUE;
        }
    }

    public static float doubleToFloat(double v1) {
        try {
            // NaN and infinities have no BigDecimal form, so the constructor throws and the method
            // returns Float.MIN_VALUE.
            return new BigDecimal(Double.toString(v1)).floatValue();
        } catch (Exception exception) {
            return Float.MIN_VALUE;
        }
    }

    public static double floatToDouble(float v1) {
        try {
            return new BigDecimal(Float.toString(v1)).doubleValue();
        } catch (Exception exception) {
            return Double.MIN_VALUE;
        }
    }
}
