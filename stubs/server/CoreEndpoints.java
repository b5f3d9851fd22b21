package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's server, written for this project: the modulecore endpoints. Version check
 * (CoreServiceApi) against the latest version the server holds; activity ads (AdsQueryApi) per
 * platform; the analytics upload (ReportApi: multipart, payload XOR 0x01), decoded and kept;
 * token refresh (BaseServiceApi) and the oauth2 authorize call (SsjTokenApi) over the shared token
 * tables; the message centre (login, list, read) over per-phone inboxes.
 */
public final class CoreEndpoints {

    /** State key of the latest app version: a {@link Version}, or absent when there is none. */
    public static final String LATEST_VERSION = "core.latestVersion";
    /** State key of the ad positions: a List of {@link AdPosition}. */
    public static final String AD_POSITIONS = "core.adPositions";
    /** State key of the analytics events received: a List of JsonObject (the decoded payloads). */
    public static final String REPORTS = "core.reports";
    /** Shared token tables: access token to account, refresh token to account (Map<String,String>). */
    public static final String TOKENS = "auth.tokens";
    public static final String REFRESH_TOKENS = "auth.refreshTokens";
    /** State key of the message inboxes: Map from phone to List of {@link InboxMessage}. */
    public static final String INBOX = "message.inbox";
    /** State key of the message-centre tokens: Map from token to phone. */
    public static final String MESSAGE_TOKENS = "message.tokens";

    public static class Version {
        public int code;
        /** 0 silent, 1 normal, 2 forced. */
        public int updateType;
        public String updateLog = "";
    }

    public static class Ad {
        public long id;
        /** 1 native route ("sgj://native/..."), 2 web page. */
        public int advertUrlType;
        public String url;
        /** The ad's image; by default one the server draws. "{server}" is the server's base URL. */
        public String imgUrl;
        public long startTime;
        public long endTime;
    }

    public static class AdPosition {
        public String positionKey;
        /** 1 red dot, 2 popup. */
        public int advertPlan;
        public String platform = "1";
        public List<Ad> advert = new ArrayList<>();
    }

    public static class InboxMessage {
        public long messageID;
        public String senderUserName;
        public String title;
        public String content;
        public String url;
        public long informTimestamp;
        public boolean read;
    }

    private CoreEndpoints() {
    }

    public static void register(final FinanceServer s) {
        s.state.putIfAbsent(AD_POSITIONS, new CopyOnWriteArrayList<AdPosition>());
        s.state.putIfAbsent(REPORTS, new CopyOnWriteArrayList<JsonObject>());
        s.state.putIfAbsent(TOKENS, new ConcurrentHashMap<String, String>());
        s.state.putIfAbsent(REFRESH_TOKENS, new ConcurrentHashMap<String, String>());
        s.state.putIfAbsent(INBOX, new ConcurrentHashMap<String, List<InboxMessage>>());
        s.state.putIfAbsent(MESSAGE_TOKENS, new ConcurrentHashMap<String, String>());
        s.route("sgjws/ws/appVersion/check", r -> checkVersion(s, r));
        s.route("static/app.apk", r -> ("apk " + r.param("channel")).getBytes(StandardCharsets.UTF_8));
        s.route("sgjws/ws/advert/v1/queryList", r -> queryAds(s, r));
        s.route("logCollect/events", r -> report(s, r));
        s.route("userws/ws/token/v1/refreshToken", r -> refreshToken(s, r));
        s.route("oauth2/authorize", r -> authorize(s, r));
        s.route("sgjws/ws/message/v1/login", r -> messageLogin(s, r));
        s.route("sgjws/ws/message/v1/list", r -> messageList(s, r));
        s.route("sgjws/ws/message/v1/read", r -> messageRead(s, r));
    }

    @SuppressWarnings("unchecked")
    static <T> T state(FinanceServer s, String key) {
        return (T) s.state.get(key);
    }

