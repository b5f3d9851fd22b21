/*
 * Public mutable string fields, one per named page. Each starts as an empty string, so a field
 * left unset reads as empty rather than null.
 */
package com.ixterio.sgj.libbese.arouter.entities;

public class UrlMappingBean {

    public String PLATFORM_INTRO = "";
    public String SAFE_GUIDE = "";
    public String FAQ = "";
    public String NEWS = "";
    public String ACCOUNT_INFO = "";
    public String RISK_EVALUATION = "";
    public String BANK_CARD = "";
    public String FEEDBACK = "";
    public String ASSET_INFO = "";
    public String FORGOT_PWD = "";
    public String AUTH_URL = "";

}
