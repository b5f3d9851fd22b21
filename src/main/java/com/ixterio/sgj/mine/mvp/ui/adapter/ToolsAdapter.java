/*
 * Binds each tool entry's icon resource, title and subtitle into a row from one layout, and gives
 * the row's root view a press-scale effect through AnimUtils on each bind.
 */
package com.ixterio.sgj.mine.mvp.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixterio.sgj.mine.R;
import com.ixterio.sgj.mine.mvp.model.entities.ToolsItem;
import com.ixterio.sgj.modulecore.utils.AnimUtils;

public class ToolsAdapter extends BaseQuickAdapter<ToolsItem,BaseViewHolder> {



    public ToolsAdapter() {
        super(R.layout.minemodule_item_tools);
    }


    @Override
    protected void convert(BaseViewHolder helper, ToolsItem item) {
        bindTool(helper,item);
    }

    protected void bindTool(BaseViewHolder helper, final ToolsItem info) {
        // getIcon must return a drawable resource id, since it goes straight to setImageResource.
        helper.setImageResource(R.id.iv_icon,info.getIcon());
        helper.setText(R.id.tv_title, info.getTitle());
        helper.setText(R.id.tv_des, info.getSubTitle());
        View itemView= helper.itemView;
        AnimUtils.addPressScaleEffect(itemView);
    }
}
