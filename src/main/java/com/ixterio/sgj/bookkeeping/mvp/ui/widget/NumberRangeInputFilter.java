/*
 * Checks each edit to a text field and keeps the result a number inside [minValue, maxValue] with
 * at most decimalDigits places after the dot. The framework calls filter once per edit. It passes
 * the inserted text as source and the current text as dest, and it reads the result as follows:
 * null keeps the edit as typed, "" drops inserted text, and any other value replaces it. filter
 * first applies character and dot rules. It then builds the text as it would look after the edit,
 * parses it and compares it with both bounds. When the value falls outside them, it calls the
 * optional callback and returns the replaced slice of dest, so the text does not change.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.ixterio.sgj.libbese.utils.BkValueUtils;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Description : 区间数字输入过滤器
 */
public class NumberRangeInputFilter implements InputFilter {

    /**
     * 事件
     */
    private InputFilterCallBack callback;

    /**
     * 最小值
     */
    private BigDecimal minValue = BigDecimal.valueOf(-9.999999999999E10);
    /**
     * 最大值
     */
    private BigDecimal maxValue = BigDecimal.valueOf(9.999999999999E10);

    /**
     * 小数位
     */
    private int decimalDigits = 0;

    /**
     * 数字
     */
    private Pattern numberPattern;

    /**
     * 构造
     *
     * @param minValue      最小值
     * @param maxValue      最大值
     * @param decimalDigits 小数位
     */
    public NumberRangeInputFilter(double minValue, double maxValue, int decimalDigits) {
        this.minValue = BigDecimal.valueOf(minValue);
        this.maxValue = BigDecimal.valueOf(maxValue);
        this.decimalDigits = decimalDigits;

        // The pattern must match the whole source, so an empty source matches. It accepts only
        // digits, '.' and ','. It has no '-', so typed text containing a minus sign is rejected
        // even though the default lower bound is negative.
        numberPattern = Pattern.compile("([0-9]|\\.|\\,)*");
    }

    /**
     * 构造 -区间为[-9.999999999999E10, 9.999999999999E10]
     *
     * @param decimalDigits 小数位
     */
    public NumberRangeInputFilter(int decimalDigits) {
        // Delegates with only the upper bound, and the two-argument constructor then supplies the
        // lower bound.
        this(9.999999999999E10, decimalDigits);
    }

    /**
     * 构造 -下限值为-9.999999999999E10
     *
     * @param maxValue      最大值
     * @param decimalDigits 小数位
     */
    public NumberRangeInputFilter(double maxValue, int decimalDigits) {
        this(-9.999999999999E10, maxValue, decimalDigits);
    }

    /**
     * 监听
     *
     * @param callback 超出区间时的回调
     */
    public void setCallback(InputFilterCallBack callback) {
        this.callback = callback;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Stays null unless a branch below sets it, and null tells the framework to accept the
        // source unchanged.
        CharSequence filterSource = null;

        String sourceText = source.toString();
        // Writes the inserted text to standard output on every edit.
        System.out.println("原内容终点坐标->" + sourceText);
        String destText = dest.toString();
        // When both are 0 and the text is empty (setText, or the first key), every check below is
        // skipped and null is returned, so the input is kept.
        if (dstart != 0 || dend != 0 || dest.length() != 0) {
            if (TextUtils.isEmpty(sourceText)) {
                //允许删除
                if (dstart == 0 && destText.indexOf(".") == 1) {
                    filterSource = "0";
                } else {
                    filterSource = "";
                }
            } else {
                // When no decimals are allowed, any inserted text containing a dot is refused.
                if (decimalDigits <= 0 && sourceText.contains(".")) {
                    //小数
                    filterSource = "";
                } else {
                    Matcher m = null;
                    m = numberPattern.matcher(source);
                    if (destText.contains(".")) {
                        if (!m.matches()) {
                            //只能输入数字或"."
                            return "";
                        }

                        //已经有小数点了，不能再输入小数点
                        if (".".equals(sourceText)) {
                            return "";
                        }
                        // With a dot already present, a "0" typed at the very start is refused, so
                        // "5.1" cannot become "05.1".
                        if ("0".equals(sourceText) && dstart == 0) {
                            return "";
                        }

                        //小数位数已达上限
                        int dotPos = destText.indexOf(".");
                        // Refuses typing after the dot once the decimals are full. With
                        // decimalDigits 2, "1.2" gives 3 - 1 = 2, which is not > 2, so "1.23" is
                        // allowed. "1.23" gives 4 - 1 = 3 > 2, so a further digit is refused.
                        if (destText.trim().length() - dotPos > decimalDigits
                                && dstart > dotPos) {
                            return "";
                        }
                    } else {
                        if (!m.matches()) {
                            //不是数字
                            return "";
                        }
                        //第一个字符是点，变成0.
                        if (".".equals(sourceText) && dstart == 0) {
                            // Returned directly, so this case skips the range check below.
                            return "0.";
                        }
                        //以0开头时不能再输入0
                        if ("0".equals(sourceText) && dstart > 0
                                && destText.startsWith("0")) {
                            return "";
                        }
                    }
                    //输入后+原内容总值
                    String updatedText = destText.substring(0, dstart)
                            + sourceText + destText.substring(dend, destText.length());
                    Double inputText = BkValueUtils.parseDoubleObjectOrDefault(updatedText, (Double) null);
                    // If parsing yields null, filterSource stays null and the edit is accepted
                    // without a range check.
                    if (inputText != null) {
                        BigDecimal inputValue = BigDecimal.valueOf(inputText.doubleValue());
                        // Both bounds are inclusive.
                        if (inputValue.compareTo(minValue) >= 0 && inputValue.compareTo(maxValue) <= 0) {
                            //满足区间，正常显示
                            filterSource = sourceText;
                        } else {
                            if (callback != null) {
                                callback.onOutOfRange();
                            }
                            //超出区间，不允许输入
                            filterSource = dest.subSequence(dstart, dend);
                        }
                    }
                }
            }
        }
        return filterSource;
    }

    /**
     * Called from filter each time an edit is refused for leaving the range.
     */
    public interface InputFilterCallBack {
        public void onOutOfRange();
    }
}
