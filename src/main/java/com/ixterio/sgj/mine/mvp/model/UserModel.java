/*
 * Handles the account flows: register, password login, SMS and verification-code login, account
 * status, code checks, third-party login and token authorisation. Most network methods put form
 * fields into a RequestBean body and return the AccountApi Observable. getUserInfo forwards to the
 * injected UserInfoContract.Model. The static helpers work without an instance. They save and load
 * User and Account rows through the UserDateBaseHelper DAOs and keep the last and current account
 * strings in ACache. logout posts events, clears cookies, the token and the cached values, and
 * resets the in-memory user.
 */
package com.ixterio.sgj.mine.mvp.model;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import com.google.gson.Gson;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.retofit.GlobalToken;
import com.ixterio.sgj.libbese.http.retofit.entities.RequestBean;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;
import com.ixterio.sgj.libbese.utils.ACache;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.mine.dao.AccountDao;
import com.ixterio.sgj.mine.dao.UserDao;
import com.ixterio.sgj.mine.manager.UserDateBaseHelper;
import com.ixterio.sgj.mine.mvp.contract.UserContract;
import com.ixterio.sgj.mine.mvp.contract.UserInfoContract;
import com.ixterio.sgj.mine.mvp.model.api.AccountApi;
import com.ixterio.sgj.mine.mvp.model.entities.Account;
import com.ixterio.sgj.mine.mvp.model.entities.CommonField;
import com.ixterio.sgj.mine.mvp.model.entities.LoginBean;
import com.ixterio.sgj.mine.mvp.model.entities.User;
import com.ixterio.sgj.mine.mvp.model.entities.UserInfoBean;
import com.ixterio.sgj.modulecore.event.CooperationEvent;
import com.ixterio.sgj.modulecore.event.RefreshDataEvent;
import com.ixterio.sgj.modulecore.event.RefreshInvestPage;
import com.ixterio.sgj.modulecore.modules.adsmanager.AdsManager;
import com.ixterio.sgj.modulecore.modules.badgemanager.BadgeManager;
import com.ixterio.sgj.modulecore.utils.KdEncryptUtils;
import com.ixterio.sgj.modulecore.utils.Utils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

@ActivityScope
public class UserModel extends BaseModel implements UserContract.Model {

    private Gson mGson;
    private Application mApplication;
    /**
     * This is the injected model that answers getUserInfo, so the real-name request is built in
     * one place for both classes.
     */
    private UserInfoContract.Model userInfoModel;


    @Inject
    public UserModel(IRepositoryManager repositoryManager, Gson gson,
                     Application application, UserInfoContract.Model userInfoModel) {
        super(repositoryManager);
        mGson = gson;
        mApplication = application;
        this.userInfoModel = userInfoModel;
    }

