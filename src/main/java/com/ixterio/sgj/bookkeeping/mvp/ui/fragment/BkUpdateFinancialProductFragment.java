/*
 * Lets the user edit one fixed financial product that belongs to an account. onCreate reads the
 * account id and product id, and loadProduct asks the presenter for both records. The fragment is
 * itself the contract view: showAccountAndProduct fills the form, showFixedProduct handles a
 * finished save and showLoadError reports a failed one. The OK menu item triggers saveProduct,
 * which copies the form into fixedProduct and sends it to the presenter. fixedProduct is shared by
 * showProduct, the due-date picker, updateDueDateText and saveProduct. The rate is shown as a
 * percentage and stored as a fraction.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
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
import com.orhanobut.logger.Logger;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.di.component.DaggerBkUpdateFinancialProductComponent;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkUpdateFinancialProductModule;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.FixedProduct;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkUpdateFinancialProductContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkUpdateFinancialProductPresenter;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.CurrencyTextWatcher;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.NumberRangeInputFilter;
import com.ixterio.sgj.bookkeeping.utils.BkMoneyUtils;
import com.ixterio.sgj.bookkeeping.utils.BkUtils;
import com.ixterio.sgj.libbese.base.BaseFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.BkValueUtils;
import com.ixterio.sgj.libbese.utils.DeviceUtils;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.ixterio.sgj.libbese.utils.TypefaceUtil;
import com.talrelor.library.KeyboardTouchListener;
import com.talrelor.library.KeyboardUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.simple.eventbus.EventBus;

/**
 * @Description: 编辑理财项目
 */
