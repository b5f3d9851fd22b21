/*
 * Summarizes fixed-return holdings as strings read from a JSON response. parse accepts only a
 * response whose succeed flag is true and which has data.summary. It copies the summary totals
 * into a new object and takes yesterdayProfitUrl from the first asset entry tagged 证券. Any failure
 * yields null.
 */
package com.ixterio.sgj.bookkeeping.entity;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *
 * 固定收益类理财汇总.
 *
 */
public class SsjFixedProduct {

    private String totalAmount;
    private String totalProfit;
    private String totalProfitUrl;
    private String yesterdayProfit;
    private String yesterdayProfitUrl;

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(String totalProfit) {
        this.totalProfit = totalProfit;
    }

    public String getTotalProfitUrl() {
        return totalProfitUrl;
    }

    public void setTotalProfitUrl(String totalProfitUrl) {
        this.totalProfitUrl = totalProfitUrl;
    }

    public String getYesterdayProfit() {
        return yesterdayProfit;
    }

    public void setYesterdayProfit(String yesterdayProfit) {
        this.yesterdayProfit = yesterdayProfit;
    }

    public String getYesterdayProfitUrl() {
        return yesterdayProfitUrl;
    }

    public void setYesterdayProfitUrl(String yesterdayProfitUrl) {
        this.yesterdayProfitUrl = yesterdayProfitUrl;
    }

    @Nullable
    public static SsjFixedProduct parse(String json) {
        // Stays null unless every step below succeeds, so callers must handle a null result.
        SsjFixedProduct model = null;
        if (json != null) {
            try {
                JSONObject obj = new JSONObject(json);
                // A missing or false succeed flag skips parsing and returns null without an
                // exception.
                if (obj.optBoolean("succeed")) {
                    // getJSONObject throws JSONException when data or summary is absent, which the
                    // catch turns into a null result.
                    JSONObject objData = obj.getJSONObject("data");
                    if (objData != null) {
                        JSONObject objSummary = objData.getJSONObject("summary");
                        if (objSummary != null) {
                            // 解析完成后才赋值，出错时返回 null
                            SsjFixedProduct parsed = new SsjFixedProduct();
                            // optString yields an empty string for missing keys, so absent totals
                            // come back as "" rather than null.
                            parsed.totalAmount = objSummary.optString("totalAmount");
                            parsed.totalProfit = objSummary.optString("totalProfit");
                            parsed.totalProfitUrl = objSummary.optString("totalProfitUrl");
                            parsed.yesterdayProfit = objSummary.optString("yesterdayProfit");
                            // asset is optional; without it, or with no entry tagged 证券,
                            // yesterdayProfitUrl stays null.
                            JSONArray array = objData.optJSONArray("asset");
                            if (array != null) {
                                int count = array.length();
                                for (int i = 0; i < count; i++) {
                                    // A non-object array element makes getJSONObject throw, which
                                    // discards the whole result.
                                    JSONObject one = array.getJSONObject(i);
                                    if (one != null) {
                                        if (TextUtils.equals(one.optString("tagName"), "证券")) {
                                            parsed.yesterdayProfitUrl = one.optString("url");
                                            // Stops at the first match, so later 证券 entries are
                                            // ignored.
                                            break;
                                        }
                                    }

                                }
                            }
                            model = parsed;
                        }
                    }
                }
            } catch (Exception e) {
                // The exception is only printed; the method still returns null.
                e.printStackTrace();
            }
        }
        return model;
    }
}