    /**
     * Only mGson is dropped here. mApplication and userInfoModel keep their references after
     * destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
    }

    @Override
    public Observable<ResponseBean<CommonField>> register2(String phone,
                                                          String code, String password) {
        RequestBean request = new RequestBean(mApplication);
        Map<String,String>params = new HashMap<>();
        params.put("phone",phone);
        params.put("validateCode",code);
        params.put("password",password);
        request.setBody(params);
        // The password goes into the body exactly as passed. Unlike login2, it isn't run through
        // KdEncryptUtils.
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).register(request);
    }

    @Override
    public Observable<ResponseBean<LoginBean>> login2(String userName, String password) {
        RequestBean requestBean = new RequestBean(mApplication);
        Map<String,String> params = new HashMap<>();
        params.put("userName",userName);
        // Only the password is transformed before sending. The user name is sent as given.
        params.put("password", KdEncryptUtils.encrypt(password));
        requestBean.setBody(params);
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).login(requestBean);
    }


    @Override
    public Observable<ResponseBean<CommonField>> sendSmsCode2(String phone) {
        RequestBean requestBalse = new RequestBean(mApplication);
        Map<String,String> params = new HashMap<>();
        params.put("phone",phone);
        requestBalse.setBody(params);
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).sendSmsCode(requestBalse);
    }

    @Override
    public Observable<ResponseBean<CommonField>> getAccountStatus(String username) {
        RequestBean requestBalse = new RequestBean(mApplication);
        Map<String,String> params = new HashMap<>();
        params.put("username",username);
        requestBalse.setBody(params);
        // The key here is lowercase username, unlike userName in login2. Each endpoint expects its
        // own spelling, so the keys are not interchangeable.
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).getStatus(requestBalse);
    }

    @Override
    public Observable<ResponseBean<Boolean>> checkValidateCode2(String phone, String validateCode) {
        RequestBean requestBalse = new RequestBean(mApplication);
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("validateCode", validateCode);
        requestBalse.setBody(params);
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).checkValidateCode(requestBalse);
    }

    @Override
    public Observable<ResponseBean<UserInfoBean>> getUserInfo() {
        // Forwards to UserInfoModel.getRealNameInfo, so both models hit the same real-name
        // endpoint.
        return userInfoModel.getRealNameInfo();
    }

    @Override
    public Observable<ResponseBean<LoginBean>> wxLogin2(String openId, String accessToken) {
        // This call doesn't build a RequestBean. openId and accessToken go straight to the
        // AccountApi method as separate arguments.
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).wxLogin(openId, accessToken);
    }

    @Override
    public Observable<ResponseBean<LoginBean>> authorizeSsjToken(String code, String redirectUri) {
        RequestBean requestBalse = new RequestBean(mApplication);
        Map<String,String> params = new HashMap<>();
        params.put("code", code);
        params.put("redirectUri",redirectUri);
        requestBalse.setBody(params);
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).ssjAuthorizaToken(requestBalse);
    }

    @Override
    public Observable<ResponseBean<CommonField>> sendVerificationCodeToLogin(String phone) {
        RequestBean requestBean = new RequestBean(mApplication);
        Map<String,String> params = new HashMap<>();
        params.put("phone",phone);
        requestBean.setBody(params);
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).sendVerificationCode2login(requestBean);
    }

    @Override
    public Observable<ResponseBean<LoginBean>> verifyCodeToLogin(String phone, String code) {
        RequestBean requestBean = new RequestBean(mApplication);
        Map<String,String> params = new HashMap<>();
        params.put("code",code);
        params.put("phone",phone);
        // The verifyType login and needSms 2 values are fixed for every call. Only phone and code
        // come from the caller.
        params.put("verifyType","login");
        params.put("needSms","2");
        requestBean.setBody(params);
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).verificationCode2Login(requestBean);
    }

    /**
     * A uid above zero means the row already exists and is updated. Zero or a negative uid, as on
     * a freshly built User, inserts a new row.
     */
    public static void saveUser(User user, Context context) {
        UserDao dao = UserDateBaseHelper.getInstance(context).getUserDao();
        if (user.getUid() > 0) {
            dao.updateUser(user);
        } else {
            dao.insertUser(user);
        }
    }


    /**
     * The account string is matched against the sid column. The int result is whatever getUidBySid
     * returns for a missing match.
     */
    public static int getUidByAccount(String account, Context context) {
        UserDao dao = UserDateBaseHelper.getInstance(context).getUserDao();
        int uid = dao.getUidBySid(account);
        return uid;
    }



    /**
     * There is no fallback here. Unlike loadUser, the caller gets exactly what findBySid returns
     * and must handle a missing row itself.
     */
    public static User loadUserByAccount(String account, Context context) {
        UserDao dao = UserDateBaseHelper.getInstance(context).getUserDao();
        User user = dao.findBySid(account);
        return user;
    }

    /**
     * Never returns null. A null or empty name, or a name with no matching row, gives a new blank
     * User. Utils.isPhoneNumber decides the lookup: a name such as an 11-digit mobile number
     * searches the phone column, and anything else searches the email column.
     */
    public static User loadUser(String userName, Context context) {
        User user = null;
        if (TextUtils.isEmpty(userName)) {
            user = new User();
        } else if (Utils.isPhoneNumber(userName)) {
            user = UserDateBaseHelper.getInstance(context).getUserDao().findByPhoneAccount(userName);
        } else {
            user = UserDateBaseHelper.getInstance(context).getUserDao().findByEmailAccount(userName);
        }
        if(user == null){
            user = new User();
        }
        return user;
    }

