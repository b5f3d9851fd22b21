/*
 * Fragment screen for entering a fixed financial product under an existing account whose id
 * arrives in the arguments. The form reads an amount, a name, a profit rate, a duration, a due
 * date picked in a dialog and a memo. The OK menu item runs saveProduct, which builds a
 * FixedProduct and hands it to the presenter. showSavedProduct then posts the product on the
 * EventBus and finishes the host activity.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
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

import com.bigkoo.pickerview.TimePickerView;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.di.component.DaggerBkAddFinancialProductComponent;
import com.ixterio.sgj.bookkeeping.di.module.BkAddFinancialProductModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.entity.FixedProduct;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddFinancialProductContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkAddFinancialProductPresenter;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.CurrencyTextWatcher;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.NumberRangeInputFilter;
import com.ixterio.sgj.bookkeeping.utils.BkUtils;
import com.ixterio.sgj.libbese.base.BaseFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.DeviceUtils;
import com.ixterio.sgj.libbese.utils.TypefaceUtil;
import com.talrelor.library.KeyboardTouchListener;
import com.talrelor.library.KeyboardUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.simple.eventbus.EventBus;

/**
 * 添加理财流程
 */

public class BkAddFinancialProductFragment extends BaseFragment<BkAddFinancialProductPresenter> implements BkAddFinancialProductContract.View {

  @BindView(R.id.amount) EditText mAmountEt;
  @BindView(R.id.name) EditText mNameEt;
  @BindView(R.id.profit) EditText mProfitEt;
  @BindView(R.id.duration) EditText mDurationEt;
  @BindView(R.id.due_date) TextView mDueDateTv;
  @BindView(R.id.memo) EditText mMemoEt;
  /**
   * Zero means no account was given; onCreate finishes the activity in that case.
   */
  long accountId;
  private KeyboardUtil keyboardUtil;
  /**
   * Null until a date is picked; it seeds the picker and is copied onto the product as it stands,
   * null included.
   */
  private Date dueDate;

  public static BkAddFinancialProductFragment newInstance(long accountId) {
    BkAddFinancialProductFragment fragment = new BkAddFinancialProductFragment();
    Bundle args = new Bundle(1);
    args.putLong("bk_account_id", accountId);
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);

    // Without arguments accountId keeps its default of 0, and the check below closes the page.
    if (getArguments() != null) {
      accountId = getArguments().getLong("bk_account_id");
    }

