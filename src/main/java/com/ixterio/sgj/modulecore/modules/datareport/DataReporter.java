/*
 * Sends analytics events. report builds a JSON payload with shared device fields and one event,
 * flips every byte with xorBytes, and uploads it as a multipart file part. The upload goes through
 * a lazily created ReportApi, alongside fixed em and token text parts. It is asynchronous and its
 * result is only logged, so callers get no success signal. reportApi must be created by
 * initReportApi before use; report does this itself.
 */
package com.ixterio.sgj.modulecore.modules.datareport;

import android.content.Context;
import android.os.Build;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.meituan.android.walle.WalleChannelReader;
import com.ixterio.sgj.libbese.arouter.service.IUserService;
import com.ixterio.sgj.libbese.http.retofit.gsonconverter.CustomConverterFactory;
import com.ixterio.sgj.libbese.utils.ACache;
import com.ixterio.sgj.libbese.utils.DeviceUtils;
import com.ixterio.sgj.modulecore.app.SGJApp;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import timber.log.Timber;

/**
 * 功能描述：数据上报
 */
public class DataReporter {


    /**
     * Volatile, so the double-checked creation below publishes a fully built instance to other
     * threads.
     */
    private static volatile ReportApi reportApi;

    public static void initReportApi() {

        if (reportApi == null) {
            synchronized (DataReporter.class) {
                if (reportApi == null) {
                    String url;
                    // Debug builds use the cached KEY_HTTP base URL when one is set, falling back
                    // to a dev host. All other builds use the production host.
                    if (SGJApp.getInstance().isDebuggable()) {
                        // debug 包与其他接口一样可由 KEY_HTTP 指向测试服务器
                        url = ACache.get(SGJApp.getApplication()).getString("KEY_HTTP", "");
                        if (url.isEmpty()) {
                            url = "https://infras-dev.example";
                        }
                    }else{
                        url = "https://data.example";
                    }
                    OkHttpClient client = new OkHttpClient.Builder().build();
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(url)
                            .client(client)
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(CustomConverterFactory.create(new Gson()))
                            .build();
                    reportApi = retrofit.create(ReportApi.class);
                }
            }
        }
    }

    public static void report(Context context, String pageName, String title, String etype) {
        Timber.d("DataReporter : pageName = [" + pageName + "] title = [" + title + "] etype = [" + etype + "]");
        // Cheap on every report: once reportApi exists, the null check skips all the work.
        initReportApi();

        RequestBody em = RequestBody.create(MediaType.parse("text/plain"), "s");
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(1));
        // The payload is sent as a form-data file part named content, with file name content,
        // after each byte is XORed with 1.
        MultipartBody.Part part = MultipartBody.Part.createFormData(
                "content",
                "content",
                RequestBody.create(MediaType.parse("multipart/form-data"), xorBytes(buildPayload(context, pageName, title, etype), (byte) 1))
        );

        Map<String, RequestBody> map = new HashMap<>();
        map.put("em", em);
        map.put("token", token);
        // enqueue runs the request off the calling thread. Both success and failure are only
        // written to the debug log.
        reportApi.reportEvent(part,map).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                Timber.d(response.toString());
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Timber.d(t.getMessage());
            }
        });
    }


    public static byte[] buildPayload(Context context, String pageName, String title, String etype) {
        JSONObject payload = new JSONObject();
        JSONObject commons = new JSONObject();
        JSONArray events = new JSONArray();

        // User ids come from the routed user service. If that service is unavailable, both ids are
        // sent as empty strings.
        IUserService userService = (IUserService) ARouter.getInstance().build("/mine/user").navigation(context);
        String ssjid =userService==null?"":userService.getSid();
        String lid =  userService==null?"":userService.getLid();
        // Event time is formatted with the device's default time zone and locale.
        String dateToStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

        // A JSONException is printed, and the payload built up to that point is still serialized
        // and returned.
        try {
            commons.put("departmentID", "financing");
            commons.put("businessID", "behaviour_common");
            commons.put("udid", DeviceUtils.getUdid(context.getApplicationContext()));
            commons.put("system_name", "android OS");

            events.put(new Event.Builder()
                    .setSsjid(ssjid)
                    .setLid(lid)
                    .setChannel(WalleChannelReader.getChannel(context))
                    .setTitle(title)
                    .setPageName(pageName)
                    .setEventTime(dateToStamp)
                    .setEtype(etype)
                    .setClientId("01")
                    .setSystemVersion(Build.VERSION.RELEASE)
                    .setAppName("随管家")
                    .setAppVersion(DeviceUtils.getAppVersionName(context))
                    .setNetworkType(String.valueOf(DeviceUtils.getNetworkType(context)))
                    .build()
                    .toJson());

            payload.put("commons", commons);
            payload.put("events", events);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // UTF-8 keeps non-ASCII titles and names intact as multi-byte sequences.
        byte[] content = payload.toString().getBytes(Charset.forName("UTF-8"));
        return content;
    }

    /**
     * Works in place: the passed array is changed and returned, not copied. Applying the same byte
     * again restores it; for example, 0x7B ^ 0x01 = 0x7A, and 0x7A ^ 0x01 = 0x7B.
     */
    public static byte[] xorBytes(byte[] a, byte b) {
        for (int i = 0; i < a.length; i++) {
            a[i] ^= b;
        }
        return a;
    }
}
