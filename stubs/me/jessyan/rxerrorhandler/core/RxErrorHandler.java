// Stand-in for RxErrorHandler (me.jessyan:rxerrorhandler), written for this project.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * Built once by the framework and injected into presenters:
 * {@code RxErrorHandler.builder().with(application).responseErrorListener(listener).build()}.
 * Nothing in the app hands an error to it, so it keeps neither the context nor the listener.
 */
public final class RxErrorHandler {

    private RxErrorHandler() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private Builder() {
        }

        public Builder with(Context context) {
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener responseErrorListener) {
            return this;
        }

        public RxErrorHandler build() {
            return new RxErrorHandler();
        }
    }
}
