/*
 * A lazily created singleton that adds one network interceptor to an OkHttp client. The
 * interceptor wraps every non-null response body in a ProgressResponseBody, which counts bytes as
 * the caller reads them and logs through Timber each time another tenth of the content length is
 * reached. Nothing is logged until the body is actually read, and bodies of unknown length pass
 * through without any progress lines.
 */
package com.ixterio.sgj.libbese.http.progressmanager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

import timber.log.Timber;

/**
 * Description: 跟踪 OkHttp 响应体的下载进度. {@link #attachTo} 加入的网络拦截器包装每个响应体,
 * 在读取时按 10% 一档记录进度
 */
public final class ProgressManager {
    private static final String TAG = "ProgressManager";

    /**
     * volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a half-built instance.
     */
    private static volatile ProgressManager instance;

    private final Interceptor mInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            // A response without a body is returned unchanged.
            if (response.body() == null) {
                return response;
            }
            // Only the body is replaced; status, headers and request stay those of the original
            // response.
            return response.newBuilder()
                    .body(new ProgressResponseBody(response.request().url().toString(), response.body()))
                    .build();
        }
    };

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        if (instance == null) {
            synchronized (ProgressManager.class) {
                if (instance == null) {
                    instance = new ProgressManager();
                }
            }
        }
        return instance;
    }

    /**
     * 将 OkHttpClient.Builder 传入, 配置进度跟踪
     */
    public OkHttpClient.Builder attachTo(OkHttpClient.Builder builder) {
        // As a network interceptor it only sees responses from the network, not those served from
        // the OkHttp cache.
        return builder.addNetworkInterceptor(mInterceptor);
    }

    private static final class ProgressResponseBody extends ResponseBody {
        private final String url;
        private final ResponseBody delegate;
        private BufferedSource bufferedSource;

        ProgressResponseBody(String url, ResponseBody delegate) {
            this.url = url;
            this.delegate = delegate;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() {
            return delegate.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The wrapped source is built once and reused, so repeated source calls share one
            // running byte count.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(new ForwardingSource(delegate.source()) {
                    private long totalRead;
                    private long lastStep = -1;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        // At end of stream super.read returns -1, which is not added to the count.
                        long read = super.read(sink, byteCount);
                        long total = contentLength();
                        if (read != -1) {
                            totalRead += read;
                        }
                        if (total > 0) {
                            // step counts tenths, e.g. 2500 of 10000 bytes gives 2; logging only
                            // on change means at most eleven lines, and lastStep starting at -1
                            // makes the first read log.
                            long step = totalRead * 10 / total;
                            if (step != lastStep) {
                                lastStep = step;
                                Timber.tag(TAG).v("%s: %d/%d bytes", url, totalRead, total);
                            }
                        }
                        return read;
                    }
                });
            }
            return bufferedSource;
        }
    }
}
