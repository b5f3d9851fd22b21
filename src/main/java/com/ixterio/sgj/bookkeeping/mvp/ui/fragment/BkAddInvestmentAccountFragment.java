/*
 * Collects a total amount, an agency name and an agency account, and turns them into an Account
 * when the OK menu item is tapped; the account is handed to the injected presenter. The presenter
 * answers through showSavedAccount, which logs, broadcasts a BookkeepingEvent on EventBus, opens
 * the investment product list for the new account and finishes the host activity. A KeyboardUtil
 * keyboard is attached to the amount field, and a back press first asks it to hide its layout
 * before normal back handling runs.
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
import com.ixterio.sgj.bookkeeping.di.component.DaggerBkAddInvestmentAccountComponent;
import com.ixterio.sgj.bookkeeping.di.module.BkAddInvestmentAccountModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddInvestmentAccountContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkAddInvestmentAccountPresenter;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkInvestmentProductListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.CurrencyTextWatcher;
import com.ixterio.sgj.bookkeeping.utils.BkUtils;
import com.ixterio.sgj.libbese.base.BaseFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.TypefaceUtil;
import com.talrelor.library.KeyboardTouchListener;
import com.talrelor.library.KeyboardUtil;

import java.util.Date;

import org.simple.eventbus.EventBus;

public class BkAddInvestmentAccountFragment extends BaseFragment<BkAddInvestmentAccountPresenter> implements BkAddInvestmentAccountContract.View {
    @BindView(R.id.total_amount)
    EditText mTotalAmountEt;
    @BindView(R.id.agency_name)
    EditText mAgencyNameEt;
    @BindView(R.id.agency_account)
    EditText mAgencyAccountEt;

    private KeyboardUtil keyboardUtil;

    public static BkAddInvestmentAccountFragment newInstance() {
        return new BkAddInvestmentAccountFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this call Android never invokes onCreateOptionsMenu or onOptionsItemSelected for
        // this fragment, so the OK item that triggers saveAccount would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component with this fragment passed into the module as the view and
        // injects this fragment, so the presenter used by saveAccount depends on this having run.
        DaggerBkAddInvestmentAccountComponent.builder()
                .appComponent(appComponent)
                .bkAppModule(new BkAppModule())
                .bkAddInvestmentAccountModule(new BkAddInvestmentAccountModule(this))
                .build()
                .injectBkAddInvestmentAccountFragment(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bk_add_investment_account, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Creates keyboardUtil, which onBackPressed dereferences without a null check, so back
        // handling relies on initData having run first.
        initKeyboard();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        TypefaceUtil.applyDefaultFont(mTotalAmountEt);
        TypefaceUtil.applyDefaultFont(mAgencyAccountEt);

        mTotalAmountEt.requestFocus();

        // setFilters replaces any filters declared in the layout, so only the BkUtils amount
        // filters restrict this field; the CurrencyTextWatcher then sees each edit those filters
        // let through.
        mTotalAmountEt.setFilters(BkUtils.createAmountInputFilters());
        mTotalAmountEt.addTextChangedListener(new CurrencyTextWatcher(mTotalAmountEt));
    }

    @Override
    public void closePage() {
        // getActivity returns null once the fragment is detached, and the finish call is skipped
        // in that case.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public boolean onBackPressed() {
        // When hideKeyboardLayout returns true the || short-circuits, so the base back handling
        // does not run for that press.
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
        // Only the OK item saves, yet every item, OK included, still falls through to the super
        // call for its return value.
        if (item.getItemId() == R.id.menu_ok) {
            saveAccount();
        }

        return super.onOptionsItemSelected(item);
    }
    /*endregion*/

    @Override
    public void showSavedAccount(@NonNull Account account) {
        Logger.d("添加证券账户成功，账户名：%1s", account.getName());
        // Broadcasts the saved account with event type 8 and the account's own subject, so
        // subscribers such as list screens can react before this page closes.
        EventBus.getDefault().post(new BookkeepingEvent(account, 8, account.getSubject()));

        // The product list is started for the saved account before closePage finishes this
        // activity, so the user moves straight on to adding products.
        BkInvestmentProductListActivity.startWithAccount(getContext(), account);

        closePage();
    }

    private void initKeyboard() {
        keyboardUtil = new KeyboardUtil(getActivity());
        // The two agency fields are registered with KeyboardUtil as other edit texts, while only
        // the amount field gets a KeyboardTouchListener.
        keyboardUtil.setOtherEdittext(mAgencyNameEt, mAgencyAccountEt);

        mTotalAmountEt.setOnTouchListener(new KeyboardTouchListener(keyboardUtil, 3, -1));
    }

    private void saveAccount() {
        String agencyAccount = mAgencyAccountEt.getText().toString();

        // Nothing is built or saved unless BkUtils.isAvailable accepts the agency account text;
        // the amount and agency name are not checked here.
        if (BkUtils.isAvailable(getActivity(), agencyAccount)) {
            String agencyName = mAgencyNameEt.getText().toString();

            Account account = new Account();
            // The name always comes from the bk_first_level_subject_name_3 string, never from user
            // input.
            account.setName(getString(R.string.bk_first_level_subject_name_3));
            // 0.0 is the fallback passed to parseBoxedDouble for the typed amount, unlike the
            // product form where some fields fall back to null.
            account.setAmount(BkUtils.parseBoxedDouble(mTotalAmountEt.getText().toString(), 0.0));
            account.setAgencyName(agencyName);
            account.setAgencyAccount(agencyAccount);
            account.setCreatedTime(new Date());

            presenter.addAccount(account);
        }
    }
}
