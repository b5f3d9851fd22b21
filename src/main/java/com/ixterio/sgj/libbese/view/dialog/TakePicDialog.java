/*
 * A dialog pinned to the bottom of the screen at full width, offering "take photo" and "choose
 * photo". initView must be called before showing, because it sets the content and all click
 * listeners. The two option clicks only call the listener and leave the dialog open, while cancel
 * dismisses it.
 */
package com.ixterio.sgj.libbese.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ixterio.sgj.libbese.R;

/**
 * 底部弹出的拍照/从相册选择对话框
 * 选项被点击后只回调, 由调用方决定何时关闭
 */
public class TakePicDialog extends Dialog {
    private ClickListener clickListener;

    public TakePicDialog(Activity activity) {
        super(activity, R.style.Dialog);
    }

    public void initView() {
        setContentView(R.layout.dialog_take_pic);
        // getWindow can return null, and the gravity and width are applied only when a window
        // exists.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width and content height make the dialog appear as a bottom sheet.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        findViewById(R.id.tv_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, an option click does nothing, and the dialog stays open.
                if (clickListener != null) {
                    clickListener.onTakePhoto();
                }
            }
        });
        findViewById(R.id.tv_choose_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onChoosePhoto();
                }
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setDismissOnTouchOutside(boolean dismiss) {
        setCanceledOnTouchOutside(dismiss);
    }

    public interface ClickListener {
        void onTakePhoto();

        void onChoosePhoto();
    }
}
