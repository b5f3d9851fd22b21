/*
 * Edits an existing cash account. The account id comes from the fragment arguments, and the
 * presenter loads the account and reports back through accountView, which stores it and fills the
 * amount, name and memo fields. Saving copies the edited fields back into that same Account object
 * and hands it to the presenter; the success callbacks on updateView then post a BookkeepingEvent
 * on the default EventBus and finish the host activity. The account field is the shared state: it
 * stays null until the load callback arrives, and save and delete do nothing while it is null.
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

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.R2;
import com.ixterio.sgj.bookkeeping.di.component.DaggerBkUpdateAccountComponent;
import com.ixterio.sgj.bookkeeping.di.module.BkAccountModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkUpdateAccountModule;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAccountContract;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkUpdateAccountContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkUpdateAccountPresenter;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BaseUpdateFragment;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.CurrencyTextWatcher;
import com.ixterio.sgj.bookkeeping.utils.BkMoneyUtils;
import com.ixterio.sgj.bookkeeping.utils.BkUtils;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.ixterio.sgj.libbese.utils.TypefaceUtil;
import com.talrelor.library.KeyboardTouchListener;
import com.talrelor.library.KeyboardUtil;

import org.simple.eventbus.EventBus;

/**
 * 更新现金账户
 */

public class BkUpdateCashAccountFragment extends BaseUpdateFragment<BkUpdateAccountPresenter> {

    /**
     * Unlike the name and memo fields, which are passed to keyboardUtil.setOtherEdittext, this
     * field alone gets a KeyboardTouchListener in initKeyboard.
     */
    @BindView(R2.id.cash_amount)
    EditText mAmountEt;
    @BindView(R2.id.account_name)
    EditText mNameEt;
    @BindView(R2.id.account_memo)
    EditText mMemoEt;

    private KeyboardUtil keyboardUtil;

    /**
     * Read from the "bk_account_id" argument in onCreate. It stays 0 when there are no arguments,
     * and any value of 0 or below finishes the activity.
     */
    long accountId;
    /**
     * Null until accountView.showAccount delivers it; fillFields, saveAccount and
     * onDeleteConfirmed each check for null and do nothing before then.
     */
    Account account;

    /**
     * Stores the id under the same "bk_account_id" key that onCreate reads back, so the two keys
     * must match.
     */
    public static BkUpdateCashAccountFragment newInstance(long accountId) {
        BkUpdateCashAccountFragment fragment = new BkUpdateCashAccountFragment();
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
        // An id of 0 or less cannot name a stored account, so the host activity is finished
        // instead of loading anything.
        if (accountId <= 0) {
            closeActivity();
        }
    }

    /**
     * Finishes the host only while attached; once the fragment is detached getActivity() returns
     * null and this does nothing.
     */
    public void closeActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Relies on keyboardUtil, which is only created in initData.
     */
    @Override
    public boolean onBackPressed() {
        return keyboardUtil.hideKeyboardLayout() || super.onBackPressed();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // accountView receives load results and updateView receives update and delete results.
        // Both are field initializers, so they already exist when this runs, and the injected
        // presenter is what loadAccount, saveAccount and onDeleteConfirmed call.
        DaggerBkUpdateAccountComponent.builder()
                .appComponent(appComponent)
                .bkAppModule(new BkAppModule())
                .bkAccountModule(new BkAccountModule(accountView))
                .bkUpdateAccountModule(new BkUpdateAccountModule(updateView))
                .build().inject(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bk_update_cash, container, false);
    }

    /**
     * The fields are not filled here but only when the presenter calls accountView.showAccount.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initKeyboard();
        loadAccount();
    }

    /**
     * The amount field gets focus first, BkUtils input filters restrict what can be typed, and
     * CurrencyTextWatcher reacts to each text change.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TypefaceUtil.applyDefaultFont(mAmountEt);
        mAmountEt.requestFocus();
        mAmountEt.setFilters(BkUtils.createAmountInputFilters());
        mAmountEt.addTextChangedListener(new CurrencyTextWatcher(mAmountEt));
    }

    private void initKeyboard() {
        keyboardUtil = new KeyboardUtil(getActivity());
        keyboardUtil.setOtherEdittext(mNameEt, mMemoEt);
        mAmountEt.setOnTouchListener(new KeyboardTouchListener(keyboardUtil, 3, -1));
    }

    private void loadAccount() {
        presenter.loadAccount(accountId);
    }

    /**
     * The amount is shown through formatFixedTwoDecimals with 0.0 as the fallback, and the cursor
     * is moved to the end so typing appends.
     */
    private void fillFields() {
        if (account != null) {
            mAmountEt.setText(BkMoneyUtils.formatFixedTwoDecimals(account.getAmount(), 0.0));
            mAmountEt.setSelection(mAmountEt.length());
            mNameEt.setText(account.getName());
            mMemoEt.setText(account.getMemo());
        }
    }

    /**
     * A name that is empty after trimming shows a toast and returns before the account is touched.
     * Otherwise the loaded Account is changed in place and passed to presenter.updateAccount, and
     * the outcome arrives on updateView. Amount text that parseBoxedDouble cannot read is given 0
     * as its default.
     */
    private void saveAccount() {
        if (account != null) {
            String name = mNameEt.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showToast(getContext(), getString(R.string.bk_please_input_account_name));
                return;
            }
            account.setAmount(BkUtils.parseBoxedDouble(mAmountEt.getText().toString(), Double.valueOf(0)));
            account.setName(name);
            account.setMemo(mMemoEt.getText().toString());
            account.updateModifiedTime();
            presenter.updateAccount(account);
        }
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

    /* 账户详情回调 */
    private BkAccountContract.View accountView = new BkAccountContract.BaseView() {

        // The parameter shadows the outer field, hence the qualified assignment before filling the
        // form.
        @Override
        public void showAccount(Account account) {
            BkUpdateCashAccountFragment.this.account = account;
            fillFields();
        }

        @Override
        public void showAccountError(Throwable throwable) {
            closeActivity();
        }
    };

    private BkUpdateAccountContract.View updateView = new BkUpdateAccountContract.BaseView() {

        @Override
        public void showProgress() {

        }

        // On success a BookkeepingEvent carrying the entity, the value 7 and its subject is
        // posted, then the activity closes; onAccountSaved does the same with 16.
        @Override
        public void showAccount(@NonNull Account entity) {
            Logger.d("更新现金账户成功 -> " + entity.getName());
            EventBus.getDefault().post(new BookkeepingEvent(entity, 7, entity.getSubject()));
            closeActivity();
        }

        @Override
        public void onAccountSaved(Account account) {
            EventBus.getDefault().post(new BookkeepingEvent(account, 16, account.getSubject()));
            closeActivity();
        }

        // Failure only logs and toasts, leaving the activity open with the edited fields still on
        // screen.
        @Override
        public void showError(Throwable error) {
            Logger.e(error, "更新现金账户失败");
            ToastUtils.showToast(getActivity(), R.string.bk_account_edit_fail);
        }
    };
}
