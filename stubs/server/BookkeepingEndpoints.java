/*
 * Registers handlers that keep each user's uploaded database backups and per-platform holdings in
 * the server's shared state map, under the three state keys. register must run before any handler
 * or accessor, because it seeds those maps and the default platform list, and the accessors cast
 * what they find there. Each handler resolves the user from the request, then reads or changes
 * that user's lists. bind and cancel toggle a holding's bound flag, and only bound holdings whose
 * platform is known feed the account, holding and total replies, with amounts formatted to two
 * decimals.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's server, written for this project: the steward tab's endpoints
 * (BookkeepingCloudApi, BindCooperationApi, SsjFixedProductApi). It keeps each user's database
 * backups and each user's holdings at the linked platforms in memory. The user is the one the
 * request's bearer token belongs to ({@link AccountEndpoints#user}); a user's uid at every
 * platform is the user's lid, or the user id when there is none.
 */
public final class BookkeepingEndpoints {

    /** State key of the backups: Map from user id to a List of {@link Backup}, oldest first. */
    public static final String BACKUPS = "bookkeeping.backups";
    /** State key of the platforms that can be linked: a List of {@link Platform}. */
    public static final String PLATFORMS = "bookkeeping.platforms";
    /** State key of the holdings: Map from user id to a List of {@link Holding}. */
    public static final String HOLDINGS = "bookkeeping.holdings";

    public static class Backup {
        public byte[] data;
        public String dbVersion;
        public String createTimeFormat;
    }

    /** A platform the user can link: "LC" (financial) or "TZ" (securities). */
    public static class Platform {
        public String code;
        public String type;
        public String title;
        public String subtitle;
        public String description;
        /** The account name the app gives the linked account. */
        public String accountName;
        public String iconUrl;
    }

    /** One product held at a platform. */
    public static class Product {
        public String productName;
        public String productCode;
        public double positionAmount;
        public double totalProfit;
        public double dayIncome;
    }

    /** What a user holds at one platform, and whether the user authorised and bound it. */
    public static class Holding {
        public String code;
        public String subject;
        public double balance;
        public boolean authorised;
        public boolean bound;
        public String bindTime;
        public final List<Product> products = new CopyOnWriteArrayList<>();
        public final List<Map<String, String>> bankcards = new CopyOnWriteArrayList<>();

        public double positionAmount() {
            double sum = 0;
            for (Product p : products) sum += p.positionAmount;
            return sum;
        }

        public double totalProfit() {
            double sum = 0;
            for (Product p : products) sum += p.totalProfit;
            return sum;
        }

        public double dayIncome() {
            double sum = 0;
            for (Product p : products) sum += p.dayIncome;
            return sum;
        }
    }

    private BookkeepingEndpoints() {
    }

    public static void register(final FinanceServer s) {
        s.state.putIfAbsent(BACKUPS, new ConcurrentHashMap<String, List<Backup>>());
        s.state.putIfAbsent(PLATFORMS, defaultPlatforms());
        s.state.putIfAbsent(HOLDINGS, new ConcurrentHashMap<String, List<Holding>>());

        s.route("sgjws/ws/user/bak/db/backup", r -> backup(s, r));
        s.route("sgjws/ws/user/bak/db/backup/list", r -> backupList(s, r));
        s.route("sgjws/ws/user/bak/db/recovery", r -> recovery(s, r));

        s.route("sgjws/ws/cooperation/entrance/list", r -> entrances(s, r));
        s.route("sgjws/ws/cooperation/entrance/v1/userStatus", r -> userStatus(s, r));
        s.route("sgjws/ws/cooperation/bind/autoBinding", r -> autoBinding(s, r));
        s.route("sgjws/ws/cooperation/bind/status", r -> bindStatus(s, r));
        s.route("sgjws/ws/cooperation/bind/cancel", r -> cancel(s, r));
        s.route("sgjws/ws/cooperation/bind/v2/data", r -> bindData(s, r));
        s.route("sgjws/ws/cooperation/bind/v1/queryHolding", r -> queryHolding(s, r));
        s.route("sgjws/ws/asset/v1/summary", r -> summary(s, r));
    }

