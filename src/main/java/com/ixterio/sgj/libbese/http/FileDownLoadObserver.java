/*
 * An RxJava observer for downloads whose subscribe and complete steps do nothing: onNext passes
 * each emitted value to onData, and onError passes the error to onFailure. downloadToFile is a
 * separate helper that a caller invokes with an OkHttp ResponseBody; it streams the body into a
 * file, calls onProgress each time the whole percentage changes, and returns the file. It never
 * calls onData itself, so delivering the file is left to whatever calls it.
 */
package com.ixterio.sgj.libbese.http;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

/**
 * 文件下载的 Observer: {@link #downloadToFile} 把响应体写入文件并报告进度, 结果交给 {@link #onData}
 */
public abstract class FileDownLoadObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onData(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onComplete() {
    }

    /**
     * 下载成功
     */
    public abstract void onData(T t);

    /**
     * 下载进度: progress in percent (0-100), total in bytes (-1 when unknown). Called on the
     * thread that runs {@link #downloadToFile}.
     */
    public abstract void onProgress(int progress, long total);

    /**
     * 下载失败
     */
    public abstract void onFailure(Throwable throwable);

    /**
     * 将响应体写入 destFileDir/destFileName, 目录不存在时创建. An existing file is overwritten.
     */
    public File downloadToFile(ResponseBody responseBody, String destFileDir, String destFileName) throws IOException {
        File dir = new File(destFileDir);
        // mkdirs is tried only when the directory is missing; if it fails, the body is closed
        // before throwing so its connection is released.
        if (!dir.exists() && !dir.mkdirs()) {
            responseBody.close();
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, destFileName);
        // contentLength is -1 when the size is unknown, which turns off the progress calls in the
        // loop below.
        long total = responseBody.contentLength();
        byte[] buffer = new byte[8192];
        InputStream in = responseBody.byteStream();
        FileOutputStream out;
        try {
            // The body is closed here on failure because the finally block below is not reached
            // yet.
            out = new FileOutputStream(file);
        } catch (IOException e) {
            responseBody.close();
            throw e;
        }
        try {
            long sum = 0;
            // Starting at -1 makes the first computed percentage, even 0, get reported once.
            int lastProgress = -1;
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                sum += len;
                if (total > 0) {
                    // The product is taken as a long before dividing, e.g. sum 4096 of total 10000
                    // gives 40; since only changes are reported, there are at most 101 calls.
                    int progress = (int) (sum * 100 / total);
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        onProgress(progress, total);
                    }
                }
            }
            out.flush();
        } finally {
            out.close();
            in.close();
            responseBody.close();
        }
        return file;
    }
}
