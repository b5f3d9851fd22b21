/*
 * Edits an existing credit card account, made of an Account plus an optional CreditCard record.
 * The presenter loads both through loadCreditCardAccount, and accountView.showCreditCardAccount
 * stores them and fills the form. The bank string is chosen in BkAddOrganizationListActivity and
 * the bill day in a 1 to 31 picker. Saving writes the fields into the Account, creates a
 * CreditCard for this account id if none was loaded, copies the same amount into both and passes
 * the pair to presenter.updateCreditCardAccount. Success callbacks post a BookkeepingEvent and a
 * MessageEvent on EventBus, then finish the activity.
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
import com.ixterio.sgj.bookkeeping.R2;
import com.ixterio.sgj.bookkeeping.di.component.DaggerBkUpdateAccountComponent;
import com.ixterio.sgj.bookkeeping.di.module.BkAccountModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkUpdateAccountModule;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.CreditCard;
import com.ixterio.sgj.bookkeeping.entity.CreditCardAccount;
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

/**
 * 更新信用卡
 *
 */

public class BkUpdateCreditCardAccountFragment extends BaseUpdateFragment<BkUpdateAccountPresenter> {

    @BindView(R2.id.account_name)
    EditText mAccountNameEt;
    @BindView(R2.id.account_memo)
    EditText mMemoEt;
    @BindView(R2.id.agency_name)
    EditText mAgencyNameEt;
    @BindView(R2.id.agency_account)
    EditText mAgencyAccountEt;
    @BindView(R2.id.current_amount)
    EditText mCurrentAmountEt;
    /**
     * Holds the chosen day as plain digits "1" to "31"; findSelectedDateIndex and saveAccount both
     * read it back as text.
     */
    @BindView(R2.id.bill_date)
    TextView mBillDateTv;
    /**
     * Shows the organization string; its click listener, set in initData, opens the organization
     * list.
     */
    @BindView(R2.id.tv_organization)
    TextView mTvOrganization;

    private KeyboardUtil keyboardUtil;

    long accountId;
    Account account;
    /**
     * May stay null when the loaded account has no card record. fillFields then uses the account's
     * amount and leaves the bill date alone, and saveAccount creates a new card.
     */
    CreditCard creditCard;
    /**
     * Set from account.getAgencyName() in fillFields or from the list activity's result, and
     * written back as the agency name on save.
     */
    private String organization;  //银行信息

    public static BkUpdateCreditCardAccountFragment newInstance(long accountId) {
        BkUpdateCreditCardAccountFragment fragment = new BkUpdateCreditCardAccountFragment();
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
        // Any id of 0 or below finishes the activity before a load is attempted.
        if (accountId <= 0) {
            closeActivity();
        }
    }

