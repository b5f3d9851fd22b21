/*
 * Edits one product inside an account. The account id and product id come from the arguments, and
 * initData asks the presenter to load both. showAccountAndProduct then fills the inputs. The OK
 * menu item writes the inputs back into the same FloatProduct, recalculates its profit and passes
 * it to presenter.updateProductAmount. A successful update arrives at showFloatProduct, which
 * posts a BookkeepingEvent and finishes the activity. The fragment itself is the view handed to
 * the Dagger module.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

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

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.di.component.DaggerBkUpdateInvestmentProductComponent;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkUpdateInvestmentProductModule;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.FloatProduct;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkUpdateInvestmentProductContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkUpdateInvestmentProductPresenter;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.CurrencyTextWatcher;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.NumberRangeInputFilter;
import com.ixterio.sgj.bookkeeping.utils.BkUtils;
import com.ixterio.sgj.libbese.base.BaseFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.BkValueUtils;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.ixterio.sgj.libbese.utils.TypefaceUtil;
import com.talrelor.library.KeyboardTouchListener;
import com.talrelor.library.KeyboardUtil;

import org.simple.eventbus.EventBus;

public class BkUpdateInvestmentProductFragment
        extends BaseFragment<BkUpdateInvestmentProductPresenter>
        implements BkUpdateInvestmentProductContract.View {

    /**
     * Both ids come from arguments; if either is 0, onCreate finishes the activity, while negative
     * ids are not rejected here.
     */
    long accountId;
    long fixedProductId;
    /**
     * Set together with product by showAccountAndProduct; fillViews needs both to be non-null, and
     * saveProduct needs only the product.
     */
    Account account;
    FloatProduct product;
    /**
     * Bound to the layout's amount id but holds the product's close price.
     */
    @BindView(R.id.amount)
    EditText mClosePriceEt;
    @BindView(R.id.code)
    EditText mCodeEt;
    @BindView(R.id.name)
    EditText mNameEt;
    @BindView(R.id.number)
    EditText mNumberEt;
    @BindView(R.id.cost_price)
    EditText mCostPriceEt;
    @BindView(R.id.memo)
    EditText mMemoEt;
    private KeyboardUtil keyboardUtil;

    public static BkUpdateInvestmentProductFragment newInstance(long accountId, long fixedProductId) {
        BkUpdateInvestmentProductFragment fragment = new BkUpdateInvestmentProductFragment();
        Bundle args = new Bundle(2);
        args.putLong("bk_account_id", accountId);
        args.putLong("bk_fixed_product_id", fixedProductId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            accountId = getArguments().getLong("bk_account_id");
            fixedProductId = getArguments().getLong("bk_fixed_product_id");
        }

        // A missing argument also reads as 0, so it closes the page the same way.
        if (accountId == 0 || fixedProductId == 0) {
            closePage();
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerBkUpdateInvestmentProductComponent.builder().appComponent(appComponent)
                .bkAppModule(new BkAppModule())
                .bkUpdateInvestmentProductModule(new BkUpdateInvestmentProductModule(this)).build()
                .inject(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bk_update_investment_product, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setupKeyboard();
        loadProduct();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        TypefaceUtil.applyDefaultFont(mClosePriceEt);
        TypefaceUtil.applyDefaultFont(mCostPriceEt);
        TypefaceUtil.applyDefaultFont(mNumberEt);
        TypefaceUtil.applyDefaultFont(mCodeEt);

        mClosePriceEt.requestFocus();
        // Both price fields get the same range filter, while the quantity field gets a different
        // single-argument filter; all three also get a currency watcher.
        mClosePriceEt.setFilters(new InputFilter[]{new NumberRangeInputFilter(9999.9999, 4)});
        mCostPriceEt.setFilters(new InputFilter[]{new NumberRangeInputFilter(9999.9999, 4)});
        mNumberEt.setFilters(new InputFilter[]{new NumberRangeInputFilter(2)});
        mNumberEt.addTextChangedListener(new CurrencyTextWatcher(mNumberEt));
        mClosePriceEt.addTextChangedListener(new CurrencyTextWatcher(mClosePriceEt));
        mCostPriceEt.addTextChangedListener(new CurrencyTextWatcher(mCostPriceEt));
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
        // Only an OK item is inflated, so this screen has no delete action.
        inflater.inflate(R.menu.menu_bk_add_account_only_ok, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Saving does not consume the event: the superclass result is still returned.
        if (item.getItemId() == R.id.menu_ok) {
            saveProduct();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showAccountAndProduct(Account account, FloatProduct product) {
        this.account = account;
        this.product = product;
        fillViews();
    }

    @Override
    public void showError(Throwable throwable) {
        ToastUtils.showToast(getActivity(), R.string.bk_product_list_get_fail);
        closePage();
    }

    @Override
    public void showFloatProduct(FloatProduct floatProduct) {
        EventBus.getDefault()
                .post(new BookkeepingEvent(floatProduct, 2, "300"));
        closePage();
    }

    @Override
    public void showLoadError(Throwable throwable) {
        Logger.e(throwable, "更新证券浮动项目失败");
        ToastUtils.showToast(getActivity(), R.string.bk_account_edit_fail);
    }

    private void setupKeyboard() {
        keyboardUtil = new KeyboardUtil(getActivity());
        // Name, code, quantity and memo are the other edit texts, while both price fields get a
        // KeyboardTouchListener.
        keyboardUtil.setOtherEdittext(mNameEt, mCodeEt, mNumberEt, mMemoEt);
        mClosePriceEt.setOnTouchListener(
                new KeyboardTouchListener(keyboardUtil, 3, -1));
        mCostPriceEt.setOnTouchListener(
                new KeyboardTouchListener(keyboardUtil, 3, -1));
    }

    private void loadProduct() {
        presenter.loadAccountProduct(accountId, fixedProductId);
    }

    private void fillViews() {
        // Nothing is filled until both account and product have arrived.
        if (account != null && product != null) {
            // The 0.00## pattern asks for two to four decimal places, matching the four-decimal
            // price input; the close price and quantity fall back to 0.0.
            mClosePriceEt.setText(
                    BkValueUtils.formatWithDefault(product.getClosePrice(), 0.0, "0.00##"));
            mClosePriceEt.setSelection(mClosePriceEt.length());
            mCodeEt.setText(product.getCode());
            mNameEt.setText(product.getName());
            mNumberEt.setText(
                    BkValueUtils.formatWithDefault(product.getNumber(), 0.0, "0.00##"));
            mNumberEt.setSelection(mNumberEt.length());
            // Unlike the other two numbers, the cost price gets null as its fallback value.
            mCostPriceEt.setText(
                    BkValueUtils.formatWithPatternOrFallback(product.getCostPrice(), null, "0.00##"));
            mMemoEt.setText(product.getMemo());
        }
    }

    void saveProduct() {
        if (product != null) {
            // A name of only spaces counts as empty and blocks the save.
            String name = mNameEt.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showToast(getContext(), R.string.bk_please_input_product_name);
            } else {
                product.setName(name);
                // The close price passes 0 as its parse fallback, while the quantity and cost
                // price below pass null.
                product.setClosePrice(
                        BkUtils.parseBoxedDouble(mClosePriceEt.getText().toString(), Double.valueOf(0)));
                product.setCode(mCodeEt.getText().toString());
                product.setNumber(
                        BkUtils.parseBoxedDouble(mNumberEt.getText().toString(), (Double) null));
                product.setCostPrice(
                        BkUtils.parseBoxedDouble(mCostPriceEt.getText().toString(), (Double) null));
                product.setMemo(mMemoEt.getText().toString());
                // Profit is recalculated after every field is written, so it uses the new price
                // and quantity before the presenter saves.
                product.updateProfit();
                presenter.updateProductAmount(product);
            }
        }
    }
}
