package server;

import com.google.gson.JsonObject;

/**
 * Part of the stand-in server written for this project: what the me tab's other screens need from it.
 * About and customer service link to info pages named in the common config's urlMappings (served by
 * static/page.html); the other data these screens show comes from endpoints the other areas answer
 * (message centre, version check, invite binding).
 */
public final class MineMoreEndpoints {

    /** The info pages the about and customer service screens open. */
    private static final String[] INFO_PAGES = {"PLATFORM_INTRO", "SAFE_GUIDE", "NEWS", "FAQ", "FEEDBACK"};

    private MineMoreEndpoints() {
    }

    /** Runs after HomeEndpoints.register, which puts the default common config. */
    public static void register(FinanceServer s) {
        Object config = s.state.get(HomeEndpoints.COMMON_CONFIG);
        if (!(config instanceof JsonObject)) return;
        JsonObject mappings = ((JsonObject) config).getAsJsonObject("urlMappings");
        if (mappings == null) {
            mappings = new JsonObject();
            ((JsonObject) config).add("urlMappings", mappings);
        }
        for (String page : INFO_PAGES) {
            if (!mappings.has(page)) mappings.addProperty(page, "{server}static/page.html?title=" + page);
        }
    }
}
