/*
 * An RxJava error consumer that shows a toast for every error. A DateFullException shows its own
 * message, and any other error shows a fixed failure string.
 */
package com.ixterio.sgj.bookkeeping.app;

import android.content.Context;

import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.event.throwable.DateFullException;
import com.ixterio.sgj.libbese.utils.ToastUtils;

import io.reactivex.functions.Consumer;

public class BookkeepingErrorConsumer implements Consumer {

    private Context context;

    @Override
    public void accept(Object o) throws Exception {
        // Consumer is a raw type, so any object reaches this line, and a non-Throwable fails here
        // with ClassCastException.
        showError((Throwable) o);
    }

    /**
     * Leaves context null, and that null is passed unchanged to ToastUtils.
     */
    public BookkeepingErrorConsumer() {
    }

    public BookkeepingErrorConsumer(Context context) {
        this.context = context;
    }

    public void showError(Throwable throwable) throws Exception {
        if(throwable instanceof DateFullException){
            ToastUtils.showToast(context, throwable.getMessage());
        }else{
            ToastUtils.showToast(context, R.string.bk_add_account_fail);
        }
    }
}
