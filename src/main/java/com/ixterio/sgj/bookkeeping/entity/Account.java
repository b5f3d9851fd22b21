/*
 * Room entity for one t_account row that can also be passed between Android components as a
 * Parcelable. Most members are plain field accessors. The two with logic are getTotalAmount, which
 * adds amount and balance, and updateModifiedTime, which stamps the current clock. The Parcel
 * constructor and writeToParcel must list fields in the same order: nullable numbers go through
 * writeValue/readValue, and dates travel as epoch milliseconds with -1 for null. pinned is carried
 * in parcels but excluded from the table.
 */
package com.ixterio.sgj.bookkeeping.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * 账户. accountSubject points at t_account_subject.subject, so deleting a subject deletes its
 * accounts, and deleting an account deletes its card, debt, product, bind and create-info rows.
 */
@Entity(tableName = "t_account",
        foreignKeys = {
                @ForeignKey(entity = AccountSubject.class,
                        parentColumns = "subject",
                        childColumns = "accountSubject",
                        onDelete = ForeignKey.CASCADE)
        },
        indices = {@Index(value = {"accountSubject"})})
public class Account implements Parcelable {

    // Leave this at 0 on insert so Room generates the row id.
    @ColumnInfo(name = "FID")
    @PrimaryKey(autoGenerate = true)
    private long id;

    /**
     * 服务端id
     */
    @ColumnInfo(name = "sID")
    private Long sid;

    /**
     * 账户子科目, e.g. 101 cash, 102 deposit, 903 credit card
     */
    @ColumnInfo(name = "accountSubject")
    private String subject;

    @ColumnInfo(name = "phoneNumber")
    private String phoneNumber;

    @ColumnInfo(name = "name")
    private String name;

    /**
     * 金额
     */
    @ColumnInfo(name = "amount")
    private Double amount;

    /**
     * 余额
     */
    @ColumnInfo(name = "balance")
    private Double balance;

    @ColumnInfo(name = "currencyType")
    private String currencyType;

    @ColumnInfo(name = "state")
    private Integer state;

    /**
     * 机构名称
     */
    @ColumnInfo(name = "agencyName")
    private String agencyName;

    /**
     * 机构账号
     */
    @ColumnInfo(name = "agencyAccount")
    private String agencyAccount;

    @ColumnInfo(name = "agencyHotline")
    private String agencyHotline;

    @ColumnInfo(name = "agencyLink")
    private String agencyLink;

    @ColumnInfo(name = "memo")
    private String memo;

    // Room has no built-in mapping for Date, so the database must register a type converter for
    // this column and modifiedTime.
    @ColumnInfo(name = "createdTime")
    private Date createdTime;

    @ColumnInfo(name = "modifiedTime")
    private Date modifiedTime;

    @ColumnInfo(name = "accountType")
    private Integer accountType;

    // List state only (swipe pinned open); not stored.
    @Ignore
    private boolean pinned;

    // Room builds rows through this constructor. A new object starts with id 0, pinned false and
    // every boxed field null.
    public Account() {
    }

    public long getId() {
        return id;
    }

    // A non-zero id makes an insert use that key instead of a generated one.
    public void setId(long id) {
        this.id = id;
    }

    public Long getSid() {
        return sid;
    }

    public void setSid(Long sid) {
        this.sid = sid;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public String getAgencyAccount() {
        return agencyAccount;
    }

    public void setAgencyAccount(String agencyAccount) {
        this.agencyAccount = agencyAccount;
    }

    public String getAgencyHotline() {
        return agencyHotline;
    }

    public void setAgencyHotline(String agencyHotline) {
        this.agencyHotline = agencyHotline;
    }

    public String getAgencyLink() {
        return agencyLink;
    }

    public void setAgencyLink(String agencyLink) {
        this.agencyLink = agencyLink;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public Date getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(Date modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public Integer getAccountType() {
        return accountType;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    public boolean isPinned() {
        return pinned;
    }

    // Survives parcelling but never a database round trip, because the field is @Ignore; rows read
    // from Room always come back with pinned false.
    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    /**
     * amount plus balance, a missing one counted as 0 (as getTotalAssetsBySubject sums them).
     */
    public Double getTotalAmount() {
        // Example: amount 250.5 and balance null give 250.5, and both null give 0.0. The boxed
        // result is never null, even though the fields can be.
        double a = amount == null ? 0d : amount;
        double b = balance == null ? 0d : balance;
        return a + b;
    }

    // Uses the device clock at call time. No setter touches modifiedTime, so callers must call
    // this themselves before saving a change.
    public void updateModifiedTime() {
        modifiedTime = new Date();
    }

    // Reads fields in exactly the order writeToParcel writes them. Adding, removing or moving a
    // field needs the same edit on both sides, or every later field is read from the wrong slot.
    protected Account(Parcel in) {
        id = in.readLong();
        // readValue pairs with writeValue, which records a type tag, so a null Long, Double or
        // Integer comes back as null rather than 0.
        sid = (Long) in.readValue(Long.class.getClassLoader());
        subject = in.readString();
        phoneNumber = in.readString();
        name = in.readString();
        amount = (Double) in.readValue(Double.class.getClassLoader());
        balance = (Double) in.readValue(Double.class.getClassLoader());
        currencyType = in.readString();
        state = (Integer) in.readValue(Integer.class.getClassLoader());
        agencyName = in.readString();
        agencyAccount = in.readString();
        agencyHotline = in.readString();
        agencyLink = in.readString();
        memo = in.readString();
        // A stored -1 stands for a null date; any other value is epoch milliseconds.
        long created = in.readLong();
        createdTime = created == -1 ? null : new Date(created);
        long modified = in.readLong();
        modifiedTime = modified == -1 ? null : new Date(modified);
        accountType = (Integer) in.readValue(Integer.class.getClassLoader());
        // One byte carries the flag: any non-zero byte reads as true.
        pinned = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id is primitive, so writeLong is used with no null handling; it must stay the first
        // field, matching the first read.
        dest.writeLong(id);
        dest.writeValue(sid);
        dest.writeString(subject);
        dest.writeString(phoneNumber);
        dest.writeString(name);
        dest.writeValue(amount);
        dest.writeValue(balance);
        dest.writeString(currencyType);
        dest.writeValue(state);
        dest.writeString(agencyName);
        dest.writeString(agencyAccount);
        dest.writeString(agencyHotline);
        dest.writeString(agencyLink);
        dest.writeString(memo);
        // A primitive long cannot be null, so a missing date is written as -1 and mapped back to
        // null on read.
        dest.writeLong(createdTime == null ? -1 : createdTime.getTime());
        dest.writeLong(modifiedTime == null ? -1 : modifiedTime.getTime());
        dest.writeValue(accountType);
        dest.writeByte((byte) (pinned ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    // Android looks up this public static field by name when rebuilding Accounts from a Parcel, so
    // its name and modifiers must stay as they are.
    public static final Creator<Account> CREATOR = new Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel in) {
            return new Account(in);
        }

        @Override
        public Account[] newArray(int size) {
            // Slots in the returned array start out null.
            return new Account[size];
        }
    };
}
