/*
 * Wraps a FullAccount and an optional profit as a type-2 child row under a FirstLevelAccount; the
 * one-argument constructor leaves profit null.
 */
package com.ixterio.sgj.bookkeeping.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 *
 * 理财页面二级账户.
 *
 */
public class SecondLevelAccount  implements MultiItemEntity{
    public FullAccount mFullAccount;

    public Double profit ;
    public SecondLevelAccount(FullAccount fullAccount) {
        super();
        mFullAccount = fullAccount;
    }
    public SecondLevelAccount(FullAccount fullAccount ,Double profit) {
        super();
        mFullAccount = fullAccount;
        this.profit = profit ;
    }
    @Override
    public int getItemType() {
        return 2;
    }
}
