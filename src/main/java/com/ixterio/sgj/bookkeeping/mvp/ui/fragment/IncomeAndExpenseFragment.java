/*
 * Shows one list of due bookkeeping rows, either income (type 1) or expense (any other type), and
 * lets the user collect, pay in full or pay part of an amount. Row taps go to the presenter, and
 * its replies come back through the contract's show callbacks. Those callbacks patch or remove the
 * row at selectedPosition, so that field must still point at the tapped row when a reply arrives.
 * Collecting needs a bank account: if none is stored, showError opens a bank picker, and the
 * picked account is saved and then used to submit the collection.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.di.component.DaggerIncomeAndExpenseComponent;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.IncomeAndExpenseModule;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.AccountCreateInfo;
import com.ixterio.sgj.bookkeeping.entity.CreditCardAccount;
import com.ixterio.sgj.bookkeeping.entity.DebtAccount;
import com.ixterio.sgj.bookkeeping.entity.FixedProduct;
import com.ixterio.sgj.bookkeeping.entity.IncomeExpenseAccount;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.mvp.contract.IncomeAndExpenseContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.IncomeAndExpensePresenter;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkAddCreditCardAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkAddDebtAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkAddDepositAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkAddFinancialAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkUpdateCreditCardAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkUpdateDebtAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.IncomeAndExpenseAdapter;
import com.ixterio.sgj.bookkeeping.utils.BkMoneyUtils;
import com.ixterio.sgj.libbese.base.BaseFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.BkValueUtils;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.ixterio.sgj.libbese.view.dialog.CommonDialog;
import com.ixterio.sgj.modulecore.event.MessageEvent;
import com.ixterio.sgj.ui.dialog.ListBean;
import com.ixterio.sgj.ui.dialog.ListDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class IncomeAndExpenseFragment extends BaseFragment<IncomeAndExpensePresenter> implements BaseQuickAdapter.OnItemChildClickListener, IncomeAndExpenseContract.View {

    @Inject
    LinearLayoutManager layoutManager;
    @Inject
    IncomeAndExpenseAdapter adapter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Built by createEmptyView; holds the bindings of the page shown when the list is empty.
     */
    EmptyViewHolder emptyViewHolder;
    /**
     * 类型：1 收入，其他为支出
     */
    int accountType;

    /**
     * RecyclerViewListener 内部类,滚动后将目标条目对齐到顶部
     */
    class RecyclerViewListener extends RecyclerView.OnScrollListener {

        /**
         * Acts once per pending request. scrollPosition minus the first visible adapter position
         * gives the on-screen child index; e.g. target 7 with item 5 first visible gives child 2,
         * and scrolling by its top moves it to the top edge. A target that is not laid out drops
         * the request.
         */
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (scrollPending) {
                scrollPending = false;
                int scrollIndex = scrollPosition - layoutManager.findFirstVisibleItemPosition();
                if (scrollIndex < 0 || scrollIndex >= recyclerView.getChildCount()) {
                    return;
                }
                recyclerView.scrollBy(0, recyclerView.getChildAt(scrollIndex).getTop());
            }
        }
    }

    /**
     * The type travels in the arguments bundle under "type", so it survives the fragment being
     * recreated; initData reads it back from there.
     */
    public static IncomeAndExpenseFragment newInstance(int accountType) {
        IncomeAndExpenseFragment fragment = new IncomeAndExpenseFragment();
        Bundle bundle = new Bundle(1);
        bundle.putInt("type", accountType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fills the injected layoutManager and adapter, which initData attaches to the RecyclerView,
     * so this has to run before initData.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerIncomeAndExpenseComponent.builder()
                .appComponent(appComponent)
                .bkAppModule(new BkAppModule())
                .incomeAndExpenseModule(new IncomeAndExpenseModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_income_and_expense, container, false);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Set before createEmptyView below, because the empty view holder reads accountType to
        // choose its tip and which button to show.
        accountType = getArguments().getInt("type");
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerViewListener());
        // The empty page is attached hidden and only revealed once a result or a removal leaves
        // the list empty.
        adapter.setEmptyView(createEmptyView());
        adapter.getEmptyView().setVisibility(View.GONE);
        adapter.setType(accountType);
        adapter.setOnItemChildClickListener(this);
        // The presenter's load names are the model's, swapped against their content: its
        // loadExpenseAccounts brings the due products (income, receivable), loadIncomeAccounts the
        // due debts and cards (expense, payable).
        if (accountType == 1) {
            presenter.loadExpenseAccounts();
        } else {
            presenter.loadIncomeAccounts();
        }

        //加载科目为102的账户
        presenter.searchAccounts("102");
        initDialog();
    }

    /**************银行卡列表******************/
    private List<Account> accountList;
    private ListDialog.Build bankListDialog;
    /**
     * The bank choice that saveAccountInfo sends with accountId, filled either from a picked
     * picker row or from a bank-account event.
     */
    private String bankName, bankCardNumber;
    private Account selectedAccount;
    private long bankAccountId;

    /**
     * 卡包选择银行列表
     */
    private void initDialog() {
        // Rows match accountList index for index, because refreshBankList builds one row per
        // account in list order. Picking a row copies that account's agency name, agency account
        // and id, then saves them at once, which leads on to submitIncome. The bottom button opens
        // the add-deposit-account screen with its flag set to true.
        bankListDialog = new ListDialog.Build(getActivity())
                .setBottomText(getString(R.string.add_bank))
                .setTitle(getString(R.string.select_deposit_bank))
                .setOnBottomListener(new ListDialog.OnBottomListener() {
                    @Override
                    public void onBottomClick() {
                        BkAddDepositAccountActivity.launchWithOpenFlag(IncomeAndExpenseFragment.this.getActivity(), true);

                    }
                })
                .setOnListSelectListener(new ListDialog.OnListSelectListener() {
                    @Override
                    public void onItemSelect(int position) {
                        Account account = accountList.get(position);
                        bankName = account.getAgencyName();
                        bankCardNumber = account.getAgencyAccount();
                        bankAccountId = account.getId();
                        saveAccountInfo();
                    }
                });

    }

    /**
     * 空视图
     */
    class EmptyViewHolder {

        /**
         * Binding has to come first, since the text and visibility calls below need tvTip, btn1
         * and btn2 filled. Income shows only btn1, and every other type shows only btn2.
         */
        public EmptyViewHolder(View view) {
            binder = ButterKnife.bind(this, view);
            if (accountType == 1) {
                tvTip.setText(R.string.bookkeeping_no_income_play);
                btn1.setText(R.string.bk_add_financial_account_title);
                btn2.setVisibility(View.GONE);
            } else {
                tvTip.setText(R.string.bookkeeping_no_expense_play);
                btn1.setVisibility(View.GONE);
                btn2.setText(R.string.bk_add_credit_card_account_title);
            }

        }

        @BindView(R.id.tv_tip)
        TextView tvTip;
        @BindView(R.id.btn1)
        TextView btn1;
        @BindView(R.id.btn2)
        TextView btn2;

        Unbinder binder;

        @OnClick({R.id.btn1, R.id.btn2})
        public void onClick(View view) {
            // The screen that opens depends on the button id and, for btn1, on accountType; each
            // launch passes true as its flag.
            int id = view.getId();
            if (id == R.id.btn1) {
                if (accountType == 1) {
                    //添加理财帐户
                    BkAddFinancialAccountActivity.launchFromPlan(getContext(), true);
                } else {
                    //添加借出帐户
                    BkAddDebtAccountActivity.launchFromPlan(getContext(), true);
                }

            } else if (id == R.id.btn2) {
                //添加信用卡
                BkAddCreditCardAccountActivity.launchFromPlan(getContext(), true);
            }
        }
    }

    private View createEmptyView() {
        // Inflated with recyclerView as parent for its layout params but not attached (false); the
        // adapter takes the view through setEmptyView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_page, recyclerView, false);
        emptyViewHolder = new EmptyViewHolder(view);
        return view;
    }

    private boolean scrollPending = false;
    private int scrollPosition = 0;
    /**
     * Row that the presenter's next reply applies to. It is set on each tap and moved back by one
     * when a reload changes the row count.
     */
    private int selectedPosition = 0;

    /**
     * Reloads the expense list when an event with what 3003 arrives, but only in a fragment of
     * type 2.
     */
    @Subscriber
    public void messageEvent(MessageEvent event) {
        //刷新支出列表
        if (event.what == 3003 && accountType == 2) {
            presenter.loadIncomeAccounts();
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showIncomeExpenseAccounts(List<IncomeExpenseAccount> list, int tailCount) {
        if (null != list && list.size() > 0) {
            // If the count changed and a row past the first was selected, the selection steps back
            // one; e.g. selectedPosition 3 becomes 2 when the list goes from 5 rows to 4.
            if (list.size() != adapter.getData().size() && selectedPosition != 0) {
                //条目数目变更了
                selectedPosition--;
            }

            adapter.replaceData(list);

        } else {
            // A null or empty result clears all rows and reveals the empty page.
            adapter.replaceData(new ArrayList<IncomeExpenseAccount>());
            adapter.getEmptyView().setVisibility(View.VISIBLE);
        }

        // The adapter gets the row count minus tailCount; e.g. 10 rows with tailCount 3 give 7.
        adapter.setTailCount(adapter.getData().size() - tailCount);
    }

    /**************************Adapter 点击事件************************************/
    private String inputMoney;
    private CommonDialog.Build portDialog;
    /**
     * accountId, fixFid and amount are copied from the tapped income row. They stay set for the
     * whole collect flow, because saveAccountInfo and submitIncome read them after the presenter
     * replies.
     */
    private long accountId;
    private long fixFid;
    private Double amount;
    private double rate;
    /**
     * Stored bank info for accountId; it is null after a failed lookup until a save answers.
     */
    private AccountCreateInfo createInfo;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        final IncomeExpenseAccount account = this.adapter.getData().get(position);
        // Income rows react only to a tap on the row body, and only when the row can be collected.
        // That starts a lookup of the account's stored bank info, which ends in
        // showAccountCreateInfo or showError.
        if (accountType == 1) {
            //收入条目的处理
            if (R.id.rly_item == viewId && account.isCanReceiptMoney()) {
                //点击了收款
                IncomeExpenseAccount expenseAccount = (IncomeExpenseAccount) adapter.getData().get(position);
                accountId = expenseAccount.getAccountId();
                fixFid = expenseAccount.getFixFid();
                amount = expenseAccount.getAmount();
                rate = expenseAccount.getRate();
                //加载账号信息
                presenter.loadAccountCreateInfo(accountId);
                //记录选中条目
                selectedPosition = position;
            }

        } else {
            //支出条目的处理
            if (R.id.tv_state == viewId && account.isCanExpenseMoney()) {
                //点击了支出 显示/隐藏
                if (selectedPosition == this.adapter.getData().size()) {
                    selectedPosition--;
                    if (selectedPosition < 0) {
                        selectedPosition = 0;
                    }
                }
                this.adapter.getData().get(selectedPosition).setShowPortContent(false);
                this.adapter.notifyItemChanged(selectedPosition);
                //展开本条目的部分支出
                account.setShowPortContent(true);
                adapter.notifyItemChanged(position);

            } else if (R.id.rly_item == viewId) {

                // Same clamp and collapse as above, so no part-payment panel stays open while the
                // edit screen is shown.
                if (selectedPosition == this.adapter.getData().size()) {
                    selectedPosition--;
                    if (selectedPosition < 0) {
                        selectedPosition = 0;
                    }
                }
                this.adapter.getData().get(selectedPosition).setShowPortContent(false);
                this.adapter.notifyItemChanged(selectedPosition);
                //修改本条目帐户信息
                switch (account.getAccountSubject()) {
                    case "903":
                        //信用卡账户
                        BkUpdateCreditCardAccountActivity.start(getActivity(), account.getAccountId());
                        break;
                    default:
                        //借出账户
                        BkUpdateDebtAccountActivity.start(getActivity(), account.getAccountId());
                        break;
                }
            } else if (R.id.tv_expense == viewId) {

                //支出
                switch (account.getAccountSubject()) {
                    case "903":
                        //信用卡账户
                        presenter.updateCreditCardAccount(account.getAccountId(), account.getAmount());
                        break;
                    default:
                        //借出账户
                        presenter.updateDebtAccount(account.getAccountId(), account.getAmount());
                        break;
                }
            }
            //部分支出
            else if (R.id.tv_part_expense == viewId) {

                if (selectedPosition == this.adapter.getData().size()) {
                    selectedPosition--;
                    if (selectedPosition < 0) {
                        selectedPosition = 0;
                    }
                }
                this.adapter.getData().get(selectedPosition).setShowPortContent(false);
                this.adapter.notifyItemChanged(selectedPosition);
                // The dialog shows the remaining amount and accepts a decimal number, with input
                // mode 2 and a hint length of 15.
                portDialog = new CommonDialog.Build(getActivity())
                        .setTitle(getString(R.string.bk_port_expense_money))
                        .setMessage(getString(R.string.bk_remain_expense_money, BkMoneyUtils.formatLargeAmount(account.getAmount(), "0.0", 23, false)))
                        .setInputHint(getString(R.string.bk_port_expense_hint), 15)
                        .setCancelText(getString(R.string.bk_cancel))
                        .enableInput()
                        .setInputMode(2)
                        .setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        .setOnSubmitListener(new CommonDialog.OnSubmitListener() {
                            @Override
                            public void onSubmit(View view) {
                                //记录提交
                                inputMoney = portDialog.getInputText();
                                // Empty input sends nothing. Otherwise the parsed value goes to
                                // the same update call that full payment uses, chosen by subject.
                                if (!TextUtils.isEmpty(inputMoney)) {
                                    switch (account.getAccountSubject()) {
                                        case "903":
                                            //信用卡账户
                                            presenter.updateCreditCardAccount(account.getAccountId(), BkValueUtils.parseDoubleSafe(inputMoney));
                                            break;
                                        default:
                                            //借出账户
                                            presenter.updateDebtAccount(account.getAccountId(), BkValueUtils.parseDoubleSafe(inputMoney));
                                            break;
                                    }
                                }
                            }
                        });
                portDialog.create().setCanceledOnTouchOutside(false);
                portDialog.create().show();

            }
            // Recorded after every expense branch, so the reply callbacks and the next tap's
            // collapse act on this row.
            selectedPosition = position;
        }

    }

    @Override
    public void showAccountCreateInfo(AccountCreateInfo createInfo) {
        // Stored bank info lets the collection go ahead without asking the user for a bank.
        this.createInfo = createInfo;
        //进行请求发送
        submitIncome();
    }

    @Override
    public void showError(Throwable throwable) {
        // A failed lookup clears createInfo and asks the user for a bank. The choice goes through
        // saveAccountInfo and comes back through showSavedAccountCreateInfo.
        createInfo = null;
        //选择银行
        bankListDialog.show();
    }

    /**
     * Redeems product fixFid into the chosen bank account for the recorded amount. createInfo must
     * be non-null; both callers set it just before calling.
     */
    private void submitIncome() {
        presenter.redeemFixedProduct(fixFid, createInfo.getBankAccountID(), amount);
    }

    @Override
    public void showFixedProduct(FixedProduct product) {
        //发送变更事件
        EventBus.getDefault().post(new BookkeepingEvent(product, 2, "200"));
        // If the collected row carries the top flag, the next row gets it first, so the row that
        // slides into its place is still marked top.
        if (adapter.getData().get(selectedPosition).isTop() && (selectedPosition + 1) < adapter.getData().size()) {
            //下一条目成为首条
            adapter.getData().get(selectedPosition + 1).setTop(true);
            adapter.notifyItemChanged(selectedPosition + 1);
        }
        adapter.remove(selectedPosition);
        adapter.notifyItemChanged(selectedPosition - 1);
        ToastUtils.showToast(getActivity(), getString(R.string.income_success));
        // Once the last row is gone, the empty page is shown.
        if (adapter.getData().size() == 0) {
            adapter.replaceData(new ArrayList<IncomeExpenseAccount>());
            adapter.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoadError(Throwable throwable) {

    }

    @Override
    public void showAccounts(List<Account> list) {
        // Becomes the picker's backing data, so a picked index maps straight back to an account.
        accountList = list;
        refreshBankList();

    }

    @Override
    public void showSaveError(Throwable throwable) {
        // A failed save leaves the picker with no bank rows.
        accountList = new ArrayList<>();
        refreshBankList();
    }

    @Override
    public void showSavedAccountCreateInfo(AccountCreateInfo createInfo) {
        // The info returned for the just-picked bank is used to submit the pending collection.
        this.createInfo = createInfo;
        //进行请求发送
        submitIncome();
    }

    @Override
    public void showDeleteError(Throwable throwable) {

    }

    /**
     * Reply to a full or part payment on a credit card. A non-zero card amount keeps the row and
     * shows the new amount, while zero removes the row as showFixedProduct does. E.g. paying 300
     * of 1000 leaves the row showing 700, and paying 1000 removes it.
     */
    @Override
    public void showCreditCardAccount(CreditCardAccount creditCardAccount) {
        //发送变更事件
        EventBus.getDefault().post(new BookkeepingEvent(creditCardAccount, 7, creditCardAccount.getAccount().getSubject()));
        //关闭部分支出框
        (adapter.getData().get(selectedPosition)).setShowPortContent(false);
        adapter.notifyItemChanged(selectedPosition);
        //出现部分支出的时候
        if (creditCardAccount.getCreditCard().getAmount().doubleValue() != 0) {
            //部分支出成功部分支出还是保留着条目，更新相关数值
            (adapter.getData().get(selectedPosition)).setAmount(creditCardAccount.getCreditCard().getAmount());
            adapter.notifyItemChanged(selectedPosition);
            ToastUtils.showToast(getActivity(), getString(R.string.expense_port_success));

        } else {
            //支出成功移除原先条目
            if (adapter.getData().get(selectedPosition).isTop() && (selectedPosition + 1) < adapter.getData().size()) {
                //下一条目成为首条
                adapter.getData().get(selectedPosition + 1).setTop(true);
                adapter.notifyItemChanged(selectedPosition + 1);
            }
            adapter.remove(selectedPosition);
            adapter.notifyItemChanged(selectedPosition - 1);
            ToastUtils.showToast(getActivity(), getString(R.string.expense_success));
            if (adapter.getData().size() == 0) {
                adapter.replaceData(new ArrayList<IncomeExpenseAccount>());
                adapter.getEmptyView().setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Works like the credit card reply, but the amount checked and shown is the debt's periodic
     * amount.
     */
    @Override
    public void showDebtAccount(DebtAccount debtAccount) {
        //发送变更事件
        EventBus.getDefault().post(new BookkeepingEvent(debtAccount, 7, debtAccount.getAccount().getSubject()));
        //关闭部分支出框
        (adapter.getData().get(selectedPosition)).setShowPortContent(false);
        adapter.notifyItemChanged(selectedPosition);
        //出现部分支出的时候
        if (debtAccount.getDebt().getPeriodicAmount().doubleValue() != 0) {
            //部分支出成功部分支出还是保留着条目，更新相关数值
            (adapter.getData().get(selectedPosition)).setAmount(debtAccount.getDebt().getPeriodicAmount());
            adapter.notifyItemChanged(selectedPosition);
            ToastUtils.showToast(getActivity(), getString(R.string.expense_port_success));

        } else {
            if (adapter.getData().get(selectedPosition).isTop() && (selectedPosition + 1) < adapter.getData().size()) {
                //下一条目成为首条
                adapter.getData().get(selectedPosition + 1).setTop(true);
                adapter.notifyItemChanged(selectedPosition + 1);
            }

            //支出成功移除原先条目
            adapter.remove(selectedPosition);
            adapter.notifyItemChanged(selectedPosition - 1);
            ToastUtils.showToast(getActivity(), getString(R.string.expense_success));
            if (adapter.getData().size() == 0) {
                adapter.replaceData(new ArrayList<IncomeExpenseAccount>());
                adapter.getEmptyView().setVisibility(View.VISIBLE);
            }
        }


    }


    /**
     * Each account becomes one unselected row titled with its name, in list order.
     */
    private void refreshBankList() {
        List<ListBean> list = new ArrayList<>();
        for (Account account : accountList) {
            ListBean listBean = new ListBean();
            //已绑定的银行卡
            listBean.setTitle(account.getName());
            listBean.setSelected(false);
            list.add(listBean);
        }
        bankListDialog.setData(list);

    }

    /**
     * 更新银行卡包
     *
     * @param bankEvent 添加银行的事件
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void updateBankInfo(BookkeepingEvent bankEvent) {
        // Acts only once an income row has set accountId, and only on event types with any of the
        // low four bits set (8 tests bit 3, 7 tests bits 0 to 2). E.g. type 2 passes and type 16
        // does not. With tag1 set, the event's account is saved as the bank for accountId and
        // appended to the picker.
        if (((bankEvent.getType() & 8) > 0 || (bankEvent.getType() & 7) > 0)
                && 0 != accountId) {
            if (bankEvent.isTag1()) {
                //需要保存信息
                selectedAccount = (Account) bankEvent.getData();
                bankName = selectedAccount.getAgencyName();
                bankCardNumber = selectedAccount.getAgencyAccount();
                bankAccountId = selectedAccount.getId();
                saveAccountInfo();
                accountList.add(selectedAccount);
                refreshBankList();

            }

        }

    }


    /**
     * 保存帐户相关信息
     */
    private void saveAccountInfo() {
        // Pairs accountId with the chosen bank. The presenter's reply in
        // showSavedAccountCreateInfo continues the collection.
        AccountCreateInfo info = new AccountCreateInfo();
        info.setAccountID(accountId);
        info.setBankAccountID(bankAccountId);
        info.setBankName(bankName);
        info.setBankCardNumber(bankCardNumber);
        presenter.saveAccountCreateInfo(info);
    }


}
