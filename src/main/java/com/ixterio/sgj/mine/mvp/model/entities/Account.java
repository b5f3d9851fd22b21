package com.ixterio.sgj.mine.mvp.model.entities;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

import com.ixterio.sgj.modulecore.utils.Utils;

/**
 * The index is composite and not unique, ordered email then phone, so it serves lookups filtering
 * on loginEmailAccount, and two rows may share the same pair.
 */
@Entity(tableName = "t_mine_account", indices = {@Index({"loginEmailAccount", "loginPhoneAccount"})})
public class Account {


    // With autoGenerate, Room treats aid 0 as unset, so inserting a fresh Account gets a new id; a
    // nonzero aid is stored as given.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "aid")
    private long aid = 0;

    // Text columns default to empty strings, so a new Account holds no nulls until a setter passes
    // one.
    @ColumnInfo(name = "loginEmailAccount")
    private String loginEmailAccount = "";
    @ColumnInfo(name = "loginPhoneAccount")
    private String loginPhoneAccount = "";


    @ColumnInfo(name = "headerUrl")
    private String headerUrl = "";

    public long getAid() {
        return aid;
    }

    public void setAid(long aid) {
        this.aid = aid;
    }

    public String getLoginEmailAccount() {
        return loginEmailAccount;
    }

    public void setLoginEmailAccount(String loginEmailAccount) {
        this.loginEmailAccount = loginEmailAccount;
    }

    public String getLoginPhoneAccount() {
        return loginPhoneAccount;
    }

    public void setLoginPhoneAccount(String loginPhoneAccount) {
        this.loginPhoneAccount = loginPhoneAccount;
    }

    // Writes only the column Utils.isPhoneNumber selects. The other column keeps its earlier value.
    public void setLoginAccount(String account) {
        if (Utils.isPhoneNumber(account)) {
            setLoginPhoneAccount(account);
        } else {
            setLoginEmailAccount(account);
        }
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }
}
