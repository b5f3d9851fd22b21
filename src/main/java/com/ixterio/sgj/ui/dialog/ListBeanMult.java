/*
 * Pairs a ListBean with a view type so a multi-type list adapter can choose a layout for each row;
 * both are set only in the constructor.
 */
package com.ixterio.sgj.ui.dialog;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 多类型列表中的一行, 包装一个ListBean
 */
public class ListBeanMult implements MultiItemEntity {
    private int itemType;
    private ListBean listBean;

    public ListBeanMult(int itemType, ListBean listBean) {
        this.itemType = itemType;
        this.listBean = listBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public ListBean getListBean() {
        return listBean;
    }
}