public class BkUpdateFinancialProductFragment extends BaseFragment<BkUpdateFinancialProductPresenter>
        implements BkUpdateFinancialProductContract.View {
    private static final String KEY_BK_ACCOUNT_ID = "bk_account_id";
    private static final String KEY_BK_FIXED_PRODUCT_ID = "bk_fixed_product_id";

    @BindView(2131492925)
    EditText mAmountEt;
    @BindView(2131493234)
    EditText mNameEt;
    @BindView(2131493221)
    EditText mMemoEt;
    @BindView(R.id.profit)
    EditText mProfitEt;
    @BindView(R.id.duration)
    EditText mDurationEt;
    @BindView(2131493030)
    TextView mDueDateTv;

    //bundle参数
    long accountId;
    long fixedProductId;

    //数据
    Account account;
    FixedProduct fixedProduct;

    //控件
    private KeyboardUtil keyboardUtil;

    public static BkUpdateFinancialProductFragment newInstance(long accountId, long fixedProductId) {
        Bundle args = new Bundle(2);
        args.putLong(KEY_BK_ACCOUNT_ID, accountId);
        args.putLong(KEY_BK_FIXED_PRODUCT_ID, fixedProductId);
        BkUpdateFinancialProductFragment fragment = new BkUpdateFinancialProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            accountId = getArguments().getLong(KEY_BK_ACCOUNT_ID);
            fixedProductId = getArguments().getLong(KEY_BK_FIXED_PRODUCT_ID);
        }
        // Finishes when either id is 0, which includes missing arguments, because getLong returns
        // 0 for an absent key.
        if (accountId == 0 || fixedProductId == 0) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerBkUpdateFinancialProductComponent.builder()
                .appComponent(appComponent)
                .bkAppModule(new BkAppModule())
                .bkUpdateFinancialProductModule(new BkUpdateFinancialProductModule(this))
                .build().inject(this);
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bk_update_fixed_product, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initKeyboard();
        loadProduct();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TypefaceUtil.applyDefaultFont(mAmountEt);
        TypefaceUtil.applyDefaultFont(mProfitEt);
        TypefaceUtil.applyDefaultFont(mDurationEt);
        TypefaceUtil.applyDefaultFont(mDueDateTv);
        mAmountEt.requestFocus();
        mAmountEt.setFilters(BkUtils.createAmountInputFilters());
        mAmountEt.addTextChangedListener(new CurrencyTextWatcher(mAmountEt));
        // The scale of 4 given to the profit filter matches the four decimals of the #.####
        // pattern showProduct uses to display the rate.
        mProfitEt.setFilters(new InputFilter[]{
                new NumberRangeInputFilter(9999.9999d, 4)
        });
        // Duration is passed a scale of 0, and showProduct writes it back through integerToString.
        mDurationEt.setFilters(new InputFilter[]{
                new NumberRangeInputFilter(999999d, 0)
        });
    }

    @Override
    public void closePage() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public boolean onBackPressed() {
        return keyboardUtil.hideKeyboardLayout() || super.onBackPressed();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_bk_add_account_only_ok, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Saving is triggered only by the OK item, and super is still called for every item.
        if (item.getItemId() == R.id.menu_ok) {
            saveProduct();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showAccountAndProduct(Account account, FixedProduct product) {
        this.account = account;
        fixedProduct = product;
        showProduct();
    }

    @Override
    public void showError(Throwable error) {
        ToastUtils.showToast(getActivity(), R.string.bk_product_list_get_fail);
        closePage();
    }

    @Override
    public void showFixedProduct(FixedProduct product) {
        // Posts event type 2 with subject "200" carrying the saved product, then closes the page.
        EventBus.getDefault().post(new BookkeepingEvent(product, 2, "200"));
        closePage();
    }

    @Override
    public void showLoadError(Throwable error) {
        // A failed update only logs and shows a toast; the page stays open with the user's edits.
        Logger.e(error, "更新理财理财项目失败");
        ToastUtils.showToast(getActivity(), R.string.bk_account_edit_fail);
    }

    @OnClick(2131493031)
    void onClickDueDate() {
        // Both the system soft input and the custom keyboard are hidden, and the picker opens 100
        // ms later through postDelayed on the amount field.
        DeviceUtils.hideSoftInput((Context) getActivity(), (View) mAmountEt);
        keyboardUtil.hideKeyboardLayout();
        mAmountEt.postDelayed(new Runnable() {
            @Override
            public void run() {
                showDueDatePicker();
            }
        }, 100);
    }

    void showDueDatePicker() {
        // fixedProduct must already be loaded because it is dereferenced here. The picker starts
        // at the current due date, or at now when there is none.
        Date dueDate = fixedProduct.getDueDate();
        Calendar defaultDate = Calendar.getInstance();
        if (dueDate != null)
            defaultDate.setTime(dueDate);
        // The boolean array turns on year, month and day and turns off hour, minute and second.
        TimePickerView picker = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date changes only the in-memory product; it is persisted only when
                // saveProduct runs.
                BkUpdateFinancialProductFragment.this.fixedProduct.setDueDate(date);
                updateDueDateText();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .build();
        picker.setDate(defaultDate); // 设置初始日期
        picker.show(); // 显示时间选择器
    }

    private void initKeyboard() {
        keyboardUtil = new KeyboardUtil(getActivity());
        // Amount and profit open the custom keyboard on touch; name, duration and memo are handed
        // to it as other fields.
        keyboardUtil.setOtherEdittext(mNameEt, mDurationEt, mMemoEt);
        mAmountEt.setOnTouchListener(new KeyboardTouchListener(keyboardUtil, 3, -1));
        mProfitEt.setOnTouchListener(new KeyboardTouchListener(keyboardUtil, 3, -1));
    }

    private void loadProduct() {
        presenter.loadAccountProduct(accountId, fixedProductId);
    }

    private void showProduct() {
        // Nothing is shown until both account and product have arrived together through
        // showAccountAndProduct.
        if (account != null && fixedProduct != null) {
            Double amount = fixedProduct.getAmount();
            mAmountEt.setText(BkMoneyUtils.formatFixedTwoDecimals(amount, 0.0));
            mAmountEt.setSelection(mAmountEt.length());
            mNameEt.setText(fixedProduct.getName());
            Double rate = fixedProduct.getRate();
            if (rate != null)
                rate *= 100;
            mProfitEt.setText(BkValueUtils.formatWithPatternOrFallback(rate, null, "#.####"));
            mDurationEt.setText(BkUtils.integerToString(fixedProduct.getDuration()));
            updateDueDateText();
            mMemoEt.setText(fixedProduct.getMemo());
        }
    }

    void updateDueDateText() {
        // A null due date clears the label; otherwise the date is formatted with a pattern from
        // string resources in the default locale.
        Date dueDate = fixedProduct.getDueDate();
        if (dueDate == null) {
            mDueDateTv.setText(null);
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.bk_financial_product_due_date_format), Locale.getDefault());
            mDueDateTv.setText(sdf.format(dueDate));
        }
    }

    void saveProduct() {
        // Does nothing before the product loads, and a blank name shows a toast instead of saving.
        if (fixedProduct != null) {
            String name = mNameEt.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showToast(getContext(), R.string.bk_please_input_product_name);
            } else {
                fixedProduct.setName(name);
                // An amount that cannot be parsed is saved as 0.0.
                fixedProduct.setAmount(BkUtils.parseBoxedDouble(mAmountEt.getText().toString(), 0.0d));
                Double rate = BkUtils.parseBoxedDouble(mProfitEt.getText().toString(), null);
                if (rate != null) {
                    // Converts the percentage back to a fraction, so "4.5" becomes 0.045. An empty
                    // or unparsable profit leaves the rate null.
                    rate /= 100;
                }
                fixedProduct.setRate(rate);
                fixedProduct.setDuration(BkUtils.parseBoxedInt(mDurationEt.getText().toString(), null));
                fixedProduct.setDuration(BkUtils.parseBoxedInt(mDurationEt.getText().toString(), null));
                fixedProduct.setMemo(mMemoEt.getText().toString());
                // updateProfit runs after every setter, so it works from the edited values before
                // the product is sent to the presenter.
                fixedProduct.updateProfit();

                presenter.updateProductAmount(fixedProduct);
            }
        }
    }

}
