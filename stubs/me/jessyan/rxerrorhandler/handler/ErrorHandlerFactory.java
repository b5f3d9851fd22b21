// Stand-in for RxErrorHandler (me.jessyan:rxerrorhandler), written for this project.
package me.jessyan.rxerrorhandler.handler;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/** Passes an error with the handler's context to its listener. */
public class ErrorHandlerFactory {
    private final Context context;
    private final ResponseErrorListener listener;

    public ErrorHandlerFactory(Context context, ResponseErrorListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void handleError(Throwable throwable) {
        listener.handleResponseError(context, throwable);
    }
}
