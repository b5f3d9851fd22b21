package com.ixterio.sgj.libbese.arouter.entities;

/**
 * One market tab: its title and the page it shows (an http page or an sgj://native route).
 */
public class InvestPage {

    private String name;

    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
