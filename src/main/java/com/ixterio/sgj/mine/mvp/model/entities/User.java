/*
 * Defines the Room row for each account that has logged in on this device. Session state, profile
 * fields, the gesture hash and switches such as push, voice and hide-money all sit in the same
 * row. isLogin decides logged-in state from the token alone, and setLoginAccount routes a typed
 * account to the phone or the email column. Two fields are marked @Ignore: they live only in
 * memory and are lost whenever the row is reloaded.
 */
package com.ixterio.sgj.mine.mvp.model.entities;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.text.TextUtils;

import com.ixterio.sgj.modulecore.utils.Utils;

/**
 * The signed-in user, one row per account that has logged in on this device. A blank User (no
 * token) stands for "logged out".
 */
@Entity(tableName = "t_mine_user", indices = {@Index({"sid", "loginPhoneAccount", "loginEmailAccount"})})
public class User {

    // With autoGenerate, Room assigns the id when a row is inserted with uid 0.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "uid")
    private long uid;
    // Logged-in state depends only on this token being non-empty; isLogin ignores expiresIn.
    @ColumnInfo(name = "accessToken")
    private String accessToken;
    @ColumnInfo(name = "expiresIn")
    private long expiresIn;
    @ColumnInfo(name = "bankName")
    private String bankName;
    @ColumnInfo(name = "bankNo")
    private String bankNo;
    @ColumnInfo(name = "inviteCode")
    private String inviteCode;
    @ColumnInfo(name = "name")
    private String name;
    @ColumnInfo(name = "phone")
    private String phone;
    @ColumnInfo(name = "email")
    private String email;
    @ColumnInfo(name = "userName")
    private String userName;
    // Stored as a BLOB. GesturePwdHelper treats null or a zero-length array as no gesture set, and
    // it clears the gesture by saving null.
    @ColumnInfo(name = "gesturePassword")
    private byte[] gesturePassword;
    // The column name isOpenVoice differs from the field name openVoice, so raw SQL must use the
    // column name.
    @ColumnInfo(name = "isOpenVoice")
    private boolean openVoice;
    @ColumnInfo(name = "isOpenPush")
    private boolean openPush;
    // The column name headUrl differs from the field name headerUrl.
    @ColumnInfo(name = "headUrl")
    private String headerUrl;
    // The table's single composite index covers sid, loginPhoneAccount and loginEmailAccount in
    // that order. It therefore helps lookups that start with sid.
    @ColumnInfo(name = "loginPhoneAccount")
    private String loginPhoneAccount;
    @ColumnInfo(name = "loginEmailAccount")
    private String loginEmailAccount;
    @ColumnInfo(name = "degree")
    private String degree;
    @ColumnInfo(name = "sid")
    private String sid;
    @ColumnInfo(name = "lid")
    private String lid;
    @ColumnInfo(name = "invitedCode")
    private String invitedCode;
    @ColumnInfo(name = "hideMoney")
    private boolean hideMoney;

    // Not a column. The value has a setter but no getter here, and it is gone once the row is
    // reloaded from the database.
    @Ignore
    private String entranceUrl;
    // Also kept only in memory. Like entranceUrl, it has a setter and no getter.
    @Ignore
    private int identityType;

    /**
     * Logged in means a token is held.
     */
    public boolean isLogin() {
        // TextUtils.isEmpty treats both null and "" as empty, so a blank User is never logged in.
        return !TextUtils.isEmpty(accessToken);
    }

    /**
     * A phone number goes to the phone account, anything else to the email account.
     */
    public void setLoginAccount(String account) {
        // The choice rests entirely on Utils.isPhoneNumber. Only the chosen field is set and the
        // other keeps its old value, so a user can hold both a phone account and an email account.
        if (Utils.isPhoneNumber(account)) {
            setLoginPhoneAccount(account);
        } else {
            setLoginEmailAccount(account);
        }
    }

    // Room maps each private column through its getter and setter pair by JavaBeans naming.
    // Renaming one of these methods without its field breaks the generated mapping.
    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public byte[] getGesturePassword() {
        return gesturePassword;
    }

    public void setGesturePassword(byte[] gesturePassword) {
        this.gesturePassword = gesturePassword;
    }

    public boolean isOpenVoice() {
        return openVoice;
    }

    public void setOpenVoice(boolean openVoice) {
        this.openVoice = openVoice;
    }

    public boolean isOpenPush() {
        return openPush;
    }

    public void setOpenPush(boolean openPush) {
        this.openPush = openPush;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public String getLoginPhoneAccount() {
        return loginPhoneAccount;
    }

    public void setLoginPhoneAccount(String loginPhoneAccount) {
        this.loginPhoneAccount = loginPhoneAccount;
    }

    public String getLoginEmailAccount() {
        return loginEmailAccount;
    }

    public void setLoginEmailAccount(String loginEmailAccount) {
        this.loginEmailAccount = loginEmailAccount;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public String getInvitedCode() {
        return invitedCode;
    }

    public void setInvitedCode(String invitedCode) {
        this.invitedCode = invitedCode;
    }

    public boolean isHideMoney() {
        return hideMoney;
    }

    public void setHideMoney(boolean hideMoney) {
        this.hideMoney = hideMoney;
    }

    public void setEntranceUrl(String entranceUrl) {
        this.entranceUrl = entranceUrl;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }
}
