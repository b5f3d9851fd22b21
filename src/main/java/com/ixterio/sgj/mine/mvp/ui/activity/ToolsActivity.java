/*
 * Shows a vertical list of tool rows. The presenter builds the rows and a ToolsAdapter displays
 * them. A tap reads the tapped ToolsItem's path and hands it to ARouter, which opens that screen.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.mine.R;
import com.ixterio.sgj.mine.R2;
import com.ixterio.sgj.mine.mvp.model.entities.ToolsItem;
import com.ixterio.sgj.mine.mvp.presenter.ToolsPresenter;
import com.ixterio.sgj.mine.mvp.ui.adapter.ToolsAdapter;

/**
 * 我的页面-常用工具: the calculator rows built by ToolsPresenter; a tap opens the row's route.
 */
@Route(path = "/mine/common/tools")
public class ToolsActivity extends BaseActivity<ToolsPresenter> {
    @BindView(R2.id.rv_tools)
    RecyclerView rvTools;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The presenter is created by hand with this activity rather than through a Dagger
        // component, so initData can ask it for the list without any injection step.
        mPresenter = new ToolsPresenter(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.minemodule_activity_tools;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ToolsAdapter adapter = new ToolsAdapter();
        rvTools.setLayoutManager(new LinearLayoutManager(this));
        rvTools.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes every row in the adapter is a ToolsItem, as supplied by
                // buildToolsList.
                ToolsItem item = (ToolsItem) adapter.getItem(position);
                ARouter.getInstance().build(item.getPath()).navigation();
            }
        });
        // The list is built once per initData call and replaces whatever the adapter held; the
        // click listener is already attached by then.
        adapter.replaceData(mPresenter.buildToolsList());
    }
}
