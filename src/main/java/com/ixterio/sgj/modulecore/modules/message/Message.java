/*
 * Keeps one process-wide client for the message service. A lazily built singleton holds a Room
 * DAO, a Retrofit API whose client goes through RetrofitUrlManager, and a cached token tied to the
 * user it was issued for. Fetching gets a token (reusing it for the same user or logging in),
 * lists messages, stores only unseen messageIDs on an IO thread and posts the new count on the
 * main thread. Marking messages read updates rows locally at once and reports the server-side ids
 * in the background. Any server failure clears the token, so the next call logs in again.
 */
package com.ixterio.sgj.modulecore.modules.message;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.libbese.arouter.service.IUserService;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.http.retofit.retrofiturlmanager.RetrofitUrlManager;
import com.ixterio.sgj.libbese.utils.BkValueUtils;
import com.ixterio.sgj.modulecore.app.Global;
import com.ixterio.sgj.modulecore.event.MessageEvent;
import com.ixterio.sgj.modulecore.modules.message.dao.MessageDataHelper;
import com.ixterio.sgj.modulecore.modules.message.dao.MessageInfo;
import com.ixterio.sgj.modulecore.modules.message.dao.MessageinfoDao;
import com.ixterio.sgj.modulecore.modules.message.messagegsonconvert.MessageCustomConverterFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import org.simple.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 消息中心：登录消息服务、拉取消息存入本地 t_message、记录已读。
 * 消息按用户（sid，即手机号）存放；本地消息由 IMessageFactory 生成。
 * 新消息入库后发出 MessageEvent(5001)，obj 为新消息条数。
 */
public class Message {

    /**
     * volatile, so the double-checked creation below publishes a fully built instance to other
     * threads.
     */
    private static volatile Message instance;

    private final MessageinfoDao dao;
    private final MessageApi api;
    /**
     * 消息令牌及其所属用户
     */
    private String token;
    /**
     * -1 marks a token with no owner; a cached token is reused only when this value matches the
     * requested sid.
     */
    private long tokenSid = -1;
    /**
     * 已拉取过消息的用户，非强制拉取时不再重复
     */
    private long listedSid = -1;

    private Message(Context context) {
        dao = MessageDataHelper.getMessageDatabaseInstance(context).messageinfoDao();
        // The client goes through RetrofitUrlManager, the same manager whose global domain
        // LaboratoryActivity sets.
        OkHttpClient client = RetrofitUrlManager.getInstance().attachTo(new OkHttpClient.Builder()).build();
        api = new Retrofit.Builder()
                .baseUrl(Global.baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MessageCustomConverterFactory.create())
                .build()
                .create(MessageApi.class);
    }

