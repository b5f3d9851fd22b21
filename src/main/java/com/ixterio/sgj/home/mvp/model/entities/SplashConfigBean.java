/*
 * Holds one splash screen configuration; every field starts as zero or an empty string, never
 * null.
 */
package com.ixterio.sgj.home.mvp.model.entities;

public class SplashConfigBean {

    public int id = 0;
    public int logoStyle = 0;
    public String startTime="";
    public String endTime="";
    public String imgUrl = "";
    public String linkUrl = "";
    public String filePath = "";
    public String currentTime = "";
}
