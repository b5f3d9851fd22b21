package com.ixterio.sgj.bookkeeping.mvp.contract;

import android.text.Spannable;

import com.ixterio.sgj.bookkeeping.entity.FinancialToolItem;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface FinancialToolsContract {

    /**
     * Tools load once as a list. Values and details are pushed later per tool.
     */
    interface Model extends IModel {

        /**
         * 加载财务工具列表数据。
         */
        Observable<ArrayList<FinancialToolItem>> loadTools();
    }

    /**
     * toolId ties showToolValue and showToolDetail to an item from showTools. Spannable arguments
     * are already styled for display.
     */
    interface View extends IView {

        /**
         * 展示工具列表数据
         *
         * @param list 工具箱列表
         */
        void showTools(ArrayList<FinancialToolItem> list);

        /**
         * 展示工具值。
         *
         * @param toolId 工具ID。
         * @param value  工具值。
         */
        void showToolValue(int toolId, Spannable value);

        /**
         * 展示工具说明。
         *
         * @param toolId 工具ID。
         * @param detail 工具说明。
         */
        void showToolDetail(int toolId, Spannable detail);
    }
}
