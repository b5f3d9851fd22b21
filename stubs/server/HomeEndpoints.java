package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's server, written for this project: the start-flow endpoints of SystemApi
 * (splash config, market pages, common config, url mapping) and the static pages and images they
 * point at. The splash is served only while the current time lies inside its window, its image is
 * drawn at the size the app asks for, and every common-config request is counted.
 */
public final class HomeEndpoints {

    /** State key of the splash: a {@link Splash}, or absent for none. */
    public static final String SPLASH = "home.splash";
    /** State key of the market pages: a List of Map{name,url}; "{server}" in a url is the server's base URL. */
    public static final String INVEST_PAGES = "home.investPages";
    /** State key of the common config: a JsonObject served as it is. */
    public static final String COMMON_CONFIG = "home.commonConfig";
    /** State key of the number of common-config requests served (an AtomicInteger). */
    public static final String COMMON_CONFIG_REQUESTS = "home.commonConfig.requests";

    static final String DATE = "yyyy-MM-dd HH:mm:ss";
    /** The keys of the app's url mappings (UrlMappingBean), each given a page this server serves. */
    private static final String[] URL_MAPPING_KEYS = {"PLATFORM_INTRO", "SAFE_GUIDE", "FAQ", "NEWS", "ACCOUNT_INFO",
            "RISK_EVALUATION", "BANK_CARD", "FEEDBACK", "ASSET_INFO", "FORGOT_PWD", "AUTH_URL"};

    /** The splash the server hands out between start and end (milliseconds). */
    public static class Splash {
        public int id;
        public int logoStyle;
        public long start;
        public long end;
        /** Where a tap on the splash leads; "{server}" is the server's base URL. */
        public String linkUrl;
    }

    private HomeEndpoints() {
    }

    public static void register(final FinanceServer s) {
        s.state.putIfAbsent(INVEST_PAGES, defaultPages());
        s.state.putIfAbsent(COMMON_CONFIG, defaultCommonConfig());
        s.state.putIfAbsent(COMMON_CONFIG_REQUESTS, new AtomicInteger());
        s.route("sgjws/ws/system/v1/splashConfig", r -> splashConfig(s, r));
        s.route("sgjws/ws/system/v1/urlMapping", r -> urlMapping(s));
        s.route("sgjws/ws/tag/list", r -> investPages(s));
        s.route("sgjws/ws/system/v1/common/config", r -> commonConfig(s));
        s.route("static/image.png", r -> image(r));
        s.route("static/page.html", r -> page(r));
    }

    /** The "body" object of the app's request envelope. */
    static JsonObject body(FinanceServer.Request r) {
        JsonElement body = r.json.get("body");
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    static String expand(FinanceServer s, String url) {
        return url == null ? null : url.replace("{server}", s.url());
    }

    private static Object splashConfig(FinanceServer s, FinanceServer.Request r) {
        Splash splash = (Splash) s.state.get(SPLASH);
        long now = System.currentTimeMillis();
        if (splash == null || now < splash.start || now > splash.end) {
            return null;
        }
        JsonObject size = body(r);
        int width = size.has("width") ? size.get("width").getAsInt() : 0;
        int height = size.has("height") ? size.get("height").getAsInt() : 0;
        SimpleDateFormat format = new SimpleDateFormat(DATE, Locale.CHINA);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", splash.id);
        data.put("logoStyle", splash.logoStyle);
        data.put("startTime", format.format(splash.start));
        data.put("endTime", format.format(splash.end));
        data.put("currentTime", format.format(now));
        data.put("imgUrl", s.url() + "static/image.png?w=" + Math.max(1, width / 4) + "&h=" + Math.max(1, height / 4) + "&id=" + splash.id);
        data.put("linkUrl", expand(s, splash.linkUrl));
        data.put("filePath", "");
        return data;
    }

    private static Object urlMapping(FinanceServer s) {
        Map<String, String> mapping = new LinkedHashMap<>();
        for (String key : URL_MAPPING_KEYS) {
            mapping.put(key, s.url() + "static/page.html?title=" + key);
        }
        return mapping;
    }

    @SuppressWarnings("unchecked")
    private static Object investPages(FinanceServer s) {
        List<Map<String, String>> pages = new ArrayList<>();
        for (Map<String, String> page : (List<Map<String, String>>) s.state.get(INVEST_PAGES)) {
            Map<String, String> copy = new LinkedHashMap<>(page);
            copy.put("url", expand(s, page.get("url")));
            pages.add(copy);
        }
        return pages;
    }

    private static Object commonConfig(FinanceServer s) {
        ((AtomicInteger) s.state.get(COMMON_CONFIG_REQUESTS)).incrementAndGet();
        return new com.google.gson.JsonParser().parse(expand(s, s.state.get(COMMON_CONFIG).toString()));
    }

    /** A PNG of the asked size (w, h, at most 512) in a colour derived from the query. */
    private static Object image(FinanceServer.Request r) throws Exception {
        int w = Math.min(512, Math.max(1, parse(r.param("w"), 64)));
        int h = Math.min(512, Math.max(1, parse(r.param("h"), 64)));
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(String.valueOf(r.params).hashCode() & 0xffffff));
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A small HTML page titled by the "title" query parameter. */
    private static Object page(FinanceServer.Request r) {
        String title = r.param("title") == null ? "page" : r.param("title").replace("<", "&lt;");
        return ("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>")
                .getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    private static int parse(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return fallback;
        }
    }

    private static List<Map<String, String>> defaultPages() {
        List<Map<String, String>> pages = new ArrayList<>();
        pages.add(page("推荐", "sgj://native/investment/recommend"));
        pages.add(page("资讯", "{server}static/page.html?title=news"));
        // not "工具": the app drops a market page of that name
        pages.add(page("理财工具", "sgj://native/market/investment/tools"));
        return pages;
    }

    private static Map<String, String> page(String name, String url) {
        Map<String, String> page = new LinkedHashMap<>();
        page.put("name", name);
        page.put("url", url);
        return page;
    }

    private static JsonObject defaultCommonConfig() {
        JsonObject config = new JsonObject();
        config.addProperty("defaultPage", 2);
        config.addProperty("syncPromptTime", 1);
        JsonObject analysis = new JsonObject();
        analysis.add("profitLossAnalysis", bands("少量闲置", "大量闲置", 0, 5, 100000));
        analysis.add("yieldAnalysis", bands("低收益", "高收益", 0, 0.05, 100));
        analysis.add("debtAnalysis", bands("负债健康", "负债偏高", 0, 0.5, 1000000));
        config.add("assetAnalysis", analysis);
        // the info pages that the app's screens open
        JsonObject mappings = new JsonObject();
        for (String page : URL_MAPPING_KEYS) {
            mappings.addProperty(page, "{server}static/page.html?title=" + page);
        }
        config.add("urlMappings", mappings);
        return config;
    }

    private static com.google.gson.JsonArray bands(String low, String high, double min, double mid, double max) {
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        list.add(band(low, min, mid));
        list.add(band(high, mid, max));
        return list;
    }

    private static JsonObject band(String name, double min, double max) {
        JsonObject band = new JsonObject();
        band.addProperty("name", name);
        band.addProperty("minValue", min);
        band.addProperty("maxValue", max);
        band.addProperty("proposal", name + "的建议");
        return band;
    }
}
