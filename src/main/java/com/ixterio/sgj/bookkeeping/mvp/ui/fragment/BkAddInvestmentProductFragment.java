/*
 * Lets the user enter a floating investment product (close price, code, name, quantity, cost
 * price, memo) for one account whose id arrives in the fragment arguments. Tapping OK runs
 * saveProduct, which builds a FloatProduct, computes its profit and passes it to the injected
 * presenter; the presenter reports back through showSavedProduct, which broadcasts a
 * BookkeepingEvent and finishes the activity. The two price fields use a KeyboardUtil keyboard,
 * the other fields are registered with it as other edit texts, and a back press first tries to
 * hide that keyboard.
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

import butterknife.BindView;

import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.di.component.DaggerBkAddInvestmentProductComponent;
import com.ixterio.sgj.bookkeeping.di.module.BkAddInvestmentProductModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.entity.FloatProduct;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddInvestmentProductContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkAddInvestmentProductPresenter;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.CurrencyTextWatcher;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.NumberRangeInputFilter;
import com.ixterio.sgj.bookkeeping.utils.BkUtils;
import com.ixterio.sgj.libbese.base.BaseFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.TypefaceUtil;
import com.talrelor.library.KeyboardTouchListener;
import com.talrelor.library.KeyboardUtil;

import org.simple.eventbus.EventBus;

public class BkAddInvestmentProductFragment extends BaseFragment<BkAddInvestmentProductPresenter> implements BkAddInvestmentProductContract.View {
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

    long accountId;
    private KeyboardUtil keyboardUtil;

    /**
     * The account id travels in the arguments bundle under "bk_account_id"; onCreate reads it
     * back, so the fragment should be created through this method.
     */
    public static BkAddInvestmentProductFragment newInstance(long accountId) {
        BkAddInvestmentProductFragment fragment = new BkAddInvestmentProductFragment();
        Bundle bundle = new Bundle(1);
        bundle.putLong("bk_account_id", accountId);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // getLong returns 0 for an absent key, so a fragment built without arguments or with id 0
        // reaches the check below and finishes its activity.
        if (getArguments() != null) {
            accountId = getArguments().getLong("bk_account_id");
        }

        if (accountId == 0) {
            closePage();
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injects this fragment through a Dagger component whose module receives this fragment as
        // the view; the presenter used in saveProduct depends on it.
        DaggerBkAddInvestmentProductComponent.builder()
                .appComponent(appComponent)
                .bkAppModule(new BkAppModule())
                .bkAddInvestmentProductModule(new BkAddInvestmentProductModule(this))
                .build()
                .injectBkAddInvestmentProductFragment(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bk_add_investment_product, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initKeyboard();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        TypefaceUtil.applyDefaultFont(mClosePriceEt);
        TypefaceUtil.applyDefaultFont(mCostPriceEt);
        TypefaceUtil.applyDefaultFont(mNumberEt);
        TypefaceUtil.applyDefaultFont(mCodeEt);

        // setFilters replaces layout filters, so each price field is bounded only by its
        // NumberRangeInputFilter built with 9999.9999 and 4, and the number field by one built
        // with 2.
        mClosePriceEt.requestFocus();

        mClosePriceEt.setFilters(new InputFilter[]{new NumberRangeInputFilter(9999.9999, 4)});
        mCostPriceEt.setFilters(new InputFilter[]{new NumberRangeInputFilter(9999.9999, 4)});
        mNumberEt.setFilters(new InputFilter[]{new NumberRangeInputFilter(2)});

        // Watchers are added after the filters are set, so they see only the text those filters
        // allowed.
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
        // If hideKeyboardLayout returns true the || short-circuits and the base back handling is
        // skipped for that press; keyboardUtil must already exist from initData.
        return keyboardUtil.hideKeyboardLayout() || super.onBackPressed();
    }

    /*region 创建菜单*/
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_bk_add_account_only_ok, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the OK item saves, but every item, OK included, falls through to the super call for
        // the return value.
        if (item.getItemId() == R.id.menu_ok) {
            saveProduct();
        }

        return super.onOptionsItemSelected(item);
    }
    /*endregion*/

    @Override
    public void showSavedProduct(@NonNull FloatProduct product) {
        // Announces the saved product with event type 1 and subject "300", then finishes the host
        // activity.
        EventBus.getDefault().post(new BookkeepingEvent(product, 1, "300"));

        closePage();
    }

    private void initKeyboard() {
        keyboardUtil = new KeyboardUtil(getActivity());
        // Name, code, number and memo are registered as other edit texts, while only the two price
        // fields receive a KeyboardTouchListener.
        keyboardUtil.setOtherEdittext(mNameEt, mCodeEt, mNumberEt, mMemoEt);

        mClosePriceEt.setOnTouchListener(new KeyboardTouchListener(keyboardUtil, 3, -1));
        mCostPriceEt.setOnTouchListener(new KeyboardTouchListener(keyboardUtil, 3, -1));
    }

    /**
     * Package-private and unguarded: it builds and submits a product on every call, even when
     * every field is blank.
     */
    void saveProduct() {
        FloatProduct product = new FloatProduct();
        product.setAccountId(accountId);
        // The close price falls back to 0.0, while number and cost price below pass null as the
        // fallback, so those two can stay unset on the product.
        product.setClosePrice(BkUtils.parseBoxedDouble(mClosePriceEt.getText().toString(),0.0));
        product.setCode(mCodeEt.getText().toString());

        String name = mNameEt.getText().toString();
        // A blank name field is replaced by the bk_investment_product_name string, so the saved
        // product always has a non-empty name; for example, a name of "" becomes that default
        // text.
        if (TextUtils.isEmpty(name)) {
            product.setName(getString(R.string.bk_investment_product_name));
        } else {
            product.setName(name);
        }

        product.setNumber(BkUtils.parseBoxedDouble(mNumberEt.getText().toString(),null));
        product.setCostPrice(BkUtils.parseBoxedDouble(mCostPriceEt.getText().toString(),null));
        product.setMemo(mMemoEt.getText().toString());

        // Profit is computed from the values set above, so it must run after all of them are
        // assigned.
        product.updateProfit();
        // The created time is copied from the modified time read after updateProfit, so both
        // timestamps hold the same value.
        product.setCreatedTime(product.getModifiedTime());

        presenter.addInvestmentProduct(product);
    }
}
