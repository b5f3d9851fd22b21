/*
 * Carries the apply-status answer that the applyStatus request returns inside a ResponseBean: a
 * can-apply flag, false until set, and a content text that starts empty.
 */
package com.ixterio.sgj.investment.entities;

/**
 * <p>描述：申请状态VO</p>
 */

public class ApplyStatus {

    /**
     * 是否可以申请
     */
    private boolean canApply;

    /**
     * 内容
     */
    private String content = "";

    public boolean isCanApply() {
        return canApply;
    }

    public void setCanApply(boolean canApply) {
        this.canApply = canApply;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