    private static Object checkVersion(FinanceServer s, FinanceServer.Request r) {
        JsonObject body = HomeEndpoints.body(r);
        int current = body.has("version") ? Integer.parseInt(body.get("version").getAsString()) : 0;
        Version latest = state(s, LATEST_VERSION);
        Map<String, Object> data = new LinkedHashMap<>();
        boolean newer = latest != null && latest.code > current;
        data.put("hasNewer", newer);
        if (newer) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("updateType", latest.updateType);
            info.put("code", String.valueOf(latest.code));
            info.put("updateLog", latest.updateLog);
            info.put("downloadUrl", s.url() + "static/app.apk?channel=official");
            data.put("versionInfo", info);
        }
        return data;
    }

    private static Object queryAds(FinanceServer s, FinanceServer.Request r) {
        JsonObject body = HomeEndpoints.body(r);
        String platform = body.has("platform") ? body.get("platform").getAsString() : "";
        List<Map<String, Object>> positions = new ArrayList<>();
        for (AdPosition position : CoreEndpoints.<List<AdPosition>>state(s, AD_POSITIONS)) {
            if (!position.platform.equals(platform)) continue;
            List<Map<String, Object>> ads = new ArrayList<>();
            for (Ad ad : position.advert) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", ad.id);
                item.put("advertPlan", position.advertPlan);
                item.put("advertUrlType", ad.advertUrlType);
                item.put("url", HomeEndpoints.expand(s, ad.url));
                item.put("imgUrl", ad.imgUrl != null ? HomeEndpoints.expand(s, ad.imgUrl) : s.url() + "static/image.png?ad=" + ad.id);
                item.put("startTime", ad.startTime);
                item.put("endTime", ad.endTime);
                ads.add(item);
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("positionKey", position.positionKey);
            item.put("advertPlan", position.advertPlan);
            item.put("advert", ads);
            positions.add(item);
        }
        return positions;
    }

    /** Multipart upload: the "content" part is the payload XOR 0x01; it is decoded and kept. */
    private static Object report(FinanceServer s, FinanceServer.Request r) throws Exception {
        byte[] content = r.part("content");
        if (content == null) throw new FinanceServer.Refusal("400", "no content part");
        for (int i = 0; i < content.length; i++) content[i] ^= 1;
        JsonObject payload = new JsonParser().parse(new String(content, StandardCharsets.UTF_8)).getAsJsonObject();
        CoreEndpoints.<List<JsonObject>>state(s, REPORTS).add(payload);
        return null;
    }


    /** A new access and refresh token for the account of a known refresh token; the old pair is dropped. */
    private static Object refreshToken(FinanceServer s, FinanceServer.Request r) throws Exception {
        JsonObject body = HomeEndpoints.body(r);
        String refresh = body.has("refreshToken") ? body.get("refreshToken").getAsString() : null;
        Map<String, String> refreshTokens = state(s, REFRESH_TOKENS);
        String account = refresh == null ? null : refreshTokens.remove(refresh);
        if (account == null) throw new FinanceServer.Refusal("999401", "登录已失效");
        Map<String, String> tokens = state(s, TOKENS);
        tokens.values().removeAll(Collections.singleton(account));
        Map<String, Object> data = issue(s, account);
        data.put("expires", System.currentTimeMillis() + 7L * 24 * 60 * 60 * 1000);
        return data;
    }

    /** Issues a token pair for an account in the shared tables: {token, refreshToken}. */
    public static Map<String, Object> issue(FinanceServer s, String account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        CoreEndpoints.<Map<String, String>>state(s, TOKENS).put(token, account);
        CoreEndpoints.<Map<String, String>>state(s, REFRESH_TOKENS).put(refresh, account);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("refreshToken", refresh);
        return data;
    }

    /**
     * The account a request's bearer token was issued for. A request without a token is answered
     * with HTTP status 403, one with a token the server doesn't hold (unknown or dropped) with 401.
     */
    public static String account(FinanceServer s, FinanceServer.Request r) throws FinanceServer.Refusal {
        if (r.token() == null) throw new FinanceServer.Refusal(403, "403", "未登录");
        String account = CoreEndpoints.<Map<String, String>>state(s, TOKENS).get(r.token());
        if (account == null) throw new FinanceServer.Refusal(401, "401", "登录信息已失效，请重新登录");
        return account;
    }

    /** oauth2/authorize answers the bare token (no envelope), for a code or a user name. */
    private static Object authorize(FinanceServer s, FinanceServer.Request r) throws Exception {
        String account = r.param("username") != null ? r.param("username") : r.param("code");
        if (account == null || account.isEmpty()) throw new FinanceServer.Refusal("400", "no grant");
        Map<String, Object> pair = issue(s, account);
        JsonObject token = new JsonObject();
        token.addProperty("access_token", (String) pair.get("token"));
        token.addProperty("refresh_token", (String) pair.get("refreshToken"));
        token.addProperty("token_type", "bearer");
        token.addProperty("expires_in", 7 * 24 * 60 * 60);
        token.addProperty("scope", r.param("scope"));
        return s.gson.toJson(token).getBytes(StandardCharsets.UTF_8);
    }

    /** Puts a message into a phone's inbox; returns its id. */
    public static long deliver(FinanceServer s, String phone, String sender, String title, String content) {
        Map<String, List<InboxMessage>> inbox = state(s, INBOX);
        List<InboxMessage> messages = inbox.computeIfAbsent(phone, k -> new CopyOnWriteArrayList<>());
        InboxMessage message = new InboxMessage();
        synchronized (inbox) {
            long max = 0;
            for (List<InboxMessage> list : inbox.values()) for (InboxMessage m : list) max = Math.max(max, m.messageID);
            message.messageID = max + 1;
        }
        message.senderUserName = sender;
        message.title = title;
        message.content = content;
        message.informTimestamp = System.currentTimeMillis();
        messages.add(message);
        return message.messageID;
    }

    private static Object messageLogin(FinanceServer s, FinanceServer.Request r) throws Exception {
        String phone = r.param("phone");
        if (phone == null || phone.isEmpty()) throw new FinanceServer.Refusal("999401", "未登录");
        String token = "m" + UUID.randomUUID().toString().replace("-", "");
        CoreEndpoints.<Map<String, String>>state(s, MESSAGE_TOKENS).put(token, phone);
        return token;
    }

    private static String phoneOf(FinanceServer s, FinanceServer.Request r) throws Exception {
        String token = r.param("token");
        String phone = token == null ? null : CoreEndpoints.<Map<String, String>>state(s, MESSAGE_TOKENS).get(token);
        if (phone == null) throw new FinanceServer.Refusal("999401", "消息令牌无效");
        return phone;
    }

    private static Object messageList(FinanceServer s, FinanceServer.Request r) throws Exception {
        String phone = phoneOf(s, r);
        SimpleDateFormat format = new SimpleDateFormat(HomeEndpoints.DATE, Locale.CHINA);
        List<Map<String, Object>> list = new ArrayList<>();
        for (InboxMessage m : CoreEndpoints.<Map<String, List<InboxMessage>>>state(s, INBOX)
                .getOrDefault(phone, Collections.<InboxMessage>emptyList())) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("messageID", m.messageID);
            item.put("senderUserName", m.senderUserName);
            item.put("title", m.title);
            item.put("content", m.content);
            item.put("url", m.url);
            item.put("informTimestamp", m.informTimestamp);
            item.put("informTime", format.format(m.informTimestamp));
            item.put("readed", m.read ? 1 : 0);
            list.add(item);
        }
        return list;
    }

    /** Marks the given ids of the caller's inbox read; answers how many stay unread. */
    private static Object messageRead(FinanceServer s, FinanceServer.Request r) throws Exception {
        String phone = phoneOf(s, r);
        List<Long> ids = new ArrayList<>();
        JsonElement given = r.json.get("ids");
        if (given != null && given.isJsonArray()) {
            for (JsonElement id : (JsonArray) given) ids.add(id.getAsLong());
        }
        int unread = 0;
        for (InboxMessage m : CoreEndpoints.<Map<String, List<InboxMessage>>>state(s, INBOX)
                .getOrDefault(phone, Collections.<InboxMessage>emptyList())) {
            if (ids.contains(m.messageID)) m.read = true;
            if (!m.read) unread++;
        }
        return unread;
    }
}
