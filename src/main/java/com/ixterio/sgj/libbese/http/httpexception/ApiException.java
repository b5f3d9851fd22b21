package com.ixterio.sgj.libbese.http.httpexception;

import java.io.IOException;

/**
 * 服务器返回了非成功的 code. The message is the whole JSON response text, or a short description
 * when the response could not be parsed.
 */
public class ApiException extends IOException {

    public ApiException(String message) {
        super(message);
    }
}
