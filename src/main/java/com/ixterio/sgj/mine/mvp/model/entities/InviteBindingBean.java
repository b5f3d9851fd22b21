/*
 * Result of AccountApi.inviteBinding, holding a desc text and inviteCode.
 */
package com.ixterio.sgj.mine.mvp.model.entities;

public class InviteBindingBean {

    /**
     * desc : 恭喜你成功绑定邀请码
     */

    public String desc;
    public String inviteCode;
}
