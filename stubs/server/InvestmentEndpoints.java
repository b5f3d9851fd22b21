package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app's server, written for this project: the investment endpoints of
 * InvestmentApi (product list, product detail, apply status). They answer from the products the
 * server keeps in its state (key {@link #PRODUCTS}) and from the request: remaining amounts, the
 * sold ratio, the sale status and the links are computed per request against the current time.
 */
public final class InvestmentEndpoints {

    /** State key of the product catalogue: a Map from productNo to {@link Product}. */
    public static final String PRODUCTS = "investment.products";

    static final long DAY = 24L * 60 * 60 * 1000;

    /** One product as the server keeps it. Amounts are whole yuan, times milliseconds. */
    public static class Product {
        public String productNo;
        public int businessType = 1;
        public int productType = 1;
        public String name;
        public String tag = "";
        /** Annual rate in percent, e.g. "6.5". */
        public String annualRate;
        public int termDays;
        public long minSum;
        public long maxSum;
        public long totalAmount;
        public long soldAmount;
        /** Stored sale status: below 5 not yet on sale, 5 on sale, 9 repaid, others closed. */
        public int status = 5;
        public long raiseStartTime;
        public long raiseEndTime;
        public String fee = "0.00%";
        public String paymentMode = "到期还本付息";
        public String moneyPurpose = "";
        public String description = "";
        public String insurance = "";
        public List<String> protocolNames = new ArrayList<>();

        public long remaining() {
            return Math.max(0, totalAmount - soldAmount);
        }

        /** The status the app sees: an on-sale product with nothing left is sold out (6). */
        public int effectiveStatus() {
            return status == 5 && remaining() <= 0 ? 6 : status;
        }
    }

    private InvestmentEndpoints() {
    }

    public static void register(final FinanceServer s) {
        s.state.putIfAbsent(PRODUCTS, defaultProducts(System.currentTimeMillis()));
        s.route("sgjws/ws/product/v1/productList", r -> productList(s));
        s.route("sgjws/ws/product/v1/productDetail", r -> productDetail(s, r));
        s.route("sgjws/ws/product/v1/applyStatus", r -> applyStatus(s, r));
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Product> products(FinanceServer s) {
        return (Map<String, Product>) s.state.get(PRODUCTS);
    }

    /** The catalogue a fresh server starts with: two products on sale and one repaid. */
    public static Map<String, Product> defaultProducts(long now) {
        Map<String, Product> products = new LinkedHashMap<>();
        Product a = new Product();
        a.productNo = "P1001";
        a.name = "稳盈90天";
        a.tag = "新手专享";
        a.annualRate = "6.5";
        a.termDays = 90;
        a.minSum = 1000;
        a.maxSum = 50000;
        a.totalAmount = 1000000;
        a.soldAmount = 350000;
        a.raiseStartTime = now - 2 * DAY;
        a.raiseEndTime = now + 5 * DAY;
        a.moneyPurpose = "用于企业经营周转";
        a.description = "<p>固定收益类产品, 到期一次性还本付息。</p>";
        a.insurance = "<p>资金由银行存管。</p>";
        a.protocolNames.add("产品协议");
        a.protocolNames.add("风险揭示书");
        products.put(a.productNo, a);

        Product b = new Product();
        b.productNo = "P1002";
        b.businessType = 2;
        b.productType = 2;
        b.name = "季季盈180天";
        b.annualRate = "7.2";
        b.termDays = 180;
        b.minSum = 5000;
        b.maxSum = 100000;
        b.totalAmount = 2000000;
        b.soldAmount = 100000;
        b.raiseStartTime = now - DAY;
        b.raiseEndTime = now + 10 * DAY;
        b.protocolNames.add("产品协议");
        products.put(b.productNo, b);

        Product c = new Product();
        c.productNo = "P0901";
        c.name = "月月盈30天";
        c.annualRate = "5.0";
        c.termDays = 30;
        c.minSum = 1000;
        c.maxSum = 50000;
        c.totalAmount = 500000;
        c.soldAmount = 500000;
        c.status = 9;
        c.raiseStartTime = now - 60 * DAY;
        c.raiseEndTime = now - 50 * DAY;
        products.put(c.productNo, c);
        return products;
    }

    static List<Map<String, Object>> productList(FinanceServer s) {
        long now = System.currentTimeMillis();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Product p : products(s).values()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("productNo", p.productNo);
            row.put("type", p.businessType);
            row.put("name", p.name);
            row.put("tag", p.tag);
            row.put("timeTag", now < p.raiseStartTime
                    ? new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(p.raiseStartTime) + "开售" : "");
            row.put("profit", trimRate(p.annualRate) + "%");
            row.put("remainAmount", withUnit(p.remaining()));
            row.put("radio", new DecimalFormat("0.00").format(p.totalAmount == 0 ? 1d : (double) p.soldAmount / p.totalAmount));
            row.put("status", listStatus(p));
            rows.add(row);
        }
        return rows;
    }

    /** "1" sold out, "3" repaid, "0" not yet on sale, "2" on sale. */
    static String listStatus(Product p) {
        int status = p.effectiveStatus();
        if (status == 9) return "3";
        if (status > 5) return "1";
        return status == 5 ? "2" : "0";
    }

    static Map<String, Object> productDetail(FinanceServer s, FinanceServer.Request r) throws FinanceServer.Refusal {
        Product p = find(s, r);
        long now = System.currentTimeMillis();
        long interestStart = p.raiseEndTime + DAY;
        long interestEnd = interestStart + p.termDays * DAY;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("businessType", String.valueOf(p.businessType));
        d.put("productName", p.name);
        d.put("productType", p.productType);
        d.put("productStatus", p.effectiveStatus());
        d.put("annualRate", p.annualRate);
        d.put("tag", p.tag);
        d.put("productTerm", String.valueOf(p.termDays));
        d.put("minTenderedSum", String.valueOf(p.minSum));
        d.put("maxTenderedSum", String.valueOf(p.maxSum));
        d.put("maxTenderedSumStr", withUnit(p.maxSum));
        d.put("remainAmount", String.valueOf(p.remaining()));
        d.put("remainAmountStr", withUnit(p.remaining()));
        d.put("currentTime", String.valueOf(now));
        d.put("raiseStartTime", String.valueOf(p.raiseStartTime));
        d.put("raiseEndTime", String.valueOf(p.raiseEndTime));
        d.put("calculInterestDate", String.valueOf(interestStart));
        d.put("endInterestDate", String.valueOf(interestEnd));
        d.put("arrivalDateStart", String.valueOf(interestEnd + DAY));
        d.put("arrivalDateEnd", String.valueOf(interestEnd + 3 * DAY));
        d.put("fee", p.fee);
        d.put("totalAmount", withUnit(p.totalAmount));
        d.put("paymentMode", p.paymentMode);
        d.put("moneyPurpose", p.moneyPurpose);
        d.put("description", p.description);
        d.put("insurance", p.insurance);
        d.put("problemUrl", s.url() + "static/page.html?title=faq-" + p.productNo);
        d.put("goBuyUrl", s.url() + "static/page.html?title=buy-" + p.productNo + "&amount=");
        List<Map<String, String>> protocols = new ArrayList<>();
        for (int i = 0; i < p.protocolNames.size(); i++) {
            Map<String, String> protocol = new LinkedHashMap<>();
            protocol.put("protocolName", p.protocolNames.get(i));
            protocol.put("protocolUrl", s.url() + "static/page.html?title=protocol-" + p.productNo + "-" + (i + 1));
            protocols.add(protocol);
        }
        d.put("protocol", protocols);
        return d;
    }

    /**
     * Needs a bearer token the server issued (the shared token table). The product must be on
     * sale, started, with an amount left, and the request's productType must be the product's.
     */
    static Map<String, Object> applyStatus(FinanceServer s, FinanceServer.Request r) throws FinanceServer.Refusal {
        CoreEndpoints.account(s, r);
        Product p = find(s, r);
        String content = "";
        if (!String.valueOf(p.productType).equals(body(r, "productType"))) {
            content = "产品类型不符";
        } else if (p.effectiveStatus() == 9) {
            content = "该产品已还款";
        } else if (p.effectiveStatus() > 5) {
            content = "该产品已售罄";
        } else if (p.effectiveStatus() < 5 || System.currentTimeMillis() < p.raiseStartTime) {
            content = "该产品尚未开售";
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("canApply", content.isEmpty());
        d.put("content", content);
        return d;
    }

    private static Product find(FinanceServer s, FinanceServer.Request r) throws FinanceServer.Refusal {
        Product p = products(s).get(String.valueOf(body(r, "productNo")));
        if (p == null || !String.valueOf(p.businessType).equals(body(r, "businessType"))) {
            throw new FinanceServer.Refusal("300404", "产品不存在");
        }
        return p;
    }

    /** A field of the request's "body" object (the app's RequestBean), or null. */
    static String body(FinanceServer.Request r, String name) {
        JsonElement body = r.json.get("body");
        if (body == null || !body.isJsonObject()) return null;
        JsonElement e = ((JsonObject) body).get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Whole yuan with a one-character unit: 350000 gives "35万", 3500 gives "3500元". */
    static String withUnit(long yuan) {
        if (yuan >= 10000) {
            return new DecimalFormat("0.##").format(yuan / 10000d) + "万";
        }
        return yuan + "元";
    }

    private static String trimRate(String rate) {
        return new DecimalFormat("0.00").format(Double.parseDouble(rate));
    }
}
