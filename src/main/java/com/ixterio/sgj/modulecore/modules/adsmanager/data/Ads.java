/*
 * Room entity for one advertisement stored in t_core_ads. Room fills aid on insert, while id and
 * the other values are stored exactly as set. The composite index on aid and userkey serves
 * lookups by those two columns.
 */
package com.ixterio.sgj.modulecore.modules.adsmanager.data;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * 一条广告；读过的广告按 userkey（手机号_广告id）存入 t_core_ads
 */
@Entity(tableName = "t_core_ads", indices = {@Index({"aid", "userkey"})})
public class Ads {

    // With autoGenerate, an insert whose aid is 0 gets a new row id, so inserting the same
    // advertisement twice creates two rows.
    @PrimaryKey(autoGenerate = true)
    private long aid;
    private long id;
    private int advertPlan;
    private int advertUrlType;
    private long endTime;
    private String imgUrl;
    private long startTime;
    private String url;
    private String userkey;

    // Room reads and writes these private fields through the public getters and setters, so every
    // field needs a matching pair.
    public long getAid() {
        return aid;
    }

    public void setAid(long aid) {
        this.aid = aid;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getAdvertPlan() {
        return advertPlan;
    }

    public void setAdvertPlan(int advertPlan) {
        this.advertPlan = advertPlan;
    }

    public int getAdvertUrlType() {
        return advertUrlType;
    }

    public void setAdvertUrlType(int advertUrlType) {
        this.advertUrlType = advertUrlType;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserkey() {
        return userkey;
    }

    public void setUserkey(String userkey) {
        this.userkey = userkey;
    }

}
