/*
 * A popup showing a title, styled content text, a confirm button and an optional close icon. The
 * setters only store values in fields. show() calls super.show() first, which runs onCreate on the
 * first show to inflate the layout and find the views, and then copies the stored values into
 * those views. Values set after show() therefore appear only on the next show().
 */
package com.ixterio.sgj.libbese.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixterio.sgj.libbese.R;

public class Tips1Dialog extends Dialog {
    /**
     * Defaults to false, so the close icon is hidden unless setCloseVisible(true) is called before
     * show().
     */
    private boolean closeVisible;
    TextView titleView;
    private View.OnClickListener confirmListener;
    ImageView closeView;
    TextView confirmView;
    TextView contentView;
    String title, confirmText;
    Spannable contentText;

    public Tips1Dialog(Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_auto_bind_tips);
        titleView = (TextView) findViewById(R.id.tv_title);
        closeView = (ImageView) findViewById(R.id.iv_close);
        contentView = (TextView) findViewById(R.id.tv_content);
        confirmView = (TextView) findViewById(R.id.tv_confirm);
        // Only the close icon is wired here; the confirm listener is attached in show() so the
        // latest stored listener is used.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Null or empty values are skipped, so any text the layout defines for these views stays
        // in place.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(contentText)) {
            contentView.setText(contentText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }
        closeView.setVisibility(closeVisible ? View.VISIBLE : View.GONE);
        // A null listener clears any earlier one; the confirm button never dismisses by itself, so
        // the listener must call dismiss() if the dialog should close.
        confirmView.setOnClickListener(confirmListener);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setCancelOnTouchOutside(boolean touchable) {
        setCanceledOnTouchOutside(touchable);
    }

    public void setTitleText(String s) {
        this.title = s;
    }

    public void setContentSpan(Spannable spannable) {
        this.contentText = spannable;
    }

    /**
     * Wraps plain text with no spans and replaces any spannable set earlier; the last content
     * setter called wins.
     */
    public void setContentText(String s) {
        this.contentText = new SpannableString(s);
    }

    public void setCloseVisible(boolean closeVisible) {
        this.closeVisible = closeVisible;
    }

    public void setConfirmText(String s) {
        this.confirmText = s;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
