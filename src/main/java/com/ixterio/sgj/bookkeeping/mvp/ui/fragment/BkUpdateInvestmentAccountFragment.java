/*
 * Edits an existing account record: onCreate reads the account id and a flag from the arguments,
 * and initData asks the presenter to load the account. The result comes back through accountView,
 * which fills the inputs. A save request writes the inputs back into that same Account object and
 * passes it to presenter.updateAccount. Outcomes arrive through updateAccountView, which posts a
 * BookkeepingEvent and finishes the host activity. The two listener objects are handed to separate
 * Dagger modules, so one presenter reports to both contracts.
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
import android.widget.LinearLayout;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.ixterio.sgj.bookkeeping.R;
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

public class BkUpdateInvestmentAccountFragment extends BaseUpdateFragment<BkUpdateAccountPresenter> {

    /**
     * Read from the "bk_account_id" argument; zero or negative makes onCreate finish the activity.
     */
    long accountId;
    /**
     * When false, initData hides the amount row and its divider, although saveAccount still reads
     * the amount field.
     */
    boolean nullAccount;
    /**
     * Null until the presenter delivers it, and both save and delete do nothing while it is null.
     */
    Account account;
    @BindView(R.id.account_amount)
    EditText mAmountEt;
    @BindView(R.id.account_name)
    EditText mNameEt;
    @BindView(R.id.account_memo)
    EditText mMemoEt;
    @BindView(R.id.agency_name)
    EditText mAgencyNameEt;
    @BindView(R.id.agency_account)
    EditText mAgencyAccountEt;
    @BindView(R.id.ll_amount)
    LinearLayout mLLAmount;
    @BindView(R.id.divider_amount)
    View mDividerAmount;
    private KeyboardUtil keyboardUtil;

    /**
     * Load callbacks: a loaded account is stored and shown, and a load failure finishes the
     * activity without a message.
     */
    private BkAccountContract.View accountView = new BkAccountContract.BaseView() {

        @Override
        public void showAccount(Account account) {
            BkUpdateInvestmentAccountFragment.this.account = account;
            BkUpdateInvestmentAccountFragment.this.showAccount();
        }

        @Override
        public void showAccountError(Throwable throwable) {
            BkUpdateInvestmentAccountFragment.this.close();
        }

    };

    /**
     * Write callbacks: both success paths post an event carrying the account and its subject, with
     * code 16 or 7, and then finish the activity. A failure only logs and shows a toast, leaving
     * the form open for another try.
     */
    private BkUpdateAccountContract.View updateAccountView = new BkUpdateAccountContract.BaseView() {

        @Override
        public void onAccountSaved(Account account) {
            EventBus.getDefault().post(
                    new BookkeepingEvent(account, 16, account.getSubject()));
            BkUpdateInvestmentAccountFragment.this.close();
        }

        @Override
        public void showAccount(@NonNull Account account) {
            Logger.d("更新证券账户成功 -> " + account.getName());
            EventBus.getDefault().post(
                    new BookkeepingEvent(account, 7, account.getSubject()));
            BkUpdateInvestmentAccountFragment.this.close();
        }

        @Override
        public void showError(Throwable throwable) {
            Logger.e(throwable, "更新证券账户失败");
            ToastUtils.showToast(getActivity(), R.string.bk_account_edit_fail);
        }

        @Override
        public void hideLoading() {
        }
    };

    /**
     * Argument keys here must match the ones onCreate reads.
     */
    public static BkUpdateInvestmentAccountFragment newInstance(long accountId, boolean nullAccount) {
        BkUpdateInvestmentAccountFragment fragment = new BkUpdateInvestmentAccountFragment();
        Bundle args = new Bundle(2);
        args.putLong("bk_account_id", accountId);
        args.putBoolean("bk_is_null_account", nullAccount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            accountId = getArguments().getLong("bk_account_id");
            nullAccount = getArguments().getBoolean("bk_is_null_account");
        }

        // getLong returns 0 when the argument is absent, so a missing id also lands here; close()
        // only finishes the activity, and onCreate still returns normally.
        if (accountId <= 0) {
            close();
        }
    }

    /**
     * getActivity() is null once the fragment is detached, so the check avoids a
     * NullPointerException on late callbacks.
     */
    public void close() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // The presenter used by loadAccount, updateAccount and deleteAccount is injected here,
        // wired to accountView and updateAccountView rather than to the fragment itself.
        DaggerBkUpdateAccountComponent.builder().appComponent(appComponent)
                .bkAppModule(new BkAppModule()).bkAccountModule(new BkAccountModule(accountView))
                .bkUpdateAccountModule(new BkUpdateAccountModule(updateAccountView)).build()
                .inject(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bk_update_investment, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The amount row is shown only for the flagged case; otherwise the amount keeps whatever
        // value was loaded.
        if (!nullAccount) {
            mLLAmount.setVisibility(View.GONE);
            mDividerAmount.setVisibility(View.GONE);
        }
        // The keyboard is set up before loading, so the amount field already has its touch
        // listener when the account text arrives.
        setupKeyboard();
        loadAccount();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        TypefaceUtil.applyDefaultFont(mAmountEt);
        TypefaceUtil.applyDefaultFont(mAgencyAccountEt);

        mAmountEt.requestFocus();
        // The amount field gets the shared amount filters plus a currency watcher, and it takes
        // focus first.
        mAmountEt.setFilters(BkUtils.createAmountInputFilters());
        mAmountEt.addTextChangedListener(new CurrencyTextWatcher(mAmountEt));
    }

    @Override
    public boolean onBackPressed() {
        // Back first closes the custom keyboard if it is showing; only when nothing was hidden
        // does the base class handle back.
        return keyboardUtil.hideKeyboardLayout() || super.onBackPressed();
    }

    private void setupKeyboard() {
        keyboardUtil = new KeyboardUtil(getActivity());
        // These four text fields are registered as the other edit texts, while the amount field
        // alone gets a KeyboardTouchListener.
        keyboardUtil.setOtherEdittext(mNameEt, mMemoEt, mAgencyNameEt, mAgencyAccountEt);
        mAmountEt.setOnTouchListener(
                new KeyboardTouchListener(keyboardUtil, 3, -1));
    }

    private void loadAccount() {
        presenter.loadAccount(accountId);
    }

    private void showAccount() {
        if (account != null) {
            // The amount is shown with two fixed decimals, falling back to 0.0; the cursor then
            // moves to the end of the text.
            mAmountEt.setText(BkMoneyUtils.formatFixedTwoDecimals(account.getAmount(), 0.0));
            mAmountEt.setSelection(mAmountEt.length());
            mNameEt.setText(account.getName());
            mAgencyNameEt.setText(account.getAgencyName());
            mAgencyAccountEt.setText(account.getAgencyAccount());
            mMemoEt.setText(account.getMemo());
        }
    }

    private void saveAccount() {
        if (account != null) {
            // The name is trimmed, so a name of only spaces counts as empty and blocks the save
            // with a toast.
            String name = mNameEt.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showToast(getContext(), R.string.bk_please_input_account_name);
            } else {
                account.setName(name);
                // An amount text that cannot be parsed is passed with 0 as the fallback value;
                // memo and agency fields are stored untrimmed.
                account.setAmount(
                        BkUtils.parseBoxedDouble(mAmountEt.getText().toString(), Double.valueOf(0)));
                account.setMemo(mMemoEt.getText().toString());
                account.setAgencyName(mAgencyNameEt.getText().toString());
                account.setAgencyAccount(mAgencyAccountEt.getText().toString());
                // The modified time is stamped before the update call, so the presenter receives
                // the new time.
                account.updateModifiedTime();
                presenter.updateAccount(account);
            }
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
}
