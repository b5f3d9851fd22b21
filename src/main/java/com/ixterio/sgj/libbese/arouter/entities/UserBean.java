/*
 * Public mutable fields for the token and profile strings. All start null.
 */
package com.ixterio.sgj.libbese.arouter.entities;

public class UserBean {

    public String token;

    public String phone;
    public String email;
    public String nickName;
    public String realName;
    public String degree;
}
