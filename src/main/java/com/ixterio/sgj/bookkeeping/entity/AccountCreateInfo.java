/*
 * Room entity for t_account_create_info, a row of identity and bank card details tied to accounts.
 * accountID and bankAccountID each reference t_account.FID and are indexed, so lookups and cascade
 * deletes find child rows without scanning the table. The class is a plain holder with field
 * accessors and no logic. Unlike Account it is not Parcelable.
 */
package com.ixterio.sgj.bookkeeping.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * Creation info of a financial account: the bank card account (bankAccountID) its money comes
 * from and goes back to. Removed with either account through the cascades.
 */
@Entity(tableName = "t_account_create_info",
        foreignKeys = {
                @ForeignKey(entity = Account.class,
                        parentColumns = "FID",
                        childColumns = "accountID",
                        onDelete = ForeignKey.CASCADE),
                @ForeignKey(entity = Account.class,
                        parentColumns = "FID",
                        childColumns = "bankAccountID",
                        onDelete = ForeignKey.CASCADE)
        },
        indices = {@Index(value = {"accountID"}), @Index(value = {"bankAccountID"})})
public class AccountCreateInfo {

    // Leave 0 on insert so Room assigns the key; a non-zero value is inserted as given.
    @ColumnInfo(name = "FID")
    @PrimaryKey(autoGenerate = true)
    private long id;

    // A primitive long, so an unset value is 0, not null. Set it to the FID of an existing account
    // row before inserting, since the foreign key refers to that column.
    @ColumnInfo(name = "accountID")
    private long accountID;

    // Also a primitive defaulting to 0. It references t_account.FID just like accountID, and the
    // two may name different rows.
    @ColumnInfo(name = "bankAccountID")
    private long bankAccountID;

    @ColumnInfo(name = "realName")
    private String realName;

    @ColumnInfo(name = "identityNumber")
    private String identityNumber;

    @ColumnInfo(name = "bankCardNumber")
    private String bankCardNumber;

    @ColumnInfo(name = "bankName")
    private String bankName;

    @ColumnInfo(name = "phoneNumber")
    private String phoneNumber;

    @ColumnInfo(name = "memo")
    private String memo;

    @ColumnInfo(name = "identifierFrontUrl")
    private String identifierFrontUrl;

    @ColumnInfo(name = "identifierBackUrl")
    private String identifierBackUrl;

    // Stored as a short and 0 when never set; unlike the string fields it cannot hold null.
    @ColumnInfo(name = "identityType")
    private short identityType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getAccountID() {
        return accountID;
    }

    // Pointing an existing row at another account also moves it under that account's cascade
    // delete.
    public void setAccountID(long accountID) {
        this.accountID = accountID;
    }

    public long getBankAccountID() {
        return bankAccountID;
    }

    // The same holds here: this row is removed when the account named by the new value is deleted.
    public void setBankAccountID(long bankAccountID) {
        this.bankAccountID = bankAccountID;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getIdentifierFrontUrl() {
        return identifierFrontUrl;
    }

    public void setIdentifierFrontUrl(String identifierFrontUrl) {
        this.identifierFrontUrl = identifierFrontUrl;
    }

    public String getIdentifierBackUrl() {
        return identifierBackUrl;
    }

    public void setIdentifierBackUrl(String identifierBackUrl) {
        this.identifierBackUrl = identifierBackUrl;
    }

    public short getIdentityType() {
        return identityType;
    }

    public void setIdentityType(short identityType) {
        this.identityType = identityType;
    }

}
