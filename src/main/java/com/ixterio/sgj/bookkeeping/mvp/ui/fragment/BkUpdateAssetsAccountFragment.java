/*
 * Edits an existing account whose id comes from the fragment arguments. Injection passes
 * accountCallback to the account module and updateCallback to the update module. A loaded account
 * reaches accountCallback, which stores it and fills the amount, name and memo fields. On save,
 * the name is checked, the field values are copied into the loaded Account and the account goes to
 * the presenter. Update results reach updateCallback, which posts a BookkeepingEvent and finishes
 * the host activity. The amount field uses a custom keyboard, and the back key closes that
 * keyboard's panel first.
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
 * 更新不动产账户
 */
public class BkUpdateAssetsAccountFragment extends BaseUpdateFragment<BkUpdateAccountPresenter> {

    @BindView(R2.id.account_amount)
    EditText mAmountEt;

    @BindView(R2.id.account_name)
    EditText mNameEt;

    @BindView(R2.id.account_memo)
    EditText mMemoEt;

    private KeyboardUtil keyboardUtil;

    /**
     * Read from the arguments in onCreate(); a zero or negative id finishes the host activity.
     */
    long accountId;

    /**
     * Null until accountCallback receives a loaded account; save and delete do nothing while it is
     * null.
     */
    Account account;

    /**
     * Given to BkAccountModule; a failed load closes the host instead of leaving an empty form.
     */
    private BkAccountContract.View accountCallback = new BkAccountContract.BaseView() {
        @Override
        public void showAccount(Account account) {
            BkUpdateAssetsAccountFragment.this.account = account;
            BkUpdateAssetsAccountFragment.this.showAccount();
        }

        @Override
        public void showAccountError(Throwable throwable) {
            finishHost();
        }
    };

    /**
     * Given to BkUpdateAccountModule. Both success paths post a BookkeepingEvent carrying the
     * account and its subject, type 7 from showAccount and 16 from onAccountSaved, then finish the
     * host; an error only shows a toast, so the form stays open for another try.
     */
    private BkUpdateAccountContract.View updateCallback = new BkUpdateAccountContract.BaseView() {

        @Override
        public void showAccount(@NonNull Account account) {
            Logger.d("更新不动产账户成功 -> " + account.getName());
            //保存成功发出事件通知
            EventBus.getDefault().post(
                    new BookkeepingEvent(account, 7, account.getSubject()));
            finishHost();
        }

        @Override
        public void showError(Throwable throwable) {
            Logger.e(throwable, "更新不动产账户失败");
            ToastUtils.showToast(getActivity(), R.string.bk_account_edit_fail);
        }

        @Override
        public void showProgress() {
        }

        @Override
        public void onAccountSaved(Account account) {
            EventBus.getDefault().post(
                    new BookkeepingEvent(account, 16, account.getSubject()));
            finishHost();
        }
    };

    public static BkUpdateAssetsAccountFragment newInstance(long accountId) {
        BkUpdateAssetsAccountFragment fragment = new BkUpdateAssetsAccountFragment();
        // The Bundle capacity hint of 1 matches the single id stored in it.
        Bundle args = new Bundle(1);
        args.putLong("bk_account_id", accountId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment contribute items to the options menu.
        setHasOptionsMenu(true);

        if (getArguments() != null) {
            accountId = getArguments().getLong("bk_account_id");
        }

        // A missing argument leaves accountId at 0, so both a missing id and a non-positive id end
        // here; onCreate still returns normally, so later lifecycle steps may run until the
        // activity actually finishes.
        if (accountId <= 0) {
            finishHost();
        }
    }

    public void finishHost() {
        // The null check guards against callbacks that arrive when the fragment has no activity.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Both callbacks are field initializers, so they already exist when the modules are built
        // here.
        DaggerBkUpdateAccountComponent.builder()
                .appComponent(appComponent)
                .bkAppModule(new BkAppModule())
                .bkAccountModule(new BkAccountModule(accountCallback))
                .bkUpdateAccountModule(new BkUpdateAccountModule(updateCallback))
                .build()
                .inject(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bk_update_assets, container, false);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initKeyboard();
        loadAccount();
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        TypefaceUtil.applyDefaultFont(mAmountEt);

        mAmountEt.requestFocus();
        // Amount input passes through the filters from BkUtils, and the same field then gets a
        // CurrencyTextWatcher; this runs after the views are bound.
        mAmountEt.setFilters(BkUtils.createAmountInputFilters());
        mAmountEt.addTextChangedListener(new CurrencyTextWatcher(mAmountEt));
    }

    @Override
    public boolean onBackPressed() {
        // This short-circuits, so the base check is skipped while keyboardUtil.hideKeyboardLayout() is true.
        // keyboardUtil is created in initKeyboard(), so this must not run before initData().
        return keyboardUtil.hideKeyboardLayout() || super.onBackPressed();
    }

    //**************************    Business logic processing methods  ****************************//

    private void initKeyboard() {
        keyboardUtil = new KeyboardUtil(getActivity());
        // The name and memo fields are registered as the other edit texts, alongside the amount
        // field that is wired to the custom keyboard by the touch listener below.
        keyboardUtil.setOtherEdittext(mNameEt, mMemoEt);

        // Touches on the amount field go to a KeyboardTouchListener tied to the same keyboardUtil
        // that onBackPressed() asks to hide its layout.
        mAmountEt.setOnTouchListener(
                new KeyboardTouchListener(keyboardUtil
                        , 3, -1)
        );
    }

    private void loadAccount() {
        presenter.loadAccount(accountId);
    }
    private void showAccount() {
        if (account != null) {
            // Formats the amount through BkMoneyUtils.formatFixedTwoDecimals, then places the
            // cursor after the last character so typing appends.
            mAmountEt.setText(BkMoneyUtils.formatFixedTwoDecimals(account.getAmount(), 0.00D));
            mAmountEt.setSelection(mAmountEt.length());
            mNameEt.setText(account.getName());
            mMemoEt.setText(account.getMemo());
        }
    }

    private void saveAccount() {
        if (account != null) {
            String name = mNameEt.getText().toString().trim();

            // A blank or all-space name such as "  " trims to empty and stops the save with a
            // toast, leaving the account unchanged.
            if( TextUtils.isEmpty(name)){
                ToastUtils.showToast(getContext(), getString(R.string.bk_please_input_account_name));
                return;
            }


            // The loaded Account is changed in place, so the new amount, name and memo stay on
            // that object even if the presenter's update later fails.
            account.setAmount(BkUtils.parseBoxedDouble(
                    mAmountEt.getText().toString(), 0.0D));
            account.setName(name);
            account.setMemo(mMemoEt.getText().toString());
            // The modified time is refreshed just before the presenter call, so it reflects this
            // edit.
            account.updateModifiedTime();
            presenter.updateAccount(account);
        }
    }

    @Override
    protected void onSaveRequested() {
        // Save requests go through saveAccount(), which does nothing until the account has loaded.
        saveAccount();
    }

    @Override
    protected void onDeleteConfirmed() {
        // Delete is ignored before the account loads, because there is no Account to pass to the
        // presenter.
        if (account != null) {
            presenter.deleteAccount(account);
        }
    }
}
