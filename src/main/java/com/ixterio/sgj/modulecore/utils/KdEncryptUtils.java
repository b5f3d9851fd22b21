package com.ixterio.sgj.modulecore.utils;

import com.ixterio.sgj.libbese.utils.MD5Util;

/**
 * Protects a password before it is sent: the server compares this digest, not the password.
 */
public class KdEncryptUtils {

    /**
     * The 32-character lowercase hex MD5 of the text, "" for an empty text.
     */
    public static String encrypt(String text) {
        return MD5Util.md5(text);
    }
}
