/*
 * Reconciles locally stored cooperation accounts with the server: it reads local binding rows,
 * fetches the server's bound LC and TZ accounts and holdings through BindCooperationApi, and
 * writes accounts, products, binding rows and bank-card links through the injected DAOs.
 * unbindCooperation zips the server list with a map of local bindings keyed by "code&uid"; keys
 * still mapped to null are marked logged out, and the rest are saved as fixed-product or
 * float-product accounts. deleteCooperation rewrites float holdings for the logged-in user. DAO
 * writes that change bindings run under the class-level lock, so streams from different instances
 * do not interleave them. The other public methods build RequestBean bodies and return the
 * Retrofit observables unchanged.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.api.BindCooperationApi;
import com.ixterio.sgj.bookkeeping.app.BookkeepingConstants;
import com.ixterio.sgj.bookkeeping.dao.AccountBindDao;
import com.ixterio.sgj.bookkeeping.dao.AccountBindExtensionDao;
import com.ixterio.sgj.bookkeeping.dao.AccountCreateInfoDao;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.AccountSubjectDao;
import com.ixterio.sgj.bookkeeping.dao.FixedProductDao;
import com.ixterio.sgj.bookkeeping.dao.FloatProductDao;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.AccountBind;
import com.ixterio.sgj.bookkeeping.entity.AccountBindInfo;
import com.ixterio.sgj.bookkeeping.entity.AccountCreateInfo;
import com.ixterio.sgj.bookkeeping.entity.AccountSubject;
import com.ixterio.sgj.bookkeeping.entity.BkCloudAccount;
import com.ixterio.sgj.bookkeeping.entity.BkCooperationProductInfo;
import com.ixterio.sgj.bookkeeping.entity.CooperationAccount;
import com.ixterio.sgj.bookkeeping.entity.CooperationBindInfo;
import com.ixterio.sgj.bookkeeping.entity.CooperationLinkInfo;
import com.ixterio.sgj.bookkeeping.entity.FixedProduct;
import com.ixterio.sgj.bookkeeping.entity.FloatProduct;
import com.ixterio.sgj.bookkeeping.event.throwable.DateFullException;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkCloudAccountListContract;
import com.ixterio.sgj.bookkeeping.utils.BkUtils;
import com.ixterio.sgj.bookkeeping.utils.NewAccountManager;
import com.ixterio.sgj.libbese.arouter.service.IUserService;
import com.ixterio.sgj.libbese.http.retofit.entities.CommonField;
import com.ixterio.sgj.libbese.http.retofit.entities.RequestBean;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;
import com.ixterio.sgj.libbese.utils.BkBankMatchUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BkCloudAccountListModel extends BaseModel implements BkCloudAccountListContract.Model {

    private Gson gson;
    private Application application;
    private FixedProductDao fixedProductDao;
    private AccountDao accountDao;
    private AccountBindDao accountBindDao;
    private FloatProductDao floatProductDao;
    private AccountSubjectDao accountSubjectDao;
    private AccountCreateInfoDao accountCreateInfoDao;
    private AccountBindExtensionDao accountBindExtensionDao;

    public BkCloudAccountListModel(IRepositoryManager repositoryManager, Gson gson, Application application, AccountDao accountDao, FixedProductDao fixedProductDao, AccountBindDao accountBindDao, FloatProductDao floatProductDao, AccountSubjectDao accountSubjectDao, AccountCreateInfoDao accountCreateInfoDao, AccountBindExtensionDao accountBindExtensionDao) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
        this.fixedProductDao = fixedProductDao;
        this.accountDao = accountDao;
        this.accountBindDao = accountBindDao;
        this.floatProductDao = floatProductDao;
        this.accountSubjectDao = accountSubjectDao;
        this.accountCreateInfoDao = accountCreateInfoDao;
        this.accountBindExtensionDao = accountBindExtensionDao;
    }

    /**
     * Streams returned earlier should finish or be disposed before this runs, since their
     * callbacks read the fields cleared here.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
        this.fixedProductDao = null;
        this.accountDao = null;
        this.accountBindExtensionDao = null;
    }

    /**
     * Maps a subject to the type code used by the binding DAO and emits the matching AccountBind
     * rows. Example: "TZ" becomes "3" and lists rows by that code. An empty or unknown subject
     * makes the stream error with NullPointerException instead of emitting.
     */
    private Observable<List<AccountBind>> queryAccountBinds(String subject) {
        return Observable.just(subject)
                .map(new Function<String, String>() {
                    @Override public String apply(String s) throws Exception {
                        String type;
                        if (TextUtils.isEmpty(s)) {
                            throw new NullPointerException("获取绑定列表的subject不能为空");
                        }
                        if (s.equals("LC")) {
                            type = "2";
                        } else if (s.equals("TZ")) {
                            type = "3";
                        } else {
                            throw new NullPointerException("找不对对应的账户类型");
                        }
                        return type;
                    }
                })
                .map(new Function<String, List<AccountBind>>() {
                    @Override public List<AccountBind> apply(String subject) throws Exception {
                        List<AccountBind> accountBinds = accountBindDao.listBySubject(subject);
                        // The DAO may return null; an empty list lets callers iterate and addAll
                        // without null checks.
                        if (accountBinds == null) {
                            accountBinds = new ArrayList<>();
                        }
                        return accountBinds;
                    }
                });
    }

    /**
     * Parses each binding's link JSON and records its key "code&uid" with a null value; null marks
     * a local binding not yet matched to a server entry. Example: a link with code "A" and uid "7"
     * yields key "A&7" mapped to null. Links that parse to null or lack code or uid are skipped,
     * duplicates collapse to one key, and malformed JSON throws out of the stream.
     */
    private Map<String, CooperationBindInfo> buildCooperationBindMap(List<AccountBind> accountBinds) {
        Map<String, CooperationBindInfo> cooperationBindMap = new HashMap<>();
        for (int i = 0; i < accountBinds.size(); i++) {
            String link = accountBinds.get(i).getLink();
            CooperationLinkInfo cooperationBindInfo = gson.fromJson(link, CooperationLinkInfo.class);
            if (cooperationBindInfo != null &&
                    !TextUtils.isEmpty(cooperationBindInfo.getCooperationCode()) &&
                    !TextUtils.isEmpty(cooperationBindInfo.getCooperationUid())) {
                // This key must match the one built in unbindCooperation, which later splits it on
                // "&" to recover code and uid.
                cooperationBindMap.put(cooperationBindInfo.getCooperationCode() + "&" + cooperationBindInfo.getCooperationUid(), null);
            }
        }
        return cooperationBindMap;
    }

    /**
     * 获取绑定信息列表
     */
    public Observable<Map<String, CooperationBindInfo>> loadCooperationBindMap(String subject) {
        // An empty subject merges the LC and TZ bindings into one map; any other subject goes to
        // queryAccountBinds, so only "LC" or "TZ" are accepted.
        return Observable.just(subject)
                .flatMap(new Function<String, ObservableSource<Map<String, CooperationBindInfo>>>() {
                    @Override public ObservableSource<Map<String, CooperationBindInfo>> apply(String s) throws Exception {
                        Observable<Map<String, CooperationBindInfo>> observable = null;
                        if (TextUtils.isEmpty(s)) {
                            // zip pairs the single list from each query, so exactly one combined
                            // map is emitted.
                            observable = Observable
                                    .zip(queryAccountBinds("LC"),
                                            queryAccountBinds("TZ"),
                                            new BiFunction<List<AccountBind>, List<AccountBind>, Map<String, CooperationBindInfo>>() {
                                                @Override public Map<String, CooperationBindInfo> apply(List<AccountBind> accountBinds, List<AccountBind> accountBinds2) throws Exception {
                                                    List<AccountBind> list = new ArrayList<>();
                                                    list.addAll(accountBinds);
                                                    list.addAll(accountBinds2);
                                                    return buildCooperationBindMap(list);
                                                }
                                            });
                        } else {
                            observable = queryAccountBinds(s).flatMap(new Function<List<AccountBind>, ObservableSource<Map<String, CooperationBindInfo>>>() {
                                @Override public ObservableSource<Map<String, CooperationBindInfo>> apply(List<AccountBind> accountBinds) throws Exception {
                                    return Observable.just(buildCooperationBindMap(accountBinds));
                                }
                            });
                        }
                        return observable;
                    }
                });
    }

    /**
     * 获取持仓
     */
    private Observable<ResponseBean<BkCooperationProductInfo>> fetchCooperationProductList(String subject) {
        // With an empty subject the request is sent with no body; otherwise the body carries the
        // subject under "type".
        RequestBean requestBean = new RequestBean(application);
        if (!TextUtils.isEmpty(subject)) {
            HashMap<String, String> map = new HashMap<>(1);
            map.put("type", subject);
            requestBean.setBody(map);
        }
        return mRepositoryManager.obtainRetrofitService(BindCooperationApi.class)
                .getCooperationProductList(requestBean);
    }

    /**
     * For each TZ entry, finds the local accounts bound to its cooperation code and the given uid,
     * then replaces all float products of the first such account with one product per asset
     * detail. Entries with no bound account are skipped; a null list or empty uid makes this
     * return without writing.
     */
    private void saveFloatProducts(List<BkCooperationProductInfo.TZBean> tz, String cooperationUid) {
        if (tz == null || TextUtils.isEmpty(cooperationUid)) {
            return;
        }
        for (int i = 0; i < tz.size(); i++) {
            BkCooperationProductInfo.TZBean tzBean = tz.get(i);
            List<Long> accountIds = accountBindDao
                    .listAccountIds(tzBean.getCooperationCode(), cooperationUid);
            if (accountIds == null || accountIds.size() <= 0) {
                continue;
            }
            // Deleting before inserting makes each refresh a full replacement, so repeated calls
            // do not duplicate holdings.
            floatProductDao.deleteByAccountId(accountIds.get(0));
            List<BkCooperationProductInfo.TZBean.AssetDetailBean> assetDetails = tzBean.getAssetDetail();
            for (int j = 0; j < assetDetails.size(); j++) {
                BkCooperationProductInfo.TZBean.AssetDetailBean assetDetail = assetDetails
                        .get(j);
                double close = assetDetail.getPositionAmount();
                double score = assetDetail.getTotalProfit();
                // Cost is position minus total profit with quantity fixed at 1. Example: position
                // 1200 and profit 200 give cost 1000; a profit of 1200 or more gives cost 0 or
                // less, which is stored as null.
                double buy = close - score;
                FloatProduct floatProduct = new FloatProduct();
                floatProduct.setAccountId(accountIds.get(0));
                floatProduct.setName(assetDetail.getProductName());
                floatProduct.setClosePrice(close);
                floatProduct.setNumber(1d);
                floatProduct.setCostPrice(buy <= 0 ? null : buy);
                floatProduct.setProfit(score);
                floatProduct.updateProfit();
                // Created time is copied from the product's own modified time so both match.
                floatProduct.setCreatedTime(floatProduct.getModifiedTime());
                floatProductDao.insert(floatProduct);
            }
        }
    }

    /**
     * Zips the server's bound accounts with the local binding map for the same subject and
     * reconciles them in one pass: server entries fill or add their keys, keys that only exist
     * locally keep null and are logged out, and every server entry is written to local storage.
     * The Completable errors if either source errors.
     */
    @Override
    public Completable unbindCooperation(String subject) {
        return Observable.zip(
                fetchCooperationBindList(subject),
                loadCooperationBindMap(subject),
                new BiFunction<ResponseBean<BkCloudAccount>, Map<String, CooperationBindInfo>, Map<String, CooperationBindInfo>>() {
                    @Override public Map<String, CooperationBindInfo> apply(ResponseBean<BkCloudAccount> bkCloudAccountResponseBean, Map<String, CooperationBindInfo> stringCooperationBindInfoMap) throws Exception {
                        // A response without data fails the whole Completable with
                        // NullPointerException before any local change is made.
                        if (bkCloudAccountResponseBean.data == null) {
                            throw new NullPointerException();
                        }
                        if (bkCloudAccountResponseBean.data.getAssetMap() != null &&
                                bkCloudAccountResponseBean.data.getAssetMap().getLC() != null) {
                            List<CooperationAccount.CooperationFinancialAccountInfo> cooperations = bkCloudAccountResponseBean
                                    .data.getAssetMap().getLC();
                            for (int i = 0; i < cooperations.size(); i++) {
                                CooperationAccount.CooperationFinancialAccountInfo info = cooperations
                                        .get(i);
                                // put replaces a local null placeholder with the server entry;
                                // keys known only to the server are added with their data.
                                stringCooperationBindInfoMap.put(info.getCooperation()
                                                .getCooperationCode() + "&" +
                                                info.getAccount().getCooperationUid(),
                                        info);
                            }
                        }
                        if (bkCloudAccountResponseBean.data.getAssetMap() != null &&
                                bkCloudAccountResponseBean.data.getAssetMap().getTZ() != null) {
                            List<CooperationAccount.CooperationInvestmentAccountInfo> cooperations = bkCloudAccountResponseBean
                                    .data.getAssetMap().getTZ();
                            for (int i = 0; i < cooperations.size(); i++) {
                                CooperationAccount.CooperationInvestmentAccountInfo info = cooperations
                                        .get(i);
                                stringCooperationBindInfoMap.put(info.getCooperation()
                                                .getCooperationCode() + "&" +
                                                info.getAccount().getCooperationUid(),
                                        info);
                            }
                        }
                        return stringCooperationBindInfoMap;
                    }
                }
        )
                .doOnNext(new Consumer<Map<String, CooperationBindInfo>>() {
                    @Override public void accept(Map<String, CooperationBindInfo> stringCooperationBindInfoMap) throws Exception {
                        for (String key : stringCooperationBindInfoMap.keySet()) {
                            // Keys still mapped to null exist locally but were not returned by the
                            // server, so their bindings are marked logged out after splitting the
                            // key back into code and uid.
                            if (stringCooperationBindInfoMap.get(key) == null) {
                                String[] ck = key.split("&");
                                // Class-level lock shared with the save and bind methods, so
                                // binding writes from any instance do not interleave.
                                synchronized (BkCloudAccountListModel.class) {
                                    accountBindDao.setLoggedOut(ck[0], ck[1]);
                                }
                            } else {
                                CooperationBindInfo accountBindInfo = stringCooperationBindInfoMap.get(key);
                                // The runtime type picks the storage: financial entries get a
                                // fixed product, investment entries get a float product.
                                if (accountBindInfo instanceof CooperationAccount.CooperationFinancialAccountInfo) {
                                    saveFinancialAccount((CooperationAccount.CooperationFinancialAccountInfo) accountBindInfo);
                                }
                                if (accountBindInfo instanceof CooperationAccount.CooperationInvestmentAccountInfo) {
                                    saveInvestmentAccount((CooperationAccount.CooperationInvestmentAccountInfo) accountBindInfo);
                                }
                            }
                        }
                    }
                })
                .ignoreElements();
    }

    @Override
    public Completable deleteCooperation(String subject) {
        // Fetches holdings for the subject and rewrites local float products from the TZ part of
        // the response only. Completes without writes when the response has no data or no user is
        // logged in.
        return Observable.just(subject)
                .flatMap(new Function<String, ObservableSource<ResponseBean<BkCooperationProductInfo>>>() {
                    @Override
                    public Observable<ResponseBean<BkCooperationProductInfo>> apply(String subject) throws Exception {
                        return fetchCooperationProductList(subject);
                    }
                })
                .doOnNext(new Consumer<ResponseBean<BkCooperationProductInfo>>() {
                    @Override
                    public void accept(ResponseBean<BkCooperationProductInfo> responseBean) throws Exception {
                        if (responseBean.data == null) {
                            return;
                        }
                        // The user service is looked up by route on each emission; its id is used
                        // as the cooperation uid when finding bound accounts.
                        IUserService userService = (IUserService)
                                ARouter.getInstance().build("/mine/user").navigation();
                        if (userService == null || !userService.isLoggedIn()) {
                            return;
                        }
                        String cloudUid = userService.getLid();
                        saveFloatProducts(responseBean.data.getTZ(), cloudUid);
                    }
                })
                .ignoreElements();
    }

    /**
     * Creates or refreshes the local account for one server LC entry: it checks capacity, replaces
     * an unknown subject, reuses an existing bound account if found, writes the account, one fixed
     * product and a new binding row, and links bank cards unless the binding was already logged
     * in. The whole method holds the class lock so the count checks and inserts are not
     * interleaved with other writers.
     */
    private void saveFinancialAccount(CooperationAccount.CooperationFinancialAccountInfo data) throws Exception {
        synchronized (BkCloudAccountListModel.class) {
            // Once the account or fixed-product table reaches the BookkeepingConstants.requestCode
            // count, DateFullException aborts the stream before any write.
            if (this.accountDao.count() >= BookkeepingConstants.requestCode) {
                throw new DateFullException();
            } else if (this.fixedProductDao.count() >= BookkeepingConstants.requestCode) {
                throw new DateFullException();
            }

            List<AccountSubject> accountSubjects = accountSubjectDao.getSubjectsByCode(data.getAccount().getSubject());
            if (accountSubjects == null || accountSubjects.size() <= 0) {
                data.getAccount().setSubject("209");//无效科目使用默认科目
            }

            // Looks up a local account already bound to this code and uid; only the first match is
            // used.
            List<AccountBindInfo> accountBindInfos = accountDao.getAccountBindInfos(data.getCooperation().getCooperationCode(), data.getAccount().getCooperationUid());
            long accountID = -1L;
            boolean isNewAccount = true;
            Account account = new Account();
            boolean isBinded = false;
            // A prior binding means isNewAccount stays false, so the account is not marked unread
            // again.
            if (accountBindInfos != null && accountBindInfos.size() > 0) {
                isNewAccount = false;
                accountID = accountBindInfos.get(0).getAccount().getId();
                if (accountID != -1L) {//已经绑定
                    // Remembers whether the binding was already logged in; if so, bank cards are
                    // not imported at the end.
                    isBinded = accountBindDao.isLoggedIn(data.getCooperation().getCooperationCode(), data.getAccount().getCooperationUid());
                    //检查是否需要回滚持仓信息
                    if (!data.getAccount().isPullPosition()) {
                        // Without pulled positions the existing account and its products are left
                        // as they are and the binding is only flagged logged in.
                        accountBindDao.setLoggedIn(data.getCooperation().getCooperationCode(), data.getAccount().getCooperationUid());
                        return;
                    } else {
                        // With pulled positions the old fixed products and binding rows are
                        // deleted, and the known id is kept so the account row is updated rather
                        // than inserted.
                        account.setId(accountID);
                        fixedProductDao.deleteByAccountId(accountID);
                        accountBindDao.deleteByAccountId(accountID);
                    }
                }
            }

            // Accounts without pulled positions are stored with amount "0" in place of the server
            // value.
            if (!data.getAccount().isPullPosition()) {
                data.getAccount().setPositionAmount("0");
            }
            //new account
            account.setName(data.getCooperation().getAccountName());
            account.setSubject(data.getAccount().getSubject());
            account.setAgencyName(data.getCooperation().getTitle());
            account.setAmount(BkUtils.parseBoxedDouble(data.getAccount().getPositionAmount(), Double.valueOf(0d)));
            account.setBalance(BkUtils.parseDouble(data.getAccount().getBalance(), 0d));

            // Only the reuse branch sets an id on this object; otherwise the id returned by insert
            // becomes accountID for the product and binding rows below.
            if (account.getId() > 0) {
                accountDao.update(account);
            } else {
                accountID = accountDao.insert(account);
            }
            // Only accounts that had no prior binding are marked unread.
            if (isNewAccount) {
                NewAccountManager.getInstance().markUnread(accountID);
            }
            FixedProduct fixedProduct = new FixedProduct();
            fixedProduct.setAccountId(accountID);
            fixedProduct.setName(data.getCooperation().getAccountName());
            fixedProduct.setAmount(BkUtils.parseBoxedDouble(data.getAccount().getPositionAmount(), Double.valueOf(0d)));
            // Today's profit passes null as the fallback, unlike the 0 used for the amount fields.
            fixedProduct.setTodayProfit(BkUtils.parseBoxedDouble(data.getAccount().getDayIncome(), (Double) null));
            fixedProduct.setCreatedTime(fixedProduct.getModifiedTime());
            fixedProduct.updateRate();

            fixedProductDao.insert(fixedProduct);
            //LC的时候如果后台返回了我的银行卡信息，则保存我的银行卡
            CooperationLinkInfo cooperationLinkInfo = new CooperationLinkInfo();
            cooperationLinkInfo.setCooperationCode(data.getCooperation().getCooperationCode());
            cooperationLinkInfo.setCooperationUid(data.getAccount().getCooperationUid());
            cooperationLinkInfo.setIconUrl(data.getCooperation().getIconUrl());
            cooperationLinkInfo.setValid(data.getAccount().isPullPosition());
            AccountBind accountBindTmp = new AccountBind();
            accountBindTmp.setAccountId(accountID);
            accountBindTmp.setLink(cooperationLinkInfo.toJsonString());
            accountBindTmp.setHoldingURL(data.getCooperation().getIndexUrl());
            accountBindTmp.setLoginURL(data.getCooperation().getBindUrl());
            // The new binding row is always inserted as logged in; any older rows for a reused
            // account were deleted above.
            accountBindTmp.setLogin(true);
            accountBindDao.insert(accountBindTmp);
            // Bank cards are imported for new bindings and for ones that were logged out, not for
            // bindings already logged in.
            if (!isBinded) {
                saveBankCards(data.getBankcards(), accountID);
            }
        }
    }

    /**
     * Same flow as saveFinancialAccount for TZ entries, but it checks the float-product count,
     * uses its own fallback subject and stores one float product in place of a fixed product.
     */
    private void saveInvestmentAccount(CooperationAccount.CooperationInvestmentAccountInfo data) throws Exception {
        synchronized (BkCloudAccountListModel.class) {
            if (this.accountDao.count() >= BookkeepingConstants.requestCode) {
                throw new DateFullException();
            } else if (this.floatProductDao.count() >= BookkeepingConstants.requestCode) {
                throw new DateFullException();
            }

            List<AccountSubject> accountSubjects = accountSubjectDao.getSubjectsByCode(data.getAccount().getSubject());
            if (accountSubjects == null || accountSubjects.size() <= 0) {
                data.getAccount().setSubject("309");//无效科目使用默认科目
            }

            List<AccountBindInfo> accountBindInfos = accountDao.getAccountBindInfos(data.getCooperation().getCooperationCode(), data.getAccount().getCooperationUid());
            long accountID = -1L;
            boolean isNewAccount = true;
            Account account = new Account();
            boolean isBinded = false;
            if (accountBindInfos != null && accountBindInfos.size() > 0) {
                isNewAccount = false;
                accountID = accountBindInfos.get(0).getAccount().getId();
                if (accountID != -1L) {//已经绑定
                    isBinded = accountBindDao.isLoggedIn(data.getCooperation().getCooperationCode(), data.getAccount().getCooperationUid());
                    //检查是否需要回滚持仓信息
                    if (!data.getAccount().isPullPosition()) {
                        accountBindDao.setLoggedIn(data.getCooperation().getCooperationCode(), data.getAccount().getCooperationUid());
                        return;
                    } else {
                        account.setId(accountID);
                        floatProductDao.deleteByAccountId(accountID);
                        accountBindDao.deleteByAccountId(accountID);
                    }
                }
            }

            if (!data.getAccount().isPullPosition()) {
                data.getAccount().setPositionAmount("0");
            }
            //new Account
            account.setName(data.getCooperation().getAccountName());
            account.setSubject(data.getAccount().getSubject());
            account.setAgencyName(data.getCooperation().getTitle());
            account.setAmount(BkUtils.parseBoxedDouble(data.getAccount().getPositionAmount(), Double.valueOf(0d)));
            account.setBalance(BkUtils.parseDouble(data.getAccount().getBalance(), 0d));
            if (account.getId() > 0) {
                accountDao.update(account);
            } else {
                accountID = accountDao.insert(account);
            }
            if (isNewAccount) {
                NewAccountManager.getInstance().markUnread(accountID);
            }
            // Cost is amount minus total profit with quantity 1. Example: amount 5000 and profit
            // -300 give cost 5300; a result of 0 or less is stored as null.
            double amount = BkUtils.parseBoxedDouble(data.getAccount().getPositionAmount(), Double.valueOf(0d));
            double profit = BkUtils.parseBoxedDouble(data.getAccount().getTotalProfit(), Double.valueOf(0d));
            double price = amount - profit;
            FloatProduct floatProduct = new FloatProduct();
            floatProduct.setAccountId(accountID);
            floatProduct.setName(data.getCooperation().getAccountName());
            floatProduct.setNumber(1d);
            floatProduct.setClosePrice(amount);
            floatProduct.setCostPrice(price <= 0 ? null : price);
            floatProduct.setProfit(profit);
            floatProduct.updateProfit();
            floatProduct.setCreatedTime(floatProduct.getModifiedTime());
            floatProductDao.insert(floatProduct);

            CooperationLinkInfo cooperationLinkInfo = new CooperationLinkInfo();
            cooperationLinkInfo.setCooperationCode(data.getCooperation().getCooperationCode());
            cooperationLinkInfo.setCooperationUid(data.getAccount().getCooperationUid());
            cooperationLinkInfo.setIconUrl(data.getCooperation().getIconUrl());
            cooperationLinkInfo.setValid(data.getAccount().isPullPosition());
            AccountBind accountBindTmp = new AccountBind();
            accountBindTmp.setAccountId(accountID);
            accountBindTmp.setLink(cooperationLinkInfo.toJsonString());
            accountBindTmp.setHoldingURL(data.getCooperation().getIndexUrl());
            accountBindTmp.setLoginURL(data.getCooperation().getBindUrl());
            accountBindTmp.setLogin(true);
            accountBindDao.insert(accountBindTmp);
            if (!isBinded) {
                saveBankCards(data.getBankcards(), accountID);
            }
        }
    }

    /**
     * Replaces the create-info links of the target account with one per card, matching each card
     * to an existing bank account or creating one. A null or empty list returns before the delete,
     * so existing links stay.
     */
    private void saveBankCards(ArrayList<CooperationBindInfo.BankCardAccount> bankcards, long tarAccountId) {
        if (bankcards == null || bankcards.size() <= 0) {
            return;
        }
        accountCreateInfoDao.deleteByAccountId(tarAccountId);
        for (CooperationBindInfo.BankCardAccount bankCardAccount : bankcards) {
            String agencyAccountSuffix = bankCardAccount.getCardNo();
            // Card numbers of four characters or fewer are used whole as the suffix. Example:
            // "6222001234" gives "1234".
            if (agencyAccountSuffix.length() > 4) {
                agencyAccountSuffix = agencyAccountSuffix.substring(agencyAccountSuffix.length() - 4);
            }
            // Candidates are limited to accounts with subject "102", the same subject given to
            // bank accounts created below.
            List<Account> bankAccounts = accountDao.getAccountsByAgencyAccountSuffix(agencyAccountSuffix, "102");
            long bankAcctId = 0;
            if (bankAccounts != null && bankAccounts.size() > 0) {
                for (Account target : bankAccounts) {
                    // The first candidate whose agency name matches the bank name for the card's
                    // bank code wins; bankAcctId stays 0 when none matches.
                    if (BkBankMatchUtils.isSameBank(target.getAgencyName(), BkBankMatchUtils.toBankName(bankCardAccount.getBankCode()))) {
                        bankAcctId = target.getId();
                        break;
                    }
                }
            }
            // With no match, a new bank account with zero amount and a label built from bank name
            // and full card number is inserted and its id used.
            if (bankAcctId <= 0) {
                Account bankAcct = new Account();
                bankAcct.setAgencyName(BkBankMatchUtils.toBankName(bankCardAccount.getBankCode()));
                bankAcct.setAgencyAccount(bankCardAccount.getCardNo());
                bankAcct.setAmount(0d);
                bankAcct.setSubject("102");
                bankAcct.setName(BkUtils.buildAccountLabel(application, bankAcct.getAgencyName(), bankAcct.getAgencyAccount(), ""));
                bankAcct.setCreatedTime(new Date());
                bankAcctId = accountDao.insert(bankAcct);
            }
            saveBankCard(bankCardAccount, bankAcctId, tarAccountId);
        }
    }

    /**
     * Writes one link row tying the bank account to the cooperation account, with the bank name
     * resolved from the card's bank code.
     */
    private void saveBankCard(CooperationBindInfo.BankCardAccount bankCardAccount, long bankAcctId, long tarAccountId) {
        AccountCreateInfo accountCreateInfo = new AccountCreateInfo();
        accountCreateInfo.setBankAccountID(bankAcctId);
        accountCreateInfo.setAccountID(tarAccountId);
        accountCreateInfo.setBankName(BkBankMatchUtils.toBankName(bankCardAccount.getBankCode()));
        accountCreateInfo.setBankCardNumber(bankCardAccount.getCardNo());
        accountCreateInfoDao.insert(accountCreateInfo);
    }

    @Override
    public Observable<ResponseBean<CommonField>> fetchCooperationField(String cooperationCode, String cooperationUid) {
        RequestBean requestBean = new RequestBean(application);
        HashMap<String, String> map = new HashMap<>();
        map.put("cooperationCode", cooperationCode);
        map.put("cooperationUid", cooperationUid);
        requestBean.setBody(map);

        return mRepositoryManager.obtainRetrofitService(BindCooperationApi.class).cancelCooperationBind(requestBean);
    }

    @Override
    public Completable bindCooperation(String cooperationCode, String cooperationUid) {
        Observable o1 = Observable.just(cooperationCode);
        Observable o2 = Observable.just(cooperationUid);
        return Observable.zip(o1, o2, new BiFunction<String, String, Object>() {
            @Override public Object apply(String cooperationCode, String cooperationUid) throws Exception {
                synchronized (BkCloudAccountListModel.class) {
                    accountBindDao.setLoggedOut(cooperationCode, cooperationUid);
                }
                return true;
            }
        }).ignoreElements();
    }

    /**
     * Requests the server's bound cooperation list with no body set; the element type is the
     * libbese CooperationBindInfo, not the entity class imported above.
     */
    @Override public Observable<ResponseBean<ArrayList<com.ixterio.sgj.libbese.arouter.entities.CooperationBindInfo>>> getBoundCooperations() {
        RequestBean requestBean = new RequestBean(application);
        return mRepositoryManager.obtainRetrofitService(BindCooperationApi.class).getCooperationList(requestBean);
    }

    /**
     * Sends the code list as given under "cooperationCodes" to the auto-bind endpoint.
     */
    @Override public Observable<ResponseBean<Boolean>> checkCooperations(List<String> cooperationCodes) {
        RequestBean requestBean = new RequestBean(application);
        HashMap<String, List<String>> map = new HashMap<>();
        map.put("cooperationCodes", cooperationCodes);
        requestBean.setBody(map);
        return mRepositoryManager.obtainRetrofitService(BindCooperationApi.class).autoBindAllCooperation(requestBean);
    }

    /**
     * Same body rule as fetchCooperationProductList: the subject goes under "type" only when it is
     * non-empty.
     */
    private Observable<ResponseBean<BkCloudAccount>> fetchCooperationBindList(String subject) {
        RequestBean requestBean = new RequestBean(application);
        if (!TextUtils.isEmpty(subject)) {
            HashMap<String, String> map = new HashMap<>(1);
            map.put("type", subject);
            requestBean.setBody(map);
        }
        return mRepositoryManager
                .obtainRetrofitService(BindCooperationApi.class)
                .getCooperationBindList(requestBean);
    }
}
