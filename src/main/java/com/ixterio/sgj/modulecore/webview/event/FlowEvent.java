/*
 * Immutable event holding a type code and the level of the flow that sent it, both fixed at
 * construction.
 */
package com.ixterio.sgj.modulecore.webview.event;

/**
 * 流程页面事件：type "1" 流程结束，"2" 关闭流程；level 为发出事件的流程层级
 */
public class FlowEvent {

    private String type;

    private int level;

    public FlowEvent(String type, int level) {
        this.type = type;
        this.level = level;
    }

    public String getType() {
        return type;
    }

    public int getLevel() {
        return level;
    }
}
