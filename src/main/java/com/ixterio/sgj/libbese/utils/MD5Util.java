/*
 * Builds a hex MD5 digest of a string, optionally with a salt appended after it; an empty or null
 * input gives an empty string, and any other input gives 32 lowercase hex characters.
 */
package com.ixterio.sgj.libbese.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密类
 *
 */
public class MD5Util {

    /**
     * MD5加密
     */
    public static String md5(@NonNull String srcStr) {
        if (TextUtils.isEmpty(srcStr))
            return "";
        return md5WithSalt(srcStr,"");
    }

    /**
     * MD5加密（带盐）
     *
     * @param srcStr 原字符串
     * @param salt 盐值(理论上可为null，但不建议)
     */
    public static String md5WithSalt(@NonNull String srcStr, String salt) {
        if (TextUtils.isEmpty(srcStr))
            return "";

        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A null salt is concatenated as the text "null"; getBytes uses the platform default
            // charset, so the digest of non-ASCII input depends on that charset.
            byte[] md5Byte = md.digest(( srcStr + salt).getBytes());
            String str = "";
            for (byte aMd5Byte : md5Byte) {
                // Masking with 0xFF stops negative bytes from sign-extending, and the zero padding
                // keeps two characters per byte: 0x0A becomes a, then 0a.
                str = Integer.toHexString(aMd5Byte & 0xFF);
                if (str.length() == 1) {
                    result += "0";
                }
                result += str;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

}
