package com.zenlanix.myfinance.bean;

import android.app.Activity;

/**
 * A flow of screens under an id, with the activity that started it.
 */
public class Flow {

    private final String id;
    private final Activity activity;

    public Flow(String id, Activity activity) {
        this.id = id;
        this.activity = activity;
    }

    public String getId() {
        return id;
    }
}