    public static Message getMessageInstance(Context context) {
        if (instance == null) {
            synchronized (Message.class) {
                if (instance == null) {
                    // The application context is kept, so an Activity passed in is not held by the
                    // singleton.
                    instance = new Message(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public interface MessageListCallBack {
        void getList(List<MessageInfo> messageInfoList);
    }

    public interface ReadMessageCallBack {
        void readedMessage();
    }

    /**
     * 当前用户的手机号；未登录时为空
     */
    private static String currentPhone() {
        // The user service is looked up by its ARouter path; a null service and a logged-out user
        // both yield an empty phone.
        IUserService userService = (IUserService) ARouter.getInstance().build("/mine/user").navigation();
        if (userService == null || !userService.isLoggedIn()) {
            return "";
        }
        return userService.getSid() == null ? "" : userService.getSid();
    }

    private static long currentSid() {
        // The sid used for local rows and for token ownership is the phone parsed as a long.
        return BkValueUtils.parseLongSafe(currentPhone());
    }

    /**
     * 为当前用户登录消息服务；未登录时不做任何事
     */
    public void messageLogin(Activity activity) {
        // Nothing is sent unless a logged-in phone is present.
        if (TextUtils.isEmpty(currentPhone())) {
            return;
        }
        // Both callbacks are empty: the token is cached inside login's map, and a failure is
        // swallowed, so the caller is never notified.
        login().subscribeOn(Schedulers.io()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    /**
     * 已有的该用户令牌，没有时先登录
     */
    private synchronized Observable<String> tokenFor(long sid) {
        // synchronized, so the token and its sid are read together and a token is never paired
        // with another user's sid.
        return token != null && tokenSid == sid ? Observable.just(token) : login();
    }

    private Observable<String> login() {
        // The phone is captured when the Observable is built, so the token is recorded for that
        // user even if the login changes before the response arrives.
        final String phone = currentPhone();
        Map<String, Object> body = new HashMap<>();
        body.put("phone", phone);
        return api.login(body).map(new Function<ResponseBean<String>, String>() {
            @Override
            public String apply(ResponseBean<String> response) throws Exception {
                // A failed response or an empty token becomes an error carrying the server's msg,
                // which ends the chain before anything is cached.
                if (!response.isSuccess() || TextUtils.isEmpty(response.data)) {
                    throw new IllegalStateException(response.msg);
                }
                synchronized (Message.this) {
                    token = response.data;
                    tokenSid = BkValueUtils.parseLongSafe(phone);
                }
                return response.data;
            }
        });
    }

    public void messageList(Activity activity) {
        messageList(activity, false);
    }

    /**
     * 拉取当前用户的消息，新的存入本地后发出 5001；force 为 false 时本进程内每个用户只拉一次
     */
    public void messageList(Activity activity, boolean force) {
        final long sid = currentSid();
        // Sid 0 is treated as no user. Without force, a repeated call for the same sid in this
        // process returns at once, so opening the same page twice fetches only once.
        if (sid == 0 || (!force && listedSid == sid)) {
            return;
        }
        // Set before the request starts, so a second non-forced call made while this one runs also
        // returns at once. The error handler resets it to -1 so that a failed fetch can be
        // retried.
        listedSid = sid;
        tokenFor(sid).flatMap(new Function<String, ObservableSource<ResponseBean<List<MessageInfo>>>>() {
            @Override
            public ObservableSource<ResponseBean<List<MessageInfo>>> apply(String msgToken) throws Exception {
                Map<String, Object> body = new HashMap<>();
                body.put("token", msgToken);
                return api.list(body);
            }
        }).map(new Function<ResponseBean<List<MessageInfo>>, Integer>() {
            @Override
            public Integer apply(ResponseBean<List<MessageInfo>> response) throws Exception {
                if (!response.isSuccess()) {
                    throw new IllegalStateException(response.msg);
                }
                // The DAO reads and writes run here, on the IO thread chosen by subscribeOn, not
                // on the main thread.
                return saveNewMessages(sid, response.data);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer count) throws Exception {
                        // Posted even when count is 0, for example when every message was already
                        // stored; the count travels as a string.
                        EventBus.getDefault().post(new MessageEvent(5001, String.valueOf(count)));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Clearing both values means the next call logs in again and is not
                        // skipped as already listed.
                        listedSid = -1;
                        synchronized (Message.this) {
                            token = null;
                        }
                    }
                });
    }

    /**
     * 存入本地还没有的消息（按 messageID 判断），返回新存入的条数
     */
    private int saveNewMessages(long sid, List<MessageInfo> messages) throws Exception {
        if (messages == null) {
            return 0;
        }
        // The set starts with the messageIDs already stored for this user, and add returns false
        // for any known id. This also drops duplicates within one response: with id 8 stored and
        // incoming ids 7, 7, 8, only the first 7 is inserted, so one row is written.
        Set<Long> known = new HashSet<>();
        for (MessageInfo info : dao.getMessageInfoListBySid(sid)) {
            known.add(info.getMessageID());
        }
        int count = 0;
        for (MessageInfo info : messages) {
            if (known.add(info.getMessageID())) {
                // Each new row gets FID 0, the owning sid and a sender number derived from the
                // sender name before it is inserted.
                info.setFID(0);
                info.setSid(sid);
                info.setSenderUserNameNum(info.sendUserNameType(String.valueOf(info.getSenderUserName())));
                dao.insert(info);
                count++;
            }
        }
        return count;
    }

    /**
     * 当前用户的全部本地消息，新的在前
     */
    public void getMessageBySid(MessageListCallBack callBack) {
        // Runs the query on the calling thread and hands the list to the callback before
        // returning.
        callBack.getList(dao.getMessageInfoListBySid(currentSid()));
    }

    /**
     * 当前用户自 time 起的未读消息，最多 4 条
     */
    public void getMessageBySidAndTime(long time, MessageListCallBack callBack) {
        callBack.getList(dao.getMessageInfoListByInformTimestamp(time, currentSid()));
    }

    /**
     * 标记为已读并通知服务端（本地生成的消息没有 messageID，只改本地）
     */
    public void readMessage(List<MessageInfo> messages, ReadMessageCallBack callBack) {
        List<Long> ids = new ArrayList<>();
        for (MessageInfo info : messages) {
            // Every message is marked read locally before any network call, so the local state
            // changes even when the server is unreachable.
            info.setReaded(1);
            dao.updateMessageDetail(info);
            try {
                // Only positive ids are reported to the server; any other message is updated
                // locally only.
                if (info.getMessageID() > 0) {
                    ids.add(info.getMessageID());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long sid = currentSid();
        // No request is made when no message has a server id or no user is logged in.
        if (!ids.isEmpty() && sid != 0) {
            final List<Long> readIds = ids;
            tokenFor(sid).flatMap(new Function<String, ObservableSource<ResponseBean<Object>>>() {
                @Override
                public ObservableSource<ResponseBean<Object>> apply(String msgToken) throws Exception {
                    Map<String, Object> body = new HashMap<>();
                    body.put("token", msgToken);
                    body.put("ids", readIds);
                    return api.read(body);
                }
            }).subscribeOn(Schedulers.io()).subscribe(new Consumer<ResponseBean<Object>>() {
                @Override
                public void accept(ResponseBean<Object> response) throws Exception {
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // A failed report drops the token, so the next call logs in afresh.
                    synchronized (Message.this) {
                        token = null;
                    }
                }
            });
        }
        // The callback fires at once, before the server report has finished or even started.
        if (callBack != null) {
            callBack.readedMessage();
        }
    }

    /**
     * 存入本地生成的消息并发出 5001
     */
    public void addLocalMessages(IMessageFactory factory) {
        List<MessageInfo> messages = factory.generateMessages();
        for (MessageInfo info : messages) {
            // Local messages are inserted exactly as the factory built them, with no duplicate
            // check and no sid set here.
            dao.insert(info);
        }
        // Nothing is posted for an empty list; otherwise the posted count equals the number of
        // rows inserted.
        if (!messages.isEmpty()) {
            EventBus.getDefault().post(new MessageEvent(5001, String.valueOf(messages.size())));
        }
    }
}