    /** The holdings of a user (created empty), for the platform side of a test: what the user owns there. */
    public static List<Holding> holdings(FinanceServer s, AccountEndpoints.User user) {
        Map<String, List<Holding>> all = CoreEndpoints.state(s, HOLDINGS);
        return all.computeIfAbsent(user.id, k -> new CopyOnWriteArrayList<Holding>());
    }

    /** The backups a user has stored, oldest first. */
    public static List<Backup> backups(FinanceServer s, AccountEndpoints.User user) {
        Map<String, List<Backup>> all = CoreEndpoints.state(s, BACKUPS);
        return all.computeIfAbsent(user.id, k -> new CopyOnWriteArrayList<Backup>());
    }

    public static Platform platform(FinanceServer s, String code) {
        for (Platform p : CoreEndpoints.<List<Platform>>state(s, PLATFORMS)) {
            if (p.code.equals(code)) return p;
        }
        return null;
    }

    // ---------------------------------------------------------------- backup

    private static Object backup(FinanceServer s, FinanceServer.Request r) throws Exception {
        AccountEndpoints.User user = AccountEndpoints.user(s, r);
        byte[] file = r.part("file");
        byte[] version = r.part("dbVersion");
        if (file == null || file.length == 0) throw new FinanceServer.Refusal("400", "没有数据库文件");
        Backup backup = new Backup();
        backup.data = file;
        backup.dbVersion = version == null ? null : new String(version, "UTF-8").trim();
        backup.createTimeFormat = new SimpleDateFormat(HomeEndpoints.DATE, Locale.CHINA).format(new Date());
        backups(s, user).add(backup);
        return new FinanceServer.Reply(FinanceServer.SUCCESS, "备份成功", info(backup));
    }

    private static Map<String, String> info(Backup backup) {
        Map<String, String> info = new LinkedHashMap<>();
        info.put("createTimeFormat", backup.createTimeFormat);
        info.put("dbVersion", backup.dbVersion);
        return info;
    }

