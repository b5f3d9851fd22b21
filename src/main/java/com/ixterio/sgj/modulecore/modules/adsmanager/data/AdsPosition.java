/*
 * Plain holder for one ad position as returned by the ad query: its position key, an advertPlan
 * number and its ads list, which AdsDataContainer reads through getAdvert and which it null-checks
 * when filtering by time.
 */
package com.ixterio.sgj.modulecore.modules.adsmanager.data;

import java.util.ArrayList;

public class AdsPosition {
    private int advertPlan;
    private String positionKey;
    private ArrayList<Ads> advert;

    public int getAdvertPlan() {
        return advertPlan;
    }

    public void setAdvertPlan(int advertPlan) {
        this.advertPlan = advertPlan;
    }

    public String getPositionKey() {
        return positionKey;
    }

    public void setPositionKey(String positionKey) {
        this.positionKey = positionKey;
    }

    public ArrayList<Ads> getAdvert() {
        return advert;
    }

    public void setAdvert(ArrayList<Ads> advert) {
        this.advert = advert;
    }


}
