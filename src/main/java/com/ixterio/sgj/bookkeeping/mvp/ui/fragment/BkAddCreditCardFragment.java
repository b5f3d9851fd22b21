/*
 * Creates a credit-card account from an amount, bank, card number, issuing organization and
 * billing day, then hands an Account and a CreditCard to the injected presenter. The organization
 * comes back from BkAddOrganizationListActivity through onActivityResult, and the billing day
 * comes from a 1–31 options picker. The amount is typed through the custom keyboard set up in
 * initData. On success, showCreditCardSaved posts the account on EventBus and navigates according
 * to the is_from_income_expense_plan argument. On failure, showSaveError logs the error and shows
 * a toast.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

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
import com.ixterio.sgj.bookkeeping.di.component.DaggerBkAddCreditCardComponent;
import com.ixterio.sgj.bookkeeping.di.module.BkAddCreditCardModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.CreditCard;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddCreditCardContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkAddCreditCardPresenter;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkAddOrganizationListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkDebtListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.CurrencyTextWatcher;
import com.ixterio.sgj.bookkeeping.utils.BkUtils;
import com.ixterio.sgj.libbese.base.BaseFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.utils.DeviceUtils;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.ixterio.sgj.libbese.utils.TypefaceUtil;
import com.ixterio.sgj.modulecore.event.ChangeMainTab;
import com.talrelor.library.KeyboardTouchListener;
import com.talrelor.library.KeyboardUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;

public class BkAddCreditCardFragment extends BaseFragment<BkAddCreditCardPresenter>
    implements BkAddCreditCardContract.View {

  @BindView(R.id.credit_card_amount) EditText mCreditCardAmountEt;
  @BindView(R.id.credit_card_bill_date) TextView mCreditCardBillDateEt;
  @BindView(R.id.credit_card_bank) EditText mCreditCardBankEt;
  @BindView(R.id.credit_card_number) EditText mCreditCardNumberEt;//卡号
  @BindView(R.id.tv_organization) TextView mTvOrganization;//发卡组织

  private KeyboardUtil keyboardUtil;
  /**
   * Holds the issuer chosen in the organization list and stays null until a choice returns. It is
   * passed back into that list as the current choice and saved as the account's agency name.
   */
  private String organization;//发卡组织

  public BkAddCreditCardFragment() {
  }

  /**
   * showCreditCardSaved reads this flag through getArguments, which holds a Bundle only when the
   * fragment is built by this factory.
   */
  public static BkAddCreditCardFragment newInstance(boolean isFromIncomeExpensePlan) {
    BkAddCreditCardFragment fragment = new BkAddCreditCardFragment();
    Bundle bundle = new Bundle(1);
    bundle.putBoolean("is_from_income_expense_plan", isFromIncomeExpensePlan);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Override
  public void setupFragmentComponent(AppComponent appComponent) {
    DaggerBkAddCreditCardComponent.builder()
        .appComponent(appComponent)
        .bkAppModule(new BkAppModule())
        .bkAddCreditCardModule(new BkAddCreditCardModule(this))
        .build()
        .inject(this);
  }

  @Override
  public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_bk_add_credit_card, container, false);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    setupKeyboard();
    // Opens the organization list with the current choice as an extra. onActivityResult matches on
    // request code 200.
    mTvOrganization.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent intent = new Intent(getActivity(), BkAddOrganizationListActivity.class);
        intent.putExtra("organization", organization);
        startActivityForResult(intent, 200);
      }
    });
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only result code 10 for request 200 is accepted. In that case the returned "organization"
    // extra replaces both the field and the label; any other result leaves them unchanged.
    if (requestCode == 200 && resultCode == 10) {
      organization = data.getStringExtra("organization");
      mTvOrganization.setText(organization);
    }
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    TypefaceUtil.applyDefaultFont(mCreditCardAmountEt);
    TypefaceUtil.applyDefaultFont(mCreditCardBillDateEt);
    TypefaceUtil.applyDefaultFont(mCreditCardNumberEt);
    mCreditCardAmountEt.requestFocus();
    mCreditCardAmountEt.setFilters(BkUtils.createAmountInputFilters());
    mCreditCardAmountEt.addTextChangedListener(new CurrencyTextWatcher(mCreditCardAmountEt));
  }

  @Override public void closePage() {
    if (getActivity() != null) {
      getActivity().finish();
    }
  }

  @Override
  public boolean onBackPressed() {
    // keyboardUtil comes from initData. hideKeyboardLayout() always runs, and super is consulted only when it
    // returns false.
    return keyboardUtil.hideKeyboardLayout() || super.onBackPressed();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.menu_bk_add_account_only_ok, menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == R.id.menu_ok) {
      saveCreditCard();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void showCreditCardSaved(@NonNull Account account, @NonNull CreditCard creditCard) {
    Logger.d("添加信用卡账户成功，账户名：%1s", account.getName());
    // 发出添加事件
    EventBus.getDefault()
        .post(new BookkeepingEvent(account, 8,
            account.getSubject()));
    final AppManager appManager = LibBaseUtils.getAppComponent(getContext()).appManager();
    boolean isFromIncomeExpensePlan =
        getArguments().getBoolean("is_from_income_expense_plan");
    // Coming from the income-expense plan, the debt list is launched. After a 300 ms delay the app
    // manager finishes all activities except those named MainActivity and BkDebtListActivity, and
    // then a ChangeMainTab event is posted. closePage is not called on this path.
    if (isFromIncomeExpensePlan) {
      BkDebtListActivity.launch(getContext());
      new Handler().postDelayed(new Runnable() {
        @Override public void run() {
          appManager.finishAllExcept(new String[]{"MainActivity", "BkDebtListActivity"});
          EventBus.getDefault().post(
              new ChangeMainTab(1, true));
        }
      }, 300);
    } else {
      // On the other path, the debt list is launched only if none is alive, and the host activity
      // is then finished.
      if (!appManager.isActivityAlive(BkDebtListActivity.class)) {
        // 如果缓存的 activity 中没有账户列表 activity ，则添加
        BkDebtListActivity.launch(getContext());
      }
      closePage();
    }
  }

  @Override
  public void showSaveError(Throwable t) {
    // The Throwable goes to the log, and the user sees only a generic failure toast. The page
    // stays open with its input intact.
    Logger.e(t, "添加信用卡账户失败");
    ToastUtils.showToast(getActivity(), R.string.bk_add_account_fail);
  }

  //region 私有方法

  private void setupKeyboard() {
    keyboardUtil = new KeyboardUtil(getActivity());
    // Registers the bank and card-number EditTexts with keyboardUtil as other fields. Only the
    // amount field gets the KeyboardTouchListener.
    keyboardUtil.setOtherEdittext(mCreditCardBankEt, mCreditCardNumberEt);
    mCreditCardAmountEt.setOnTouchListener(
        new KeyboardTouchListener(keyboardUtil, 3, -1));
  }

  @OnClick(R.id.credit_card_bill_date) public void onClick(View v) {
    // Both the system soft input and the custom keyboard layout are hidden before the picker is
    // shown.
    DeviceUtils.hideSoftInput(getActivity(), mCreditCardBankEt);
    keyboardUtil.hideKeyboardLayout();
    showBillDatePicker();
  }

  /**
   * 显示账单日期选择框
   */
  private void showBillDatePicker() {
    // The picker needs the activity for its context, its colour lookup and the fragment_container
    // decor view, so nothing is shown once the fragment is detached.
    if (getActivity() == null) {
      return;
    }
    final List<String> billDates = new ArrayList<>();
    // Builds the labels "1" through "31". Each label's index is its day minus one, which both the
    // select callback and findBillDateIndex rely on.
    for (int i = 1; i <= 31; i++) {
      billDates.add(i + "");
    }
    OptionsPickerView optionsPickerView =
        new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
          @Override public void onOptionsSelect(int opt1, int option2, int options3, View v) {
              // opt1 is the selected row, so choosing row 4 writes "5" into the bill-date field.
              mCreditCardBillDateEt.setText(billDates.get(opt1));
          }
        }).setLayoutRes(R.layout.bk_common_picker, new CustomListener() {
              @Override public void customLayout(View v) {
              }
            })
            .setContentTextSize(20)
            .setSelectOptions(findBillDateIndex(billDates))
            .setBgColor(ContextCompat.getColor(getActivity(), R.color.bk_picker_bg))
            .setBackgroundId(0)
            .setOutSideCancelable(true)
            .setDecorView((ViewGroup) getActivity().findViewById(R.id.fragment_container))
            .build();
    optionsPickerView.setPicker(billDates);
    optionsPickerView.setKeyBackCancelable(true);
    optionsPickerView.show();
  }

  /**
   * Finds the row whose label equals the field's current text, so the picker reopens on the last
   * choice: text "15" gives index 14. Empty text, or text that matches no label, gives row 0,
   * which is day 1.
   */
  private int findBillDateIndex(List<String> billDates) {
    int defaultPos = 0;
    if (!TextUtils.isEmpty(mCreditCardBillDateEt.getText())) {
      for (int i = 0; i < billDates.size(); i++) {
        if (TextUtils.equals(billDates.get(i), mCreditCardBillDateEt.getText().toString())) {
          return i;
        }
      }
      return defaultPos;
    }
    return defaultPos;
  }

  private void saveCreditCard() {
    String creditCardNumber = mCreditCardNumberEt.getText().toString();
    // BkUtils.isAvailable decides whether the card number may be saved. When it returns false,
    // nothing is built or sent to the presenter.
    if (!BkUtils.isAvailable(getActivity(), creditCardNumber)) {
      return;
    }
    // A single parsed amount is written to both the account and the credit card. It is 0.0 when
    // the text cannot be read.
    Double amount = BkUtils
        .parseBoxedDouble(mCreditCardAmountEt.getText().toString(), 0.0);
    // 保存信用卡户头
    Account account = new Account();
    account.setName(getString(R.string.bk_subject_name_16));
    account.setAmount(amount);
    // The account uses the fixed subject "903", with the organization as agency name and the card
    // number as agency account.
    account.setSubject("903");
    account.setAgencyName(organization);
    account.setAgencyAccount(creditCardNumber);
    account.setCreatedTime(new Date());
    // 保存信用卡信息
    CreditCard creditCard = new CreditCard();
    creditCard.setAmount(amount);
    // The due date is left unset when no bill day was picked. Otherwise the day text is parsed,
    // and 0 is used if it cannot be read.
    if (!TextUtils.isEmpty(mCreditCardBillDateEt.getText())) {
      creditCard.setDueDate(
          BkUtils.parseInt(mCreditCardBillDateEt.getText().toString(), 0));
    }
    presenter.addCreditCard(account, creditCard);
  }

  //endregion
}
