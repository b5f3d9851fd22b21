package com.ixterio.sgj.modulecore.utils;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 字符串转换工具：数字解析失败时返回 0，不抛异常
 */
@SuppressLint("SimpleDateFormat")
public class KdStringUtils {

    /**
     * Whitespace-only text counts as empty, so "  " gives true.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return (int) toDouble(text);
        }
    }

    public static long parseLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (Exception e) {
            // Same fallback as toInt, so "7.8" gives 7 and unparsable text gives 0.
            return (long) toDouble(text);
        }
    }

    public static double toDouble(String text) {
        try {
            // Commas are dropped as thousands separators, so "1,234.5" gives 1234.5; null and
            // unparsable text end in the catch.
            return Double.parseDouble(text.trim().replace(",", ""));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转毫秒，无法解析时返回 0
     */
    public static long parseDateToMillis(String text) {
        if (isEmpty(text)) {
            return 0;
        }
        try {
            // A new formatter on each call avoids sharing a SimpleDateFormat, which is not
            // thread-safe; the time is read in the device's default time zone.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 从分享文本或外部链接中取出链接：从第一个 http(s) 开始到第一个空白为止，没有时原样返回
     */
    public static String extractUrl(String text) {
        if (text == null) {
            return null;
        }
        int start = text.indexOf("http://");
        int https = text.indexOf("https://");
        if (start < 0 || (https >= 0 && https < start)) {
            start = https;
        }
        if (start < 0) {
            return text.trim();
        }
        String url = text.substring(start);
        for (int i = 0; i < url.length(); i++) {
            if (Character.isWhitespace(url.charAt(i))) {
                return url.substring(0, i);
            }
        }
        return url;
    }

    /**
     * url 解码，失败时返回原串
     */
    public static String decode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    /**
     * 用 value 替换 format 中的 %s，并把 value 标成 color 色
     */
    public static SpannableString formatHighlighted(String format, String value, int color) {
        if (value == null) {
            value = "";
        }
        String text = String.format(format, value);
        SpannableString span = new SpannableString(text);
        // The search starts where %s sits in format, so an earlier copy of value is skipped:
        // format "2 of %s" with value "2" gives "2 of 2", and the span lands on index 5, not 0.
        int start = TextUtils.isEmpty(value) ? -1 : text.indexOf(value, Math.max(0, format.indexOf("%s")));
        if (start >= 0) {
            span.setSpan(new ForegroundColorSpan(color), start, start + value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
