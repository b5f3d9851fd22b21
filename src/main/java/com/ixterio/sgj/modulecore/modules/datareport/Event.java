/*
 * Describes one analytics event as 25 string fields and turns it into the org.json object that
 * DataReporter places in its events array. Events are created through Builder, whose build copies
 * every field across. toJson then maps the camelCase fields to mostly snake_case keys. Builder
 * offers setters for only some fields, so the rest stay null, and toJson leaves their keys out.
 */
package com.ixterio.sgj.modulecore.modules.datareport;

import org.json.JSONException;
import org.json.JSONObject;

public class Event {

    /**
     * These fields are assigned only by Builder.build; Event has no setters of its own.
     */
    private String ssjid;
    private String lid;
    private String channel;
    private String title;
    private String eventTime;
    private String etype;
    private String url;
    private String referrer;
    private String pageName;
    private String sku;
    private String innerMedia;
    private String outerMedia;
    private String clientId;
    private String subClientId;
    private String ip;
    private String systemVersion;
    private String appName;
    private String appVersion;
    private String networkType;
    private String userAgent;
    private String productId;
    private String orderId;
    private String amount;
    private String extType;
    private String extValue;


    /**
     * Leaves every field null, so toJson on such an instance returns an empty object.
     */
    public Event() {
    }

    /**
     * org.json's put removes the key when the value is null, so unset fields are absent from the
     * output rather than sent as JSON null.
     */
    public JSONObject toJson() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("ssjid", ssjid);
            jo.put("lid", lid);
            jo.put("channel", channel);
            jo.put("title", title);
            jo.put("event_time", eventTime);
            jo.put("etype", etype);
            jo.put("url", url);
            jo.put("referrer", referrer);
            jo.put("page_name", pageName);
            jo.put("sku", sku);
            jo.put("inner_media", innerMedia);
            jo.put("outer_media", outerMedia);
            jo.put("client_id", clientId);
            jo.put("sub_client_id", subClientId);
            jo.put("ip", ip);
            jo.put("system_version", systemVersion);
            jo.put("app_name", appName);
            jo.put("app_version", appVersion);
            // Unlike most keys, networktype and useragent have no underscore. Renaming either one
            // here changes the JSON sent to the server.
            jo.put("networktype", networkType);
            jo.put("useragent", userAgent);
            jo.put("product_id", productId);
            jo.put("order_id", orderId);
            jo.put("amount", amount);
            jo.put("ext_type", extType);
            jo.put("ext_value", extValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo;
    }

    /**
     * Mirrors Event's fields. Each setter returns this for chaining, and every build call makes a
     * new Event from the current values, so a Builder can be reused.
     */
    public static class Builder {
        private String ssjid;
        private String lid;
        private String channel;
        private String title;
        private String eventTime;
        private String etype;
        private String url;
        private String referrer;
        private String pageName;
        private String sku;
        private String innerMedia;
        private String outerMedia;
        private String clientId;
        private String subClientId;
        private String ip;
        private String systemVersion;
        private String appName;
        private String appVersion;
        private String networkType;
        private String userAgent;
        private String productId;
        private String orderId;
        private String amount;
        private String extType;
        private String extValue;

        /**
         * Copies all 25 fields, including those without a setter, which therefore stay null in
         * every built Event.
         */
        public Event build() {
            Event event = new Event();
            event.ssjid = this.ssjid;
            event.lid = this.lid;
            event.channel = this.channel;
            event.title = this.title;
            event.eventTime = this.eventTime;
            event.etype = this.etype;
            event.url = this.url;
            event.referrer = this.referrer;
            event.pageName = this.pageName;
            event.sku = this.sku;
            event.innerMedia = this.innerMedia;
            event.outerMedia = this.outerMedia;
            event.clientId = this.clientId;
            event.subClientId = this.subClientId;
            event.ip = this.ip;
            event.systemVersion = this.systemVersion;
            event.appName = this.appName;
            event.appVersion = this.appVersion;
            event.networkType = this.networkType;
            event.userAgent = this.userAgent;
            event.productId = this.productId;
            event.orderId = this.orderId;
            event.amount = this.amount;
            event.extType = this.extType;
            event.extValue = this.extValue;
            return event;
        }

        /**
         * Only twelve setters exist. Url, referrer, sku, the media fields, sub-client id, ip, user
         * agent, product, order, amount and the ext fields cannot be set.
         */
        public Builder setSsjid(String ssjid) {
            this.ssjid = ssjid;
            return this;
        }

        public Builder setLid(String lid) {
            this.lid = lid;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }


        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * DataReporter passes a formatted local time string here, not epoch milliseconds.
         */
        public Builder setEventTime(String eventTime) {
            this.eventTime = eventTime;
            return this;
        }

        public Builder setEtype(String etype) {
            this.etype = etype;
            return this;
        }

        public Builder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        /**
         * DataReporter sends a fixed client id, which is written unchanged to client_id.
         */
        public Builder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }


        public Builder setSystemVersion(String systemVersion) {
            this.systemVersion = systemVersion;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        /**
         * Takes a string, so DataReporter converts its numeric network type with String.valueOf
         * before calling.
         */
        public Builder setNetworkType(String networkType) {
            this.networkType = networkType;
            return this;
        }
    }
}
