/*
 * Compound view that inflates layout_error and fills its icon, message and button for one of two
 * error cases. Each show method also records a type code, which the button passes to the
 * registered retry listener.
 */
package com.ixterio.sgj.libbese.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixterio.sgj.libbese.R;

/**
 * 错误展示的统一类
 *
 */
public class ErrorView extends LinearLayout {

    /**
     * Stays empty until a show method runs, so a tap before that passes "" to onRetry.
     */
    private String errorType = "";
    private ImageView iconView;
    private TextView contentText;
    private Button actionButton;
    private OnClickListener clickListener;

    public ErrorView(Context context) {
        super(context);
        initView();
    }

    public ErrorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater from = LayoutInflater.from(getContext());
        from.inflate(R.layout.layout_error, this);

        iconView = (ImageView) findViewById(R.id.error_img);
        contentText = (TextView) findViewById(R.id.error_content_tv);
        actionButton = (Button) findViewById(R.id.error_btn);
        // The button forwards to the listener only when one is registered.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener != null) {
                    clickListener.onRetry(errorType);
                }
            }
        });
    }

    public void showNetworkError() {
        this.errorType = "1";
        iconView.setImageResource(R.mipmap.icon_error_net);
        contentText.setText("暂无网络，请稍后再试");
        actionButton.setText("点击重试");
    }

    public void showNotFoundError() {
        this.errorType = "2";
        iconView.setImageResource(R.mipmap.icon_error_no_find);
        contentText.setText("页面找不到了");
        actionButton.setText("重新加载");
    }

    /**
     * Takes the nested OnClickListener, which hides View.OnClickListener inside this class, so
     * this overloads rather than overrides View's setter and registers the retry callback only.
     */
    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnClickListener {
        void onRetry(String errorType);
    }

}
