package com.ixterio.sgj.bookkeeping.entity;

import java.util.List;

/**
 * One preset subject read by Gson from assets/preset_account_subject.json, with its child subjects.
 */
public class AccountPresetSubject {

    private String name;

    private String subject;

    private List<AccountPresetSubject> subList;

    public String getName() {
        return name;
    }

    public String getSubject() {
        return subject;
    }

    public List<AccountPresetSubject> getSubList() {
        return subList;
    }
}
