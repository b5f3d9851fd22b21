/*
 * Creates a cash account from a single amount field and hands it to the injected presenter. Dagger
 * injection supplies the presenter, initData attaches the custom keyboard, and onActivityCreated
 * styles and constrains the amount input. Pressing the OK menu item builds the Account in
 * saveAccount and calls presenter.addCashAccount. The presenter answers through showSavedAccount,
 * which posts the new account on EventBus, opens the cash list if none is alive, and finishes the
 * host activity.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.di.component.DaggerBkAddCashAccountComponent;
import com.ixterio.sgj.bookkeeping.di.module.BkAddCashAccountModule;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddCashAccountContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkAddCashAccountPresenter;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkCashListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.CurrencyTextWatcher;
import com.ixterio.sgj.bookkeeping.utils.BkUtils;
import com.ixterio.sgj.libbese.base.BaseFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.ixterio.sgj.libbese.utils.TypefaceUtil;
import com.talrelor.library.KeyboardTouchListener;
import com.talrelor.library.KeyboardUtil;

import java.util.Date;

import org.simple.eventbus.EventBus;

public class BkAddCashAccountFragment extends BaseFragment<BkAddCashAccountPresenter>
    implements BkAddCashAccountContract.View {

  @BindView(R.id.cash_amount)
  EditText mCashAmountEt;

  private KeyboardUtil keyboardUtil;

  public BkAddCashAccountFragment() {
  }

  public static BkAddCashAccountFragment newInstance() {
    return new BkAddCashAccountFragment();
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
    // invoked, so the OK item would never appear.
    setHasOptionsMenu(true);
  }

  @Override
  public void setupFragmentComponent(AppComponent appComponent) {
    // Builds the Dagger component with this fragment as the contract view. This is how the
    // presenter field gets set before saveAccount uses it.
    DaggerBkAddCashAccountComponent.builder()
        .appComponent(appComponent)
        .bkAddCashAccountModule(new BkAddCashAccountModule(this))
        .build()
        .inject(this);
  }

  @Override
  public View createView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_bk_add_cash_account, container, false);
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // keyboardUtil is created here, and onBackPressed dereferences it, so onBackPressed must not run
    // before initData.
    setupKeyboard();
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    TypefaceUtil.applyDefaultFont(mCashAmountEt);
    mCashAmountEt.requestFocus();
    // The BkUtils filters limit what may be typed, and the CurrencyTextWatcher reacts to each
    // change. saveAccount later parses whatever text results.
    mCashAmountEt.setFilters(BkUtils.createAmountInputFilters());
    mCashAmountEt.addTextChangedListener(new CurrencyTextWatcher(mCashAmountEt));
  }

  @Override public void closePage() {
    if (getActivity() != null) {
      getActivity().finish();
    }
  }

  @Override
  public boolean onBackPressed() {
    // hideKeyboardLayout() is always evaluated; super.onBackPressed() is consulted only when it returns false.
    return keyboardUtil.hideKeyboardLayout() || super.onBackPressed();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.menu_bk_add_account_only_ok, menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    // Every item, OK included, still falls through to the base handling, and the base result is
    // returned.
    if (id == R.id.menu_ok) {
      saveAccount();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public void showSavedAccount(@NonNull Account account) {
    Logger.d("添加现金账户成功，账户名：%1s", account.getName());
    // 发出添加事件
    EventBus.getDefault()
        .post(new BookkeepingEvent(account, 8,
            account.getSubject()));
    // Asks the app-wide activity manager whether a BkCashListActivity is alive. A new one is
    // launched only when none is, so the list exists once this page closes.
    if (!LibBaseUtils.getAppComponent(getContext()).appManager().isActivityAlive(BkCashListActivity.class)) {
      // 如果缓存的 activity 中没有账户列表 activity ，则添加
      BkCashListActivity.launch(getContext());
    }
    closePage();
  }

  //region 私有方法

  private void setupKeyboard() {
    keyboardUtil = new KeyboardUtil(getActivity());
    // Touches on the amount field go to a KeyboardTouchListener bound to keyboardUtil.
    // onBackPressed later asks that same instance to hide its layout.
    mCashAmountEt.setOnTouchListener(
        new KeyboardTouchListener(keyboardUtil, 3, -1));
  }

  private void saveAccount() {
    Account account = new Account();
    account.setName(getString(R.string.bk_add_account_cash_default_name));
    // Text that parseBoxedDouble cannot read yields the default 0.0, so the account is still saved
    // with a zero amount.
    account.setAmount(
        BkUtils.parseBoxedDouble(mCashAmountEt.getText().toString(), 0.0));
    // The name comes from a string resource and the subject is the fixed "101". The creation time
    // is taken at the moment OK is pressed.
    account.setSubject("101");
    account.setCreatedTime(new Date());
    presenter.addCashAccount(account);
  }

  //endregion
}
