/*
 * Turns a level code into a number that orders letter levels above plain numeric ones.
 */
package com.ixterio.sgj.modulecore.utils;

import android.text.TextUtils;

/**
 * 处理“等级”数据的工具类
 */
public class DegreeUtils {

    /**
     * A leading letter adds its alphabet position times 1000 to any digits after it, so "B12"
     * gives 2012 and "A" gives 1000. A digit-only code is parsed directly, and anything else, or
     * any parse failure, yields 0.
     */
    public static int parseLevelCode(String levelCode) {
        int res = 0;
        try {
            if (!TextUtils.isEmpty(levelCode)) {
                int c0 = levelCode.toUpperCase().toCharArray()[0];
                if (c0 >= '0' && c0 <= '9') {
                    res = Integer.valueOf(levelCode);
                } else if (c0 >= 'A' && c0 <= 'Z') {
                    if (levelCode.length() > 1) {
                        res = Integer.valueOf(levelCode.substring(1));
                    }
                    res += (c0 - 'A' + 1) * 1000;
                }
            }
        } catch (Exception e) {
        }
        return res;
    }
}
