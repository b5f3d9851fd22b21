/*
 * Collects a new debt account from a form and hands it to the presenter, which reports back
 * through showDebtSaved. The form has a balance, an organization returned by
 * BkAddOrganizationListActivity, an account number, a subject from a three-entry picker, a
 * periodic amount, a bill day from 1 to 31 and a memo. initData creates keyboardUtil, and the back
 * handler and both click handlers call it, so initData must run before any of them.
 * saveDebtAccount builds an Account and a Debt from the fields and passes both to
 * presenter.addDebtAccount. After a save, showDebtSaved posts a BookkeepingEvent and either resets
 * the activity stack or opens the debt list and closes the page.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.orhanobut.logger.Logger;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.di.component.DaggerBkAddDebtAccountComponent;
import com.ixterio.sgj.bookkeeping.di.module.BkAddDebtAccountModule;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.Debt;
import com.ixterio.sgj.bookkeeping.entity.SubjectType;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddDebtAccountContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkAddDebtAccountPresenter;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkAddOrganizationListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkDebtListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.CurrencyTextWatcher;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.FixedCursorEditText;
import com.ixterio.sgj.bookkeeping.utils.BkUtils;
import com.ixterio.sgj.libbese.base.BaseFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.utils.DeviceUtils;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.ixterio.sgj.libbese.utils.TypefaceUtil;
import com.ixterio.sgj.modulecore.event.ChangeMainTab;
import com.talrelor.library.KeyboardTouchListener;
import com.talrelor.library.KeyboardUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 添加负债账户
 */
public class BkAddDebtAccountFragment extends BaseFragment<BkAddDebtAccountPresenter> implements BkAddDebtAccountContract.View {
    /**
     * Balance input; onActivityCreated attaches amount filters and a currency watcher, and
     * saveDebtAccount parses the text into the Account amount, falling back to 0.
     */
    @BindView(R.id.deposit_balance)
    EditText mBalanceEt;

    @BindView(R.id.agency_name)
    EditText mAgencyNameEt;

    @BindView(R.id.agency_account)
    EditText mAgencyAccountEt;

    @BindView(R.id.tv_organization)
    TextView mTvOrganization;

    @BindView(R.id.deposit_subject)
    TextView mSubjectTv;

    /**
     * Periodic amount input; it is parsed into the Debt, with the same filters and a fallback of
     * 0.
     */
    @BindView(R.id.current_amount)
    FixedCursorEditText mCurrentAmount;

    /**
     * Bill day chosen from the date picker; it stays empty until a day is picked, and then no due
     * date is set on the Debt.
     */
    @BindView(R.id.bill_date)
    TextView mBillDate;

    @BindView(R.id.account_memo)
    EditText mAccountMemo;

    /**
     * Custom keyboard for the two amount fields; it is created in initKeyboard, so it is null
     * until initData has run.
     */
    private KeyboardUtil keyboardUtil;
    /**
     * Null until BkAddOrganizationListActivity returns a result; it is sent back to that activity
     * as the current value and saved as the agency name.
     */
    private String organizationName;
    /**
     * Set to the first picker option in initData and replaced only by picker selections; its code
     * becomes the Account subject.
     */
    private SubjectType subjectType;

