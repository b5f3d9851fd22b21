/*
 * Supplies the entries of a tools menu. buildToolsList creates three items (compound interest,
 * house loan and mutual gold), each with an icon, a title and subtitle read from string resources
 * through the held Context, and a path string. The list is rebuilt on every call in that fixed
 * order, so callers get a fresh ArrayList they may change.
 */
package com.ixterio.sgj.mine.mvp.presenter;

import android.content.Context;
import android.support.annotation.StringRes;

import com.ixterio.sgj.libbese.mvp.BasePresenter;
import com.ixterio.sgj.mine.R;
import com.ixterio.sgj.mine.mvp.model.entities.ToolsItem;

import java.util.ArrayList;

public class ToolsPresenter extends BasePresenter {

    /**
     * Used only to resolve string resources, and held for the presenter's lifetime.
     */
    private Context context;

    public ToolsPresenter(Context context) {
        this.context = context;
    }


    public ArrayList<ToolsItem> buildToolsList() {
        ArrayList<ToolsItem> list = new ArrayList<>();
        ToolsItem t1 = new ToolsItem();
        t1.setIcon(R.mipmap.bk_ic_tools_fuli_1);
        t1.setTitle(getString(R.string.minemodule_tools_compound_interest_title));
        t1.setSubTitle(getString(R.string.minemodule_tools_compound_interest_des));
        t1.setPath("/bookkeeping/tools/compoundInterest");
        list.add(t1);
        ToolsItem t2 = new ToolsItem();
        t2.setIcon(R.mipmap.bk_ic_tools_fangdai_1);
        t2.setTitle(getString(R.string.minemodule_tools_house_loan_title));
        t2.setSubTitle(getString(R.string.minemodule_tools_house_loan_des));
        t2.setPath("/bookkeeping/tools/houseLoanRate");
        list.add(t2);
        ToolsItem t3 = new ToolsItem();
        t3.setIcon(R.mipmap.bk_ic_tools_hujin_1);
        t3.setTitle(getString(R.string.minemodule_tools_mutual_gold_title));
        t3.setSubTitle(getString(R.string.minemodule_tools_mutual_gold_des));
        t3.setPath("/bookkeeping/tools/internetFinance");
        list.add(t3);

        return list;
    }


    /**
     * Forwards to Context.getString, which formats the resource with formatArgs; the calls above
     * pass none.
     */
    private String getString(@StringRes int resId, Object... formatArgs) {
        return this.context.getString(resId, formatArgs);
    }


}
