/*
 * Turns Double amounts into display text. A null or NaN amount becomes 0, or the caller's default.
 * Amounts use a grouped two-decimal format, with an optional sign and an optional cut to two
 * places through BigDecimal with RoundingMode.DOWN. The large-amount methods scale the value to 万
 * (divided by 1e4) or 亿 (divided by 1e8) and pass the text to createUnitSpan, which applies
 * CustomVerticalCenterSpan to the trailing unit character. The three DecimalFormat fields are
 * static and shared by every caller, and DecimalFormat is not synchronized.
 */
package com.ixterio.sgj.bookkeeping.utils;

import android.text.Spannable;
import android.text.SpannableString;

import com.ixterio.sgj.bookkeeping.app.BookkeepingApp;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.CustomVerticalCenterSpan;
import com.ixterio.sgj.libbese.utils.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * @Description : 金额工具集
 */
public class BkMoneyUtils {

    /**
     * 格式化金额（###,##0.00）类型
     */
    private static final DecimalFormat amountFormat = new DecimalFormat("###,##0.00");

    /**
     * 格式化金额（+###,##0.00）类型
     */
    private static final DecimalFormat signedAmountFormat = new DecimalFormat("+###,##0.00;-###,##0.00");

    /**
     * 默认无分割的纯数字格式化类型
     */
    private static final DecimalFormat plainFormat = new DecimalFormat("0.00");

    /**
     * 格式化金额为精确到分(###,##0.00)的字符串。
     */
    public static String formatAmount(Double amount) {
        // Without truncation, DecimalFormat rounds the value itself, so 12345.678 gives
        // "12,345.68".
        return formatAmountRounded(amount, false);
    }

    /**
     * 格式化金额为精确到分(###,##0.00)的字符串。
     *
     * @param fixedNumberScale 是否先截断为两位小数
     */
    public static String formatAmountRounded(Double amount, boolean fixedNumberScale) {
        Double value = amount;
        if (amount == null || amount.isNaN()) {
            value = 0d;
        }

        // 增加BigDecimal的精确运算
        BigDecimal decimal = new BigDecimal(Double.toString(value));
        // Double.toString gives the shortest decimal form, so the BigDecimal cut works on the
        // digits as shown. With truncation, 1.239 becomes "1.23"; without it, the output is
        // "1.24".
        return amountFormat.format(fixedNumberScale ? decimal.setScale(2, RoundingMode.DOWN) : value);
    }

    /**
     * 格式化金额为精确到分(###,##0.00)的字符串
     *
     * @param fixedNumberScale 是否先截断为两位小数
     * @param letterSign       是否显示正负符号
     * @return 123456->+123,456.00
     */
    public static String formatAmountWithSign(Double amount, boolean fixedNumberScale, boolean letterSign) {
        Double value = amount;
        if (amount == null || amount.isNaN()) {
            value = 0d;
        }

        // 格式化金额显示带正负号
        if (letterSign) {
            BigDecimal decimal = new BigDecimal(Double.toString(value));
            return signedAmountFormat.format(fixedNumberScale ? decimal.setScale(2, RoundingMode.DOWN) : value);
        }

        // 增加BigDecimal的精确运算
        BigDecimal decimal = new BigDecimal(Double.toString(value));
        return amountFormat.format(fixedNumberScale ? decimal.setScale(2, RoundingMode.DOWN) : value);
    }

    /**
     * 格式化金额为精确到分(###,##0.00)的字符串
     *
     * @return +0.00带正负符号
     */
    public static String formatSignedAmount(Double amount) {
        if (amount == null || amount.isNaN()) {
            amount = 0d;
        }
        // Zero counts as non-negative and gets "+0.00". Negatives get their "-" from the format.
        return (amount >= 0 ? "+" : "") + amountFormat.format(amount);
    }

    /**
     * 格式化正数金额为精确到分(###,##0.00)的字符串
     *
     * @return +0.00带正负符号
     */

    public static String formatPositiveSignedAmount(Double amount) {
        if (amount == null || amount.isNaN()) {
            amount = 0d;
        }
        // Only values above zero get "+", so 0 gives "0.00".
        return (amount > 0 ? "+" : "") + amountFormat.format(amount);
    }

    /**
     * 格式化为带2位小数的字符串
     */
    public static String formatFixedTwoDecimals(Double rate, double defaultValue) {
        Double value;
        if (rate == null || rate.isNaN()) {
            value = defaultValue;
        } else {
            value = rate;
        }
        // Has no grouping: 1234.5 gives "1234.50".
        return plainFormat.format(value);
    }

