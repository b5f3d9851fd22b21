package com.ixterio.sgj.mine.event;

/**
 * Posted when an invite code was bound to the user.
 */
public class InviteCodeBindingSuccess {
    private String code;

    public InviteCodeBindingSuccess(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
