/*
 * Shows a single-choice list of institutions built from the parallel name and icon arrays in
 * BkBankMatchUtils, followed by one row for entering a custom name. The chosen name goes back to
 * the caller. initData fills the adapter, preselects the row whose title equals the organization
 * extra, and wires the row clicks. The choice returns through submitResult, from the toolbar OK
 * item or from the custom-name dialog. submitResult sets result code 10 with an organization extra
 * and finishes, and does nothing while no name is held.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.di.component.DaggerBkAddOrganizationListComponent;
import com.ixterio.sgj.bookkeeping.di.module.BkAddOrganizationListModule;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddOrganizationListContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkAddOrganizationListPresenter;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.OrganizationListAdapter;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.BkBankMatchUtils;
import com.ixterio.sgj.libbese.view.dialog.CommonDialog;
import com.ixterio.sgj.ui.dialog.ListBean;
import com.ixterio.sgj.ui.dialog.ListBeanMult;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/bookkeeping/organziation/list")
public class BkAddOrganizationListActivity extends BaseActivity<BkAddOrganizationListPresenter> implements BkAddOrganizationListContract.View {

    /**
     * Adapter position of the highlighted row, starting at 0. The click handler always clears this
     * position before highlighting the new one.
     */
    private int selectedIndex=0;
    /**
     * Name that submitResult returns. Only a row tap or the custom dialog sets it, so while it is
     * null the OK item returns nothing.
     */
    private String selectedOrganization;
    /**
     * Value of the organization extra, used only to find the row to preselect.
     */
    private String initialOrganization;
    /**
     * Kept as a field so the submit listener can read the dialog's input text after the dialog is
     * built.
     */
    private CommonDialog.Build dialogBuilder;
    private OrganizationListAdapter adapter;


    @BindView(R.id.rlv_organization_list)
    RecyclerView mRlvOrganizationList;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBkAddOrganizationListComponent //如找不到该类,请注意编译一下项目
                .builder()
                .appComponent(appComponent)
                .bkAddOrganizationListModule(new BkAddOrganizationListModule(this))
                .build()
                .injectBkAddOrganizationListActivity(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_bk_add_organization_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initialOrganization = getIntent().getStringExtra("organization");
        // The adapter starts with no data, and the rows are appended below.
        adapter = new OrganizationListAdapter(null);
        List<ListBean> channelList = buildOrganizationList();
        for (ListBean channel : channelList) {
            // Each type 1 row wraps one institution entry, keeping the list order. Adapter
            // position i therefore matches list index i.
            adapter.addData(new ListBeanMult(1, channel));
        }
        // trailing row for adding a custom organization
        adapter.addData(new ListBeanMult(2,null));
        mRlvOrganizationList.setLayoutManager(new LinearLayoutManager(this));
        mRlvOrganizationList.setAdapter(adapter);
        // Because positions line up with list indexes, index i is the adapter row to mark. For
        // example, if the extra equals the title at index 3, row 3 is selected, redrawn and stored
        // as selectedIndex.
        for (int i = 0; i < buildOrganizationList().size(); i++) {
            // A null or empty extra matches nothing, so no row starts highlighted.
            if (!TextUtils.isEmpty(initialOrganization) && initialOrganization.equals(buildOrganizationList().get(i).getTitle())) {
                selectedIndex = i;
                adapter.getData().get(selectedIndex).getListBean().setSelected(true);
                adapter.notifyItemChanged(selectedIndex);
            }
        }
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the activity's own adapter to get the typed OrganizationListAdapter rather
                // than the callback's base type.
                OrganizationListAdapter listAdapter = BkAddOrganizationListActivity.this.adapter;
                // For an institution row, clear the old highlight, set the new one, redraw both
                // rows, and remember the title and position. For example, with row 2 highlighted,
                // tapping row 5 unselects row 2, selects row 5 and sets selectedIndex to 5.
                if (R.id.rly_content == view.getId()) {
                    listAdapter.getData().get(selectedIndex).getListBean().setSelected(false);
                    listAdapter.notifyItemChanged(selectedIndex);
                    listAdapter.getData().get(position).getListBean().setSelected(true);
                    listAdapter.notifyItemChanged(position);
                    selectedOrganization = listAdapter.getData().get(position).getListBean().getTitle();
                    selectedIndex = position;
                } else if (R.id.rly_content_add == view.getId()) {
                    // The custom row opens an input dialog, passing 10 along with the hint text.
                    dialogBuilder = new CommonDialog.Build(BkAddOrganizationListActivity.this)
                            .setCancelText(getString(R.string.cancel))
                            .enableInput()
                            .setInputHint("请输入自定义机构名称，10个字以内", 10)
                            .setTitle("自定义机构")
                            .setOnSubmitListener(new CommonDialog.OnSubmitListener() {
                                @Override
                                public void onSubmit(View v) {
                                    // Submitting returns the typed name at once. If it is empty,
                                    // submitResult returns nothing and the screen stays open.
                                    selectedOrganization = dialogBuilder.getInputText();
                                    submitResult();
                                }

                            });
                    CommonDialog dialog = dialogBuilder.create();
                    // Only the cancel or submit actions close the dialog, not a touch outside it.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }
        });
    }



    @Override
    public Activity getActivity() {
        // Gives the presenter contract a reference to this screen.
        return this;
    }

    @Override
    public void closePage() {
        // Lets the presenter close the screen.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu whose menu_ok item triggers submitResult in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_bk_add_account_only_ok, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // OK returns the current choice, and every item is still passed on to super.
        if (id == R.id.menu_ok) {
            submitResult();
        }
        return super.onOptionsItemSelected(item);
    }

    private void submitResult() {
        // A null or empty name keeps the screen open. Otherwise the caller gets result code 10
        // with the name under the organization key.
        if (!TextUtils.isEmpty(selectedOrganization)) {
            setResult(10, new Intent().putExtra("organization", selectedOrganization));
            finish();
        }
    }

    /**
     * 构建机构渠道列表
     */
    private List<ListBean> buildOrganizationList() {
        // Builds a fresh list on every call from two arrays read at the same index, so bankIconIds
        // must be at least as long as bankNames. Every entry starts unselected.
        List<ListBean> organizationList = new ArrayList<ListBean>();
        for (int i = 0; i < BkBankMatchUtils.bankNames.length; i++) {
            ListBean bean = new ListBean();
            bean.setTitle(BkBankMatchUtils.bankNames[i]);
            bean.setIconRes(BkBankMatchUtils.bankIconIds[i]);
            bean.setSelected(false);
            organizationList.add(bean);
        }
        return organizationList;
    }

}
