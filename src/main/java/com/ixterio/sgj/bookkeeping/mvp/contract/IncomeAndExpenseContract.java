/*
 * Connects the view and model of the income and expense screen. The model finds accounts, loads
 * income and expense accounts by type or as whole lists, reads and writes AccountCreateInfo, loads
 * credit card and debt accounts, and removes accounts and fixed products. The view shows each of
 * these results and has separate load, save, delete and general error callbacks.
 */
package com.ixterio.sgj.bookkeeping.mvp.contract;

import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.AccountCreateInfo;
import com.ixterio.sgj.bookkeeping.entity.CreditCardAccount;
import com.ixterio.sgj.bookkeeping.entity.DebtAccount;
import com.ixterio.sgj.bookkeeping.entity.FixedProduct;
import com.ixterio.sgj.bookkeeping.entity.IncomeExpenseAccount;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface IncomeAndExpenseContract {

    interface View extends IView {
        void showAccounts(List<Account> data);

        void showIncomeExpenseAccounts(List<IncomeExpenseAccount> data, int baseAccountId);

        /**
         * 展示保存后的记账信息
         */
        void showSavedAccountCreateInfo(AccountCreateInfo info);

        /**
         * 加载记账信息
         * */
        void showAccountCreateInfo(AccountCreateInfo info);

        /**
         * 展示加载错误。
         *
         * @param error 错误。
         */
        void showLoadError(Throwable error);

        /**
         * 展示保存错误。
         */
        void showSaveError(Throwable error);

        /**
         * 删除账户失败
         */
        void showDeleteError(Throwable error);

        /**
         * 展示一个固定资产。
         * */
        void showFixedProduct(FixedProduct fixedProduct);

        /**
         * 展示一个信用卡账户
         * */
        void showCreditCardAccount(CreditCardAccount account);

        /**
         * 展示一个债务账户
         * */
        void showDebtAccount(DebtAccount account);

        /**
         * 展示错误
         */
        void showError(Throwable throwable);
    }

    /**
     * Mixes Observable methods with direct ones: findFixedProduct, findAccount and
     * queryTotalAmount return their values straight away. The credit card and debt loaders take a
     * total income along with the account id.
     */
    interface Model extends IModel {

        Observable<List<Account>> searchAccounts(String keyword);

        Observable<List<IncomeExpenseAccount>> loadIncomeExpenseAccountsByType(int type, boolean isAssets);

        /**
         * Emits an AccountCreateInfo, the same type that the view's showSavedAccountCreateInfo
         * accepts.
         */
        Observable<AccountCreateInfo> saveAccountCreateInfo(AccountCreateInfo info);

        /**
         * Looks the info up by account id; the view's showAccountCreateInfo accepts the emitted
         * type.
         */
        Observable<AccountCreateInfo> loadAccountCreateInfo(long accountId);

        /**
         * Returns void, so a failure cannot come back as a value, only as a thrown exception; the
         * Observable methods instead carry their errors down the stream.
         */
        void removeAccount(Account account);

        /**
         * Same void shape as removeAccount, applied to a FixedProduct.
         */
        void removeFixedProduct(FixedProduct product);

        /**
         * 获取固定资产
         * */
        FixedProduct findFixedProduct(long accountId);

        /**
         * 获取信用卡账户
         * */
        Observable<CreditCardAccount> loadCreditCardAccount(long accountId, double totalIncome);

        /**
         * 获取债务账户
         * */
        Observable<DebtAccount> loadDebtAccount(long accountId, double totalIncome);

        /**
         * 根据ID查询账户
         * */
        Account findAccount(long id);

        /**
         * 查找二级科目。
         *
         * @return 二级科目列表。
         */
        Observable<List<IncomeExpenseAccount>> loadIncomeAccounts();

        /**
         * 查找二级科目。
         *
         * @return 二级科目列表。
         */
        Observable<List<IncomeExpenseAccount>> loadIncomeExpenseAccounts();

        /**
         * 查找二级科目。
         *
         * @return 二级科目列表。
         */
        Observable<List<IncomeExpenseAccount>> loadAllIncomeExpenseAccounts();

        /**
         * 查询账户总额
         * */
        Double queryTotalAmount(long id);
    }
}
