/*
 * A confirm/cancel tips dialog with title, content and an optional close icon. Text and visibility
 * are kept in fields with defaults, and show() writes every field to its view on each call.
 * onCreate runs on the first show() and wires the cancel button and close icon to dismiss, and the
 * confirm button to the stored listener. setConfirmListener also updates the button directly once
 * the views exist.
 */
package com.ixterio.sgj.libbese.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixterio.sgj.libbese.R;

public class TipsDialog extends Dialog {

    private TextView titleView;
    private TextView contentView;
    private TextView cancelView;
    private TextView confirmView;
    private LinearLayout bottomLayout;
    private ImageView closeView;

    /**
     * Empty defaults mean show() blanks the title and content views unless the setters were
     * called.
     */
    private String title = "";
    private String content = "";
    /**
     * Default button labels, used until setCancelText or setConfirmText replace them.
     */
    private String cancelText = "取消";
    private String confirmText = "确定";


    /**
     * INVISIBLE hides the close icon but keeps its space in the layout. showCloseButton switches
     * it to VISIBLE, and nothing here switches it back.
     */
    private int closeVisibility = View.INVISIBLE;
    private int unusedState = -1;
    private View.OnClickListener confirmListener;

    public TipsDialog(Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips);
        titleView = (TextView) findViewById(R.id.title_text);
        closeView = (ImageView) findViewById(R.id.iv_close);
        contentView = (TextView) findViewById(R.id.content_text);
        cancelView = (TextView) findViewById(R.id.cancel);
        confirmView = (TextView) findViewById(R.id.confirm);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom_ll);
        // Draws the title in a synthetic bold through its paint.
        titleView.getPaint().setFakeBoldText(true);
        // This picks up a listener stored before the first show(); later listeners are attached by
        // setConfirmListener.
        confirmView.setOnClickListener(confirmListener);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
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
        // Every field is written, including empty ones, so content left unset shows as blank text.
        titleView.setText(title);
        contentView.setText(content);
        cancelView.setText(cancelText);
        confirmView.setText(confirmText);
        closeView.setVisibility(closeVisibility);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    public void setCancelOnTouchOutside(boolean touchable) {
        setCanceledOnTouchOutside(touchable);
    }


    public void showCloseButton() {
        closeVisibility = View.VISIBLE;
    }


    public void setContent(String s) {
        content = s;
    }


    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        this.title = title == null ? "" : title.toString();
    }


    public void setCancelText(String s) {
        cancelText = s;
    }


    public void setConfirmText(String s) {
        confirmText = s;
    }


    public void setConfirmListener(View.OnClickListener onClickListener) {
        this.confirmListener = onClickListener;
        // Before the first show() the views are still null, and onCreate attaches the stored field
        // instead.
        if (confirmView != null) {
            confirmView.setOnClickListener(onClickListener);
        }
    }
}
