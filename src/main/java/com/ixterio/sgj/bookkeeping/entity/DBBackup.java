package com.ixterio.sgj.bookkeeping.entity;

/**
 * One cloud backup of the bookkeeping database, as the backup API returns it.
 */
public class DBBackup {

    private String createTimeFormat;

    private String dbVersion;

    public String getCreateTimeFormat() {
        return createTimeFormat;
    }

    public void setCreateTimeFormat(String createTimeFormat) {
        this.createTimeFormat = createTimeFormat;
    }

    public String getDbVersion() {
        return dbVersion;
    }

    public void setDbVersion(String dbVersion) {
        this.dbVersion = dbVersion;
    }

}
