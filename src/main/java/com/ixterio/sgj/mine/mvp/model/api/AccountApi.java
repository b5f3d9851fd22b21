/*
 * Declares the account endpoints as a Retrofit interface: Retrofit turns each method into an HTTP
 * call, and each returns an RxJava Observable of ResponseBean wrapping the typed payload, so the
 * request goes out on subscription rather than when the method is called. Most calls POST a
 * RequestBean as the request body. Two calls are GETs that pass query strings, and one upload
 * sends multipart parts.
 */
package com.ixterio.sgj.mine.mvp.model.api;

import com.ixterio.sgj.libbese.arouter.entities.SettingConfig;
import com.ixterio.sgj.libbese.http.retofit.entities.RequestBean;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.mine.mvp.model.entities.CommonField;
import com.ixterio.sgj.mine.mvp.model.entities.InviteBindingBean;
import com.ixterio.sgj.mine.mvp.model.entities.InvitedBind;
import com.ixterio.sgj.mine.mvp.model.entities.LoginBean;
import com.ixterio.sgj.mine.mvp.model.entities.UserCenterBean;
import com.ixterio.sgj.mine.mvp.model.entities.UserInfoBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface AccountApi {


    @POST("/userws/ws/register/v1/phone/checkValidateCode")
    Observable<ResponseBean<Boolean>> checkValidateCode(@Body RequestBean requestBean);

    @POST("/userws/ws/register/v1/getStatus")
    Observable<ResponseBean<CommonField>> getStatus(@Body RequestBean requestBean);

    @POST("/userws/ws/register/v1/phone/sendValidateCode")
    Observable<ResponseBean<CommonField>> sendSmsCode(@Body RequestBean requestBean);

    @POST("/userws/ws/register/v1/phone/register")
    Observable<ResponseBean<CommonField>> register(@Body RequestBean requestBean);

    /**
     * No leading slash: Retrofit resolves this path against the base URL's own path, while
     * slash-prefixed paths resolve from the host root. The two styles give the same URL only when
     * the base URL has no path; the same holds for the other slash-less paths here.
     */
    @POST("userws/ws/login/v1/loginByPwd")
    Observable<ResponseBean<LoginBean>> login(@Body RequestBean requestBean);

    @POST("/userws/ws/login/v1/loginByAuthCode")
    Observable<ResponseBean<LoginBean>> ssjAuthorizaToken(@Body RequestBean requestBean);

    @POST("/userws/ws/user/v1/getUserInfo")
    Observable<ResponseBean<UserCenterBean>> getUserInfo(@Body RequestBean requestBean);

    @POST("sgjws/ws/account/v1/invitedBinding")
    Observable<ResponseBean<InvitedBind>> invitedBinding(@Body RequestBean requestBean);

    @POST("sgjws/ws/account/v2/userInfo")
    Observable<ResponseBean<UserInfoBean>> realNameInfo(@Body RequestBean request);

    @POST("sgj-plannerws/ws/sgj/invite/binding")
    Observable<ResponseBean<InviteBindingBean>> inviteBinding(@Body RequestBean request);

    @POST("/userws/ws/wechat/v2/wechatBind")
    Observable<ResponseBean<LoginBean>> bindWx(@Body RequestBean request);

    @POST("/userws/ws/smsAuthorize/v1/sendValidateCode")
    Observable<ResponseBean<CommonField>> sendVerificationCode2login(@Body RequestBean requestBean);

    @POST("/userws/ws/smsAuthorize/v1/checkValidateCode")
    Observable<ResponseBean<LoginBean>> verificationCode2Login(@Body RequestBean requestBean);

    @POST("/userws/ws/wechat/v1/unbind")
    Observable<ResponseBean<CommonField>> unBindWx(@Body RequestBean request);

    @POST("/userws/ws/bindPhone/v2/sendValidateCodeToBoundPhone")
    Observable<ResponseBean<CommonField>> sendValidateCodeToBoundPhone(@Body RequestBean request);

    @POST("/userws/ws/bindPhone/v2/checkBoundValidateCode")
    Observable<ResponseBean<CommonField>> checkOldPhoneSms(@Body RequestBean request);

    @POST("/userws/ws/bindPhone/v2/sendValidateCode")
    Observable<ResponseBean<CommonField>> sendNewPhoneSms(@Body RequestBean request);

    @POST("/userws/ws/bindPhone/v2/replacePhone")
    Observable<ResponseBean<CommonField>> replacePhone(@Body RequestBean request);

    /**
     * Posts to the same path as sendNewPhoneSms, so the two calls cannot be told apart by URL,
     * only by the RequestBean they carry.
     */
    @POST("/userws/ws/bindPhone/v2/sendValidateCode")
    Observable<ResponseBean<CommonField>> sendWxSmsCode(@Body RequestBean request);

    @POST("/userws/ws/bindPhone/v3/checkValidateCode")
    Observable<ResponseBean<LoginBean>> checkValidateCodeAndPwd(@Body RequestBean request);

    @POST("/userws/ws/user/v1/modifyAvatar")
    Observable<ResponseBean<CommonField>> modifyAvatar(@Body RequestBean request);

    /**
     * Retrofit URL-encodes code and type into the query string and leaves out either one when it
     * is null.
     */
    @GET("userws/ws/wechat/v1/wechatLogin")
    Observable<ResponseBean<LoginBean>> wxLogin(@Query("code") String code, @Query("type") String type);

    /**
     * The query name matches the encryptData field that LoginBean carries.
     */
    @GET("userws/ws/wechat/v1/wechatRegister")
    Observable<ResponseBean<LoginBean>> wxRegister(@Query("encryptData") String encryptData);

    @POST("/userws/ws/email/v1/bindEmail")
    Observable<ResponseBean<CommonField>> bindEmail(@Body RequestBean requestBean);

    @POST("/userws/ws/email/v1/unBindEmail")
    Observable<ResponseBean<CommonField>> unBindEmail(@Body RequestBean requestBean);

    /**
     * Payload is a bare Boolean rather than CommonField, as with checkValidateCode.
     */
    @POST("/userws/ws/user/v1/modifyNickname")
    Observable<ResponseBean<Boolean>> modifyNickname(@Body RequestBean requestBean);

    @POST("/userws/ws/user/v1/modifyPwd")
    Observable<ResponseBean<CommonField>> modifyPwd(@Body RequestBean requestBean);

    @Multipart
    @POST("/userws/ws/user/v1/modifyAvatar")
    Observable<ResponseBean> modifyAvatar(@Part MultipartBody.Part file, @PartMap() Map<String, RequestBody> maps);

    @POST("/sgjws/ws/account/v1/setting")
    Observable<ResponseBean<SettingConfig>> userSettinfConfig(@Body RequestBean request);


}
