/*
 * Room result type that embeds every column of an Account and adds a nullable bind id.
 */
package com.ixterio.sgj.bookkeeping.entity;

import android.arch.persistence.room.Embedded;
import android.support.annotation.NonNull;

public class AccountBindInfo {

    private Long bindId;

    @Embedded
    @NonNull
    private final Account account;

    public AccountBindInfo(@NonNull Account account) {
        this.account = account;
    }

    /**
     * Delegates to the embedded account, and returns null if account is null despite the
     * annotation.
     */
    public Long getId() {
        return (null != account) ? account.getId() : null;
    }

    @NonNull
    public Account getAccount() {
        return account;
    }

    public Long getBindId() {
        return bindId;
    }

    public void setBindId(Long bindId) {
        this.bindId = bindId;
    }
}
