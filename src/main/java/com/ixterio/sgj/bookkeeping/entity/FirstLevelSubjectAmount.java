/*
 * Carries one top-level subject code, its display name and summed amount.
 */
package com.ixterio.sgj.bookkeeping.entity;

/**
 * 一级科目汇总
 *
 */
public class FirstLevelSubjectAmount {

    public String subject ;

    public String subjectName ;

    public double totalAmount;

}
