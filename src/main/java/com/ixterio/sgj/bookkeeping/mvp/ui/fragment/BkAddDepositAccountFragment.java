/*
 * Collects a new deposit account and blocks duplicates before saving. initData asks the presenter
 * for existing accounts with subject "102", and the presenter answers through showAccountList or
 * showError. Pressing OK compares the entered organization and account number with that list. Only
 * when no match is found does saveDepositAccount send an Account to presenter.addAccount.
 * showSavedAccount posts a BookkeepingEvent, may open the cash list, and closes the page.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.app.BookkeepingConstants;
import com.ixterio.sgj.bookkeeping.di.component.DaggerBkAddDepositAccountComponent;
import com.ixterio.sgj.bookkeeping.di.module.BkAddDepositAccountModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddDepositAccountContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkAddDepositAccountPresenter;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkAddOrganizationListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkCashListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.CurrencyTextWatcher;
import com.ixterio.sgj.bookkeeping.utils.BkUtils;
import com.ixterio.sgj.libbese.base.BaseFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.ixterio.sgj.libbese.utils.TypefaceUtil;
import com.talrelor.library.KeyboardTouchListener;
import com.talrelor.library.KeyboardUtil;

import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 添加存款
 */
public class BkAddDepositAccountFragment extends BaseFragment<BkAddDepositAccountPresenter> implements BkAddDepositAccountContract.View {
    @BindView(R.id.deposit_balance)
    EditText mBalanceEt;

    @BindView(R.id.agency_name)
    EditText mAgencyNameEt;

    @BindView(R.id.agency_account)
    EditText mAgencyAccountEt;

    @BindView(R.id.tv_organization)
    TextView mTvOrganization;

    /**
     * Created in initKeyboard and used by the back handler, so it is null until initData has run.
     */
    private KeyboardUtil keyboardUtil;
    /**
     * Null until BkAddOrganizationListActivity returns a result; both the duplicate check and the
     * save use it.
     */
    private String organizationName;
    /**
     * Read in onCreate; when true, showSavedAccount does not open the cash list.
     */
    private boolean isFromIncomeExpensePlan;
    /**
     * Null until the presenter delivers accounts, and reset to null on error; while null, the
     * duplicate check is skipped.
     */
    private List<Account> accountList;
    /**
     * Captured when OK is pressed and then read by saveDepositAccount, so the save always uses the
     * text from that press.
     */
    private String agencyAccount;

