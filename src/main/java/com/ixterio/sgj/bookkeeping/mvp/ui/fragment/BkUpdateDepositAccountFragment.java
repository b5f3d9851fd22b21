/*
 * Edits an existing deposit account. The id from the arguments is passed to presenter.loadAccount,
 * and accountView's showAccount stores the returned Account and fills the form. saveAccount writes
 * the form back into that Account and passes it to presenter.updateAccount. The amount field uses
 * a custom keypad through keyboardUtil, and the agency name is picked from
 * BkAddOrganizationListActivity. updateAccountView posts a BookkeepingEvent and finishes the
 * activity. Save and delete do nothing until account has been set.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.di.component.DaggerBkUpdateAccountComponent;
import com.ixterio.sgj.bookkeeping.di.module.BkAccountModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkUpdateAccountModule;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAccountContract;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkUpdateAccountContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkUpdateAccountPresenter;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BaseUpdateFragment;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkAddOrganizationListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.CurrencyTextWatcher;
import com.ixterio.sgj.bookkeeping.utils.BkMoneyUtils;
import com.ixterio.sgj.bookkeeping.utils.BkUtils;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.ixterio.sgj.libbese.utils.TypefaceUtil;
import com.talrelor.library.KeyboardTouchListener;
import com.talrelor.library.KeyboardUtil;

import org.simple.eventbus.EventBus;

public class BkUpdateDepositAccountFragment extends BaseUpdateFragment<BkUpdateAccountPresenter> {

    @BindView(R.id.account_amount)
    EditText mAmountEt;
    @BindView(R.id.account_name)
    EditText mNameEt;
    @BindView(R.id.account_memo)
    EditText mMemoEt;
    @BindView(R.id.tv_organization)
    TextView mTvOrganization;
    @BindView(R.id.agency_name)
    EditText mAgencyNameEt;
    @BindView(R.id.agency_account)
    EditText mAgencyAccountEt;

    /**
     * Custom keypad controller, built in initKeyboard during initData. onBackPressed calls it, so
     * it must exist before a back press arrives.
     */
    private KeyboardUtil keyboardUtil;

    /**
     * accountId comes from the arguments, and account from showAccount. account stays null until
     * loading succeeds.
     */
    long accountId;
    Account account;
    /**
     * Agency name shown in mTvOrganization. It is seeded by fillViews, replaced by the picker
     * result and saved as the account's agency name.
     */
    private String organization;

    /**
     * Stores the id under "bk_account_id", the key onCreate reads. An id of 0 or less makes
     * onCreate finish the activity.
     */
    public static BkUpdateDepositAccountFragment newInstance(long accountId) {
        BkUpdateDepositAccountFragment fragment = new BkUpdateDepositAccountFragment();
        Bundle args = new Bundle(1);
        args.putLong("bk_account_id", accountId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            accountId = getArguments().getLong("bk_account_id");
        }
        // With no arguments, accountId stays 0, which also finishes the activity.
        if (accountId <= 0) {
            closeFragment();
        }
    }

    /**
     * Finishes the hosting activity, and does nothing once the fragment is detached.
     */
    public void closeFragment() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Load callbacks handed to BkAccountModule. showAccountError finishes the activity with no log
     * or toast.
     */
    private BkAccountContract.View accountView = new BkAccountContract.BaseView() {

        @Override
        public void showAccount(Account account) {
            BkUpdateDepositAccountFragment.this.account = account;
            fillViews();
        }

        @Override
        public void showAccountError(Throwable throwable) {
            closeFragment();
        }
    };

    /**
     * Update callbacks handed to BkUpdateAccountModule. showAccount posts BookkeepingEvent code 7,
     * hides loading and finishes. onAccountSaved posts code 16 and finishes. Neither posts a
     * MessageEvent. A failure logs and toasts, leaving the form open.
     */
    private BkUpdateAccountContract.View updateAccountView = new BkUpdateAccountContract.BaseView() {
        @Override
        public void showAccount(@NonNull Account account) {
            Logger.d((Object) ("更新存款账户成功 -> " + account.getName()));
            EventBus.getDefault().post(new BookkeepingEvent(account, 7, account.getSubject()));
            hideLoading();
            closeFragment();
        }

        @Override
        public void showError(Throwable throwable) {
            Logger.e(throwable, "更新存款账户失败");
            ToastUtils.showToast(getActivity(), R.string.bk_account_edit_fail);
        }

        @Override
        public void showProgress() {

        }

        @Override
        public void onAccountSaved(Account account) {
            EventBus.getDefault().post(new BookkeepingEvent(account, 16, account.getSubject()));
            closeFragment();
        }
    };

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // The callback objects are field initializers, so they exist before the modules are built
        // here.
        DaggerBkUpdateAccountComponent.builder()
                .appComponent(appComponent)
                .bkAppModule(new BkAppModule())
                .bkAccountModule(new BkAccountModule(accountView))
                .bkUpdateAccountModule(new BkUpdateAccountModule(updateAccountView))
                .build()
                .inject(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bk_update_deposit, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initKeyboard();
        loadAccount();
        // Opens the organization list with the current choice. The result comes back in
        // onActivityResult under request 200.
        mTvOrganization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), BkAddOrganizationListActivity.class);
                intent.putExtra("organization", organization);
                startActivityForResult(intent, 200);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 200 with result code 10 is accepted; anything else keeps the current
        // organization.
        if (requestCode == 200 && resultCode == 10) {
            organization = data.getStringExtra("organization");
            mTvOrganization.setText(organization);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the amount field gets the amount filters and the CurrencyTextWatcher, and it takes
        // focus first.
        TypefaceUtil.applyDefaultFont(mAmountEt);
        TypefaceUtil.applyDefaultFont(mAgencyAccountEt);
        mAmountEt.requestFocus();
        mAmountEt.setFilters(BkUtils.createAmountInputFilters());
        mAmountEt.addTextChangedListener(new CurrencyTextWatcher(mAmountEt));
    }

    @Override
    public boolean onBackPressed() {
        // A back press that hides an open keypad is consumed; the base handling runs only when
        // hideKeyboardLayout returns false.
        return keyboardUtil.hideKeyboardLayout() || super.onBackPressed();
    }

    private void initKeyboard() {
        keyboardUtil = new KeyboardUtil(getActivity());
        // Only mAmountEt opens the custom keypad on touch; the other four fields are registered
        // with the controller.
        keyboardUtil.setOtherEdittext(mNameEt, mMemoEt, mAgencyNameEt, mAgencyAccountEt);
        mAmountEt.setOnTouchListener(new KeyboardTouchListener(keyboardUtil, 3, -1));
    }

    private void loadAccount() {
        presenter.loadAccount(accountId);
    }

    private void fillViews() {
        if (account == null) {
            return;
        }
        // The agency name goes to mTvOrganization and organization; mAgencyNameEt is not filled.
        organization = account.getAgencyName();
        mAmountEt.setText(BkMoneyUtils.formatFixedTwoDecimals(account.getAmount(), 0.0));
        mAmountEt.setSelection(mAmountEt.length());
        mNameEt.setText(account.getName());
        mMemoEt.setText(account.getMemo());
        mTvOrganization.setText(organization);
        mAgencyAccountEt.setText(account.getAgencyAccount());
    }

    private void saveAccount() {
        // Nothing is saved before the account has loaded.
        if (account == null) {
            return;
        }
        String name = mNameEt.getText().toString().trim();
        // A blank or whitespace-only name stops the save with a toast.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(getContext(), R.string.bk_please_input_account_name);
            return;
        }
        account.setName(name);
        // The amount is parsed with 0.0 passed as the default value.
        account.setAmount(BkUtils.parseBoxedDouble(mAmountEt.getText().toString(), Double.valueOf(0.0)));
        account.setMemo(mMemoEt.getText().toString());
        // The agency name is taken from organization, not from mAgencyNameEt.
        account.setAgencyName(organization);
        account.setAgencyAccount(mAgencyAccountEt.getText().toString());
        account.updateModifiedTime();
        presenter.updateAccount(account);
    }

    @Override
    protected void onSaveRequested() {
        saveAccount();
    }

    @Override
    protected void onDeleteConfirmed() {
        // Deletion needs the loaded Account; before then, confirming does nothing.
        if (account != null) {
            presenter.deleteAccount(account);
        }
    }
}