    /** The newest backups first, at most "size" of them. */
    private static Object backupList(FinanceServer s, FinanceServer.Request r) throws Exception {
        List<Backup> backups = backups(s, AccountEndpoints.user(s, r));
        int size = parse(r.param("size"), 1);
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = backups.size() - 1; i >= 0 && list.size() < size; i--) {
            list.add(info(backups.get(i)));
        }
        return list;
    }

    /** The newest backup's file, as a stream of bytes. */
    private static Object recovery(FinanceServer s, FinanceServer.Request r) throws Exception {
        List<Backup> backups = backups(s, AccountEndpoints.user(s, r));
        if (backups.isEmpty()) throw new FinanceServer.Refusal("404", "云端没有备份");
        return backups.get(backups.size() - 1).data;
    }

    // ---------------------------------------------------------------- linked platforms

    private static String uid(AccountEndpoints.User user) {
        return user.lid != null && !user.lid.isEmpty() ? user.lid : user.id;
    }

    /** The platforms of a type ("LC" or "TZ"), with the page where the user links each. */
    private static Object entrances(FinanceServer s, FinanceServer.Request r) throws Exception {
        String type = string(HomeEndpoints.body(r), "type");
        List<Map<String, String>> list = new ArrayList<>();
        for (Platform p : CoreEndpoints.<List<Platform>>state(s, PLATFORMS)) {
            if (type != null && !type.equals(p.type)) continue;
            Map<String, String> item = new LinkedHashMap<>();
            item.put("title", p.title);
            item.put("subtitle", p.subtitle);
            item.put("description", p.description);
            item.put("iconUrl", p.iconUrl);
            item.put("bindUrl", bindUrl(s, p));
            list.add(item);
        }
        return list;
    }

    private static String bindUrl(FinanceServer s, Platform p) {
        return s.url() + "static/page.html?title=bind-" + p.code;
    }

    /** Each platform where the user holds something: whether it is authorised and bound. */
    private static Object userStatus(FinanceServer s, FinanceServer.Request r) throws Exception {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Holding h : holdings(s, AccountEndpoints.user(s, r))) {
            Platform p = platform(s, h.code);
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("cooperationCode", h.code);
            status.put("cooperationName", p == null ? h.code : p.title);
            status.put("isOpenAccount", 1);
            status.put("isBinding", h.bound ? 1 : 0);
            status.put("isAuthBinding", h.authorised ? 1 : 0);
            status.put("time", System.currentTimeMillis());
            list.add(status);
        }
        return list;
    }

    /** Binds every named platform the user has authorised; true only when all of them could be bound. */
    private static Object autoBinding(FinanceServer s, FinanceServer.Request r) throws Exception {
        List<Holding> holdings = holdings(s, AccountEndpoints.user(s, r));
        JsonElement codes = HomeEndpoints.body(r).get("cooperationCodes");
        if (codes == null || !codes.isJsonArray() || codes.getAsJsonArray().size() == 0) return false;
        boolean all = true;
        for (JsonElement code : codes.getAsJsonArray()) {
            Holding h = find(holdings, code.getAsString());
            if (h == null || !h.authorised) {
                all = false;
                continue;
            }
            bind(h);
        }
        return all;
    }

    /** Marks a holding bound, as the platform's bind page does once the user signs in there. */
    public static void bind(Holding h) {
        h.authorised = true;
        h.bound = true;
        h.bindTime = new SimpleDateFormat(HomeEndpoints.DATE, Locale.CHINA).format(new Date());
    }

    private static Object bindStatus(FinanceServer s, FinanceServer.Request r) throws Exception {
        AccountEndpoints.User user = AccountEndpoints.user(s, r);
        JsonObject body = HomeEndpoints.body(r);
        Holding h = find(holdings(s, user), string(body, "cooperationCode"));
        return h != null && h.bound && uid(user).equals(string(body, "cooperationUid"));
    }

    private static Object cancel(FinanceServer s, FinanceServer.Request r) throws Exception {
        AccountEndpoints.User user = AccountEndpoints.user(s, r);
        JsonObject body = HomeEndpoints.body(r);
        Holding h = find(holdings(s, user), string(body, "cooperationCode"));
        if (h == null || !h.bound || !uid(user).equals(string(body, "cooperationUid"))) {
            throw new FinanceServer.Refusal("991001", "未绑定该平台");
        }
        h.bound = false;
        Map<String, String> field = new LinkedHashMap<>();
        field.put("value", h.code);
        return field;
    }

    /** The bound platforms' accounts, grouped by type (optionally one type), with the totals. */
    private static Object bindData(FinanceServer s, FinanceServer.Request r) throws Exception {
        AccountEndpoints.User user = AccountEndpoints.user(s, r);
        String type = string(HomeEndpoints.body(r), "type");
        JsonArray lc = new JsonArray();
        JsonArray tz = new JsonArray();
        double total = 0, dayIncome = 0, dayInvest = 0;
        for (Holding h : holdings(s, user)) {
            Platform p = platform(s, h.code);
            if (!h.bound || p == null || (type != null && !type.isEmpty() && !type.equals(p.type))) continue;
            total += h.positionAmount();
            if ("LC".equals(p.type)) {
                dayIncome += h.dayIncome();
                lc.add(bindInfo(s, user, p, h));
            } else {
                dayInvest += h.dayIncome();
                tz.add(bindInfo(s, user, p, h));
            }
        }
        JsonObject assetMap = new JsonObject();
        assetMap.add("LC", lc);
        assetMap.add("TZ", tz);
        JsonObject data = new JsonObject();
        data.addProperty("totalAmount", money(total));
        data.addProperty("dayIncome", money(dayIncome));
        data.addProperty("dayInvestProfit", money(dayInvest));
        data.add("assetMap", assetMap);
        return data;
    }

    private static JsonObject bindInfo(FinanceServer s, AccountEndpoints.User user, Platform p, Holding h) {
        JsonObject account = new JsonObject();
        account.addProperty("cooperationUid", uid(user));
        account.addProperty("subject", h.subject);
        account.addProperty("positionAmount", money(h.positionAmount()));
        account.addProperty("balance", money(h.balance));
        account.addProperty("dayIncome", money(h.dayIncome()));
        account.addProperty("totalProfit", money(h.totalProfit()));
        account.addProperty("investProfit", money(h.totalProfit()));
        account.addProperty("pullPosition", true);
        JsonObject cooperation = new JsonObject();
        cooperation.addProperty("cooperationCode", p.code);
        cooperation.addProperty("bindTime", h.bindTime);
        cooperation.addProperty("title", p.title);
        cooperation.addProperty("subtitle", p.subtitle);
        cooperation.addProperty("description", p.description);
        cooperation.addProperty("accountName", p.accountName);
        cooperation.addProperty("iconUrl", p.iconUrl);
        cooperation.addProperty("indexUrl", s.url() + "static/page.html?title=holding-" + p.code);
        cooperation.addProperty("indexLinkType", "1");
        cooperation.addProperty("bindUrl", bindUrl(s, p));
        cooperation.addProperty("bindLinkType", "1");
        cooperation.addProperty("type", p.type);
        JsonObject info = new JsonObject();
        info.add("account", account);
        info.add("cooperation", cooperation);
        info.add("bankcards", s.gson.toJsonTree(h.bankcards));
        return info;
    }

    /** The products held at each bound platform, grouped by type (optionally one type). */
    private static Object queryHolding(FinanceServer s, FinanceServer.Request r) throws Exception {
        AccountEndpoints.User user = AccountEndpoints.user(s, r);
        String type = string(HomeEndpoints.body(r), "type");
        List<Map<String, Object>> lc = new ArrayList<>();
        List<Map<String, Object>> tz = new ArrayList<>();
        for (Holding h : holdings(s, user)) {
            Platform p = platform(s, h.code);
            if (!h.bound || p == null || (type != null && !type.isEmpty() && !type.equals(p.type))) continue;
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("cooperationCode", h.code);
            entry.put("assetDetail", h.products);
            ("LC".equals(p.type) ? lc : tz).add(entry);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("TZ", tz);
        data.put("LC", lc);
        return data;
    }

    /** The user's totals over the bound platforms. */
    private static Object summary(FinanceServer s, FinanceServer.Request r) throws Exception {
        double total = 0, profit = 0, dayIncome = 0;
        for (Holding h : holdings(s, AccountEndpoints.user(s, r))) {
            if (!h.bound) continue;
            total += h.positionAmount();
            profit += h.totalProfit();
            dayIncome += h.dayIncome();
        }
        Map<String, String> data = new LinkedHashMap<>();
        data.put("totalAmount", money(total));
        data.put("totalProfit", money(profit));
        data.put("dayIncome", money(dayIncome));
        return data;
    }

    // ---------------------------------------------------------------- helpers

    private static List<Platform> defaultPlatforms() {
        List<Platform> list = new CopyOnWriteArrayList<>();
        list.add(platform("lc_bank", "LC", "稳盈理财", "银行系理财平台", "稳盈理财账户"));
        list.add(platform("lc_net", "LC", "随心宝", "网络理财平台", "随心宝账户"));
        list.add(platform("tz_fund", "TZ", "好基金", "基金销售平台", "好基金账户"));
        return list;
    }

    private static Platform platform(String code, String type, String title, String description, String accountName) {
        Platform p = new Platform();
        p.code = code;
        p.type = type;
        p.title = title;
        p.subtitle = description;
        p.description = description;
        p.accountName = accountName;
        p.iconUrl = "";
        return p;
    }

    private static Holding find(List<Holding> holdings, String code) {
        for (Holding h : holdings) {
            if (h.code.equals(code)) return h;
        }
        return null;
    }

    private static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static int parse(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return fallback;
        }
    }
}
