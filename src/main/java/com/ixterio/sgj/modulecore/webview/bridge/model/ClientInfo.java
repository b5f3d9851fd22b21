/*
 * Setter-only bean of client details sent back to a page. With no getters, nothing in this code
 * reads the values; whatever builds the page's payload must read the private fields directly.
 */
package com.ixterio.sgj.modulecore.webview.bridge.model;

/**
 * getClientInfo 回传给页面的客户端信息
 */
public class ClientInfo {

    private String version;
    /**
     * The only int field, so when never set it reads as 0, while unset string fields stay null.
     */
    private int networktype;
    private String os;
    private String channel;
    private String myMoneyVersion;
    private String clientOsversion;
    private String ipAddress;
    private String udid;
    private String deviceBrand;
    private String deviceModel;
    private String gitSha;

    public void setVersion(String version) {
        this.version = version;
    }

    public void setNetworktype(int networktype) {
        this.networktype = networktype;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setMyMoneyVersion(String myMoneyVersion) {
        this.myMoneyVersion = myMoneyVersion;
    }

    public void setClientOsversion(String clientOsversion) {
        this.clientOsversion = clientOsversion;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setGitSha(String gitSha) {
        this.gitSha = gitSha;
    }

}
