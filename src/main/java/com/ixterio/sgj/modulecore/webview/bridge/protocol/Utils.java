/*
 * Parses a query string in two passes: first every key=value pair into a map, then only the
 * requested keys into the result.
 */
package com.ixterio.sgj.modulecore.webview.bridge.protocol;

import com.ixterio.sgj.modulecore.utils.KdStringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 协议参数解析
 */
public class Utils {

    /**
     * 从 "k1=v1&k2=v2" 中取出 keys 对应的值（url 解码后）；缺少的 key 不放入 map
     */
    public static Map<String, String> getParamsMap(String query, String[] keys) {
        Map<String, String> all = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                // Pairs without '=' or with an empty key, such as "flag" or "=x", are skipped; a
                // repeated key keeps its last value.
                if (eq > 0) {
                    // Values are URL-decoded, so "a%20b" and "a+b" both become "a b"; malformed
                    // escapes leave the value as it was.
                    all.put(pair.substring(0, eq), KdStringUtils.decode(pair.substring(eq + 1)));
                }
            }
        }
        Map<String, String> result = new HashMap<>();
        for (String key : keys) {
            if (all.containsKey(key)) {
                result.put(key, all.get(key));
            }
        }
        return result;
    }
}
