/*
 * Converts dp and sp to whole pixels; sp2px scales by scaledDensity and adds 0.5 before
 * truncating, so 3sp at 1.5 gives (int) 5.0 = 5.
 */
package com.ixterio.sgj.libbese.utils;

import android.content.Context;

/**
 * 尺寸转换工具类，结果四舍五入为整数像素
 */
public class DensityUtils {

    /**
     * dp 转 px
     */
    public static int dp2px(Context context, float dpValue) {
        return LibBaseUtils.dpToPx(context, dpValue);
    }

    /**
     * sp 转 px
     */
    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
