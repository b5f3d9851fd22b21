package com.ixterio.sgj.mine.mvp.model.entities;

/**
 * Response of invitedBinding; code is a string, so compare it as text.
 */
public class InvitedBind {

    /**
     * degree : 客服和管家
     * code : 错误码
     */

    public String sid;
    public String degree;
    public String code;
}
