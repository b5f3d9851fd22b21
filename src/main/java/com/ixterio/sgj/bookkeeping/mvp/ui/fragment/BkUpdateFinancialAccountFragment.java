/*
 * Lets the user edit an existing financial account and change the bank account it is linked to.
 * onCreate reads the account id and a flag from the arguments, and loadData asks the presenter for
 * the account, its creation info and a list of bank accounts. The anonymous accountView receives
 * those results and fills the form and the bank dialog. saveAccount writes the form back to the
 * account and then updates the bank link. The anonymous updateView reports save outcomes, posting
 * a BookkeepingEvent and finishing the activity. The bank choice lives in bankAccountId, bankName
 * and bankCardNumber, which the dialog, updateBankInfo or showSavedAccount set and saveAccount
 * reads.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.di.component.DaggerBkUpdateAccountComponent;
import com.ixterio.sgj.bookkeeping.di.module.BkAccountModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkUpdateAccountModule;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.AccountCreateInfo;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAccountContract;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkUpdateAccountContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkUpdateAccountPresenter;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BaseUpdateFragment;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkAddDepositAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.CurrencyTextWatcher;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.LengthLimitEditText;
import com.ixterio.sgj.bookkeeping.utils.BkMoneyUtils;
import com.ixterio.sgj.bookkeeping.utils.BkUtils;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.ixterio.sgj.libbese.utils.TypefaceUtil;
import com.ixterio.sgj.libbese.view.textview.FontTextView;
import com.ixterio.sgj.ui.dialog.ListBean;
import com.ixterio.sgj.ui.dialog.ListDialog;
import com.talrelor.library.KeyboardTouchListener;
import com.talrelor.library.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * @Description: 编辑理财账户
 */
public class BkUpdateFinancialAccountFragment extends BaseUpdateFragment<BkUpdateAccountPresenter> {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String KEY_BK_ACCOUNT_ID = "bk_account_id";
    private static final String KEY_BK_IS_NULL_ACCOUNT = "bk_is_null_account";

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
    @BindView(R.id.agency_hotline)
    EditText mAgencyHotlineEt;
    @BindView(R.id.ll_amount)
    LinearLayout mLLAmount;
    @BindView(R.id.divider_amount)
    View mDividerAmount;
    @BindView(R.id.divider_bank)
    View mDividerBank;
    @BindView(R.id.tv_bank_name)
    FontTextView mTvBankName;
    @BindView(R.id.lly_bank)
    LinearLayout mLlyBank;
    @BindView(R.id.et_bank_num)
    LengthLimitEditText mEtBankNum;

    //bundle参数
    long accountId;
    /**
     * When false, initData hides the amount row and its divider, so the opening amount is only
     * editable when this is true.
     */
    private boolean nullAccount;

    //数据
    Account account;
    /**
     * Backs the bank dialog: updateBankList builds one ListBean per entry in list order, so a
     * dialog position is an index here. showAccountList replaces it and updateBankInfo appends to
     * it.
     */
    private List<Account> bankAccounts = new ArrayList<>();
    private Account selectedAccount;
    private AccountCreateInfo accountCreateInfo;
    /**
     * The bank choice that saveAccount writes into the new AccountCreateInfo. It stays 0 or null
     * until a selection, an event or showSavedAccount sets it.
     */
    private long bankAccountId;
    private String bankName;
    private String bankCardNumber;

    //控件
    private KeyboardUtil keyboardUtil;
    private ListDialog.Build bankListDialog;

