/*
 * Reports a missing token as an IOException with the fixed message "token not found".
 */
package com.ixterio.sgj.libbese.http.httpexception;

import java.io.IOException;

/**
 * token 不存在 (HTTP 403), 需要重新登录
 */
public class TokenNotFindException extends IOException {

    public TokenNotFindException() {
        super("token not found");
    }
}
