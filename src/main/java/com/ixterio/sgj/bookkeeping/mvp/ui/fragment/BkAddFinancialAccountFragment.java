/*
 * Fragment screen that creates a financial account and can tie it to a bank deposit account picked
 * from a list. initData asks the presenter for accounts and builds the picker dialog;
 * showAccountList and updateBankInfo fill it, and a pick stores the bank's id, name and number.
 * The OK menu item runs saveAccount; showSavedAccount takes the stored account, posts it on the
 * EventBus, and either calls linkBankAccount or leaves the page, and showAccountCreateInfo leaves
 * the same way. Leaving opens the product list and finishes this activity, or, when opened from
 * the income/expense plan, trims the activity stack after a delay.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.di.component.DaggerBkAddFinancialAccountComponent;
import com.ixterio.sgj.bookkeeping.di.module.BkAddFinancialAccountModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.AccountCreateInfo;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddFinancialAccountContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkAddFinancialAccountPresenter;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkAddDepositAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkFinancialProductListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.CurrencyTextWatcher;
import com.ixterio.sgj.bookkeeping.utils.BkUtils;
import com.ixterio.sgj.libbese.base.BaseFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.ixterio.sgj.libbese.utils.TypefaceUtil;
import com.ixterio.sgj.libbese.view.textview.FontTextView;
import com.ixterio.sgj.modulecore.event.ChangeMainTab;
import com.ixterio.sgj.ui.dialog.ListBean;
import com.ixterio.sgj.ui.dialog.ListDialog;
import com.talrelor.library.KeyboardTouchListener;
import com.talrelor.library.KeyboardUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 添加理财账户
 */