    if (accountId == 0L) {
      closePage();
    }
  }

  @Override
  public void setupFragmentComponent(AppComponent appComponent) {
    DaggerBkAddFinancialProductComponent
        .builder()
        .appComponent(appComponent)
        .bkAppModule(new BkAppModule())
        .bkAddFinancialProductModule(new BkAddFinancialProductModule(this))
        .build()
        .injectBkAddFinancialProductFragment(this);
  }

  @Override
  public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_bk_add_fixed_product, container, false);
  }

  @Override
  public void initData(Bundle state) {
    setupKeyboard();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    TypefaceUtil.applyDefaultFont(mAmountEt);
    TypefaceUtil.applyDefaultFont(mProfitEt);
    TypefaceUtil.applyDefaultFont(mDurationEt);
    TypefaceUtil.applyDefaultFont(mDueDateTv);

    mAmountEt.requestFocus();
    // setFilters replaces any filters declared in the layout with the amount filters.
    mAmountEt.setFilters(BkUtils.createAmountInputFilters());
    mAmountEt.addTextChangedListener(new CurrencyTextWatcher(mAmountEt));

    // 设置收益率文本限制
    mProfitEt.setFilters(new InputFilter[]{ new NumberRangeInputFilter(9999.9999d, 4) });

    //设置期限的限制
    mDurationEt.setFilters(new InputFilter[]{ new NumberRangeInputFilter(999999, 0) });
  }

  @Override
  public void closePage() {
    if (getActivity() != null) {
      getActivity().finish();
    }
  }

  @Override
  public boolean onBackPressed() {
    // Back first closes the custom keyboard when hideKeyboardLayout returns true; only otherwise
    // does super handle it.
    return keyboardUtil.hideKeyboardLayout() || super.onBackPressed();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.menu_bk_add_account_only_ok, menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Only menu_ok saves; the base handler still runs for every item.
    switch (item.getItemId()) {
      case R.id.menu_ok:
        // 保存理财流程
        saveProduct();
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void showSavedProduct(@NonNull FixedProduct product) {
    // Posted with type 1 and the fixed string before the page finishes.
    EventBus.getDefault().post(new BookkeepingEvent(product, 1, "200"));

    // 页面操作直接关闭
    closePage();
  }

  @OnClick(R.id.due_date_layout)
  void onClickDueDate() {
    // Both the system keyboard and keyboardUtil's keyboard are told to hide before the picker
    // opens.
    DeviceUtils.hideSoftInput(getActivity(), (View) mAmountEt);
    keyboardUtil.hideKeyboardLayout();
    // The picker is posted 100 ms later on the amount field's queue, after both hide calls have
    // been issued.
    mAmountEt.postDelayed(new Runnable() {
      @Override public void run() {
        showDatePicker();
      }
    }, 100);
  }

  void showDatePicker() {
    // Starts at the current date unless a due date was chosen before, in which case the picker
    // reopens on that date.
    Calendar calendar = Calendar.getInstance();
    if (dueDate != null) {
      calendar.setTime(dueDate);
    }

    // setType shows the year, month and day columns and hides hour, minute and second; a pick
    // stores the date and refreshes the label.
    TimePickerView pv = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
      @Override public void onTimeSelect(Date date, View v) {
        dueDate = date;
        updateDueDateText();
      }
    }).setType(new boolean[]{ true, true, true, false, false, false }).isCenterLabel(false).build();

    pv.setDate(calendar);
    pv.show();
  }

  void updateDueDateText() {
    // A null date clears the label instead of formatting.
    if (dueDate == null) {
      mDueDateTv.setText(null);
    } else {
      // The pattern comes from a string resource and is applied with the device's default locale.
      SimpleDateFormat dateFormat = new SimpleDateFormat(getString(R.string.bk_financial_product_due_date_format), Locale.getDefault());
      mDueDateTv.setText(dateFormat.format(dueDate));
    }
  }

  private void setupKeyboard() {
    keyboardUtil = new KeyboardUtil(getActivity());
    // Amount and profit open keyboardUtil's keyboard on touch; name, duration and memo are handed
    // to setOtherEdittext instead.
    keyboardUtil.setOtherEdittext(new EditText[]{ mNameEt, mDurationEt, mMemoEt });
    mAmountEt.setOnTouchListener(new KeyboardTouchListener(keyboardUtil, 3, -1));
    mProfitEt.setOnTouchListener(new KeyboardTouchListener(keyboardUtil, 3, -1));
  }

  void saveProduct() {
    FixedProduct product = new FixedProduct();
    product.setAccountId(accountId);
    // Text that does not parse saves as 0.0 through the 0D default.
    product.setAmount(BkUtils.parseBoxedDouble(mAmountEt.getText().toString(), 0D));

    String text = mNameEt.getText().toString();
    // An empty name falls back to the default product name resource.
    if (TextUtils.isEmpty(text)) {
      product.setName(getString(R.string.bk_financial_product_name));
    } else {
      product.setName(text);
    }

    // The default here is null, not 0, so a blank field leaves the rate unset; the text is taken
    // as a percent, e.g. 4.5 becomes 0.045.
    Double rate = BkUtils.parseBoxedDouble(mProfitEt.getText().toString(), null);
    if (rate != null) {
      rate = rate / 100;
    }
    product.setRate(rate);
    // Duration likewise stays null when the text does not parse as an int.
    product.setDuration(BkUtils.parseBoxedInt(mDurationEt.getText().toString(), null));
    product.setDueDate(dueDate);
    product.setMemo(mMemoEt.getText().toString());
    // updateProfit runs only after every input is set, and the created time is then copied from
    // the modified time read after that call.
    product.updateProfit();
    product.setCreatedTime(product.getModifiedTime());

    presenter.addProduct(product);
  }
}