    /**
     * 格式化比例，自定义小数位
     *
     * @param v                      值
     * @param defaultValue           默认值
     * @param decimalDigits          小数位数
     * @param fixedZeroDecimalDigits 是否固定小数位
     */
    public static String formatWithDecimals(Double v, double defaultValue, int decimalDigits, boolean fixedZeroDecimalDigits) {
        if (v == null || v.isNaN()) {
            v = defaultValue;
        }
        String pattern = "";
        DecimalFormat format;
        // The two-place fixed case reuses the shared plain format, and every other case builds a
        // new pattern.
        if (decimalDigits == 2 && fixedZeroDecimalDigits) {
            format = plainFormat;
        } else {
            StringBuilder stringBuilder = new StringBuilder(0);
            if (decimalDigits > 0) {
                stringBuilder.append(".");
                for (int i = 0; i < decimalDigits; i++) {
                    // '0' keeps trailing zeros and '#' drops them, so decimalDigits 3 gives ".000"
                    // or ".###".
                    if (fixedZeroDecimalDigits) {
                        stringBuilder.append("0");
                    } else {
                        stringBuilder.append("#");
                    }
                }
            }
            pattern = stringBuilder.toString();
            format = new DecimalFormat(pattern);
        }
        if (!fixedZeroDecimalDigits && decimalDigits > 0) {
            String value = format.format(v);
            if (value.contains(".")) {
                int point = value.lastIndexOf('.');
                // Removes a final ".0" when it is the last two characters, so "3.0" becomes "3".
                // Any other result is formatted again on the last line.
                if (point == (value.length() - 2) &&
                        value.charAt(value.length() - 1) == '0') {
                    return value.substring(0, value.length() - 2);
                }
            }
        }
        return format.format(v);
    }

    /**
     * 按指定格式格式化；格式不以0结尾且结果以“.0”结尾时去掉该部分
     */
    public static String formatWithPattern(Double v, double defaultValue, String pattern) {
        if (v == null || v.isNaN()) {
            v = defaultValue;
        }
        DecimalFormat format = new DecimalFormat(pattern);
        // Precondition: pattern must be non-empty and contain '.'. Otherwise charAt or
        // substring(-1) throws. A pattern ending in '0', such as "0.00", keeps every place.
        boolean fixedZeroDecimalDigits = '0' == pattern.charAt(pattern.length() - 1);
        // The length includes the dot itself: "#,##0.##" gives ".##", which is 3.
        int decimalDigits = pattern.substring(pattern.lastIndexOf('.')).length();
        if (!fixedZeroDecimalDigits && decimalDigits > 0) {
            String value = format.format(v);
            if (value.contains(".")) {
                int point = value.lastIndexOf('.');
                if (point == (value.length() - 2) &&
                        value.charAt(value.length() - 1) == '0') {
                    return value.substring(0, value.length() - 2);
                }
            }
        }
        return format.format(v);
    }

    /**
     * Same as formatLargeAmountOptional with letterSign false.
     */
    public static Spannable formatLargeAmount(Double amount, String emptyAmountValue, int smallSize, boolean showToast) {
        return formatLargeAmountOptional(amount, emptyAmountValue, smallSize, showToast, false);
    }