public class BkAddFinancialAccountFragment
    extends BaseFragment<BkAddFinancialAccountPresenter> implements BkAddFinancialAccountContract.View {

  @BindView(R.id.total_amount) EditText mTotalAmountEt;
  @BindView(R.id.agency_name) EditText mAgencyNameEt;
  @BindView(R.id.agency_account) EditText mAgencyAccountEt;
  @BindView(R.id.divider_bank) View mDividerBank;
  @BindView(R.id.tv_bank_name) FontTextView mTvBankName;
  @BindView(R.id.lly_bank) LinearLayout mLlyBank;

  private KeyboardUtil keyboardUtil;

  private ListDialog.Build bankListDialog;
  /**
   * Backs the bank picker: dialog position n is accounts.get(n), so any change to this list has to
   * be followed by refreshBankList to keep rows and indexes matched.
   */
  private List<Account> accounts = new ArrayList<>();
  /**
   * Gates linkBankAccount in showSavedAccount; the three bank fields below are only read when this
   * is true.
   */
  private boolean bankSelected;
  private String bankAgencyName;
  private String bankAgencyAccount;
  private long bankAccountId;
  private Account selectedAccount;
  /**
   * Assigned in showSavedAccount before either exit path can run, and read by the delayed task in
   * navigateToProductList.
   */
  private AppManager appManager;

  /**
   * The saved account handed back to showSavedAccount; both product-list launches pass it on.
   */
  private Account account;

  /**
   * The flag picks the exit route after saving and is read back through getArguments(), so the
   * fragment is expected to be created here.
   */
  public static BkAddFinancialAccountFragment newInstance(boolean isFromIncomeExpensePlan) {
    BkAddFinancialAccountFragment fragment = new BkAddFinancialAccountFragment();
    Bundle args = new Bundle(1);
    args.putBoolean("is_from_income_expense_plan", isFromIncomeExpensePlan);
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Override
  public void setupFragmentComponent(AppComponent appComponent) {
    // Builds the Dagger component from the app component and both modules; the page module
    // receives this fragment as its view before the fragment itself is injected.
    DaggerBkAddFinancialAccountComponent
        .builder()
        .appComponent(appComponent)
        .bkAppModule(new BkAppModule())
        .bkAddFinancialAccountModule(new BkAddFinancialAccountModule(this))
        .build()
        .injectBkAddFinancialAccountFragment(this);
  }

  @Override
  public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_bk_add_financial_account, container, false);
  }

  @Override
  public void initData(Bundle state) {
    setupKeyboard();

    // showAccountList is the view method that takes a loaded list, replacing accounts and filling
    // the dialog.
    presenter.loadAccounts("102");

    bankListDialog = new ListDialog.Build(getActivity())
        .setBottomText(getString(R.string.add_bank))
        .setTitle(getString(R.string.select_deposit_bank))
        .setOnBottomListener(new ListDialog.OnBottomListener() {
          @Override
          public void onBottomClick() {
            // Opens the deposit-account screen with its open flag set; an account posted back as a
            // BookkeepingEvent is picked up in updateBankInfo.
            BkAddDepositAccountActivity.launchWithOpenFlag(getActivity(), true);
          }
        })
        .setOnListSelectListener(new ListDialog.OnListSelectListener() {
          @Override
          public void onItemSelect(int position) {

            // position indexes accounts directly, which holds because refreshBankList builds the
            // dialog rows from accounts in the same order.
            Account account = accounts.get(position);
            mTvBankName.setText(account.getName());
            bankAgencyName = account.getAgencyName();
            bankAgencyAccount = account.getAgencyAccount();
            bankAccountId = account.getId();
            bankSelected = true;
          }
        });

    mLlyBank.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        bankListDialog.show();

      }
    });
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Runs once the view exists, so the bound fields are set; setFilters replaces any filters
    // declared in the layout with the amount filters.
    TypefaceUtil.applyDefaultFont(mTotalAmountEt);
    TypefaceUtil.applyDefaultFont(mAgencyAccountEt);

    mTotalAmountEt.requestFocus();
    mTotalAmountEt.setFilters(BkUtils.createAmountInputFilters());
    mTotalAmountEt.addTextChangedListener(new CurrencyTextWatcher(mTotalAmountEt));
  }

  @Subscriber(mode = ThreadMode.MAIN)
  public void updateBankInfo(BookkeepingEvent event) {
    // The test passes when any of the low four bits of the type is set: type 8 passes through the
    // first mask, type 3 through the second, and type 16 fails both.
    if ((event.getType() & 8) > 0 || (event.getType() & 7) > 0) {
      if (event.isTag1()) {
        // The event data must be an Account or the cast throws; it becomes the selected bank just
        // as a dialog pick would, and it is appended so that its new dialog row lines up with its
        // index.
        selectedAccount = (Account) event.getData();
        bankAgencyName = selectedAccount.getAgencyName();
        bankAgencyAccount = selectedAccount.getAgencyAccount();
        bankAccountId = selectedAccount.getId();
        mTvBankName.setText(selectedAccount.getName());
        bankSelected = true;
        accounts.add(selectedAccount);
        // true makes refreshBankList use replaceData rather than setData.
        refreshBankList(true);
      }
    }
  }

  @Override
  public void closePage() {
    if (getActivity() != null) {
      getActivity().finish();
    }
  }

  @Override
  public boolean onBackPressed() {
    // When hideKeyboardLayout returns true the back press is consumed by closing the keyboard and
    // super is not called.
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
      saveAccount();
    }
    // Other items still fall through to the base handling, and so does OK after saveAccount has
    // run.
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void showSavedAccount(@NonNull Account account) {
    this.account = account;

    appManager = LibBaseUtils.getAppComponent(getContext()).appManager();
    // Type 8 and the account's subject are posted before linking or navigating, so listeners get
    // the account even if the bank link later fails.
    EventBus.getDefault().post(new BookkeepingEvent(this.account, 8, this.account.getSubject()));

    if (bankSelected) {
      // 绑定银行卡
      linkBankAccount(this.account.getId());
    } else {
      // 页面操作直接关闭
      if (getArguments().getBoolean("is_from_income_expense_plan")) {
        //理财收益计划添加理财账户，直接跳转到流程列表
        navigateToProductList();
      } else {
        openProductListAndClose();
      }
    }
  }

  /**
   * Sends the new account's id together with the bank id, name and card number stored by the last
   * dialog pick or event.
   */
  private void linkBankAccount(long accountId) {
    AccountCreateInfo accountCreateInfo = new AccountCreateInfo();
    accountCreateInfo.setAccountID(accountId);
    accountCreateInfo.setBankAccountID(bankAccountId);
    accountCreateInfo.setBankName(bankAgencyName);
    accountCreateInfo.setBankCardNumber(bankAgencyAccount);
    presenter.createAccount(accountCreateInfo, true);
  }

  @Override
  public void showAccountCreateInfo(AccountCreateInfo accountCreateInfo) {
    // 账户已和银行卡绑定成功

    // 页面操作直接关闭
    if (getArguments().getBoolean("is_from_income_expense_plan")) {
      //理财收益计划添加理财账户，直接跳转到流程列表
      navigateToProductList();
    } else {
      openProductListAndClose();
    }
  }

  @Override
  public void showError(Throwable e) {
    // 账户已经添加成功，但银行卡绑定失败
    ToastUtils.showToast(getActivity(), R.string.bk_link_account);
  }

  @Override
  public void showAccountList(List<Account> accounts) {
    // The given list replaces the field rather than being copied, so later appends in
    // updateBankInfo go into that same list.
    this.accounts = accounts;
    refreshBankList(false);
  }

  @Override
  public void showSaveError(Throwable e) {
    ToastUtils.showToast(getActivity(), R.string.bk_link_account);
  }

  private void refreshBankList(boolean selectLatest) {
    // Every row starts unselected and shows only the account name; with selectLatest true the
    // dialog gets replaceData, otherwise setData.
    List<ListBean> datas = new ArrayList<>();
    ListBean listBean;
    for (Account account : accounts) {
      listBean = new ListBean();
      listBean.setTitle(account.getName());
      listBean.setSelected(false);
      datas.add(listBean);
    }
    if (selectLatest) {
      bankListDialog.replaceData(datas);
    } else {
      bankListDialog.setData(datas);
    }
  }

  /**
   * The product list opens at once; finishAllExcept and the tab change run 300 ms later on this thread's
   * looper, after the launch call has returned.
   */
  private void navigateToProductList() {
    BkFinancialProductListActivity.launchWithAccount(getContext(), account);

    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        // Only the three named activities survive, the product list just launched among them;
        // appManager must already have been set by showSavedAccount.
        appManager.finishAllExcept("MainActivity", "BkFinancialListActivity",
            "BkFinancialProductListActivity");
        EventBus.getDefault().post(new ChangeMainTab(1, true));
      }
    }, 300);
  }

  private void openProductListAndClose() {
    // Launches before finishing, so the product list starts while this host activity is closing.
    BkFinancialProductListActivity.launchWithAccount(getContext(), this.account);
    closePage();
  }

  private void setupKeyboard() {
    // Only the amount field is routed to keyboardUtil's keyboard through KeyboardTouchListener;
    // the agency name and account fields are passed to setOtherEdittext instead.
    keyboardUtil = new KeyboardUtil(getActivity());
    keyboardUtil.setOtherEdittext(mAgencyNameEt, mAgencyAccountEt);

    mTotalAmountEt.setOnTouchListener(new KeyboardTouchListener(keyboardUtil, 3, -1));
  }

  private void saveAccount() {
    String agencyAccount = mAgencyAccountEt.getText().toString();
    // An agency account that isAvailable rejects stops the save before anything reaches the
    // presenter.
    if (!BkUtils.isAvailable(getActivity(), agencyAccount)) {
      return;
    }

    String agencyName = mAgencyNameEt.getText().toString();
    Account account = new Account();

    // The account name comes from a fixed string resource, not from user input.
    account.setName(getString(R.string.bk_first_level_subject_name_2));
    // Text that does not parse falls back to the 0D default, so an empty field saves an amount of
    // 0.0.
    account.setAmount(BkUtils.parseBoxedDouble(mTotalAmountEt.getText().toString(), 0D));
    account.setAgencyName(agencyName);
    account.setAgencyAccount(agencyAccount);
    account.setCreatedTime(new Date());

    presenter.addAccount(account);
  }

}
