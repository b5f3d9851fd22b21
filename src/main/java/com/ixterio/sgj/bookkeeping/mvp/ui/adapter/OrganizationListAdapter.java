/*
 * Lists options in a dialog with two row kinds: type 1 rows show an entry's title, icon and
 * selection mark, and type 2 rows show a fixed add entry. The constructor maps each type to its
 * layout. convert passes each row to bindItem, which switches on the holder's view type and
 * registers that kind's click target, so the owner's child-click listener can tell a choice apart
 * from an add.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.ui.dialog.ListBeanMult;

import java.util.List;

public class OrganizationListAdapter extends BaseMultiItemQuickAdapter<ListBeanMult, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder holder, ListBeanMult item) {
        bindItem(holder, item);
    }

    public OrganizationListAdapter(@Nullable List data) {
        super(data);
        // 2: add entry, 1: normal entry
        addItemType(2, R.layout.adapter_list_dialog_add);
        addItemType(1, R.layout.adapter_list_dialog);
    }

    protected void bindItem(BaseViewHolder helper, ListBeanMult item) {
        ImageView ivSelect = helper.getView(R.id.iv_select);
        ImageView ivLeft= helper.getView(R.id.iv_left);
        TextView tvTitle = helper.getView(R.id.tv_title);
        ivLeft.setVisibility(View.VISIBLE);
        switch (helper.getItemViewType()) {
            case 1:
                helper.addOnClickListener(R.id.rly_content);
                tvTitle.setText(item.getListBean().getTitle());
                helper.addOnClickListener(R.id.rly_content);
                // The selection mark is set both ways because holders are reused across rows.
                if(item.getListBean().isSelected()){
                    ivSelect.setVisibility(View.VISIBLE);
                }else {
                    ivSelect.setVisibility(View.GONE);
                }
                ivLeft.setBackgroundResource(item.getListBean().getIconRes());

                break;
            case 2:
                helper.addOnClickListener(R.id.rly_content_add);
                ivLeft.setBackgroundResource(R.mipmap.icon_add);
                tvTitle.setText("自定义");
                break;
            // Any other view type keeps the row as inflated, with only the left icon made visible.
            default:
                break;
        }
    }

}
