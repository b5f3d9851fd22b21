package com.ixterio.sgj.bookkeeping.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * Key/value row of t_preference. No DAO reads or writes it; the table is part of the schema.
 */
@Entity(tableName = "t_preference")
public class BkPreference {

    @ColumnInfo(name = "FID")
    @PrimaryKey(autoGenerate = true)
    private long id;

    @ColumnInfo(name = "key")
    private String key;

    @ColumnInfo(name = "value")
    private String value;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
