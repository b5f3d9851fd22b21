// Stand-in for RxErrorHandler (me.jessyan:rxerrorhandler), written for this project.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

/** Receives every error handed to the RxErrorHandler. */
public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