    public void closeActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public boolean onBackPressed() {
        return keyboardUtil.hideKeyboardLayout() || super.onBackPressed();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerBkUpdateAccountComponent.builder()
                .appComponent(appComponent)
                .bkAppModule(new BkAppModule())
                .bkAccountModule(new BkAccountModule(accountView))
                .bkUpdateAccountModule(new BkUpdateAccountModule(updateView))
                .build().inject(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bk_update_credit_card, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initKeyboard();
        loadAccount();
        // Passes the current organization to the list activity and uses request code 200, which
        // onActivityResult matches.
        mTvOrganization.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BkAddOrganizationListActivity.class);
                intent.putExtra("organization",organization);
                startActivityForResult(intent,200);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10 for request 200 is taken; any other result, including a cancel,
        // leaves organization and its label unchanged.
        if(requestCode ==200 && resultCode==10){
            organization=data.getStringExtra("organization");
            mTvOrganization.setText(organization);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The amount field gets focus, the amount input filters and a CurrencyTextWatcher; the
        // amount, agency account and bill date get the default font.
        TypefaceUtil.applyDefaultFont(mCurrentAmountEt);
        TypefaceUtil.applyDefaultFont(mAgencyAccountEt);
        TypefaceUtil.applyDefaultFont(mBillDateTv);
        mCurrentAmountEt.requestFocus();
        mCurrentAmountEt.setFilters(BkUtils.createAmountInputFilters());
        mCurrentAmountEt.addTextChangedListener(new CurrencyTextWatcher(mCurrentAmountEt));
    }

    @Override
    protected void onSaveRequested() {
        saveAccount();
    }

    @Override
    protected void onDeleteConfirmed() {
        if (account != null) {
            presenter.deleteAccount(account);
        }
    }

    /**
     * Hides both the system soft input (through mAgencyNameEt) and the custom keyboard before the
     * picker opens, so neither stays open under it.
     */
    @OnClick(R2.id.bill_date_layout)
    public void onClick(View view) {
        DeviceUtils.hideSoftInput((Context) getActivity(), (View) mAgencyNameEt);
        keyboardUtil.hideKeyboardLayout();
        showBillDatePicker();
    }

    /**
     * Builds the strings "1" to "31" and starts on the index of the current text. Choosing index 4
     * writes "5" into mBillDateTv. The picker attaches to the activity's fragment_container view
     * and can be cancelled by the back key or an outside tap.
     */
    private void showBillDatePicker() {
        if (getActivity() != null) {
            List<String> dates = new ArrayList<>();
            for (int i = 1; i <= 31; i++) {
                dates.add(i + "");
            }
            OptionsPickerView pvDatePicker = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    mBillDateTv.setText(dates.get(options1));
                }
            }).setLayoutRes(R.layout.bk_common_picker, new CustomListener() {
                @Override
                public void customLayout(View v) {

                }
            }).setContentTextSize(20)
                    .setSelectOptions(findSelectedDateIndex(dates))
                    .setBgColor(ContextCompat.getColor(getActivity(), R.color.bk_picker_bg))
                    .setBackgroundId(0)
                    .setOutSideCancelable(true)
                    .setDecorView((ViewGroup) getActivity().findViewById(R.id.fragment_container))
                    .build();
            pvDatePicker.setPicker(dates);
            pvDatePicker.setKeyBackCancelable(true);
            pvDatePicker.show();
        }
    }
    /**
     * 查找选中的日期索引
     */
    private int findSelectedDateIndex(List<String> dates) {
        if (!TextUtils.isEmpty(mBillDateTv.getText())) {
            for (int i = 0; i < dates.size(); i++) {
                if (TextUtils.equals(dates.get(i), mBillDateTv.getText().toString())) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * The memo, name, agency name and agency account fields are registered with keyboardUtil as
     * other edit texts; only the amount field gets a KeyboardTouchListener.
     */
    private void initKeyboard() {
        keyboardUtil = new KeyboardUtil(getActivity());
        keyboardUtil.setOtherEdittext(mMemoEt, mAccountNameEt, mAgencyNameEt, mAgencyAccountEt);
        mCurrentAmountEt.setOnTouchListener(new KeyboardTouchListener(keyboardUtil, 3, -1));
    }

    private void loadAccount() {
        presenter.loadCreditCardAccount(accountId);
    }

    /**
     * The organization comes from the account, and the amount prefers the card's amount over the
     * account's. A stored due day of 0 or less is turned into null before integerToString. With no
     * card the bill date text is left as it was.
     */
    private void fillFields() {
        if (account != null) {
            organization = account.getAgencyName();
            mCurrentAmountEt.setText(BkMoneyUtils.formatFixedTwoDecimals(
                    creditCard != null ? creditCard.getAmount() : account.getAmount(), 0.0));
            mCurrentAmountEt.setSelection(mCurrentAmountEt.length());
            mAccountNameEt.setText(account.getName());
            mMemoEt.setText(account.getMemo());
            mTvOrganization.setText(organization);
            mAgencyAccountEt.setText(account.getAgencyAccount());
            if (creditCard != null) {
                Integer dueDate = creditCard.getDueDate();
                if (dueDate!=null&&dueDate <= 0) {
                    dueDate = null;
                }
                mBillDateTv.setText(BkUtils.integerToString(dueDate));
            }
        }
    }

    /**
     * A blank name aborts with a toast before any field is changed. Both the account and the card
     * receive the same parsed amount, with 0 as the parse default. The due day is set only when
     * the bill date text is non-empty, so an empty picker keeps the card's existing value.
     */
    private void saveAccount() {
        if (account != null) {
            String name = mAccountNameEt.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showToast(getContext(), R.string.bk_please_input_account_name);
                return;
            }
            account.setName(name);
            account.setMemo(mMemoEt.getText().toString());
            account.setAgencyName(organization);
            account.setAgencyAccount(mAgencyAccountEt.getText().toString());
            account.updateModifiedTime();
            // A card missing at load time is created here and tied to this fragment's accountId so
            // the presenter receives a complete pair.
            if (creditCard == null) {
                creditCard = new CreditCard();
                creditCard.setAccountId(accountId);
            }

            account.setAmount(BkUtils.parseBoxedDouble(mCurrentAmountEt.getText().toString(), Double.valueOf(0)));
            creditCard.setAmount(BkUtils.parseBoxedDouble(mCurrentAmountEt.getText().toString(), Double.valueOf(0)));
            if (!TextUtils.isEmpty(mBillDateTv.getText())) {
                creditCard.setDueDate(BkUtils.parseInt(mBillDateTv.getText().toString(), 0));
            }
            presenter.updateCreditCardAccount(account, creditCard);
        }
    }

    /* 账户详情回调 */
    private BkAccountContract.View accountView = new BkAccountContract.BaseView() {

        // Stores both halves of the loaded entity before filling, because fillFields reads
        // creditCard as well as account.
        @Override
        public void showCreditCardAccount(CreditCardAccount entity) {
            account = entity.getAccount();
            creditCard = entity.getCreditCard();
            fillFields();
        }

        // Without the account data there is nothing to edit, so the failure is logged and the
        // activity closes.
        @Override
        public void showDebtError(Throwable throwable) {
            Logger.e(throwable, "获取信用卡账户信息失败");
            closeActivity();
        }
    };

    private BkUpdateAccountContract.View updateView = new BkUpdateAccountContract.BaseView() {

        @Override
        public void showProgress() {

        }

        // On update success a BookkeepingEvent carrying the value 7 and a MessageEvent carrying
        // 3003 are posted before closing; onAccountSaved posts 16 and 3003.
        @Override
        public void showCreditCardAccount(@NonNull CreditCardAccount entity) {
            Logger.d("更新信用卡账户成功 -> " + entity.getAccount().getName());
            EventBus.getDefault().post(new BookkeepingEvent(entity, 7, entity.getAccount().getSubject()));
            EventBus.getDefault().post(new MessageEvent(3003));
            closeActivity();
        }

        @Override
        public void onAccountSaved(Account account) {
            EventBus.getDefault().post(new BookkeepingEvent(account, 16, account.getSubject()));
            EventBus.getDefault().post(new MessageEvent(3003));
            closeActivity();
        }

        // A save failure only logs and toasts, keeping the screen open with the user's edits.
        @Override
        public void showSaveError(Throwable error) {
            Logger.e(error, "更新信用卡账户失败");
            ToastUtils.showToast(getActivity(), R.string.bk_account_edit_fail);
        }
    };

}
