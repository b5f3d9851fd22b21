/*
 * Edits an existing debt account. The id comes from the fragment arguments, and loadAccount asks
 * the presenter for the debt account. The showDebtAccount callback in accountView, which is handed
 * to BkAccountModule, copies the Account and its Debt into fields and fills the form. Both amount
 * fields use a custom keypad through keyboardUtil, the bill day is chosen from a 1–31 picker, and
 * the organization comes back from BkAddOrganizationListActivity. saveAccount writes the form back
 * into the loaded Account and Debt and passes both to presenter.updateDebtAccount;
 * updateAccountView then posts events and finishes the activity. Save and delete do nothing until
 * account has been set.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.orhanobut.logger.Logger;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.di.component.DaggerBkUpdateAccountComponent;
import com.ixterio.sgj.bookkeeping.di.module.BkAccountModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkUpdateAccountModule;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.Debt;
import com.ixterio.sgj.bookkeeping.entity.DebtAccount;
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
import com.ixterio.sgj.libbese.utils.DeviceUtils;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.ixterio.sgj.libbese.utils.TypefaceUtil;
import com.ixterio.sgj.modulecore.event.MessageEvent;
import com.talrelor.library.KeyboardTouchListener;
import com.talrelor.library.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class BkUpdateDebtAccountFragment extends BaseUpdateFragment<BkUpdateAccountPresenter> {

    @BindView(R.id.account_amount)
    EditText mAmountEt;
    @BindView(R.id.account_name)
    EditText mNameEt;
    @BindView(R.id.account_memo)
    EditText mMemoEt;
    @BindView(R.id.agency_name)
    EditText mAgencyNameEt;
    @BindView(R.id.agency_account)
    EditText mAgencyAccountEt;
    @BindView(R.id.current_amount)
    EditText mCurrentAmountEt;
    @BindView(R.id.bill_date)
    TextView mBillDateTv;
    @BindView(R.id.tv_organization)
    TextView mTvOrganization;
    /**
     * Custom keypad controller, built in initKeyboard. Both amount fields open it on touch, and it
     * is hidden before back handling and before the day picker opens.
     */
    private KeyboardUtil keyboardUtil;
    /**
     * Agency name shown in mTvOrganization. It is seeded from the loaded account, sent to the
     * organization picker as the current choice, replaced by the picker's result, and written back
     * to the account on save.
     */
    private String organization;

    /**
     * Stores the id under "bk_account_id", the key onCreate reads back. An id of 0 or less makes
     * onCreate finish the activity.
     */
    public static BkUpdateDebtAccountFragment newInstance(long accountId) {
        BkUpdateDebtAccountFragment fragment = new BkUpdateDebtAccountFragment();
        Bundle args = new Bundle(1);
        args.putLong("bk_account_id", accountId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * accountId comes from the arguments; account and debt are set by showDebtAccount. account
     * stays null until loading succeeds, so save and delete are no-ops until then. debt may stay
     * null when the account has none, and saveAccount then creates one.
     */
    long accountId;
    Account account;
    Debt debt;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            accountId = getArguments().getLong("bk_account_id");
        }
        // With no arguments, accountId stays at its default of 0, so this check also finishes the
        // activity.
        if (accountId <= 0) {
            closeFragment();
        }
    }

    /**
     * Finishes the hosting activity rather than removing the fragment, and does nothing once the
     * fragment is detached.
     */
    public void closeFragment() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Load callbacks handed to BkAccountModule. showDebtAccount splits the DebtAccount into the
     * account and debt fields, then fills the form. showSaveError logs and finishes the activity,
     * so the form is not left open without data.
     */
    private BkAccountContract.View accountView = new BkAccountContract.BaseView() {
        @Override
        public void showDebtAccount(DebtAccount account) {
            BkUpdateDebtAccountFragment.this.account = account.getAccount();
            BkUpdateDebtAccountFragment.this.debt = account.getDebt();
            fillViews();
        }

        @Override
        public void showSaveError(Throwable throwable) {
            Logger.e(throwable, "获取负债账户信息失败");
            closeFragment();
        }

    };

    /**
     * Update callbacks handed to BkUpdateAccountModule. showDebtAccount posts a BookkeepingEvent
     * with code 7 carrying the DebtAccount and its subject, then a MessageEvent 3003 on the
     * default EventBus, and then finishes. onAccountSaved does the same with code 16 for a plain
     * Account. A failure only logs and toasts, which leaves the form open for another try.
     */
    private BkUpdateAccountContract.View updateAccountView = new BkUpdateAccountContract.BaseView() {
        @Override
        public void showDebtAccount(@NonNull DebtAccount account) {
            Logger.d((Object) ("更新负债账户成功 -> " + account.getAccount().getName()));
            EventBus.getDefault().post(new BookkeepingEvent(account, 7, account.getAccount().getSubject()));
            EventBus.getDefault().post(new MessageEvent(3003));
            closeFragment();
        }

        @Override
        public void showLoadError(Throwable throwable) {
            Logger.e(throwable, "更新负债账户失败");
            ToastUtils.showToast(getActivity(), R.string.bk_account_edit_fail);
        }

        @Override
        public void showProgress() {

        }

        @Override
        public void onAccountSaved(Account account) {
            EventBus.getDefault().post(new BookkeepingEvent(account, 16, account.getSubject()));
            EventBus.getDefault().post(new MessageEvent(3003));
            closeFragment();
        }
    };

    @Override
    public boolean onBackPressed() {
        // If hideKeyboardLayout returns true, the press is consumed; because || short-circuits,
        // the base handling runs only when it returns false.
        return keyboardUtil.hideKeyboardLayout() || super.onBackPressed();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Both callback objects are field initializers, so they already exist when the modules are
        // built here with them.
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
        return inflater.inflate(R.layout.fragment_bk_update_debt, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the amount, agency-account and bill-date views get the default font. Each amount
        // field gets the shared amount filters and its own CurrencyTextWatcher bound to that
        // field.
        TypefaceUtil.applyDefaultFont(mAmountEt);
        TypefaceUtil.applyDefaultFont(mAgencyAccountEt);
        TypefaceUtil.applyDefaultFont(mBillDateTv);
        mAmountEt.requestFocus();
        mAmountEt.setFilters(BkUtils.createAmountInputFilters());
        mAmountEt.addTextChangedListener(new CurrencyTextWatcher(mAmountEt));
        mCurrentAmountEt.setFilters(BkUtils.createAmountInputFilters());
        mCurrentAmountEt.addTextChangedListener(new CurrencyTextWatcher(mCurrentAmountEt));
    }

    /**
     * initKeyboard comes first because onBackPressed and the bill-date click both use keyboardUtil.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initKeyboard();
        loadAccount();
        // Opens the organization list with the current choice. The answer is read in
        // onActivityResult under request code 200.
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
        // Only request 200 with result code 10 is accepted. Any other result, including a cancel
        // (code 0), keeps the previous organization.
        if (requestCode == 200 && resultCode == 10) {
            organization = data.getStringExtra("organization");
            mTvOrganization.setText(organization);
        }
    }

    @Override
    protected void onDeleteConfirmed() {
        // Deletion needs the loaded Account; before loading finishes, confirming does nothing.
        if (account != null) {
            presenter.deleteAccount(account);
        }
    }

    @Override
    protected void onSaveRequested() {
        saveAccount();
    }

    @OnClick(R.id.bill_date_layout)
    public void onClick(View view) {
        // Hides both the system soft input, through mAgencyNameEt, and the custom keypad so
        // neither covers the picker.
        DeviceUtils.hideSoftInput((Context) getActivity(), (View) mAgencyNameEt);
        keyboardUtil.hideKeyboardLayout();
        showDayPicker();
    }

    private void showDayPicker() {
        if (getActivity() == null) {
            return;
        }
        // Choices are the strings "1" to "31", so picker index i stands for day i+1. For example,
        // index 14 puts "15" into mBillDateTv.
        final List<String> days = new ArrayList<String>();
        for (int i = 1; i <= 31; i++) {
            days.add("" + i);
        }

        // The picker is attached to the activity's fragment_container view. Tapping outside or
        // pressing back dismisses it, and it opens on the day currently shown.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View view) {
                mBillDateTv.setText(days.get(option1));
            }
        }).setLayoutRes(R.layout.bk_common_picker, new CustomListener() {
            @Override
            public void customLayout(View v) {
            }
        }).setContentTextSize(20).setSelectOptions(findDayPosition(days))
                .setBgColor(ContextCompat.getColor(getActivity(), R.color.bk_picker_bg)).setBackgroundId(0)
                .setOutSideCancelable(true).setDecorView((ViewGroup) getActivity().findViewById(R.id.fragment_container)).build();

        pvOptions.setPicker(days);
        pvOptions.setKeyBackCancelable(true);
        pvOptions.show();
    }

    /**
     * Finds the shown day's picker index by string comparison, so "15" gives 14. Empty text, or
     * text that matches no entry, gives 0, which is day "1".
     */
    private int findDayPosition(List<String> days) {
        int position = 0;
        if (TextUtils.isEmpty(mBillDateTv.getText())) {
            return position;
        }
        for (int i = 0; i < days.size(); i++) {
            String day = days.get(i);
            if (TextUtils.equals(day, mBillDateTv.getText().toString())) {
                return i;
            }
        }
        return position;
    }

    private void initKeyboard() {
        keyboardUtil = new KeyboardUtil(getActivity());
        // The four free-text fields are registered with the keypad controller, while only the two
        // amount fields get touch listeners that open the custom keypad.
        keyboardUtil.setOtherEdittext(mNameEt, mMemoEt, mAgencyNameEt, mAgencyAccountEt);
        mAmountEt.setOnTouchListener(new KeyboardTouchListener(keyboardUtil, 3, -1));
        mCurrentAmountEt.setOnTouchListener(new KeyboardTouchListener(keyboardUtil, 3, -1));
    }

    private void loadAccount() {
        presenter.loadDebtAccount(accountId);
    }

    private void fillViews() {
        if (account == null) {
            return;
        }
        // organization is seeded here so the picker opens on the stored agency. mAgencyNameEt is
        // never filled; the agency name appears only in mTvOrganization.
        organization = account.getAgencyName();
        // The amount is formatted to two decimals with 0.0 passed as the fallback, and the cursor
        // is moved to the end.
        mAmountEt.setText(BkMoneyUtils.formatFixedTwoDecimals(account.getAmount(), 0.0));
        mAmountEt.setSelection(mAmountEt.length());
        mNameEt.setText(account.getName());
        mMemoEt.setText(account.getMemo());
        mTvOrganization.setText(organization);
        mAgencyAccountEt.setText(account.getAgencyAccount());
        if (debt != null) {
            mCurrentAmountEt.setText(BkMoneyUtils.formatFixedTwoDecimals(debt.getPeriodicAmount(), 0.0));
            Integer day = debt.getDueDate();
            // A stored due day of 0 or below is treated as no day, so the label shows
            // integerToString(null) instead of that number.
            if (day != null && day <= 0) {
                day = null;
            }
            mBillDateTv.setText(BkUtils.integerToString(day));
        }
    }

    private void saveAccount() {
        // Nothing is saved before the account has loaded.
        if (account == null) {
            return;
        }
        String name = mNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(getContext(), R.string.bk_please_input_account_name);
            return;
        }
        // The amount is parsed with 0.0 passed as the default value.
        account.setAmount(BkUtils.parseBoxedDouble(mAmountEt.getText().toString(), Double.valueOf(0.0)));
        account.setName(name);
        account.setMemo(mMemoEt.getText().toString());
        // The agency name is taken from organization, the picker's value, not from mAgencyNameEt.
        account.setAgencyName(organization);
        account.setAgencyAccount(mAgencyAccountEt.getText().toString());
        account.updateModifiedTime();
        // An account with no Debt record gets a new one tied to accountId, so the update always
        // carries a Debt.
        if (debt == null) {
            debt = new Debt();
            debt.setAccountId(accountId);
        }
        debt.setPeriodicAmount(BkUtils.parseBoxedDouble(mCurrentAmountEt.getText().toString(), Double.valueOf(0.0)));
        // An empty bill-date label leaves the Debt's previous due date unchanged. Otherwise the
        // text is parsed with 0 as the default.
        if (!TextUtils.isEmpty(mBillDateTv.getText())) {
            debt.setDueDate(BkUtils.parseInt(mBillDateTv.getText().toString(), 0));
        }
        presenter.updateDebtAccount(account, debt);
    }
}
