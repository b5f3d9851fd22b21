/*
 * Models a top-level asset or liability group for the bookkeeping screens. Setting the subject
 * code picks its display label, add-prompt and management text from Android string resources.
 * Several codes fold into one investment group, with the raw code kept as a child subject. The
 * amount field is set from outside and holds the group's combined sum.
 */
package com.ixterio.sgj.bookkeeping.entity;

import android.content.Context;

import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.app.BookkeepingApp;

/**
 * 一级子账目.
 *
 */
public class FirstAccount {
    private String subject;
    private String child_subject;
    private String addTips;
    private String description;
    private String label;
    //此级资产／负债下所有账目的合并数（如所有借记卡中的余额合并、所有投资账户的合并额）
    private double amount;

    /**
     * Routes through setSubject, so the application component must already be available from
     * BookkeepingApp when an instance is built.
     */
    public FirstAccount(String subject){
        setSubject(subject);
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getAddTips() {
        return addTips;
    }

    public void setAddTips(String addTips) {
        this.addTips = addTips;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
        Context context=BookkeepingApp.getInstance().getAppComponent().application();
        // Switching on a null subject throws NullPointerException. A code outside the listed cases
        // stores the subject but leaves label, addTips and description as they were, which is null
        // for a fresh object.
        switch (subject){
            case "1":
                label = context.getString(R.string.bk_first_level_subject_name_1_1);
                addTips = context.getString(R.string.bookkeeping_add_bank_card);
                description = context.getString(R.string.bookkeeping_manage_bank_card);
                break;
            case "2":
            case "3":
            // Codes "2", "3" and "invest" all end with subject "invest"; for example "3" gives
            // subject "invest" and child_subject "3", while "invest" itself sets child_subject to
            // "invest".
            case "invest":
                this.subject="invest";
                this.child_subject=subject;
                label = context.getString(R.string.bk_first_level_subject_name_invest);
                addTips = context.getString(R.string.bookkeeping_add_finance_invest);
                description = context.getString(R.string.bookkeeping_manage_finance_invest);
                break;
            case "4":
                label = context.getString(R.string.bk_first_level_subject_name_4);
                addTips = context.getString(R.string.bookkeeping_add_assets);
                description = context.getString(R.string.bookkeeping_manage_assets);
                break;
            case "9":
                label = context.getString(R.string.bk_first_level_subject_name_5);
                addTips = context.getString(R.string.bookkeeping_add_debt);
                description = context.getString(R.string.bookkeeping_manage_debt);
                break;
        }
    }

    public String getChild_subject() {
        return child_subject;
    }

    public void setChild_subject(String child_subject) {
        this.child_subject = child_subject;
    }
}
