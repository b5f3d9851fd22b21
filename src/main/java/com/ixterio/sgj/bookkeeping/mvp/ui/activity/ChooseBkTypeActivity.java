/*
 * Lists the account types that can be linked for a given accountType ("LC" or "TZ", defaulting to
 * "LC"); the presenter loads them and the injected adapter shows them. A header row opens the
 * matching add-account screen, and tapping a listed item opens its bind URL in the shared web view
 * route. A CooperationEvent with code 1 marks a completed bind. On the next resume the activity
 * opens the financial or investment list if none is alive, closes itself and finishes
 * BkSecondLevelSubjectListActivity.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.R2;
import com.ixterio.sgj.bookkeeping.di.component.DaggerChooseBkTypeComponent;
import com.ixterio.sgj.bookkeeping.di.module.ChooseBkTypeModule;
import com.ixterio.sgj.bookkeeping.entity.ChooseBkTypeItem;
import com.ixterio.sgj.bookkeeping.mvp.contract.ChooseBkTypeContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.ChooseBkTypePresenter;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.ChooseBkTypeAdapter;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.ixterio.sgj.modulecore.event.CooperationEvent;

import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * @desc 创建账本类型
 */
@Route(path = "/bookkeeping/thirdparty/choose", extras = 1)
public class ChooseBkTypeActivity extends BaseActivity<ChooseBkTypePresenter> implements ChooseBkTypeContract.View
        , BaseQuickAdapter.OnItemClickListener
{

    /**
     * ARouter fills this in setupActivityComponent, and a null or empty value is replaced there
     * with "LC".
     */
    @Autowired
    String accountType;

    @Inject
    ChooseBkTypeAdapter adapter;
    @Inject
    RecyclerView.LayoutManager layoutManager;

    @BindView(R2.id.list)
    RecyclerView list;

		/**
		 * Set by the event-bus handler and read in onResume, so the follow-up navigation waits
		 * until this screen is back in front.
		 */
		boolean cooperationBound;

		/**
		 * Delivered on the main thread, so the flag is written on the same thread that reads it in
		 * onResume.
		 */
		@Subscriber(mode = ThreadMode.MAIN)
		public void onCooperationBind(CooperationEvent event) {
			if (event.getCode() == 1) {  // 账本账户 等 绑定成功
				cooperationBound = true;
			}
		}

		@Override
		protected void onResume() {
			super.onResume();
			// Without a prior bind event, resume does nothing beyond the base class.
			if (cooperationBound) {
				AppManager appManager = LibBaseUtils.getAppComponent(this).appManager();
				if (TextUtils.equals(accountType, "LC")) {
					// The isActivityAlive check keeps a second list screen from opening when one
					// already exists; any accountType other than "LC" or "TZ" opens nothing but
					// still closes pages.
					if (!appManager.isActivityAlive(BkFinancialListActivity.class)) {
						BkFinancialListActivity.launchWithParams(this, R.anim.slide_left_in, R.anim.slide_right_out);
					}
				} else if (TextUtils.equals(accountType, "TZ")) {
					if (!appManager.isActivityAlive(BkInvestmentListActivity.class)) {
						BkInvestmentListActivity.startWithTransition(this, R.anim.slide_left_in, R.anim.slide_right_out);
					}
				}
				closePage();
				appManager.finishActivity(BkSecondLevelSubjectListActivity.class);
			}
		}


    /**
     * No context is passed to navigation, so ARouter starts the activity without a calling
     * activity.
     */
    public static void launch(String type) {
        ARouter.getInstance().build("/bookkeeping/thirdparty/choose")
                .withString("accountType", type)
                .navigation();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger fills adapter and layoutManager, and the ARouter inject that follows fills
        // accountType.
        DaggerChooseBkTypeComponent.builder().appComponent(appComponent)
                .chooseBkTypeModule(new ChooseBkTypeModule(this))
                .build().inject(this);
        ARouter.getInstance().inject(this);
        // The default must come after ARouter's inject, or the injected extra (possibly null)
        // would overwrite it.
        if (TextUtils.isEmpty(accountType)) accountType = "LC";
    }


		@Override
		protected void onDestroy() {
			super.onDestroy();
		}

		@Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_choose_bk_type;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        LibBaseUtils.setupRecyclerView(list, layoutManager);
        list.setAdapter(adapter);

        // The header is inflated against list with attachToRoot false, so it gets RecyclerView
        // layout params but is not attached directly; the adapter adds it as a header.
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_choose_bk_type_default, list, false);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any other accountType opens no screen, but the page still closes below.
                if (TextUtils.equals(accountType, "LC")) {
                    BkAddFinancialAccountActivity.launch(ChooseBkTypeActivity.this.getActivity());
                } else if (TextUtils.equals(accountType, "TZ")) {
                    BkAddInvestmentAccountActivity.launch(ChooseBkTypeActivity.this.getActivity());
                }
                ChooseBkTypeActivity.this.closePage();
            }
        });
        adapter.addHeaderView(headerView);
        adapter.setOnItemClickListener(this);
        // The results come back through showBkTypes.
        mPresenter.loadBkTypes(accountType);
    }

    @Override
    public Activity getActivity() {
        return null;
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void showBkTypes(List<ChooseBkTypeItem> data) {
        // replaceData swaps the whole list, so each load replaces earlier rows rather than
        // appending to them.
        adapter.replaceData(data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ChooseBkTypeItem item = this.adapter.getData().get(position);
        // Passes the chosen item's bind URL as the "url" extra to the shared web view route.
        ARouter.getInstance().build("/base/webview")
                .withString("url", item.getBindUrl())
                .navigation();
    }
}