    public static BkAddDepositAccountFragment newInstance(boolean isFromIncomeExpensePlan) {
        BkAddDepositAccountFragment fragment = new BkAddDepositAccountFragment();
        Bundle args = new Bundle();
        args.putBoolean(BookkeepingConstants.bookkeepingOpenKey, isFromIncomeExpensePlan);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by newInstance.
        isFromIncomeExpensePlan = getArguments().getBoolean(BookkeepingConstants.bookkeepingOpenKey);
        setHasOptionsMenu(true);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Unlike the debt form, this component also receives a BkAppModule.
        DaggerBkAddDepositAccountComponent.builder().appComponent(appComponent)
                .bkAppModule(new BkAppModule())
                .bkAddDepositAccountModule(new BkAddDepositAccountModule(this))
                .build().inject(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bk_add_deposit_account, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initKeyboard();
        // Loads accounts with the same subject code that saveDepositAccount writes, so the check
        // only compares deposit accounts.
        presenter.loadAccounts("102");
        mTvOrganization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BkAddOrganizationListActivity.class);
                intent.putExtra("organization", organizationName);
                startActivityForResult(intent, 200);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 with result code 10 updates the organization; any other result
        // keeps the previous value.
        if (requestCode == 200 && resultCode == 10) {
            organizationName = data.getStringExtra("organization");
            mTvOrganization.setText(organizationName);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TypefaceUtil.applyDefaultFont(mBalanceEt);
        TypefaceUtil.applyDefaultFont(mAgencyAccountEt);
        mBalanceEt.requestFocus();
        mBalanceEt.setFilters(BkUtils.createAmountInputFilters());
        mBalanceEt.addTextChangedListener(new CurrencyTextWatcher(mBalanceEt));
    }

    @Override
    public void closePage() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public boolean onBackPressed() {
        // keyboardUtil is created in initData, so this must not run before initData.
        // super.onBackPressed() is consulted only when hideKeyboardLayout() returns false.
        return keyboardUtil.hideKeyboardLayout() || super.onBackPressed();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_bk_add_account_only_ok, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_ok) {
            //保存存款
            agencyAccount = mAgencyAccountEt.getText().toString();
            // A stored account counts as a duplicate if both organizations and both account
            // numbers are empty. It also counts if organization and account number are non-empty
            // and equal. It also counts if both account numbers are empty and the organizations
            // match, or if both organizations are empty and the account numbers match. For
            // example, stored organization A with account 1 against a new entry A with an empty
            // account matches none of these, so it is saved.
            if (accountList != null) {
                boolean isExit = false;
                for (Account account : accountList) {
                    if (TextUtils.isEmpty(account.getAgencyAccount())
                            && TextUtils.isEmpty(agencyAccount)
                            && TextUtils.isEmpty(account.getAgencyName())
                            && TextUtils.isEmpty(organizationName)) {
                        // The first match shows the toast and ends the loop, so only one message
                        // appears.
                        ToastUtils.showToast(getActivity(), getString(R.string.account_exist));
                        isExit = true;
                        break;
                    } else if (!TextUtils.isEmpty(account.getAgencyName())
                            && account.getAgencyName().equals(organizationName)
                            && !TextUtils.isEmpty(account.getAgencyAccount())
                            && account.getAgencyAccount().equals(agencyAccount)) {
                        ToastUtils.showToast(getActivity(), getString(R.string.account_exist));
                        isExit = true;
                        break;
                    } else if (TextUtils.isEmpty(account.getAgencyAccount())
                            && TextUtils.isEmpty(agencyAccount)
                            && !TextUtils.isEmpty(account.getAgencyName())
                            && account.getAgencyName().equals(organizationName)) {
                        ToastUtils.showToast(getActivity(), getString(R.string.account_exist));
                        isExit = true;
                        break;
                    } else if (TextUtils.isEmpty(account.getAgencyName())
                            && TextUtils.isEmpty(organizationName)
                            && !TextUtils.isEmpty(account.getAgencyAccount())
                            && account.getAgencyAccount().equals(agencyAccount)) {
                        ToastUtils.showToast(getActivity(), getString(R.string.account_exist));
                        isExit = true;
                        break;
                    }
                }
                // Saves only when no stored account matched.
                if (!isExit) {
                    saveDepositAccount();
                }
            } else {
                // With no loaded list, because loading is pending or failed, the account is saved
                // without any duplicate check.
                saveDepositAccount();
            }
        }
        // The superclass result is returned whether or not a save happened.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showSavedAccount(@NonNull Account account) {
        Logger.d("添加存款账户成功，账户名：%1s", account.getName());
        EventBus.getDefault().post(new BookkeepingEvent(account, 8, account.getSubject()));
        // The cash list is opened only when none is alive and the form was not opened from the
        // plan; the page closes in every case.
        if (!LibBaseUtils.getAppComponent(getContext()).appManager().isActivityAlive(BkCashListActivity.class) && !isFromIncomeExpensePlan) {//没有该界面，打开界面
            BkCashListActivity.launch(getContext());
        }
        closePage();
    }

    @Override
    public void showAccountList(List<Account> accountList) {
        this.accountList = accountList;
    }

    @Override
    public void showError(Throwable e) {
        // Clearing the list makes later saves skip the duplicate check instead of using a stale
        // list.
        accountList = null;
    }

    /**
     * 初始化键盘控件
     */
    private void initKeyboard() {
        keyboardUtil = new KeyboardUtil(getActivity());
        // The balance field opens the custom keyboard on touch; the organization and account
        // number fields are passed to setOtherEdittext.
        keyboardUtil.setOtherEdittext(mAgencyNameEt, mAgencyAccountEt);
        mBalanceEt.setOnTouchListener(new KeyboardTouchListener(keyboardUtil,
                3, -1));
    }

    /**
     * 保存存款账户信息
     */
    private void saveDepositAccount() {
        // Saves only when BkUtils.isAvailable accepts the captured account number.
        if (BkUtils.isAvailable(getActivity(), agencyAccount)) {
            Account account = new Account();
            account.setName(getString(R.string.bk_subject_name_2));
            account.setAmount(BkUtils.parseBoxedDouble(mBalanceEt.getText().toString(), 0d));
            // The same subject code is used by loadAccounts in initData, so this account shows up
            // in the next duplicate check.
            account.setSubject("102");
            account.setAgencyName(organizationName);
            account.setAgencyAccount(agencyAccount);
            account.setCreatedTime(new Date());
            // The presenter answers a successful save through showSavedAccount.
            presenter.addAccount(account);
        }
    }

}
