/*
 * Does double and float arithmetic in BigDecimal built from Double.toString or Float.toString, so
 * operands keep their shortest decimal form and 0.1 + 0.2 comes back as 0.3 instead of
 * 0.30000000000000004. Division and rounding use ROUND_HALF_UP at a given scale and reject
 * negative scales; divide2 fixes the scale at 10, and multiplyScaled rounds its product through
 * roundHalfUp. NaN and infinite operands make the BigDecimal constructor throw
 * NumberFormatException, except when divideScaled returns early for a zero divisor.
 */
package com.ixterio.sgj.libbese.utils;

import java.math.BigDecimal;

/**
 * 精确计算
 *
 */
public class MathUtil {

    /**
     * 提供精确的加法运算
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double add2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供精确的浮点数加法运算
     */

    public static float addFloat(float v1, float v2) {
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));
        // floatValue rounds the exact decimal sum to the nearest float, so 0.1f + 0.2f gives 0.3f.
        return b1.add(b2).floatValue();
    }

    /**
     * 提供精确的减法运算
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static double subtract2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }
    public static float subtractFloat(float v1, float v2) {
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));
        return b1.subtract(b2).floatValue();
    }

    /**
     * 提供精确的乘法运算
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static double multiply2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    public static float multiplyFloat(float v1, float v2) {
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));
        return b1.multiply(b2).floatValue();
    }

    /**
     * 乘法运算，并且指定小数保留位数
     *
     * @param scale 保留小数的位数
     */
    public static double multiplyScaled(double v1, double v2, int scale) {

        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // The product is turned into a double before rounding, so rounding works on that double's
        // decimal string: 0.125 * 3 = 0.375, which becomes 0.38 at scale 2.
        return roundHalfUp(b1.multiply(b2).doubleValue(), scale);
    }

    /**
     * 提供（相对）精确的除法运算，保留小数点后10位，以后的数字四舍五入。
     *
     * @param v1 被除数
     * @param v2 除数
     * @return 两个参数的商
     */
    public static double divide2(double v1, double v2) {
        return divideScaled(v1, v2, 10);
    }

    /**
     * @param scale 保留小数的位数
     * @return 相除，并且按指定位数保留小数，四舍五入；除数为0时返回0
     */
    public static double divideScaled(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        // A zero divisor, including -0.0, returns 0 instead of throwing ArithmeticException.
        if (v2 == 0) {
            return 0;
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // HALF_UP at the given scale: 2 / 3 with scale 2 gives 0.67, and 1 / 3 gives 0.33.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }



    /***
     * 提供精确的小数位四舍五入处理
     */
    public static double roundHalfUp(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }

        // Dividing by 1 at the target scale is what applies the rounding. Because it starts from
        // Double.toString, 2.345 rounds to 2.35 even though the binary double is slightly below
        // 2.345.
        return (new BigDecimal(Double.toString(v))).divide(new BigDecimal("1"), scale,
                BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
