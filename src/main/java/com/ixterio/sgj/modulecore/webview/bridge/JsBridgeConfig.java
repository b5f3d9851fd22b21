/*
 * Process-wide registry that maps each module name to its JsModule, created lazily with
 * double-checked locking on a volatile field.
 */
package com.ixterio.sgj.modulecore.webview.bridge;

import com.ixterio.sgj.modulecore.webview.bridge.protocol.JsModule;

import java.util.HashMap;
import java.util.Map;

/**
 * js交互配置文件
 */
public class JsBridgeConfig {


    private static volatile JsBridgeConfig instance;
    private Map<String, JsModule> modules = new HashMap<>();
    private HashMap<String, Map<String, JsModule>> moduleGroups = new HashMap<>();

    private JsBridgeConfig() {

    }

    public static JsBridgeConfig getInstance() {
        if (instance == null) {
            synchronized (JsBridgeConfig.class) {
                if (instance == null) {
                    instance = new JsBridgeConfig();
                }
            }
        }
        return instance;
    }

    /**
     * 注册js业务
     */
    public JsBridgeConfig addModules(JsModule... modules) {
        if (modules != null) {
            for (JsModule module : modules) {
                // The key comes from moduleName(), so a later module with the same name replaces
                // the earlier one. A null element throws here.
                this.modules.put(module.moduleName(), module);
            }
        }
        return this;
    }

    /**
     * 获取js交互业务map
     */
    public Map<String, JsModule> getModules() {
        // Returns the live map, not a copy, so any change a caller makes to it also changes what
        // dispatch can find.
        return modules;
    }
}
