/*
 * Extends Account with cooperation-partner data: a JSON link, holding and login URLs, a bind id
 * and a login flag. The copy constructor lifts an existing Account's stored fields into this
 * richer form, and the helpers read the extra data back.
 */
package com.ixterio.sgj.bookkeeping.entity;

import android.support.annotation.NonNull;

import com.google.gson.Gson;

public class FullAccount extends Account {
    private String link;
    private String holdingURL;
    private String loginURL;
    private Long bindId;
    private boolean isLogin;

    public FullAccount() {
        super();
    }

    /**
     * Copies each listed Account property through its setter. link, holdingURL, loginURL and
     * bindId start null and isLogin starts false, so callers fill them separately.
     */
    public FullAccount(@NonNull Account account) {
        setId(account.getId());
        setSid(account.getSid());
        setSubject(account.getSubject());
        setPhoneNumber(account.getPhoneNumber());
        setName(account.getName());
        setAmount(account.getAmount());
        setBalance(account.getBalance());
        setCurrencyType(account.getCurrencyType());
        setState(account.getState());
        setAgencyName(account.getAgencyName());
        setAgencyAccount(account.getAgencyAccount());
        setAgencyHotline(account.getAgencyHotline());
        setAgencyLink(account.getAgencyLink());
        setMemo(account.getMemo());
        setCreatedTime(account.getCreatedTime());
        setModifiedTime(account.getModifiedTime());
        setAccountType(account.getAccountType());
        setPinned(account.isPinned());
    }

    /**
     * Alias for getId under the name used by callers that expect an account id.
     */
    public Long getAccountId(){
        return getId() ;
    }

    public Long getBindId() {
        return bindId;
    }

    public void setBindId(Long bindId) {
        this.bindId = bindId;
    }

    public String getHoldingURL() {
        return holdingURL;
    }

    public void setHoldingURL(String holdingURL) {
        this.holdingURL = holdingURL;
    }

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

    public String getLoginURL() {
        return loginURL;
    }

    public void setLoginURL(String loginURL) {
        this.loginURL = loginURL;
    }

    /**
     * Parses the link JSON with a fresh Gson on each call, so edits made through setLink show up
     * at once, and a malformed link throws JsonSyntaxException.
     */
    public CooperationLinkInfo getCooperationLinkInfo() {
        return new Gson().fromJson(getLink(), CooperationLinkInfo.class);
    }

    /**
     * An account without a bind id counts as local.
     */
    public boolean isLocalAccount() {
        return getBindId() == null;
    }

}
