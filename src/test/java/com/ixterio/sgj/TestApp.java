package com.ixterio.sgj;

import android.app.Application;

import com.ixterio.sgj.libbese.base.BaseApplication;
import com.ixterio.sgj.libbese.di.module.GlobalConfigModule;
import com.ixterio.sgj.libbese.utils.ACache;
import com.ixterio.sgj.modulecore.app.GlobalConfiguration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.FinanceServer;

/** Test support: the stand-in server, and the start steps the splash screen runs. */
public final class TestApp {

    private static FinanceServer server;

    private TestApp() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the stand-in server once and points the app at it through its debug setting: the base URL
     * in ACache KEY_HTTP, which GlobalConfiguration reads.
     */
    public static synchronized FinanceServer useServer() throws Exception {
        if (server == null) server = FinanceServer.create().start();
        ACache.get(app()).put("KEY_HTTP", server.url());
        new GlobalConfiguration().applyOptions(app(), GlobalConfigModule.builder());
        return server;
    }

    /** The page the stand-in server answers at this address, as text; an error status fails. */
    public static String page(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** The delayed init that the splash screen runs once the app has started (ARouter, modules). */
    public static void delayedInit() {
        ((BaseApplication) app()).delayLoader();
        ShadowLooper.idleMainLooper();
    }
}
