/*
 * Implements the empty BridgeHandler marker interface and carries only a fixed tag string.
 */
package com.ixterio.sgj.modulecore.webview.base;

public class DefaultHandler implements BridgeHandler {

    String tag = "DefaultHandler";
}
