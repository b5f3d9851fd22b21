/*
 * Room entity whose rows form a subject tree: each row points at its parent through parentId, and
 * subject is the code other tables match on. desc and amount are @Ignore, so Room neither stores
 * nor loads them; they stay null and 0.0 until a list model sets them.
 */
package com.ixterio.sgj.bookkeeping.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * 账户科目. Top-level subjects have parentID 0. subject is unique because t_account.accountSubject
 * refers to it.
 */
@Entity(tableName = "t_account_subject",
        indices = {@Index(value = {"subject"}, unique = true)})
public class AccountSubject {

    // autoGenerate on a primitive long: a new row is inserted with id 0 and SQLite assigns the
    // key.
    @ColumnInfo(name = "FID")
    @PrimaryKey(autoGenerate = true)
    private long id;

    /**
     * 上级科目id, 0 for a top-level subject
     */
    @ColumnInfo(name = "parentID")
    private long parentId;

    @ColumnInfo(name = "name")
    private String name;

    /**
     * 科目号
     */
    @ColumnInfo(name = "subject")
    private String subject;

    // Display only: description and the subject's total, filled by the list models.
    @Ignore
    private String desc;

    @Ignore
    private double amount;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getParentId() {
        return parentId;
    }

    // A primitive, so a subject whose parent is never set stays at 0 and is read as top-level.
    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
