/*
 * Holds one parsed reply: a code string, a message and typed data; a missing code keeps "-1",
 * which fails isSuccess.
 */
package com.ixterio.sgj.libbese.http.retofit.entities;

public class ResponseBean<T> {
    public static final String SUCCESS_CODE = "000000";
    public static final String CODE_IS_REGISTER = "200000-001-001";

    public String code = "-1";
    public String msg = "";
    public T data;


    public boolean isSuccess() {
        return code.equals(SUCCESS_CODE);
    }

    public boolean isWxNotLogin() {
        return code.equals("999503");
    }

}
