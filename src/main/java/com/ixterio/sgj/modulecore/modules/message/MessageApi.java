/*
 * Declares three Retrofit POST calls, each sending a caller-built map as the body and emitting the
 * server's ResponseBean through an RxJava Observable: a String for login, a MessageInfo list for
 * list, and an untyped payload for read.
 */
package com.ixterio.sgj.modulecore.modules.message;

import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.modulecore.modules.message.dao.MessageInfo;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 消息中心接口：登录取得消息令牌，按令牌拉取消息、上报已读
 */
public interface MessageApi {

    @POST("/sgjws/ws/message/v1/login")
    Observable<ResponseBean<String>> login(@Body Map<String, Object> body);

    @POST("/sgjws/ws/message/v1/list")
    Observable<ResponseBean<List<MessageInfo>>> list(@Body Map<String, Object> body);

    @POST("/sgjws/ws/message/v1/read")
    Observable<ResponseBean<Object>> read(@Body Map<String, Object> body);
}
