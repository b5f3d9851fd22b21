package com.ixterio.sgj.modulecore.webview.base;

/**
 * js调用android的回调接口
 */
public interface BridgeHandler {
}
