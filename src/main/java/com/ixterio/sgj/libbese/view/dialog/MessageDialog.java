/*
 * A message dialog whose setters only store values in fields. The views are looked up in onCreate,
 * which Dialog runs on the first show, and show() copies the stored values into them after
 * super.show(), so the setters take effect on the next show. The confirm button calls its listener
 * before dismissing, while cancel only dismisses. A back press can be consumed by the back-pressed
 * listener.
 */
package com.ixterio.sgj.libbese.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixterio.sgj.libbese.R;

/**
 * 消息对话框: 可选标题、消息、取消和确定按钮
 * 点确定先回调监听器再关闭
 */
public class MessageDialog extends Dialog {
    /**
     * These stay null until onCreate has run, which the first show() triggers.
     */
    private TextView titleView;
    private TextView messageView;
    private TextView cancelView;
    private TextView okView;

    private String title;
    private String message;
    private String okText;
    private boolean singleButton;
    private MessageOkClickListener okClickListener;
    private BackPressedListener backPressedListener;

    public MessageDialog(Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message);
        titleView = (TextView) findViewById(R.id.tv_title);
        messageView = (TextView) findViewById(R.id.tv_message);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        okView = (TextView) findViewById(R.id.tv_ok);
        titleView.getPaint().setFakeBoldText(true);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (okClickListener != null) {
                    okClickListener.onOkClick();
                }
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // super.show() comes first because it runs onCreate on the first call; touching the views
        // before it would hit null fields.
        super.show();
        // A null or empty title hides the title row. The text is set either way.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleView.setText(title);
        messageView.setText(message);
        if (!TextUtils.isEmpty(okText)) {
            okView.setText(okText);
        }
        // After setSingleButton only the confirm button is shown; nothing here turns the cancel
        // button back on.
        cancelView.setVisibility(singleButton ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // A listener that returns true consumes the press and the dialog stays open. With false or
        // no listener, the default back handling runs.
        if (backPressedListener != null && backPressedListener.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOkText(String okText) {
        this.okText = okText;
    }

    /**
     * 只显示确定按钮
     */
    public void setSingleButton() {
        this.singleButton = true;
    }

    /**
     * @param closable false 时返回键和点击外部都不能关闭对话框
     */
    public void setClosable(boolean closable) {
        setCancelable(closable);
    }

    public void setCancelOnTouchOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }

    public void setOkClickListener(MessageOkClickListener listener) {
        this.okClickListener = listener;
    }

    public void setBackPressedListener(BackPressedListener listener) {
        this.backPressedListener = listener;
    }

    public interface MessageOkClickListener {
        void onOkClick();
    }

    public interface BackPressedListener {
        /**
         * @return true 表示已处理, 对话框不再处理返回键
         */
        boolean onBackPressed();
    }
}
