/*
 * Room entity for table t_account_bind. Each row stores one local account's login name, password
 * and login state, an opaque link string, a set of URLs, and the mode used to fetch data when the
 * bind is synced. Each row references Account's FID through accountID with cascade delete, so
 * deleting the account also deletes its bind rows. The index on accountID serves that lookup and
 * cascade. Fields are private and exposed through getter and setter pairs, which Room uses to read
 * and write the columns.
 */
package com.ixterio.sgj.bookkeeping.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "t_account_bind",
        foreignKeys = {
                @ForeignKey(entity = Account.class,
                        parentColumns = "FID",
                        childColumns = "accountID",
                        onDelete = ForeignKey.CASCADE)
        },
        indices = {@Index(value = {"accountID"})})
public class AccountBind {

    @ColumnInfo(name = "FID")
    @PrimaryKey(autoGenerate = true)
    private long id;

    /**
     * 本地账户id
     */
    @ColumnInfo(name = "accountID")
    private long accountId;

    // Login name that goes with the password below for this bind; null is allowed and is stored as
    // SQL NULL.
    @ColumnInfo(name = "username")
    private String username;

    @ColumnInfo(name = "password")
    private String password;

    /**
     * 是否已绑定
     */
    @ColumnInfo(name = "isLogin")
    private boolean isLogin;

    // Stored as an opaque string; nothing in this class reads or checks its contents.
    @ColumnInfo(name = "link")
    private String link;

    // This column and the URL columns below it are plain strings with no format checks here; null
    // is stored as SQL NULL.
    @ColumnInfo(name = "homeURL")
    private String homeURL;

    @ColumnInfo(name = "loginURL")
    private String loginURL;

    @ColumnInfo(name = "holdingURL")
    private String holdingURL;

    @ColumnInfo(name = "transRecordURL")
    private String transRecordURL;

    @ColumnInfo(name = "profitRecordURL")
    private String profitRecordURL;

    @ColumnInfo(name = "productListURL")
    private String productListURL;

    /**
     * 该绑定被同步时使用的取数方法
     */
    @ColumnInfo(name = "bindMode")
    private String bindMode;

    // Returns 0 for an entity that has not been given an id, because a long field defaults to 0.
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    // Reports the stored bound flag, which defaults to false on a new instance.
    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getHomeURL() {
        return homeURL;
    }

    public void setHomeURL(String homeURL) {
        this.homeURL = homeURL;
    }

    public String getLoginURL() {
        return loginURL;
    }

    public void setLoginURL(String loginURL) {
        this.loginURL = loginURL;
    }

    public String getHoldingURL() {
        return holdingURL;
    }

    public void setHoldingURL(String holdingURL) {
        this.holdingURL = holdingURL;
    }

    public String getTransRecordURL() {
        return transRecordURL;
    }

    public void setTransRecordURL(String transRecordURL) {
        this.transRecordURL = transRecordURL;
    }

    public String getProfitRecordURL() {
        return profitRecordURL;
    }

    public void setProfitRecordURL(String profitRecordURL) {
        this.profitRecordURL = profitRecordURL;
    }

    public String getProductListURL() {
        return productListURL;
    }

    public void setProductListURL(String productListURL) {
        this.productListURL = productListURL;
    }

    // Free-form string; this class does not restrict its values, so writers and readers must agree
    // on them.
    public String getBindMode() {
        return bindMode;
    }

    public void setBindMode(String bindMode) {
        this.bindMode = bindMode;
    }
}