    /**
     * Works the same way as saveUser: an aid above zero updates the stored Account, and zero or
     * less inserts it.
     */
    public static void saveAccount(Account account, Context context) {
        AccountDao dao = UserDateBaseHelper.getInstance(context).getAccountDao();
        if (account.getAid() > 0) {
            dao.updateAccount(account);
        } else {
            dao.insertAccount(account);
        }
    }

    /**
     * 用户名如果是手机号的话 按手机号账户查找，否则按邮箱账户查找
     */
    public static Account loadAccount(String account, Context context) {

        // Never returns null, because a missing match gives a new Account. Unlike loadUser, an
        // empty string gets no special case and goes through Utils.isPhoneNumber.
        Account linkAccount = null;
        if (Utils.isPhoneNumber(account)) {
            linkAccount = UserDateBaseHelper.getInstance(context).getAccountDao().findByPhoneAccount(account);
        } else {
            linkAccount = UserDateBaseHelper.getInstance(context).getAccountDao().findByEmailAccount(account);
        }
        if(linkAccount == null){
            linkAccount = new Account();
        }
        return linkAccount;
    }


    /**
     * The order matters. The CooperationEvent must read the sid before setUser swaps in an empty
     * User, or the event would carry the blank user's sid.
     */
    public static void logout() {
        EventBus.getDefault().post(new CooperationEvent(6, UserApp.getInstance().getUser(false).getSid()));
        UserApp.getInstance().setUser(new User());
        //清空cookie信息
        CookieManager.getInstance().removeAllCookies(new ValueCallback() {
            @Override
            public void onReceiveValue(Object o) {
                Boolean success = (Boolean) o;
                logCookieRemoval(success);
            }

            public void logCookieRemoval(Boolean success) {
                Timber.d("===> removeAllValue : " + success);
            }
        });
        // Clears the stored auth token, so later requests no longer carry the logged-out session.
        GlobalToken.getInstance(UserApp.getContext()).clearToken();
        // Both cached cookie strings are overwritten with empty strings rather than removed, so
        // later reads get "" instead of a stale cookie.
        ACache.get(UserApp.getContext()).put("COOKIES", "");
        ACache.get(UserApp.getContext()).put("COOKIE", "");
        // This second, synchronous removal runs straight away, while the async removal above may
        // still be pending.
        CookieManager.getInstance().removeAllCookie();
        EventBus.getDefault().post(new RefreshInvestPage(1));
        // AdsManager and BadgeManager are told before the current-user values are cleared and
        // before the refresh event, so screens that redraw on that event already see reset ads and
        // badges.
        AdsManager.loginStatusChanged();
        BadgeManager.getInstance().resetAll();
        // The current account, email and Wx values are blanked. lastUserAccount is left alone
        // and survives logout.
        clearCurrentUserInfo();
        // Last, the screens that show the user (the me tab, the steward tab) redraw for no user.
        EventBus.getDefault().post(new RefreshDataEvent());
    }

    /**
     * Returns "" when no last account has been saved. The cache is keyed on the application
     * context, so any Context given reaches the same store.
     */
    public static String getLastUserAccount(Context context){
        return ACache.get(context.getApplicationContext()).getString("lastUserAccount","");
    }

    public static void setLastUserAccount(Context context,String account){
        ACache.get(context.getApplicationContext()).put("lastUserAccount",account);
    }

    /**
     * Also defaults to "". After logout this returns "", because clearCurrentUserInfo writes empty
     * strings.
     */
    public static String getCurrentUserAccount(Context context){
        return ACache.get(context.getApplicationContext()).getString("currentUserAccount","");
    }

    public static void setCurrentUserAccount(Context context,String account){
        ACache.get(context.getApplicationContext()).put("currentUserAccount",account);
    }

    public static void setCurrentUserEmail(Context context,String email){
        ACache.get(context.getApplicationContext()).put("currentUserEmail",email);
    }

    public static void setCurrentUserWx(Context context,String wx){
        ACache.get(context.getApplicationContext()).put("currentUserWx",wx);
    }

    /**
     * It uses UserApp.getContext() instead of a passed Context, so it only works once UserApp has
     * a context available.
     */
    public static void clearCurrentUserInfo(){
        setCurrentUserAccount(UserApp.getContext(),"");
        setCurrentUserWx(UserApp.getContext(),"");
        setCurrentUserEmail(UserApp.getContext(),"");
    }

}
