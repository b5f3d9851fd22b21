/*
 * Writes a debug log under the DB_RESPONSE tag with the SQL, a label and the result.
 */
package com.ixterio.sgj.modulecore.utils;

import com.orhanobut.logger.Logger;

public class DbLogger {

    public static void logDbResponse(String sql, String format, Object object) {
        Logger.t("DB_RESPONSE").d("[ sql : %s ]\n[ %s ]\nresult: \n%s", sql, format, object);
    }
}
