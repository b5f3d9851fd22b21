/*
 * Wraps a FirstAccount as a collapsible top row in a multi-type adapter list, with
 * SecondLevelAccount rows as children; type 1 and level 0 tell the adapter how to render and nest
 * it.
 */
package com.ixterio.sgj.bookkeeping.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 *
 * 理财页面一级账户.
 *
 */
public class FirstLevelAccount extends AbstractExpandableItem<SecondLevelAccount> implements MultiItemEntity {
    public FirstAccount mFirstAccount;

    public FirstLevelAccount(FirstAccount firstAccount) {
        super();
        mFirstAccount = firstAccount;
    }
    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