    /**
     * showDebtSaved reads the "is_from_income_expense_plan" key from the arguments, so this
     * fragment has to be created through this factory.
     */
    public static BkAddDebtAccountFragment newInstance(boolean isFromIncomeExpensePlan) {
        BkAddDebtAccountFragment fragment = new BkAddDebtAccountFragment();
        Bundle args = new Bundle(1);
        args.putBoolean("is_from_income_expense_plan", isFromIncomeExpensePlan);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the OK item that triggers the save
        // never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerBkAddDebtAccountComponent.builder().appComponent(appComponent)
                .bkAddDebtAccountModule(new BkAddDebtAccountModule(this))
                .build().inject(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bk_add_debt_account, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This default equals the first entry that showSubjectPicker builds, so getSubjectIndex
        // preselects index 0 and a save without any pick stores subject "901".
        subjectType = new SubjectType(getString(R.string.bk_deposit_types_house), "901");
        refreshSubjectText();
        // Must run after the views are bound, because it registers the bound EditTexts with the
        // keyboard.
        initKeyboard();
        mTvOrganization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BkAddOrganizationListActivity.class);
                intent.putExtra("organization", organizationName);
                // Request code 200 is the only one onActivityResult acts on.
                startActivityForResult(intent, 200);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request code 200 and result code 10 are required; any other result leaves the
        // previous organization and its label unchanged.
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

        // The periodic amount gets the same input filters and currency formatting as the balance.
        mCurrentAmount.setFilters(BkUtils.createAmountInputFilters());
        mCurrentAmount.addTextChangedListener(new CurrencyTextWatcher(mCurrentAmount));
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
        // The save starts only for the OK item; the superclass result is returned in every case.
        if (item.getItemId() == R.id.menu_ok) {
            saveDebtAccount();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showDebtSaved(@NonNull Account account) {
        Logger.d("添加负债账户成功，账户名：%1s", account.getName());
        // The event is posted before any navigation, whichever branch follows.
        EventBus.getDefault().post(new BookkeepingEvent(account, 8, account.getSubject()));
        // The app manager is fetched once here and captured by the delayed Runnable below.
        AppManager appManager = LibBaseUtils.getAppComponent(getContext()).appManager();
        // On the plan path, the debt list is launched right away. After 300 ms, every activity
        // except those named "MainActivity" and "BkDebtListActivity" is finished and
        // ChangeMainTab(1, true) is posted. This branch returns without calling closePage.
        if (getArguments().getBoolean("is_from_income_expense_plan")) {
            BkDebtListActivity.launch(getContext());
            // new Handler() binds to the calling thread's Looper, so the Runnable runs on that
            // thread once the 300 ms have passed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    appManager.finishAllExcept(new String[]{"MainActivity", "BkDebtListActivity"});
                    EventBus.getDefault().post(new ChangeMainTab(1, true));
                }
            }, 300);
            return;
        }
        // On the normal path, the debt list is launched only when no instance is alive, so a
        // repeat save adds no second copy; the page closes in either case.
        if (!appManager.isActivityAlive(BkDebtListActivity.class)) {//没有该界面，打开界面
            BkDebtListActivity.launch(getContext());
        }
        closePage();
    }

    @OnClick(R.id.deposit_subject_layout)
    void onClickSubject() {
        // Hides the system soft keyboard and the custom keyboard first, then shows the picker 100
        // ms later through this view's message queue.
        DeviceUtils.hideSoftInput((Context) getActivity(), (View) mAgencyAccountEt);
        keyboardUtil.hideKeyboardLayout();
        mAgencyAccountEt.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSubjectPicker();
            }
        }, 100);
    }

    @OnClick({R.id.bill_date_layout})
    public void onClick(View view) {
        // Hides both keyboards like onClickSubject, but the date picker appears at once without a
        // delay.
        DeviceUtils.hideSoftInput((Context) getActivity(), (View) mAgencyNameEt);
        keyboardUtil.hideKeyboardLayout();
        showDatePicker();
    }

    private void showDatePicker() {
        if (getActivity() != null) {
            // Index i holds the text of day i + 1, so picker index 14 is "15".
            final List<String> dateList = new ArrayList<String>();
            for (int i = 1; i <= 31; i++) {
                dateList.add(i + "");
            }
            OptionsPickerView pickerView = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int option3, View v) {
                    // options1 is the picked index; picking index 14 writes "15".
                    mBillDate.setText(dateList.get(options1));
                }
            }).setLayoutRes(R.layout.bk_common_picker, new CustomListener() {
                @Override
                public void customLayout(View view) {

                }
            }).setContentTextSize(20).setSelectOptions(getBillDateIndex(dateList)).setBgColor(ContextCompat.getColor(getActivity(), R.color.bk_picker_bg)).setBackgroundId(0).setOutSideCancelable(true)
                    .setDecorView((ViewGroup) getActivity().findViewById(R.id.fragment_container)).build();
            // The same list feeds the picker and the selection callback, so indexes line up.
            pickerView.setPicker(dateList);
            pickerView.setKeyBackCancelable(true);
            pickerView.show();
        }
    }

    /**
     * Finds the bill day's index for preselection. Empty text returns 0, and a value not in the
     * list also returns 0; for example, "15" returns 14.
     */
    private int getBillDateIndex(List<String> dates) {
        int value = 0;
        if (TextUtils.isEmpty(mBillDate.getText())) {
            return value;
        } else {
            for (int i = 0; i < dates.size(); i++) {
                if (TextUtils.equals(dates.get(i), mBillDate.getText().toString())) {
                    value = i;
                    break;
                }
            }
            return value;
        }
    }

    /**
     * Matches by subject code, not display text; a null subject or no match returns 0. A current
     * code of "909" returns 2.
     */
    private int getSubjectIndex(List<SubjectType> subjects) {
        int value = 0;
        if (subjectType != null) {
            for (int i = 0; i < subjects.size(); i++) {
                if (TextUtils.equals(subjectType.getSubject(), subjects.get(i).getSubject())) {
                    value = i;
                    break;
                }
            }
            return value;
        } else {
            return value;
        }
    }

    /**
     * A null subject clears the label instead of leaving stale text.
     */
    private void refreshSubjectText() {
        if (subjectType != null) {
            mSubjectTv.setText(subjectType.getContent());
        } else {
            mSubjectTv.setText(null);
        }
    }

    private void showSubjectPicker() {
        if (getActivity() != null) {
            final List<SubjectType> subjectTypes = new ArrayList<SubjectType>();
            // The order here sets the picker indexes; the first entry must stay equal to the
            // default set in initData.
            subjectTypes.add(new SubjectType(getString(R.string.bk_deposit_types_house), "901"));
            subjectTypes.add(new SubjectType(getString(R.string.bk_deposit_types_car), "902"));
            subjectTypes.add(new SubjectType(getString(R.string.bk_deposit_types_other), "909"));

            OptionsPickerView pickerView = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int option3, View v) {
                    // Stores the pick and then refreshes the label, so the next picker opens on
                    // this entry.
                    subjectType = subjectTypes.get(options1);
                    refreshSubjectText();
                }
            }).setLayoutRes(R.layout.bk_common_picker, new CustomListener() {
                @Override
                public void customLayout(View view) {

                }
            }).setContentTextSize(20).setSelectOptions(getSubjectIndex(subjectTypes)).setBgColor(ContextCompat.getColor(getActivity(), R.color.bk_picker_bg)).setBackgroundId(0).setOutSideCancelable(true)
                    .setDecorView((ViewGroup) getActivity().findViewById(R.id.fragment_container)).build();
            pickerView.setPicker(subjectTypes);
            pickerView.setKeyBackCancelable(true);
            pickerView.show();
        }
    }

    /**
     * The two amount fields open the custom keyboard on touch with the same arguments. The name,
     * account and memo fields are passed to setOtherEdittext.
     */
    private void initKeyboard() {
        keyboardUtil = new KeyboardUtil(getActivity());
        keyboardUtil.setOtherEdittext(mAgencyNameEt, mAgencyAccountEt, mAccountMemo);
        mBalanceEt.setOnTouchListener(new KeyboardTouchListener(keyboardUtil,
                3, -1));
        mCurrentAmount.setOnTouchListener(new KeyboardTouchListener(keyboardUtil,
                3, -1));
    }

    /**
     * Saves only when BkUtils.isAvailable accepts the account number; otherwise nothing reaches
     * the presenter.
     */
    private void saveDebtAccount() {
        String agencyAcc = mAgencyAccountEt.getText().toString();
        if (BkUtils.isAvailable(getActivity(), agencyAcc)) {
            Account account = new Account();
            // This generic name is kept only when subjectType is null; a non-null subject
            // overwrites it with the subject's display text.
            account.setName(getString(R.string.bk_first_level_subject_name_5));
            account.setAmount(BkUtils.parseBoxedDouble(mBalanceEt.getText().toString(), 0d));
            if (subjectType != null) {
                account.setName(subjectType.getContent());
                account.setSubject(subjectType.getSubject());
            } else {
                // Fallback code used when no subject is set, the same code as the third picker
                // entry.
                account.setSubject("909");
            }
            account.setAgencyName(organizationName);
            account.setAgencyAccount(agencyAcc);
            account.setMemo(mAccountMemo.getText().toString());
            account.setCreatedTime(new Date());
            Debt debt = new Debt();
            debt.setPeriodicAmount(BkUtils.parseBoxedDouble(mCurrentAmount.getText().toString(), 0d));
            // The due date is set only for a chosen day; the text is parsed with a fallback of 0.
            if (!TextUtils.isEmpty(mBillDate.getText())) {
                debt.setDueDate(BkUtils.parseInt(mBillDate.getText().toString(), 0));
            }
            // The presenter receives the Account and the Debt together and answers through
            // showDebtSaved.
            presenter.addDebtAccount(account, debt);
        }
    }
}