    /**
     * 格式化大数值
     */
    public static Spannable formatLargeAmountOptional(Double amount, String emptyAmountValue, int smallSize, boolean showToast, boolean letterSign) {
        Spannable spannableAmount;
        if (amount != null && !amount.isNaN()) {
            if (amount.isInfinite()) {
                if (showToast) {
                    ToastUtils.showToast(BookkeepingApp.getInstance().getAppComponent().application(), "钱太多，显示不下了~");
                }
                // An infinite amount shows a fixed cap text, and its last character is the
                // shrunken unit.
                spannableAmount = createUnitSpan("999999.99亿", 1, smallSize);
            } else {
                String unit = "";
                boolean unitSpanable = false;
                double unwrapValue = Math.abs(amount);
                // The tiers compare the absolute value, so anything below one million prints in
                // full, for example 500000 as "500,000.00". As an example of the 万 tier, 2,345,678
                // becomes 234.5678 and is shown as "234.57万".
                if (unwrapValue < 1000000 /* 100w */) {
                    //不需要展示单位，即为原值
                } else if (unwrapValue < 100000000 /* 1e8 */) {
                    amount /= 10000;
                    unit = "万";
                    unitSpanable = true;
                } else if (unwrapValue < 1.00000000376832E14) {
                    amount /= 100000000;
                    unit = "亿";
                    unitSpanable = true;
                } else {
                    //太大，不显示
                    amount = 999999.99;
                    unit = "亿";
                    unitSpanable = true;
                    if (showToast) {
                        ToastUtils.showToast(BookkeepingApp.getInstance().getAppComponent().application(), "钱太多，显示不下了~");
                    }
                }
                String curAmount;
                if (!letterSign) {
                    curAmount = formatAmount(amount);
                } else {
                    // Despite its name, letterSign true here only cuts the value to two places and
                    // adds no sign, so 234.5678 gives "234.56".
                    curAmount = formatAmountRounded(amount, letterSign);
                }
                // The span length is 1 only when a unit character was appended.
                spannableAmount = createUnitSpan(curAmount + unit, unitSpanable ? 1 : 0, smallSize);
            }
        } else {
            // Null or NaN shows the caller's placeholder text with no span.
            spannableAmount = createUnitSpan(emptyAmountValue, 0, smallSize);
        }
        return spannableAmount;
    }

    /**
     * 格式化大数值，可选带正负号
     */
    public static Spannable formatLargeAmountSpan(Double amount, String emptyAmountValue, int smallSize, boolean showToast, boolean letterSign, boolean fixedSignDecimal) {
        Spannable spannableAmount;
        if (amount != null && !amount.isNaN()) {
            if (amount.isInfinite()) {
                if (showToast) {
                    ToastUtils.showToast(BookkeepingApp.getInstance().getAppComponent().application(), "钱太多，显示不下了~");
                }
                spannableAmount = createUnitSpan("999999.99亿", 1, smallSize);
            } else {
                String unit = "";
                boolean unitSpanable = false;
                // Tiers compare the absolute value, so negative amounts get the same units as
                // positives.
                double unwrapValue = amount;
                if (Math.abs(unwrapValue) < 1000000 /* 100w */) {
                    //不需要展示单位，即为原值
                } else if (Math.abs(unwrapValue) < 100000000 /* 1e8 */) {
                    unwrapValue /= 10000;
                    unit = "万";
                    unitSpanable = true;
                } else if (Math.abs(unwrapValue) < 1.00000000376832E14) {
                    unwrapValue /= 100000000;
                    unit = "亿";
                    unitSpanable = true;
                } else {
                    //太大，不显示
                    unwrapValue = 999999.99;
                    unit = "亿";
                    unitSpanable = true;
                    if (showToast) {
                        ToastUtils.showToast(BookkeepingApp.getInstance().getAppComponent().application(), "钱太多，显示不下了~");
                    }
                }
                String curAmount;
                if (fixedSignDecimal) {
                    if (!letterSign) {
                        curAmount = formatAmount(unwrapValue);
                    } else {
                        // In this branch both flags are true, so the value is cut and signed:
                        // 1234.567 gives "+1,234.56".
                        curAmount = formatAmountWithSign(unwrapValue, letterSign, fixedSignDecimal);
                    }
                    spannableAmount = createUnitSpan(curAmount + unit, unitSpanable ? 1 : 0, smallSize);
                } else {
                    if (!letterSign) {
                        curAmount = formatAmount(unwrapValue);
                    } else {
                        // Same as the optional variant: the value is cut to two places and no sign
                        // is added.
                        curAmount = formatAmountRounded(unwrapValue, letterSign);
                    }
                    spannableAmount = createUnitSpan(curAmount + unit, unitSpanable ? 1 : 0, smallSize);
                }

            }
        } else {
            spannableAmount = createUnitSpan(emptyAmountValue, 0, smallSize);
        }
        return spannableAmount;
    }

    /**
     * 创建单位Spanable
     *
     * @param valueWithUnit 带单位的数值
     * @param unitLength    单位长度
     * @param smallSize     单位字号
     */
    public static Spannable createUnitSpan(String valueWithUnit, int unitLength, int smallSize) {
        Spannable spannableAmount = new SpannableString(valueWithUnit);
        if (unitLength > 0) {
            // Covers the last unitLength characters. For "234.57万" with unitLength 1, that is
            // index 6 to 7.
            spannableAmount.setSpan(new CustomVerticalCenterSpan(smallSize), valueWithUnit.length() - unitLength,
                    valueWithUnit.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableAmount;
    }
}