    public static BkUpdateFinancialAccountFragment newInstance(long accountId,boolean isNull) {
        Bundle args = new Bundle(2);
        args.putLong(KEY_BK_ACCOUNT_ID, accountId);
        args.putBoolean(KEY_BK_IS_NULL_ACCOUNT, isNull);
        BkUpdateFinancialAccountFragment fragment = new BkUpdateFinancialAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            accountId = getArguments().getLong(KEY_BK_ACCOUNT_ID);
            nullAccount = getArguments().getBoolean(KEY_BK_IS_NULL_ACCOUNT);
        }
        // getLong returns 0 when the key is absent, so this also catches missing arguments. finish
        // only requests closing, and the rest of the lifecycle still runs.
        if (accountId <= 0) {
            finishActivity();
        }
    }

    public void finishActivity() {
        // getActivity is null once the fragment is detached, which can happen when a presenter
        // callback arrives late.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // accountView and updateView are field initializers, so they already exist when the
        // modules are built here and the component injects the presenter.
        DaggerBkUpdateAccountComponent.builder()
                .appComponent(appComponent)
                .bkAppModule(new BkAppModule())
                .bkAccountModule(new BkAccountModule(accountView))
                .bkUpdateAccountModule(new BkUpdateAccountModule(updateView))
                .build().inject(this);
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bk_update_financial, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (!nullAccount) {
            mDividerAmount.setVisibility(View.GONE);
            mLLAmount.setVisibility(View.GONE);
        }
        // The list is empty at first; showAccountList or updateBankInfo fills it later through
        // updateBankList.
        bankListDialog = new ListDialog.Build(getActivity())
                .setBottomText(getString(R.string.add_bank))
                .setTitle(getString(R.string.select_deposit_bank))
                .setOnBottomListener(new ListDialog.OnBottomListener() {
                    @Override
                    public void onBottomClick() {
                        //启动添加银行账户界面
                        BkAddDepositAccountActivity.launchWithOpenFlag(getActivity(), true);
                    }
                })
                .setOnListSelectListener(new ListDialog.OnListSelectListener() {
                    @Override
                    public void onItemSelect(int position) {
                        // This local shadows the account field, so picking a bank never touches
                        // the account being edited. The label shows the bank account's name, while
                        // bankName takes its agency name.
                        Account account = bankAccounts.get(position);
                        mTvBankName.setText(account.getName());
                        bankName = account.getAgencyName();
                        bankCardNumber = account.getAgencyAccount();
                        bankAccountId = account.getId();
                    }
                });

        initKeyboard();
        // Called after initKeyboard; loading results arrive later through the accountView
        // callbacks.
        loadData();

        mLlyBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bankListDialog.show();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TypefaceUtil.applyDefaultFont(mAmountEt);
        TypefaceUtil.applyDefaultFont(mAgencyAccountEt);
        mAmountEt.requestFocus();
        mAmountEt.setFilters(BkUtils.createAmountInputFilters());
        // The input filters and the currency watcher are attached only to the amount field, which
        // is also the field that receives focus.
        mAmountEt.addTextChangedListener(new CurrencyTextWatcher(mAmountEt));
    }

    @Override
    public boolean onBackPressed() {
        // If the custom keyboard is showing, the first back press only hides it and is consumed;
        // otherwise the base class decides.
        return keyboardUtil.hideKeyboardLayout() || super.onBackPressed();
    }

    private void initKeyboard() {
        keyboardUtil = new KeyboardUtil(getActivity());
        keyboardUtil.setOtherEdittext(mNameEt, mMemoEt, mAgencyNameEt, mAgencyAccountEt, mAgencyHotlineEt);
        // Only the amount field opens the custom keyboard on touch; the fields passed to
        // setOtherEdittext are handed over separately.
        mAmountEt.setOnTouchListener(new KeyboardTouchListener(keyboardUtil, 3, -1));
    }

    private void loadData() {
        presenter.loadAccount(accountId);
        presenter.loadAccountCreateInfo(accountId);
        // The result of this search arrives in showAccountList and replaces bankAccounts.
        presenter.searchAccounts("102");
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void updateBankInfo(BookkeepingEvent event) {
        // The event is accepted when any of the low four type bits is set and tag1 is true. For
        // example, type 4 passes because 4 & 7 = 4, while type 16 fails because 16 & 8 and 16 & 7
        // are both 0.
        if (((event.getType() & 8) > 0
                || (event.getType() & 7) > 0)
                && event.isTag1()) {

            // The cast requires the event data to be an Account; any other type throws
            // ClassCastException.
            selectedAccount = (Account) event.getData();
            bankName = selectedAccount.getAgencyName();
            bankCardNumber = selectedAccount.getAgencyAccount();
            bankAccountId = selectedAccount.getId();

            mTvBankName.setText(selectedAccount.getName());
            bankAccounts.add(selectedAccount);
            updateBankList(true);
        }
    }

    /**
     * Every call rebuilds the whole list from bankAccounts with nothing marked selected. append
     * only chooses between replaceData and setData on the dialog.
     */
    private void updateBankList(boolean append) {
        List<ListBean> dataList = new ArrayList<>();
        for (Account account : bankAccounts) {
            ListBean listBean = new ListBean();
            listBean.setTitle(account.getName());
            listBean.setSelected(false);
            dataList.add(listBean);
        }

        if (append)
            bankListDialog.replaceData(dataList);
        else
            bankListDialog.setData(dataList);
    }

    private BkAccountContract.View accountView = new BkAccountContract.BaseView() {
        @Override
        public void showAccount(Account account) {
            BkUpdateFinancialAccountFragment.this.account = account;
            BkUpdateFinancialAccountFragment.this.showAccount();
        }

        @Override
        public void showAccountError(Throwable error) {
            finishActivity();
        }

        // The stored info is what saveAccount compares against. When it is null, nothing else
        // happens here and saving later takes the path with no existing link.
        @Override
        public void showAccountCreateInfo(AccountCreateInfo info) {
            BkUpdateFinancialAccountFragment.this.accountCreateInfo = info;
            if (accountCreateInfo != null) {
                BkUpdateFinancialAccountFragment.this.showAccount();
                // Asks for the linked bank account by the id stored in the creation info; a
                // failure is logged in showDetailError.
                presenter.loadAccountDetail(accountCreateInfo.getBankAccountID());
            }
        }

        @Override
        public void showCreditCardError(Throwable error) {
            // Clearing the info makes saveAccount treat the account as having no existing bank
            // link.
            BkUpdateFinancialAccountFragment.this.accountCreateInfo = null;
        }

        @Override
        public void showSavedAccount(Account account) {
            // Only the label and the id are updated; bankName and bankCardNumber keep their
            // earlier values.
            mTvBankName.setText(account.getName());
            bankAccountId = account.getId();
        }

        @Override
        public void showAccountList(List<Account> accounts) {
            // The list reference is kept as given, so later additions from updateBankInfo go into
            // this same list object.
            BkUpdateFinancialAccountFragment.this.bankAccounts = accounts;
            updateBankList(false);
        }

        @Override
        public void showDetailError(Throwable error) {
            Logger.e(error, "加载绑定银行账户失败");
        }
    };

    private BkUpdateAccountContract.View updateView = new BkUpdateAccountContract.BaseView() {
        @Override
        public void showAccount(@NonNull Account account) {
            // Posts event type 7 carrying the updated account and its subject, then closes the
            // screen.
            Logger.d((Object) ("更新理财账户成功 -> " + account.getName()));
            EventBus.getDefault().post(new BookkeepingEvent(account, 7, account.getSubject()));
            finishActivity();
        }

        @Override
        public void showError(Throwable error) {
            Logger.e(error, "更新理财账户失败");
            ToastUtils.showToast(getActivity(), R.string.bk_account_edit_fail);
        }

        @Override
        public void onAccountSaved(Account account) {
            // Posts event type 16 when onAccountSaved is called, then closes the screen.
            EventBus.getDefault().post(new BookkeepingEvent(account, 16, account.getSubject()));
            finishActivity();
        }

        @Override
        public void showProgress() {
        }
    };

    /**
     * This can run twice, from showAccount and from showAccountCreateInfo, and does nothing until
     * the account has loaded. A null amount is shown using the 0.0 fallback, and the cursor moves
     * to the end of the text.
     */
    private void showAccount() {
        if (account != null) {
            Double amount = account.getAmount();
            mAmountEt.setText(BkMoneyUtils.formatFixedTwoDecimals(amount, 0.0));
            mAmountEt.setSelection(mAmountEt.length());
            mNameEt.setText(account.getName());
            mMemoEt.setText(account.getMemo());
            mAgencyNameEt.setText(account.getAgencyName());
            mAgencyAccountEt.setText(account.getAgencyAccount());
            mAgencyHotlineEt.setText(account.getAgencyHotline());
        }
    }

    /**
     * Does nothing before the account loads. A name that is empty after trimming shows a toast and
     * saves nothing. Otherwise the account is updated first and then the bank link. With an
     * existing link to bank 5, choosing 5 again sends no link update, while choosing 9 calls
     * updateAccountInfo(info, true, 5). With no existing info, it always calls
     * updateAccountInfo(info, false, 0L).
     */
    private void saveAccount() {
        if (account != null) {
            String name = mNameEt.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showToast(getContext(), R.string.bk_please_input_account_name);
            } else {
                account.setName(name);
                // An amount that cannot be parsed is saved as 0.0.
                account.setAmount(BkUtils.parseBoxedDouble(mAmountEt.getText().toString(), 0.0));
                account.setMemo(mMemoEt.getText().toString());
                account.setAgencyName(mAgencyNameEt.getText().toString());
                account.setAgencyAccount(mAgencyAccountEt.getText().toString());
                account.setAgencyHotline(mAgencyHotlineEt.getText().toString());
                account.updateModifiedTime();

                presenter.updateAccount(account);

                //是否重新绑定
                AccountCreateInfo info = new AccountCreateInfo();
                info.setAccountID(accountId);
                info.setBankAccountID(bankAccountId);
                info.setBankName(bankName);
                info.setBankCardNumber(bankCardNumber);
                if (accountCreateInfo != null) {
                    if (accountCreateInfo.getBankAccountID() != bankAccountId) {
                        presenter.updateAccountInfo(info, true, accountCreateInfo.getBankAccountID());
                    }
                    return;
                }
                presenter.updateAccountInfo(info, false, 0L);
            }
        }
    }

    @Override
    protected void onSaveRequested() {
        saveAccount();
    }

    @Override
    protected void onDeleteConfirmed() {
        if (account != null)
            presenter.deleteAccount(account);
    }

}
