package com.ixterio.sgj.libbese.http.httpexception;

import java.io.IOException;

/**
 * token 失效 (HTTP 401), 刷新 token 后可重试
 */
public class TokenInvalidException extends IOException {

    public TokenInvalidException() {
        super("token invalid");
    }
}
